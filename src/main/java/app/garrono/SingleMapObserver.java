/*
 * Wraps a single-result observer so that each success value goes through the mapper before it
 * reaches downstream. Subscription handles and errors are passed straight on.
 */
package app.garrono;

import java.util.Objects;

import disposables.SubscriptionHandle;
import errors.ErrorChecks;
import functions.Mapper;
import observers.ResultObserver;

public final class SingleMapObserver<T, R> implements ResultObserver<T> {
    public final Mapper<? super T, ? extends R> mapper;
    public final ResultObserver<? super R> downstream;

    public SingleMapObserver(ResultObserver<? super R> downstream, Mapper<? super T, ? extends R> mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(SubscriptionHandle d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        R result;
        try {
            result = mapper.apply(value);
            // A null mapped value becomes an error here, so downstream never receives null from
            // this observer.
            Objects.requireNonNull(result, "The mapper function returned a null value.");
        } catch (Throwable e) {
            // Other failures from the mapper are routed through onError, and the return stops
            // onSuccess from also firing.
            ErrorChecks.throwIfFatal(e);
            onError(e);
            return;
        }
        downstream.onSuccess(result);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
