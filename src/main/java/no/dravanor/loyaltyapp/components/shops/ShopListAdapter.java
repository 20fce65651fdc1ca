/*
 * Backs the shop RecyclerView. setShops turns shops into list items: an optional filter header,
 * alphabet-grouped or flat shop rows, and an empty placeholder. These are applied through an
 * asynchronous DiffUtil pass. The diff runs on a new thread via DiffRunnable and computeDiff, and
 * ApplyDiffRunnable returns the result through a Handler to finishUpdate, which dispatches the
 * changes and replaces items. pendingLists serialises these passes so only one diff runs at a
 * time. Row clicks, favourite toggles and filter changes are forwarded to a single
 * ShopListAdapterListener.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.Collator;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import no.dravanor.loyaltyapp.components.shops.items.AlphabetHeaderItem.AlphabetHeaderViewHolder;
import no.dravanor.loyaltyapp.components.shops.items.CategoryFilterItem;
import no.dravanor.loyaltyapp.components.shops.items.CategoryFilterItem.CategoryFilterViewHolder;
import no.dravanor.loyaltyapp.components.shops.items.EmptyItem;
import no.dravanor.loyaltyapp.components.shops.items.EmptyItem.EmptyViewHolder;
import no.dravanor.loyaltyapp.components.shops.items.ListItem;
import no.dravanor.loyaltyapp.components.shops.items.ListItem.ItemType;
import no.dravanor.loyaltyapp.components.shops.items.ListItem.ItemViewHolder;
import no.dravanor.loyaltyapp.components.shops.items.ShopItem;
import no.dravanor.loyaltyapp.components.shops.items.ShopItem.ShopViewHolder;
import no.dravanor.loyaltyapp.components.shops.items.ShopItemBuilder;

public class ShopListAdapter extends RecyclerView.Adapter implements com.l4digital.fastscroll.FastScroller.SectionIndexer {
    private ShopListAdapterListener listener;
    private final ShopsConfig config;
    private final AddressFormatter formatter;
    private no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper repository;
    private boolean hasLocation;
    private boolean showCategories;
    /**
     * Displayed items, read by every RecyclerView callback. They change only in applyList, plus
     * in-place edits by setFilterEnabled and setFavourite.
     */
    private List<ListItem> items = new ArrayList<>();
    /**
     * Category names offered by the filter header; refilled by collectCategories and read when
     * buildItems creates the header.
     */
    private Set<String> categories = new TreeSet<>();
    private Set<String> selectedCategories = new TreeSet<>();
    /**
     * Lists waiting for or undergoing a diff, newest at the head. While the deque is non-empty a
     * diff is running, so setShops only queues.
     */
    private Deque<List<ListItem>> pendingLists = new ArrayDeque<>();
    /**
     * Favourite-filter state given to newly built headers; setFilterEnabled also updates a header
     * that is already shown.
     */
    private boolean filterEnabled = false;
    /**
     * Forwards shop row events to listener; events are dropped while no listener is set.
     */
    private final ShopItem.ShopItemListener shopListener = new ShopItem.ShopItemListener() {
        @Override
        public void onShopClick(String id) {
            if (ShopListAdapter.this.listener != null) {
                ShopListAdapter.this.listener.onShopSelected(id);
            }

        }

        @Override
        public void onFavouriteChanged(String id, boolean isFavourite) {
            if (ShopListAdapter.this.listener != null) {
                ShopListAdapter.this.listener.onFavouriteChanged(id, isFavourite);
            }

        }
    };
    /**
     * Forwards filter header events; the favourite filter toggle is reported as
     * onCategoryFilterChanged.
     */
    private final CategoryFilterItem.CategoryFilterListener categoryListener = new CategoryFilterItem.CategoryFilterListener() {
        @Override
        public void onCategoriesChanged(List<String> selectedCategories) {
            if (listener != null) {
                listener.onCategoriesChanged(selectedCategories);
            }

        }

        @Override
        public void onFavouriteFilterChanged(boolean active) {
            if (listener != null) {
                listener.onCategoryFilterChanged(active);
            }

        }
    };

    public ShopListAdapter(AddressFormatter formatter, ShopsConfig config, no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper repository) {
        this.formatter = formatter;
        this.config = config;
        this.repository = repository;
        // Computing the flags here makes them valid before the first setShops. This unboxes config
        // values, which therefore must be non-null.
        this.refreshFlags();
    }

    /**
     * Runs on the Handler's thread with the list whose diff just finished. Removing that list
     * first leaves only the lists queued in the meantime. Example: A is diffing while B and C
     * arrive, giving [C, B, A]. After A is applied, C is popped, B is cleared, and C is pushed
     * back and diffed against A's items.
     */
    private void finishUpdate(List<ListItem> pendingList, android.support.v7.util.DiffUtil.DiffResult diff) {
        this.pendingLists.remove(pendingList);
        this.applyList(pendingList, diff);
        // Only the newest list that arrived meanwhile is diffed next, older ones are dropped.
        if (this.pendingLists.size() > 0) {
            List latest = (List) this.pendingLists.pop();
            this.pendingLists.clear();
            this.pendingLists.push(latest);
            this.calculateDiff(latest);
        }

    }

    static void applyDiff(ShopListAdapter adapter, List newItems, android.support.v7.util.DiffUtil.DiffResult diff) {
        adapter.finishUpdate(newItems, diff);
    }

    static void computeDiff(ShopListAdapter adapter, List oldItems, List newItems, Handler handler) {
        // Runs on the worker thread. Only the post to handler moves the finished DiffResult back
        // to the thread that created that handler.
        handler.post(ApplyDiffRunnable.create(adapter, newItems, android.support.v7.util.DiffUtil.calculateDiff(new ShopDiffCallback(oldItems, newItems))));
    }

    private void refreshFlags() {
        // Short-circuiting means getAuthProvider is read only when favourite state is shown.
        // Recomputed on each setShops, so a session that starts or ends is reflected in the next
        // list.
        this.hasLocation = this.config.showShopsFavouriteState() && this.config.getAuthProvider().getSession() != null;
        this.showCategories = this.config.showShopsCategories();
    }

    private void applyList(List<ListItem> newItems, android.support.v7.util.DiffUtil.DiffResult diff) {
        // items is cleared and refilled in place rather than reassigned, so the list object the
        // RecyclerView callbacks read stays the same.
        diff.dispatchUpdatesTo(this);
        this.items.clear();
        this.items.addAll(newItems);
    }

    private List<ListItem> buildItems(List<no.dravanor.loyaltyapp.components.shops.api.Shop> shops) {
        final List<ListItem> _result;
        if (this.config.alphabetHeadersVisible()) {
            _result = ShopItemBuilder.Companion.createGroupedShopItems(shops, this.formatter, this.shopListener, this.repository, this.hasLocation);
        } else {
            _result = ShopItemBuilder.Companion.createShopItems(shops, this.formatter, this.shopListener, this.repository, this.hasLocation);
        }

        // The size is taken before the header is inserted, so a list holding only a header still
        // gets the EmptyItem. Example: no shops and hasLocation true give [CategoryFilterItem,
        // EmptyItem].
        int listSize = _result.size();
        // && binds tighter than ||. The header appears when categories exist and are shown, or
        // whenever hasLocation is true, even with no categories.
        if ((!this.categories.isEmpty() && this.showCategories || this.hasLocation)) {
            _result.add(0, new CategoryFilterItem(
                    this.categories, this.selectedCategories,
                    this.hasLocation, this.showCategories,
                    this.filterEnabled, this.categoryListener));
        }

        if (listSize == 0) {
            _result.add(new EmptyItem());
        }

        return _result;
    }

    // The diff is calculated on a background thread and applied through the handler.
    private void calculateDiff(List<ListItem> newItems) {
        // Snapshot of the current items so the worker thread diffs a fixed list that later edits
        // to items cannot change.
        ArrayList oldItems = new ArrayList<>(items);
        // A Handler created without a Looper binds to the calling thread's Looper. This must
        // therefore run on a Looper thread, and that thread receives the result.
        Handler handler = new Handler();
        new Thread(DiffRunnable.create(this, oldItems, newItems, handler)).start();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the ItemType ordinal produced by getItemViewType, so both methods rely on
        // the same enum order.
        ItemType itemType = ItemType.values()[viewType];
        int layoutId = itemType.getLayoutId();
        View v = inflater.inflate(layoutId, parent, false);
        ItemViewHolder result;
        switch (itemType) {
            case ALPHABET_HEADER:
                result = new AlphabetHeaderViewHolder(v);
                break;
            case CATEGORY_FILTER:
                result = new CategoryFilterViewHolder(v);
                break;
            case SHOP:
                result = new ShopViewHolder(v);
                break;
            case EMPTY:
                result = new EmptyViewHolder(v);
                break;
            default:
                // Reached only if ItemType has a constant with no case here.
                throw (new IllegalStateException("Unknown view type"));
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder returns only ItemViewHolder subclasses.
        this.bindItem((ItemViewHolder) holder, position);
    }

    public void setFilterEnabled(Boolean value) {
        // A null value throws on unboxing here. Only a header at position 0 is updated in place;
        // otherwise the stored state is used by the next buildItems.
        this.filterEnabled = value;
        if (!this.items.isEmpty()) {
            ListItem item = (ListItem) this.items.get(0);
            if (item instanceof CategoryFilterItem) {
                ((CategoryFilterItem) item).setFavouriteFilterActive(value.booleanValue());
                this.notifyItemChanged(0);
            }
        }

    }

    /**
     * Set the favourite-state of a item
     *
     * @param id ID of shop
     * @param isFavourite new state
     */
    public void setFavourite(String id, boolean isFavourite) {
        // Linear scan for the first ShopItem whose shop id equals id; when found, index is that
        // item's adapter position.
        List items = this.items;
        int count = items.size();
        int index = 0;

        ShopItem shopItemListItem;
        ListItem listItem;
        while (true) {
            if (index >= count) {
                shopItemListItem = null;
                break;
            }

            listItem = (ListItem) items.get(index);
            if (listItem instanceof ShopItem && ((ShopItem) listItem).getShop().getId().equals(id)) {
                shopItemListItem = (ShopItem) listItem;
                break;
            }

            ++index;
        }

        ShopItem shopItem = shopItemListItem;
        if (shopItem != null) {
            shopItem.getShop().setFavourite(isFavourite);
            // The Boolean payload marks a partial change, but only the two-argument
            // onBindViewHolder is overridden here, so the row is fully rebound. If no shop
            // matches, nothing changes and nothing is notified.
            this.notifyItemChanged(index, Boolean.valueOf(isFavourite));
        }

    }

    public void collectCategories(List<no.dravanor.loyaltyapp.components.shops.api.Shop> shops) {
        // When categories are hidden, the previous set is left as it was.
        if (!this.config.showShopsCategories()) {
            return;
        }

        // The Collator-ordered set drops exact duplicates and names the Collator ranks as equal.
        // Blank or whitespace-only names are skipped, but kept names are not trimmed.
        Set sortedSet = new TreeSet<>(Collator.getInstance());
        Iterator shopsFilteredToString = shops.iterator();

        while (shopsFilteredToString.hasNext()) {
            no.dravanor.loyaltyapp.components.shops.api.Shop shop = (no.dravanor.loyaltyapp.components.shops.api.Shop) shopsFilteredToString.next();
            List categories = shop.getCategories();
            if (categories != null && !categories.isEmpty()) {
                Iterator categoryIterator = categories.iterator();

                while (categoryIterator.hasNext()) {
                    String category = (String) categoryIterator.next();
                    if (!category.trim().isEmpty()) {
                        sortedSet.add(category);
                    }
                }
            }
        }

        // this.categories uses natural String ordering, so the final order comes from that set,
        // not from the Collator.
        this.categories.clear();
        this.categories.addAll(sortedSet);
    }

    public void bindItem(ItemViewHolder item, int position) {
        item.bind(this.items.get(position), this.config);
    }

    public void setListener(ShopListAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public String getSectionText(int position) {
        // Fast-scroll bubble text for a position, taken from the item's key.
        return this.items.get(position).getKey();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    public void setShops(List<no.dravanor.loyaltyapp.components.shops.api.Shop> shops) {
        this.refreshFlags();
        List items = this.buildItems(shops);
        // push puts the new list at the head. A size above one means a diff is already running,
        // and finishUpdate will pick up the newest queued list.
        this.pendingLists.push(items);
        if (this.pendingLists.size() > 1) {
            return;
        }

        this.calculateDiff(items);
    }

    /**
     * Compares the two snapshots: isSameItem decides identity, so moves and changes are detected,
     * and equals decides whether a kept item needs rebinding.
     */
    private static class ShopDiffCallback extends android.support.v7.util.DiffUtil.Callback {
        private List<ListItem> oldItems;
        private List<ListItem> newItems;

        ShopDiffCallback(List<ListItem> oldItems, List<ListItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return this.oldItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return this.oldItems.get(oldItemPosition).isSameItem(this.newItems.get(newItemPosition));
        }

        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
        }
    }

    /**
     * Receives the events forwarded by shopListener and categoryListener, and the shop and
     * category lists' callers set it through setListener.
     */
    public interface ShopListAdapterListener {

        void onShopSelected(String id);

        void onFavouriteChanged(String id, boolean isFavourite);

        void onCategoriesChanged(List<String> selectedCategories);

        void onCategoryFilterChanged(boolean active);
    }
}
