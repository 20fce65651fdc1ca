/*
 * Wraps an activity's layout in a navigation drawer and builds the drawer menu from an
 * ItemsProvider. attachTo must run before the other view methods: it inflates the drawer, nests
 * the activity content inside it and registers this object as both the item-selection listener and
 * the drawer listener. Each menu item id is the destination's position in the provider's list, and
 * the ItemFilter decides which items appear checked. A tap only records the destination and closes
 * the drawer; the ItemSelectionListener is called once the drawer has closed, after which the menu
 * is rebuilt.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.R;
import no.dravanor.loyaltyapp.components.common.ui.WidgetStyler;

public class DrawerController implements NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener
{
	private DrawerLayout drawerLayout;
	private NavigationView navigationView;

	/**
	 * Holds the tapped destination until the drawer closes; null means no selection is pending.
	 */
	private NavigationDestination selectedItem;

	private ItemsProvider itemsProvider;
	private ItemSelectionListener itemSelectionListener;
	private ItemFilter itemFilter;

	public DrawerController(ItemsProvider itemsProvider,
							ItemSelectionListener itemSelectionListener,
                            ItemFilter itemFilter)
	{
		this.itemsProvider = itemsProvider;
		this.itemSelectionListener = itemSelectionListener;
        this.itemFilter = itemFilter;
	}
	/**
	 * Before Lollipop the title gets a font span read from the navigation drawer style; later
	 * versions use the plain label.
	 */
	private CharSequence localizeTitle(WidgetStyler styler, String title)
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			return styler.applyFontFromAttr(title, R.style.AppTheme_NavigationDrawer);

		return title;
	}

	/**
	 * Only versions before Lollipop get the custom item background drawable.
	 */
	private void applyItemBackground(NavigationView navigationView)
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			navigationView.setItemBackgroundResource(R.drawable.bg_main_navigation_item);
	}

	/**
	 * Clears and re-adds every item, using its list position as the id so onNavigationItemSelected
	 * can map it back. The provider must therefore return the same list at selection time as it
	 * did here.
	 */
	public void rebuildMenu()
	{
		WidgetStyler styler = new WidgetStyler(navigationView.getContext());
		Menu menu = navigationView.getMenu();
		menu.clear();

		int index = 0;
		int groupId = R.id.drawer_group;

        for (NavigationDestination destination : itemsProvider.getItems())
		{
			NavigationItem item = destination.getNavigationItem();
			String label = item.resolveLabel(navigationView.getContext());

			menu.add(groupId, index, 0, localizeTitle(styler, label))
					.setIcon(item.getIconRes())
					.setCheckable(true)
                    .setChecked(itemFilter.accepts(destination));

			index++;
		}
	}

	@Override
	public void onDrawerStateChanged(int newState)
	{

	}

	public void attachTo(Activity activity, int contentId)
	{
		// Inflated without a parent because the drawer layout itself becomes the activity's
		// content view.
		View drawerLayout = activity.getLayoutInflater().inflate(R.layout.activity_main_navigation, null, false);
		this.drawerLayout = (DrawerLayout)drawerLayout.findViewById(R.id.drawer_layout);
		this.navigationView = (NavigationView)drawerLayout.findViewById(R.id.navigation_drawer);

		ViewGroup container = (ViewGroup)drawerLayout.findViewById(R.id.container);
		// The activity's own layout is inflated straight into the drawer's container.
		activity.getLayoutInflater().inflate(contentId, container, true);
		activity.setContentView(drawerLayout);

		navigationView.setNavigationItemSelectedListener(this);
		this.drawerLayout.setDrawerListener(this);

		applyItemBackground(navigationView);
		// The menu is built only after navigationView has been assigned, because rebuildMenu reads
		// it.
		rebuildMenu();
	}

	public void setItemIconTint(ColorStateList colorStateList)
	{
		navigationView.setItemIconTintList(colorStateList);
	}

	public void configureToolbar(ActionBar actionBar)
	{
		actionBar.setHomeAsUpIndicator(R.drawable.menu_drawer);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onDrawerOpened(View drawerView)
	{
		no.dravanor.loyaltyapp.components.common.ui.KeyboardUtils.hideKeyboard(drawerView);
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset)
	{

	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item)
	{
		drawerLayout.closeDrawers();

		int selectedIndex = item.getItemId();
        // The item id is an index into a fresh getItems result, which relies on the list matching
        // the last rebuild.
        this.selectedItem = itemsProvider.getItems().get(selectedIndex);
        // Returning true lets the navigation view show the item as selected.
        return true;
	}

	public void clearItemIconTint()
	{
		// Passing null removes the tint, so icons show in their own colours.
		setItemIconTint(null);
	}

	@Override
	public void onDrawerClosed(View drawerView)
	{
		drawerView.requestFocus();

		// Clearing the selection stops a later close without a tap from notifying again, and the
		// rebuild refreshes the check marks.
		if (selectedItem != null)
		{
			itemSelectionListener.onItemSelected(selectedItem);
			selectedItem = null;

			rebuildMenu();
		}
	}

	/**
	 * Opens the drawer for the toolbar's home button and returns true; any other item returns
	 * false so the caller can handle it.
	 */
	public boolean handleHomeItem(MenuItem item)
	{
		if (item.getItemId() != android.R.id.home)
			return false;

		drawerLayout.openDrawer(Gravity.START);
		return true;
	}

	public interface ItemsProvider
	{
		List<NavigationDestination> getItems();
	}

    /**
     * A marker subtype that adds no methods.
     */
    public interface FilterableItemsProvider extends ItemsProvider
    {
        
    }

	public interface ItemSelectionListener
	{
		void onItemSelected(NavigationDestination destination);
	}

	/**
	 * Decides which destinations are shown checked in the menu.
	 */
	public interface ItemFilter
	{
		boolean accepts(NavigationDestination destination);
	}
}
