/*
 * Turns a shop's by-day list into groups of display entries: groupsFor slices the list into weeks,
 * and entriesFor collapses runs of days within each slice.
 */
package no.dravanor.loyaltyapp.components.shops.mapper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.shops.R;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopOpeningHours;

/**
 * Groups a shop's opening hours by week (seven days each); within a week, consecutive days with
 * the same hours become one entry, e.g. "Monday–Friday": "10–20".
 */
public class OpeningHoursMapper {

    private final Context context;

    public OpeningHoursMapper(Context context) {
        this.context = context;
    }

    /** Null when the shop gives no opening hours by day. */
    public List<Group> groupsFor(Shop shop) {
        List<ShopOpeningHours> days = shop.getOpeningHoursArray();
        if (days == null || days.isEmpty()) {
            return null;
        }
        List<Group> groups = new ArrayList<>();
        // A 10-day list gives two groups, days 0–6 and days 7–9; subList is a view of the shop's
        // own list, not a copy.
        for (int week = 0; week < days.size(); week += 7) {
            groups.add(new Group(entriesFor(days.subList(week, Math.min(week + 7, days.size())))));
        }
        return groups;
    }

    private List<Entry> entriesFor(List<ShopOpeningHours> days) {
        List<Entry> entries = new ArrayList<>();
        int first = 0;
        for (int i = 1; i <= days.size(); i++) {
            // A run ends at the end of the list or at a day whose hours text differs from the
            // run's first day. Example: hours "10–20" for days 0–4, "10–18" for day 5 and
            // something else for day 6 give entries for 0–4, 5 and 6. getHours must be non-null.
            if (i == days.size() || !days.get(i).getHours().equals(days.get(first).getHours())) {
                String label = i - 1 == first ? days.get(first).getName()
                        : days.get(first).getName() + "–" + days.get(i - 1).getName();
                // Whether the run is closed is read from its first day only; days join a run by
                // equal hours text, not by their closed flag.
                String hours = days.get(first).isClosed() ? context.getString(R.string.shops_closed) : days.get(first).getHours();
                entries.add(new Entry(label, hours));
                // The next run starts at the day that broke this one.
                first = i;
            }
        }
        return entries;
    }

    public static final class Group {
        private final List<Entry> entries;

        Group(List<Entry> entries) {
            this.entries = entries;
        }

        public List<Entry> getEntries() {
            return entries;
        }
    }

    public static final class Entry {
        private final String label;
        private final String hours;

        Entry(String label, String hours) {
            this.label = label;
            this.hours = hours;
        }

        public String getLabel() {
            return label;
        }

        public String getHours() {
            return hours;
        }
    }
}
