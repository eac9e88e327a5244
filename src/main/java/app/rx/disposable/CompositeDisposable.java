/*
 * Tracks a set of Disposable resources so they can be released together. add, remove, delete and
 * dispose share the disposables set and the disposed flag, and they change both only while holding
 * this object's lock. After dispose runs, the set is dropped. Any later add disposes its argument
 * at once and returns false. dispose releases each held resource outside the lock, collects any
 * failures and rethrows them once every resource has been tried.
 */
package app.rx.disposable;

import containers.DisposableContainer;

import exceptions.CompositeException;

import helpers.ExceptionHelper;
import helpers.ObjectHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import plugins.RxJavaPlugins;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily by the first add and set to null by dispose, so null means either nothing was
     * ever added or the container is disposed.
     */
    public ObjectHashSet<Disposable> disposables;

    /**
     * Volatile so that the unlocked fast-path checks see a dispose done on another thread. It goes
     * from false to true once and never back.
     */
    public volatile boolean disposed;

    @Override
    public final boolean remove(Disposable d) {
        Objects.requireNonNull(d, "disposables is null");
        // Unlocked check skips the lock once disposed. It is repeated inside the lock because
        // another thread may dispose between the two checks.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            ObjectHashSet<Disposable> set = disposables;
            if (set != null) {
                Object[] keys = set.keys;
                int mask = set.mask;
                // Looks d up directly in the set's open-addressing table, starting at the mixed
                // hash masked to the table size. With mask 15, a mixed hash of 37 starts at slot
                // 5.
                int pos = ObjectHashSet.mix(d.hashCode()) & mask;
                Object curr = keys[pos];
                if (curr != null) {
                    // linear probing until the entry or an empty slot is found
                    while (!curr.equals(d)) {
                        // Masking wraps the probe to the table start, so with mask 15, slot 15 is
                        // followed by slot 0.
                        pos = (pos + 1) & mask;
                        curr = keys[pos];
                        // An empty slot ends the probe run, so d is not in the set.
                        if (curr == null) {
                            return false;
                        }
                    }
                    set.removeEntry(pos, keys, mask);
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }

        ObjectHashSet<Disposable> set;
        // The set is swapped out under the lock and disposed after it, so no resource's dispose
        // code runs while the lock is held.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        if (set != null) {
            List<Throwable> errors = null;
            // keys is the raw table, and its empty slots are null. The instanceof test skips them.
            for (Object o : set.keys) {
                if (o instanceof Disposable) {
                    // One failing dispose does not stop the rest. Each error is reported to
                    // RxJavaPlugins.onError and also collected.
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        RxJavaPlugins.onError(ex);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                // A single failure is rethrown through ExceptionHelper.wrap, while two or more are
                // thrown together as a CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrap(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public final boolean add(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new ObjectHashSet<>();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed. d is released at once and false
        // tells the caller it was not tracked.
        d.dispose();
        return false;
    }

    @Override
    public final boolean delete(Disposable d) {
        // d is disposed only if it was actually found and removed, so an untracked d, or any d on
        // a disposed container, is left untouched.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }
}
