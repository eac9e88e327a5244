/*
 * Adapts a Runnable to the disposable contract: onDisposed runs the Runnable it receives, and
 * toString shows the disposed flag and the held value.
 */
package app.rx.disposable;

import common.Strings;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected final void onDisposed(Runnable value) {
        value.run();
    }

    @Override
    public final String toString() {
        return Strings.newBuilder("RunnableDisposable(disposed=").append(isDisposed()).append(", ").append(get()).append(")").toString();
    }
}
