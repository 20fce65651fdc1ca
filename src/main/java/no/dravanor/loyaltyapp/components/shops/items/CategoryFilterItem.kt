/*
 * A single list row that holds the shop list's filter state: which categories can be offered, the
 * mutable set currently chosen, whether the favourites filter is on, and a listener that receives
 * changes. Its view holder reads that state in bind, shows the favourite button and the filter
 * toggle when the matching flags are set, and builds one chip per available category. Checking
 * chips and the clear button write straight into selectedCategories and then report a copy of it
 * to the listener. The favourite button only reports the requested state and leaves
 * isFavouriteFilterActive unchanged.
 */
package no.dravanor.loyaltyapp.components.shops.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.support.design.chip.ChipGroup
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ToggleButton
import no.dravanor.loyaltyapp.components.shops.R
import no.dravanor.loyaltyapp.components.shops.ShopsConfig
import no.dravanor.loyaltyapp.components.shops.chips.CategoryChipFactory

class CategoryFilterItem(
        val availableCategories: Set<String>,
        val selectedCategories: MutableSet<String>,
        val showFavouriteButtons: Boolean,
        val showCategoryFilter: Boolean,
        var isFavouriteFilterActive: Boolean,
        val categoryFilterListener: CategoryFilterListener) : ListItem() {

    override fun getType(): ItemType
        = ItemType.CATEGORY_FILTER

    /**
     * Every instance returns the same constant key, so the key does not tell one filter row from
     * another.
     */
    override fun getKey(): String
        = "#"

    /**
     * Callbacks for user changes. onCategoriesChanged receives a list copied from the set, so
     * later edits to the set do not change a list that has already been delivered.
     */
    interface CategoryFilterListener {
        fun onFavouriteFilterChanged(isActive: Boolean)

        fun onCategoriesChanged(categories: List<String>)
    }

    class CategoryFilterViewHolder(itemView: View) : ListItem.ItemViewHolder(itemView) {
        private val filterButton: ToggleButton
        private val favouriteButton: ImageButton
        private val expandableContainer: LinearLayout
        private val chipGroup: ChipGroup
        private val clearFiltersButton: Button

        /**
         * The views are looked up once per holder and reused on every later bind.
         */
        init {
            filterButton = itemView.findViewById(R.id.filter_button)
            favouriteButton = itemView.findViewById(R.id.ib_favourite_filter)

            expandableContainer = itemView.findViewById(R.id.expandable_container)
            chipGroup = itemView.findViewById(R.id.chip_group)
            clearFiltersButton = itemView.findViewById(R.id.clear_filters_button)
        }

        private fun bindFavouriteButton(categoryFilterItem: CategoryFilterItem) {
            favouriteButton.isSelected = categoryFilterItem.isFavouriteFilterActive
            // The click does not flip isSelected itself. It asks for the opposite of the current
            // state, for example selected true sends false. The button only shows the new state
            // once the item is rebuilt with the updated flag and bound again.
            favouriteButton.setOnClickListener {
                categoryFilterItem.categoryFilterListener.onFavouriteFilterChanged(!favouriteButton.isSelected)
            }
        }

        private fun bindChips(categoryFilterItem: CategoryFilterItem) {
            // Chips are rebuilt from scratch on each bind, so a reused holder does not pile up
            // chips from an earlier item.
            chipGroup.removeAllViews()

            val chipFactory = CategoryChipFactory(chipGroup.context)
            for (category in categoryFilterItem.availableCategories) {
                val chip = chipFactory.createChip(
                    chipGroup, category,
                    CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                        toggleChip(categoryFilterItem, buttonView, isChecked)
                    }
                )

                chipGroup.addView(chip)
            }

            // This runs after all chips exist. If checking a chip here reaches toggleChip, the
            // category is already in the set, so the size check in setCategorySelected sends no
            // callback.
            syncChipStates(categoryFilterItem)
        }

        /**
         * The cast throws if this holder is given any other kind of item. The views are made
         * visible only when their flag is set; this method never hides them.
         */
        override fun bind(item: ListItem, config: ShopsConfig) {
            val categoryFilterItem = item as CategoryFilterItem

            if (categoryFilterItem.showFavouriteButtons) {
                bindFavouriteButton(categoryFilterItem)
                favouriteButton.visibility = View.VISIBLE
            }

            if (categoryFilterItem.showCategoryFilter) {
                bindChips(categoryFilterItem)

                filterButton.setOnCheckedChangeListener { buttonView, isChecked -> animateExpandableContainer(isChecked) }
                clearFiltersButton.setOnClickListener { clearFilters(categoryFilterItem) }

                filterButton.visibility = View.VISIBLE
            }
        }

        /**
         * This relies on the chip text being a String equal to the category name, the same match
         * that syncChipStates uses.
         */
        private fun toggleChip(categoryFilterItem: CategoryFilterItem, categoryChip: CompoundButton, isChecked: Boolean) {
            setCategorySelected(categoryFilterItem, categoryChip.text as String, isChecked)
        }

        private fun setCategorySelected(categoryFilterItem: CategoryFilterItem, category: String,
                                        isChecked: Boolean) {
            // The size is compared before and after the change, so only a real change is reported.
            // For example, checking "Food" when it is already selected leaves the size at 3 and
            // sends no callback. Unchecking a category that is not in the set also sends nothing.
            val numSelected = categoryFilterItem.selectedCategories.size

            if (isChecked) {
                categoryFilterItem.selectedCategories.add(category)
            } else {
                categoryFilterItem.selectedCategories.remove(category)
            }

            if (categoryFilterItem.selectedCategories.size != numSelected) {
                categoryFilterItem.categoryFilterListener.onCategoriesChanged(categoryFilterItem.selectedCategories.toList())
            }
        }

        /**
         * Both directions fade alpha over 500 ms. On expand the container becomes VISIBLE when the
         * animation starts, so the fade-in can be seen. On collapse it becomes GONE only at the
         * end, so the fade-out plays first.
         */
        private fun animateExpandableContainer(isExpand: Boolean) {
            if (isExpand) {
                expandableContainer.animate().alpha(1f).setDuration(500)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)

                                expandableContainer.clearAnimation()
                            }

                            override fun onAnimationStart(animation: Animator) {
                                super.onAnimationStart(animation)

                                expandableContainer.visibility = LinearLayout.VISIBLE
                            }
                        })
            } else {
                expandableContainer.animate().alpha(0f).setDuration(500)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)

                                expandableContainer.clearAnimation()
                                expandableContainer.visibility = LinearLayout.GONE
                            }
                        })
            }
        }

        /**
         * The order matters. Clearing the set first sends exactly one callback with an empty list.
         * When the chips are then unchecked, any toggleChip calls find nothing to remove and send
         * no further callbacks.
         */
        private fun clearFilters(categoryFilterItem: CategoryFilterItem) {
            clearSelections(categoryFilterItem)
            syncChipStates(categoryFilterItem)
        }

        /**
         * Each chip is matched to the set by its text, and its checked state is set from whether
         * the set contains that text.
         */
        private fun syncChipStates(categoryFilterItem: CategoryFilterItem) {
            val childCount = chipGroup.childCount
            for (i in 0 until childCount) {
                val categoryChip = chipGroup.getChildAt(i) as CompoundButton
                val category = categoryChip.text as String

                categoryChip.isChecked = categoryFilterItem.selectedCategories.contains(category)
            }
        }

        /**
         * Clears the selected categories only; the chip states are synced separately in clearFilters.
         */
        private fun clearSelections(categoryFilterItem: CategoryFilterItem) {
            // The guard means an already empty selection produces no callback.
            if (categoryFilterItem.selectedCategories.isNotEmpty()) {
                categoryFilterItem.selectedCategories.clear()
                categoryFilterItem.categoryFilterListener.onCategoriesChanged(categoryFilterItem.selectedCategories.toList())
            }
        }
    }

    /**
     * Equality and hashCode cover the mutable selectedCategories and isFavouriteFilterActive, so
     * both results change when the user toggles chips. The listener is compared with its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryFilterItem) return false

        if (availableCategories != other.availableCategories) return false
        if (selectedCategories != other.selectedCategories) return false
        if (showFavouriteButtons != other.showFavouriteButtons) return false
        if (showCategoryFilter != other.showCategoryFilter) return false
        if (isFavouriteFilterActive != other.isFavouriteFilterActive) return false
        if (categoryFilterListener != other.categoryFilterListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = availableCategories.hashCode()
        result = 31 * result + selectedCategories.hashCode()
        result = 31 * result + (if (showFavouriteButtons) 1 else 0)
        result = 31 * result + (if (showCategoryFilter) 1 else 0)
        result = 31 * result + (if (isFavouriteFilterActive) 1 else 0)
        result = 31 * result + categoryFilterListener.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryFilterItem(availableCategories=$availableCategories, selectedCategories=$selectedCategories, showFavouriteButtons=$showFavouriteButtons, showCategoryFilter=$showCategoryFilter, isFavouriteFilterActive=$isFavouriteFilterActive, categoryFilterListener=$categoryFilterListener)"
    }

    companion object
}
