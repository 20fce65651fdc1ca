/*
 * Turns a list of shops into list items in one of two ways. The first gives one ShopItem per shop,
 * in input order. The second sorts by first letter and puts an AlphabetHeaderItem before each run
 * of shops that share an initial. Both ways format the name and details through the
 * AddressFormatter and give every item the same listener, opening-hours mapper and favourite flag.
 * The grouped path adds a header whenever a shop's initial differs from the one before it, so the
 * sort is what keeps it to one header per letter.
 */
package no.dravanor.loyaltyapp.components.shops.items

import no.dravanor.loyaltyapp.components.shops.AddressFormatter
import no.dravanor.loyaltyapp.components.shops.api.Shop
import no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper
import java.text.Collator

/* Builds ShopItem, ... */
class ShopItemBuilder {

    companion object {

        fun createShopItems(
                items: List<Shop>,
                formatter: AddressFormatter,
                onShopClickListener: ShopItem.ShopItemListener,
                openingHoursMapper: OpeningHoursMapper,
                showFavouriteButton: Boolean
        ): List<ListItem> {
            return items.map {
                ShopItem(it,
                        formatter.formatName(it),
                        formatter.formatDetails(it),
                        onShopClickListener,
                        openingHoursMapper,
                        showFavouriteButton) }
        }

        fun createGroupedShopItems(
                items: List<Shop>,
                formatter: AddressFormatter,
                onShopClickListener: ShopItem.ShopItemListener,
                openingHoursMapper: OpeningHoursMapper,
                showFavouriteButton: Boolean
        ): List<ListItem> {
            // The sentinel makes the first shop get a header, unless its name starts with "_".
            var lastInitial = "_"
            val collator = Collator.getInstance()
            // SECONDARY strength, using the default locale, treats case as equal but accented
            // letters as different, so "a" and "A" sort as one group.
            collator.strength = Collator.SECONDARY

            // Only first letters are compared and sortedWith is stable, so shops with the same
            // initial keep their input order.
            val shopsSorted = items.sortedWith(ShopNameComparator(collator))
            val listItems = mutableListOf<ListItem>()

            shopsSorted.forEach {
                // Names must not be empty, or substring throws.
                val nameFirstLetter = it.name.substring(0, 1)
                val itemsToAdd: List<ListItem>

                // lastInitial is stored in upper case, so the match ignores case. For example
                // "apple" after "Avis" compares "a" with "A" and adds no new header.
                if (nameFirstLetter.equals(lastInitial, true)) {
                    itemsToAdd = listOf(
                            ShopItem(it,
                                    formatter.formatName(it),
                                    formatter.formatDetails(it),
                                    onShopClickListener,
                                    openingHoursMapper,
                                    showFavouriteButton)
                    )
                } else {
                    lastInitial = nameFirstLetter.toUpperCase()
                    itemsToAdd = listOf(
                            AlphabetHeaderItem(lastInitial),
                            ShopItem(it,
                                    formatter.formatName(it),
                                    formatter.formatDetails(it),
                                    onShopClickListener,
                                    openingHoursMapper,
                                    showFavouriteButton)
                    )
                }

                listItems.addAll(itemsToAdd)
            }

            return listItems
        }

        /**
         * Shops are ordered by the first character of the name only; the rest of the name does not
         * affect the order.
         */
        private class ShopNameComparator(private val collator: Collator) : Comparator<Shop> {
            override fun compare(shop1: Shop, shop2: Shop): Int {
                return compareFirstLetters(shop1, shop2)
            }

            private fun compareFirstLetters(shop1: Shop, shop2: Shop): Int {
                val firstLetterOfName1 = shop1.name.substring(0, 1)
                val firstLetterOfName2 = shop2.name.substring(0, 1)
                return collator.compare(firstLetterOfName1, firstLetterOfName2)
            }
        }
    }

}
