package no.dravanor.loyaltyapp.components.shops.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import no.dravanor.loyaltyapp.components.shops.R;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

/**
 * One row of the shop list: its type, which decides the layout and view holder, and its key, the
 * text beside the fast-scroll handle.
 */
public abstract class ListItem {

    public enum ItemType {
        ALPHABET_HEADER(R.layout.item_shop_header),
        CATEGORY_FILTER(R.layout.item_shop_filter),
        SHOP(R.layout.item_shop),
        EMPTY(R.layout.item_shop_empty);

        private final int layoutId;

        ItemType(int layoutId) {
            this.layoutId = layoutId;
        }

        public int getLayoutId() {
            return layoutId;
        }
    }

    public abstract ItemType getType();

    public abstract String getKey();

    /** Rows of one type are the same row; subclasses narrow this down. */
    public boolean isSameItem(ListItem other) {
        return getType() == other.getType();
    }

    public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(ListItem item, ShopsConfig config);
    }
}
