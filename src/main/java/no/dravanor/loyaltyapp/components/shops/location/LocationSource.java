package no.dravanor.loyaltyapp.components.shops.location;

/**
 * Where the shop list would learn the member's position. The list's presenter is handed one; no
 * part of the list asks it anything yet.
 */
public class LocationSource {
}
