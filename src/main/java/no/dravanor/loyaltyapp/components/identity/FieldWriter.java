/*
 * Fills a ConsentsBinder's fields from either a typed object or a UserConsentsRRO.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

public interface FieldWriter<T> {
	void write(ConsentsBinder holder, T object);
	void write(ConsentsBinder holder, UserConsentsRRO user);
}
