package no.dravanor.loyaltyapp.components.networking2;

/**
 * Thrown by {@link CacheStore#get()} when nothing is stored.
 */
public class CacheEmptyException extends Exception {
}
