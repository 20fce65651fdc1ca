/*
 * Opens the welcome pages only on the first start and reports each page a user sees. start()
 * decides whether to open the screen. onCreate() reads the WelcomeConfig from the Application,
 * which must implement WelcomeComponent, and builds one inflated view per page. It then keeps the
 * page dots, the page-view events and the button text in step with the pager.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.view.PageIndicatorGroup;
import no.dravanor.loyaltyapp.loren_torg.R;

/**
 * Pages through the welcome pages of the application's WelcomeConfig, one dot per page, tracking
 * each page shown. The button goes to the next page and closes the screen on the last one.
 */
public class WelcomeScreen extends AppCompatActivity {

    /**
     * Shows the welcome pages the first time the app opens; later starts leave them out.
     */
    public static void start(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("welcome", MODE_PRIVATE);
        if (preferences.getBoolean("shown", false)) {
            return;
        }
        // The flag is written before the activity starts, so the pages are skipped next time even
        // if the user leaves them early.
        preferences.edit().putBoolean("shown", true).apply();
        // NEW_TASK lets a context that is not an activity, such as the Application, start the
        // screen.
        context.startActivity(new Intent(context, WelcomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        final WelcomeConfig config = ((WelcomeComponent) getApplication()).getWelcomeComponent();
        final List<WelcomePage> pages = config.getPages();
        final ViewPager pager = findViewById(R.id.welcome_pager);
        final Button next = findViewById(R.id.welcome_next);
        PageIndicatorGroup indicators = findViewById(R.id.welcome_indicators);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so the key and the view
                // are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = getLayoutInflater().inflate(R.layout.item_welcome_page, container, false);
                ((ImageView) page.findViewById(R.id.welcome_page_image)).setImageResource(pages.get(position).getDrawableRes());
                ((TextView) page.findViewById(R.id.welcome_page_text)).setText(pages.get(position).getStringRes());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The pager starts on page 0 and fires no selection for it, so the dots are set to it here
        // by hand.
        indicators.setCount(pages.size());
        indicators.setCurrentItem(0);
        pager.addOnPageChangeListener(indicators);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based and the events 1-based: swiping to position 2 reports page
                // 3.
                config.getWelcomePageEvents().pageViewed(position + 1);
                next.setText(position == pages.size() - 1 ? R.string.welcome_done : R.string.welcome_next);
            }
        });
        // The first page is counted here because onPageSelected does not run for it.
        config.getWelcomePageEvents().pageViewed(1);
        // With a single page the first page is already the last, so the button starts with the
        // done label.
        next.setText(pages.size() == 1 ? R.string.welcome_done : R.string.welcome_next);
        next.setOnClickListener(view -> {
            // With 3 pages, clicks on pages 0 and 1 move forward, and a click on page 2, the last,
            // finishes the activity.
            if (pager.getCurrentItem() < pages.size() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                finish();
            }
        });
    }
}
