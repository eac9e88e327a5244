package observers;

import disposables.SubscriptionHandle;

/** Receives one result or one error after being handed the subscription. */
public interface ResultObserver<T> {
    void onSubscribe(SubscriptionHandle d);

    void onSuccess(T value);

    void onError(Throwable e);
}
