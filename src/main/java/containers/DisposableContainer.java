package containers;

import app.rx.disposable.Disposable;

/** Holds disposables: add stores one, remove takes it out, delete takes it out and disposes it. */
public interface DisposableContainer {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);
}
