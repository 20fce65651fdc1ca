/*
 * Base for sources whose createObservable() result is subscribed on the first scheduler and
 * observed on the second; each observe() call builds a fresh observable.
 */
package no.dravanor.loyaltyapp.components.articles;

public abstract  class ObservableBase<T> {

    protected final rx.Scheduler first;
    protected final rx.Scheduler second;

    public ObservableBase(rx.Scheduler first, rx.Scheduler second) {
        this.first = first;
        this.second = second;
    }

    protected abstract rx.Observable<T> createObservable();

    public rx.Observable<T> observe() {
        return createObservable()
                .subscribeOn(first)
                .observeOn(second);
    }
}
