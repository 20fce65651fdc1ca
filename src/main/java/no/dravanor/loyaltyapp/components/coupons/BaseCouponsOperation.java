/*
 * Wraps a subclass-supplied Rx source so that its work runs on one scheduler and its results
 * arrive on another. In this base version, each observe() call asks createSource() for a fresh
 * observable, so separate callers get independent chains.
 */
package no.dravanor.loyaltyapp.components.coupons;

public abstract class BaseCouponsOperation<T> {
    protected final rx.Scheduler subscribeScheduler;
    protected final rx.Scheduler observeScheduler;

    public BaseCouponsOperation(rx.Scheduler subscribeScheduler, rx.Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public rx.Observable<T> observe() {
        return createSource()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    protected abstract rx.Observable<T> createSource();
}
