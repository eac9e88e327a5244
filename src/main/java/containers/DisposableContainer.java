/*
 * Contract for a holder of Disposable objects that can add or drop them.
 */
package containers;

import app.rx.disposable.Disposable;

public interface DisposableContainer {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);
}
