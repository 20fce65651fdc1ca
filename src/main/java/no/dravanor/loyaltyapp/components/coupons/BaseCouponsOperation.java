package no.dravanor.loyaltyapp.components.coupons;

/**
 * Every observe() call builds a fresh source through createSource(), so nothing is shared between
 * callers.
 */
public abstract class BaseCouponsOperation<T> {
    protected final g.h_2 subscribeScheduler;
    protected final g.h_2 observeScheduler;

    public BaseCouponsOperation(g.h_2 subscribeScheduler, g.h_2 observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public g.e_2<T> observe() {
        return createSource()
                .b(subscribeScheduler)
                .a(observeScheduler);
    }

    /**
     * Subclasses return the raw stream; observe() adds both schedulers.
     */
    protected abstract g.e_2<T> createSource();
}
