/*
 * Keeps its own copy of the drawer destinations and returns them, optionally narrowed by a bit
 * mask. With mask 0 all items come back. Otherwise an item is kept only when every bit of its
 * flags is also set in the mask.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import java.util.ArrayList;
import java.util.List;

public class DefaultItemsProvider implements DrawerController.FilterableItemsProvider
{
    private final ArrayList<NavigationDestination> items;
    private int filterMask;

    public DefaultItemsProvider(ArrayList<NavigationDestination> destinations)
    {
        filterMask = 0;
        // Copying means later changes to the caller's list do not affect the menu.
        items = new ArrayList<>(destinations);
    }

    @Override
    public List<NavigationDestination> getItems()
    {
        if (filterMask == 0)
            // The filter is disabled
            return items;

        List<NavigationDestination> filteredItems = new ArrayList<>();

        for (NavigationDestination item : items)
        {
            // For example, mask 3 keeps items with flags 1, 2 or 3 but drops flags 4 or 5, and an
            // item with flags 0 always passes.
            if ((filterMask & item.getFlags()) != item.getFlags())
                // Filter out all items that does not match with all the flags
                continue;

            filteredItems.add(item);
        }

        return filteredItems;
    }

    /**
     * The new mask applies from the next getItems call, so the drawer changes only when its menu
     * is rebuilt.
     */
    public void setFilterMask(int filterMask)
    {
        this.filterMask = filterMask;
    }
}
