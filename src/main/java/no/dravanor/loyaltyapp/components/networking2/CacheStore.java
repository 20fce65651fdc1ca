/*
 * Null stands for empty, so null itself can't be cached.
 */
package no.dravanor.loyaltyapp.components.networking2;

/**
 * Holds one value in memory until it is cleared.
 */
public class CacheStore<T> {

    private volatile T value;

    public T get() throws CacheEmptyException {
        // The field is read once, so a clear between the check and the return can't cause a null
        // result.
        T current = value;
        if (current == null) throw new CacheEmptyException();
        return current;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public void save(T value) {
        this.value = value;
    }

    public void clear() {
        value = null;
    }
}
