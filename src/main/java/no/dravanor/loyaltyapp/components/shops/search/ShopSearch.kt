/*
 * Holds a changeable query and tests shops against it. A shop matches when its name, address or
 * city contains the query, ignoring case.
 */
package no.dravanor.loyaltyapp.components.shops.search

import no.dravanor.loyaltyapp.components.shops.api.Shop

internal class ShopSearch {
    /**
     * With the default empty query, any shop with at least one non-null field matches.
     */
    var query = ""

    fun matches(shop: Shop): Boolean {
        return containsAny(query, shop.name, shop.address, shop.city)
    }

    private fun containsAny(query: String, vararg fieldsToSearchIn: String?): Boolean {
        for (fieldToSearchIn in fieldsToSearchIn) {
            if (contains(fieldToSearchIn, query)) {
                return true
            }
        }

        return false
    }

    /**
     * A null field never matches.
     */
    private fun contains(fieldToSearchIn: String?, query: String): Boolean {
        return if (fieldToSearchIn == null) {
            false
        } else lower(fieldToSearchIn).contains(lower(query))
    }

    private fun lower(fieldToSearchIn: String): String {
        // This uses the default locale. Both the field and the query are lowercased on every
        // comparison.
        return fieldToSearchIn.toLowerCase()
    }
}
