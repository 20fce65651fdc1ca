/*
 * Header row keyed by its letter, which becomes both the header text and the text beside the
 * fast-scroll handle.
 */
package no.dravanor.loyaltyapp.components.shops.items;

import android.view.View;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

/**
 * The letter above the shops whose names start with it.
 */
public class AlphabetHeaderItem extends ListItem {

    /**
     * Must be non-null, because isSameItem, equals and hashCode all dereference it.
     */
    private final String letter;

    public AlphabetHeaderItem(String letter) {
        this.letter = letter;
    }

    @Override
    public ItemType getType() {
        return ItemType.ALPHABET_HEADER;
    }

    @Override
    public String getKey() {
        return letter;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        // Two headers are the same row only when both are headers and their keys match, so "A" and
        // "B" count as different rows.
        return super.isSameItem(other) && letter.equals(other.getKey());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlphabetHeaderItem && letter.equals(((AlphabetHeaderItem) other).letter);
    }

    @Override
    public int hashCode() {
        return letter.hashCode();
    }

    public static class AlphabetHeaderViewHolder extends ItemViewHolder {

        public AlphabetHeaderViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The header layout's root must be a TextView, since itemView is cast to one.
         */
        @Override
        public void bind(ListItem item, ShopsConfig config) {
            ((TextView) itemView).setText(item.getKey());
        }
    }
}
