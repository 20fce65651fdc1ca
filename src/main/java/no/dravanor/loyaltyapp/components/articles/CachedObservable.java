package no.dravanor.loyaltyapp.components.articles;

/**
 * Shares one upstream run among observers. createObservable() feeds replaySubject through
 * SubjectForwarder, and observe() hands out a view of that subject instead of a new chain.
 */
public abstract class CachedObservable<T> extends ObservableBase<T>{
    private g.i.a_2<T> replaySubject = g.i.a_2.h();

    private g.j.b_2 subscription = new g.j.b_2();

    public CachedObservable(g.h_2 first, g.h_2 second) {
        super(first, second);
    }

    @Override
    public g.e_2<T> observe() {
        if (!subscription.b()) {
            subscription.a(createObservable()
                    .b(first)
                    .a(second)
                    .b(new SubjectForwarder(replaySubject)));
        }

        return replaySubject.d();
    }

    // Passes values and errors on to the subject, but leaves it open on completion.
    private class SubjectForwarder extends g.k<T> {
        private final g.i.d_2<T, ?> subject;

        public SubjectForwarder(g.i.d_2<T, ?> subject) {
            this.subject = subject;
        }

        /**
         * Left empty so upstream completion never completes the subject. Only reset() completes
         * it.
         */
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            subject.onError(e);
        }

        @Override
        public void onNext(T t) {
            subject.onNext(t);
        }
    }

    /**
     * Completes the old subject and swaps in a new one, so observe() calls after a reset never see
     * values from before it.
     */
    public void reset(){
        if(subscription.b()) {
            subscription.a();
        }

        if(!replaySubject.j()){
            replaySubject.onCompleted();
        }

        replaySubject = g.i.a_2.h();
    }
}
