/*
 * Reads form fields from a ConsentsBinder into a typed object or a key-to-value map.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.HashMap;

public interface FieldReader<T> {
	T read(ConsentsBinder holder);
	HashMap<String, Object> readMap(ConsentsBinder holder);
}
