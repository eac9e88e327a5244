/*
 * Callbacks for one asynchronous result: receiving the subscription handle, a success value or an
 * error.
 */
package observers;

import disposables.SubscriptionHandle;

public interface ResultObserver<T> {
    void onSubscribe(SubscriptionHandle d);

    void onSuccess(T value);

    void onError(Throwable e);
}
