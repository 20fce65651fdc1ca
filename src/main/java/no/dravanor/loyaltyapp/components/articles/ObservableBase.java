package no.dravanor.loyaltyapp.components.articles;

/**
 * Each observe() builds a fresh chain from createObservable() with first and second applied.
 * Nothing is cached between calls.
 */
public abstract  class ObservableBase<T> {

    protected final g.h_2 first;
    protected final g.h_2 second;

    public ObservableBase(g.h_2 first, g.h_2 second) {
        this.first = first;
        this.second = second;
    }

    protected abstract g.e_2<T> createObservable();

    public g.e_2<T> observe() {
        return createObservable()
                .b(first)
                .a(second);
    }
}
