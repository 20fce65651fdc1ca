/*
 * Generic supplier contract for a dependency-injection component of type C.
 */
package no.dravanor.loyaltyapp.components.coupons.di2;

public interface ComponentProvider<C> {
    C get();
}
