/*
 * Lets many observers share one run of a subclass source. observe() subscribes the source on the
 * configured schedulers and forwards its items and errors into a BehaviorSubject, which replays
 * the latest item to each new subscriber. reset() completes the current subject and installs a new
 * one, so observers that subscribe afterwards see a new subject.
 */
package no.dravanor.loyaltyapp.components.coupons;

import rx.Subscriber;

public abstract class CachedCouponsOperation<T> extends BaseCouponsOperation<T> {
    /**
     * Replaced on each reset(). Observables obtained earlier stay tied to the old subject and
     * receive its onCompleted.
     */
    private rx.subjects.BehaviorSubject<T> cachedSubject = rx.subjects.BehaviorSubject.create();
    private g.j.b_2 subscriptions = new g.j.b_2();

    public CachedCouponsOperation(rx.Scheduler subscribeScheduler, rx.Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    public void reset() {
        if (subscriptions.b()) {
            subscriptions.a();
        }

        if (!cachedSubject.hasCompleted()) {
            cachedSubject.onCompleted();
        }
        cachedSubject = rx.subjects.BehaviorSubject.create();
    }

    /**
     * Reads the current subject without triggering the source, so it stays empty until observe()
     * starts forwarding items.
     */
    public rx.Observable<T> getCachedObservable() {
        return cachedSubject.asObservable();
    }

    @Override
    public rx.Observable<T> observe() {
        // The source is subscribed only once; later callers share the cached subject.
        if (!subscriptions.b()) {
            subscriptions.a(createSource()
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(new SubjectForwarder(cachedSubject)));
        }

        return cachedSubject.asObservable();
    }

    private class SubjectForwarder extends Subscriber<T> {
        private final rx.subjects.Subject<T, ?> subject;

        public SubjectForwarder(rx.subjects.Subject<T, ?> subject) {
            this.subject = subject;
        }

        /**
         * Source completion is not passed on. A completed BehaviorSubject gives new subscribers
         * only onCompleted, so leaving it open keeps the last item replayable.
         */
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // An error terminates the subject, so later subscribers get this error until reset()
            // installs a new subject.
            subject.onError(e);

        }

        @Override
        public void onNext(T o) {
            subject.onNext(o);
        }
    }
}
