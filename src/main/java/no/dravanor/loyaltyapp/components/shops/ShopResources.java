package no.dravanor.loyaltyapp.components.shops;

/**
 * The resources of the shop list that its code names through these holders.
 */
final class ShopResources {

    static final class ShopIds {
        static final int action_search = R.id.action_search;
        static final int search_button = R.id.search_button;
    }

    static final class ShopDrawables {
        static final int ic_menu_search = R.drawable.ic_menu_search;
    }

    static final class Strings {
        static final int shops_list_phone_number = R.string.shops_list_phone_number;
        static final int error_unknown = R.string.error_unknown;
    }
}
