/*
 * Couples the shop screen's toolbar SearchView to a SearchListener. Text changes are stored in
 * query and forwarded, and collapsing the search clears the query and reports onSearchClosed.
 * State survives re-creation of the options menu through two flags that setupSearchMenu consumes
 * once each: collapseOnNextMenu collapses the action view, and pendingQuery expands it and
 * restores the text. setToolbar must be called before any expand or collapse while animateToolbar
 * is true.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

public class ShopSearchController implements android.support.v4.view.MenuItemCompat.OnActionExpandListener, SearchView.OnQueryTextListener {
    private Toolbar toolbar;
    private SearchListener listener;
    private String query = null;
    private String pendingQuery = null;
    private boolean collapseOnNextMenu = false;
    private boolean animateToolbar = true;

    public void clearQuery() {
        // Makes the next setupSearchMenu collapse the search action once.
        collapseOnNextMenu = true;
        query = null;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setupSearchMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(ShopResources.ShopIds.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        ImageView searchIcon = (ImageView) searchView.findViewById(ShopResources.ShopIds.search_button);

        searchIcon.setImageResource(ShopResources.ShopDrawables.ic_menu_search);

        if (collapseOnNextMenu) {
            menuItem.collapseActionView();
            collapseOnNextMenu = false;
        }

        searchView.setOnQueryTextListener(this);
        android.support.v4.view.MenuItemCompat.setOnActionExpandListener(menuItem, this);

        // Expanding after the listeners are attached runs the expand animation. setQuery without
        // submitting then makes onQueryTextChange store and forward the restored text.
        if (pendingQuery != null) {
            menuItem.expandActionView();

            searchView.setQuery(pendingQuery, false);
            pendingQuery = null;
        }

    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setAnimateToolbar(boolean animateToolbar) {
        this.animateToolbar = animateToolbar;
    }

    // Search action expanded
    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        if (animateToolbar) {
            no.dravanor.loyaltyapp.components.shops.animation.ToolbarAnimator.animateExpand(toolbar, 250);
        }

        return true;
    }

    // Query submitted
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already follows each
        // onQueryTextChange.
        return false;
    }

    public String getQuery() {
        return query;
    }

    // Search action collapsed
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Clearing also sets collapseOnNextMenu, so the next rebuilt menu starts collapsed as
        // well.
        clearQuery();

        if (listener != null) {
            listener.onSearchClosed();
        }

        if (animateToolbar) {
            no.dravanor.loyaltyapp.components.shops.animation.ToolbarAnimator.animateCollapse(toolbar, 250);
        }

        return true;
    }

    // Query text changed
    @Override
    public boolean onQueryTextChange(String newText) {
        this.query = newText;

        if (listener != null) {
            listener.onQueryChanged(newText);
        }

        return true;
    }

    public void setPendingQuery(String pendingQuery) {
        this.pendingQuery = pendingQuery;
    }

    public interface SearchListener {

        void onQueryChanged(String query);

        void onSearchClosed();
    }
}
