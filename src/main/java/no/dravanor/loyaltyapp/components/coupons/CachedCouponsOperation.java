package no.dravanor.loyaltyapp.components.coupons;

import g.k;

/**
 * Shares one upstream subscription among all callers through a single subject that reset() can
 * replace.
 */
public abstract class CachedCouponsOperation<T> extends BaseCouponsOperation<T> {
    private g.i.a_2<T> cachedSubject = g.i.a_2.h();
    private g.j.b_2 subscriptions = new g.j.b_2();

    public CachedCouponsOperation(g.h_2 subscribeScheduler, g.h_2 observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    public void reset() {
        if (subscriptions.b()) {
            subscriptions.a();
        }

        if (!cachedSubject.j()) {
            cachedSubject.onCompleted();
        }
        // Observables handed out before this line stay bound to the previous subject, so callers
        // must call observe() again after reset().
        cachedSubject = g.i.a_2.h();
    }

    public g.e_2<T> getCachedObservable() {
        return cachedSubject.d();
    }

    @Override
    public g.e_2<T> observe() {
        // The source is subscribed only once; later callers share the cached subject.
        if (!subscriptions.b()) {
            subscriptions.a(createSource()
                    .b(subscribeScheduler)
                    .a(observeScheduler)
                    .b(new SubjectForwarder(cachedSubject)));
        }

        return cachedSubject.d();
    }

    private class SubjectForwarder extends k<T> {
        private final g.i.d_2<T, ?> subject;

        /**
         * Keeps the subject given here rather than reading the field, so it keeps feeding this
         * instance even after reset() replaces the field.
         */
        public SubjectForwarder(g.i.d_2<T, ?> subject) {
            this.subject = subject;
        }

        /**
         * Left empty: completion of the source is not passed on to the subject, while items and
         * errors are.
         */
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            subject.onError(e);

        }

        @Override
        public void onNext(T o) {
            subject.onNext(o);
        }
    }
}
