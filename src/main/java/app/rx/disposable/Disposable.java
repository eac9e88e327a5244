package app.rx.disposable;

import observers.LambdaDisposable;

/** A resource or subscription that can be let go of. */
public interface Disposable extends LambdaDisposable {
}
