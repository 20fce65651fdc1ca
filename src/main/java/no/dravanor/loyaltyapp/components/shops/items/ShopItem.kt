/*
 * ShopItem holds one shop row for a list: the Shop, its preformatted name and details, a click
 * listener, an opening-hours mapper and a flag for the favourite button. Its nested ShopViewHolder
 * fills the row's views from a ShopItem, with ShopsConfig flags choosing which parts appear. bind
 * casts the generic ListItem back to ShopItem, sets the texts, wires the favourite button when
 * enabled, and then sets opening hours, logo, call icon, position and row click in turn.
 * isSameItem matches rows by shop id, while equals and hashCode compare all six constructor
 * values.
 */
package no.dravanor.loyaltyapp.components.shops.items

import android.support.v4.content.ContextCompat
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import no.dravanor.loyaltyapp.components.shops.R
import no.dravanor.loyaltyapp.components.shops.ShopsConfig
import no.dravanor.loyaltyapp.components.shops.api.Shop
import no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper

class ShopItem(private val shop: Shop, private val formattedName: String, private val formattedDetails: String,
               private val shopItemListener: ShopItemListener, private val openingHoursMapper: OpeningHoursMapper,
               private val showFavouriteButton: Boolean) : ListItem() {

    override fun getType(): ListItem.ItemType {
        return ListItem.ItemType.SHOP
    }

    /**
     * Other is cast to ShopItem only after the base check passes. Two items then count as the same
     * row when their shop ids match, even if texts or favourite state differ; equals covers those.
     */
    override fun isSameItem(other: ListItem): Boolean {
        if (super.isSameItem(other)) {
            val shopModel = (other as ShopItem).shop
            return shop.id == shopModel.id
        }
        return false
    }

    /**
     * Section key is the uppercased first character of the name, so "oslo" gives "O". This needs a
     * non-empty name.
     */
    override fun getKey(): String {
        val firstLetter = shop.name.substring(0, 1)
        return firstLetter.toUpperCase()
    }

    fun getShop(): Shop {
        return shop
    }

    fun getListener(): ShopItemListener {
        return shopItemListener
    }

    fun isShowFavouriteButton(): Boolean {
        return showFavouriteButton
    }

    interface ShopItemListener {
        fun onShopClick(shopId: String)
        fun onFavouriteChanged(shopId: String, shopFavourite: Boolean)
    }

    class ShopViewHolder(itemView: View) : ListItem.ItemViewHolder(itemView) {
        /**
         * Each view is looked up once when the holder is created and reused on every bind.
         */
        private val favouriteButton: ImageButton = itemView.findViewById(R.id.ib_favourite)
        private val header: TextView = itemView.findViewById(R.id.header)
        private val details: TextView = itemView.findViewById(R.id.details)
        private val position: TextView = itemView.findViewById(R.id.position)
        private val openingHours: TextView = itemView.findViewById(R.id.opening_hours)
        private val callIcon: ImageView = itemView.findViewById(R.id.call)
        private val shopLogo: ImageView = itemView.findViewById(R.id.shop_logo)

        /**
         * These extension properties give the nested holder short names for the outer item's
         * private constructor values.
         */
        private val ShopItem.shopModel: Shop
            get() = shop

        private val ShopItem.listener: ShopItemListener
            get() = shopItemListener

        /**
         * A ready-made openingHours string wins over the array, so when both are set the array is
         * ignored. When neither is set, the text is "".
         */
        private fun getOpeningHoursText(e: Shop, openingHoursMapper: OpeningHoursMapper): String =
                when {
                    e.openingHours != null -> nullToEmpty(e.openingHours)
                    e.openingHoursArray != null -> formatOpeningHours(e, openingHoursMapper)
                    else -> ""
                }

        private fun setDetails(details: String) {
            // The class's own isBlank is used here, so only an empty string hides the view and
            // whitespace-only details still show.
            if (!details.isBlank()) {
                this.details.visibility = VISIBLE
                this.details.text = details
            } else {
                this.details.visibility = GONE
            }
        }

        private fun bindFavouriteButton(shopItem: ShopItem) {
            // A null favourite flag counts as unselected. A click reports the opposite of the
            // current selection and does not flip isSelected itself, so the new state appears only
            // when the item is bound again.
            favouriteButton.isSelected = shopItem.shopModel.isFavourite ?: false
            favouriteButton.setOnClickListener {
                shopItem.listener
                        .onFavouriteChanged(shopItem.shopModel.id, !favouriteButton.isSelected)
            }
            favouriteButton.visibility = VISIBLE
        }

        /**
         * Extended options swap the phone drawable for a "more" drawable. Whether the icon is
         * visible is decided separately in setCallVisibility.
         */
        private fun setCallIcon(extendendOptions: Boolean, callIcon: ImageView) {
            callIcon.setImageDrawable(
                    ContextCompat.getDrawable(callIcon.context,
                            if (extendendOptions) {
                                R.drawable.ic_shops_more
                            } else {
                                R.drawable.ic_shops_call
                            }))
        }

        private fun setShopLogo(showShopLogo: Boolean, shop: Shop, view: ImageView) {
            if (showShopLogo) {
                view.visibility = VISIBLE
                // The shop image URL is loaded when present, otherwise a transparent drawable.
                // Load errors also fall back to transparent, so a missing logo leaves an empty
                // slot rather than an old image.
                val tmpRequestCreator = Picasso.with(view.context).run {
                    shop.image?.let { load(it.url) } ?: load(R.drawable.transparent)
                }.error(R.drawable.transparent)

                tmpRequestCreator.into(view)
            } else {
                view.visibility = GONE
            }
        }

        private fun setPosition(showShopPosition: Boolean, shop: Shop, view: TextView) {
            // The position shows only when the flag is on and the string is not empty. A null
            // string counts as not blank under the local isBlank, so it is shown with no text.
            view.visibility = if (showShopPosition && !shop.shopPositionString.isBlank()) {
                view.text = shop.shopPositionString
                VISIBLE
            } else {
                GONE
            }
        }

        private fun setOpeningHours(showShopsOpeningHours: Boolean, shop: Shop, openingHoursTxtView: TextView, openingHoursMapper: OpeningHoursMapper) {
            openingHoursTxtView.visibility = if (showShopsOpeningHours) {
                openingHoursTxtView.text = getOpeningHoursText(shop, openingHoursMapper)
                VISIBLE
            } else {
                GONE
            }
        }

        private fun setCallVisibility(showFooterWithIcons: Boolean, showSiteUrl: Boolean, shop: Shop, callIcon: ImageView) {
            // The icon is visible when either plain phone mode or extended mode has something to
            // offer. bind repeats the same test to decide whether the row is clickable.
            if (shouldShowPhone(showFooterWithIcons, shop) || shouldShowExtendedOptions(showFooterWithIcons, showSiteUrl, shop)) {
                callIcon.visibility = VISIBLE
            } else {
                callIcon.visibility = GONE
            }
        }

        /**
         * Plain mode needs only a contact number. For example, with extended options off and
         * contactNumber "123", the result is true.
         */
        private fun shouldShowPhone(showFooterWithIcons: Boolean, shop: Shop) =
                !showFooterWithIcons && !shop.contactNumber.isBlank()

        /**
         * Extended mode shows the icon when any contact route exists. For example, an empty number
         * and email with url "x" and showSiteUrl true still gives true. With showSiteUrl false,
         * the url is ignored.
         */
        private fun shouldShowExtendedOptions(showFooterWithIcons: Boolean, showSiteUrl: Boolean, shop: Shop) =
                showFooterWithIcons && (!shop.contactNumber.isBlank()
                        || !shop.email.isBlank() || (showSiteUrl && !shop.url.isBlank()))

        /**
         * Every entry of every group is flattened into "label: hours " with a trailing space. For
         * example, one entry "Mon" and "9-17" gives "Mon: 9-17 ". Null groups give "".
         */
        private fun formatOpeningHours(shop: Shop, shopOpeningHoursMapper: OpeningHoursMapper): String {
            val openingHoursInGroups = shopOpeningHoursMapper.groupsFor(shop)

            if (openingHoursInGroups != null) {
                val sb = StringBuilder()
                for (group in openingHoursInGroups) {
                    for (entry in group.entries) {
                        sb.append(entry.label).append(": ").append(entry.hours).append(" ")
                    }
                }
                return sb.toString()
            }
            return ""
        }

        // True only for a non-null empty string; null counts as not blank.
        private fun String?.isBlank() = this?.length == 0

        private fun nullToEmpty(str: String?) = str ?: ""

        /**
         * The config is read on each bind, so one holder can render differently for different
         * configs.
         */
        override fun bind(item: ListItem, config: ShopsConfig) {
            val shopItem = item as ShopItem
            val shop = shopItem.shopModel
            val formattedName = shopItem.formattedName
            val formattedDetails = shopItem.formattedDetails
            val shopItemListener = shopItem.listener
            val shopOpeningHoursMapper = shopItem.openingHoursMapper

            header.text = formattedName
            setDetails(formattedDetails)

            if (shopItem.isShowFavouriteButton()) {
                bindFavouriteButton(shopItem)
            }

            setOpeningHours(config.showShopsOpeningHours(), shop, openingHours, shopOpeningHoursMapper)
            setShopLogo(config.showShopsLogo(), shop, shopLogo)
            // The drawable is chosen before visibility is set. Both calls read the same
            // shopsExtendedOptions flag.
            setCallIcon(config.shopsExtendedOptions(), callIcon)
            setCallVisibility(config.shopsExtendedOptions(), config.showShopWebsite(), shop, callIcon)
            setPosition(config.useUglyShopsPositionHack(), shop, position)

            // The row is clickable under exactly the condition that shows the call icon. Otherwise
            // the listener is cleared so a recycled view does not keep a click from an earlier
            // shop.
            if (shouldShowPhone(config.shopsExtendedOptions(), shop)
                    || shouldShowExtendedOptions(config.shopsExtendedOptions(), config.showShopWebsite(), shop)) {
                itemView.setOnClickListener { shopItemListener.onShopClick(shop.id) }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }

    /**
     * All six values take part, so the same shop with a different listener or mapper instance is
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopItem) return false

        if (shop != other.shop) return false
        if (formattedName != other.formattedName) return false
        if (formattedDetails != other.formattedDetails) return false
        if (shopItemListener != other.shopItemListener) return false
        if (openingHoursMapper != other.openingHoursMapper) return false
        if (showFavouriteButton != other.showFavouriteButton) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with the usual 31 multiplier, and the boolean is mapped to 1 or 0.
        // This stays consistent with equals because it uses the same six fields.
        var result = shop.hashCode()
        result = 31 * result + formattedName.hashCode()
        result = 31 * result + formattedDetails.hashCode()
        result = 31 * result + shopItemListener.hashCode()
        result = 31 * result + openingHoursMapper.hashCode()
        result = 31 * result + if (showFavouriteButton) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ShopItem(shop=$shop, formattedName=$formattedName, formattedDetails=$formattedDetails, " +
                "shopItemListener=$shopItemListener, openingHoursMapper=$openingHoursMapper, " +
                "showFavouriteButton=$showFavouriteButton)"
    }
}
