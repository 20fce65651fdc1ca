package no.dravanor.loyaltyapp.components.shops.chips;

import android.content.Context;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.widget.CompoundButton;

/**
 * Makes the checkable chip of one shop category; its text is the category. The chip is handed out
 * as the CompoundButton it is, the part the category filter row uses.
 */
public class CategoryChipFactory {

    private final Context context;

    public CategoryChipFactory(Context context) {
        this.context = context;
    }

    public CompoundButton createChip(ChipGroup group, String category, CompoundButton.OnCheckedChangeListener listener) {
        Chip chip = new Chip(context);
        chip.setText(category);
        chip.setCheckable(true);
        chip.setOnCheckedChangeListener(listener);
        return chip;
    }
}
