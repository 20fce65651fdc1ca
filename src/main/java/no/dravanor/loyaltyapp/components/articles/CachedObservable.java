/*
 * Shares one upstream subscription among all observers and replays the latest value to each new
 * one through a BehaviorSubject. observe() starts createObservable() while subscription.b() is
 * false. reset() completes the current subject and swaps in a fresh one.
 */
package no.dravanor.loyaltyapp.components.articles;

public abstract class CachedObservable<T> extends ObservableBase<T>{
    private rx.subjects.BehaviorSubject<T> replaySubject = rx.subjects.BehaviorSubject.create();

    private g.j.b_2 subscription = new g.j.b_2();

    public CachedObservable(rx.Scheduler first, rx.Scheduler second) {
        super(first, second);
    }

    @Override
    public rx.Observable<T> observe() {
        // The returned observable always comes from replaySubject, so a caller that subscribes
        // after a value was emitted still receives the latest one.
        if (!subscription.b()) {
            subscription.a(createObservable()
                    .subscribeOn(first)
                    .observeOn(second)
                    .subscribe(new SubjectForwarder(replaySubject)));
        }

        return replaySubject.asObservable();
    }

    // Passes values and errors on to the subject, but leaves it open on completion.
    private class SubjectForwarder extends rx.Subscriber<T> {
        private final rx.subjects.Subject<T, ?> subject;

        public SubjectForwarder(rx.subjects.Subject<T, ?> subject) {
            this.subject = subject;
        }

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
     * Observers of the old subject get onCompleted; anyone calling observe() afterwards receives
     * the new subject.
     */
    public void reset(){
        if(subscription.b()) {
            subscription.a();
        }

        if(!replaySubject.hasCompleted()){
            replaySubject.onCompleted();
        }

        replaySubject = rx.subjects.BehaviorSubject.create();
    }
}
