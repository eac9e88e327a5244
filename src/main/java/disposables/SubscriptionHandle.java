/*
 * Adds no members of its own; it only names a kind of Disposable.
 */
package disposables;

import app.rx.disposable.Disposable;

public interface SubscriptionHandle extends Disposable {
}
