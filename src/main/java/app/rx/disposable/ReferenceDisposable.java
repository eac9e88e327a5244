/*
 * Disposable that holds a resource in an atomic reference. dispose swaps in null, so onDisposed
 * runs at most once even with concurrent calls, and a null value means disposed.
 */
package app.rx.disposable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    protected ReferenceDisposable(T value) {
        super(value);
    }

    protected abstract void onDisposed(T value);

    @Override
    public final void dispose() {
        T value = getAndSet(null);
        if (value != null) {
            onDisposed(value);
        }
    }

    public final boolean isDisposed() {
        return get() == null;
    }
}
