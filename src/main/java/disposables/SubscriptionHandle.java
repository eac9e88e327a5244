package disposables;

import app.rx.disposable.Disposable;

/** The handle an observer gets on subscribing; disposing it cancels the subscription. */
public interface SubscriptionHandle extends Disposable {
}
