/*
 * Marker interface that exposes the LambdaDisposable contract under this package's Disposable
 * name.
 */
package app.rx.disposable;

import observers.LambdaDisposable;

public interface Disposable extends LambdaDisposable {
}
