package no.dravanor.loyaltyapp.components.shops.items;

import android.view.View;

import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

/**
 * The row that says no shop matches, shown when the list has no shops.
 */
public class EmptyItem extends ListItem {

    @Override
    public ItemType getType() {
        return ItemType.EMPTY;
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EmptyItem;
    }

    @Override
    public int hashCode() {
        return EmptyItem.class.hashCode();
    }

    /** Its layout holds the fixed text. */
    public static class EmptyViewHolder extends ItemViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ListItem item, ShopsConfig config) {
        }
    }
}
