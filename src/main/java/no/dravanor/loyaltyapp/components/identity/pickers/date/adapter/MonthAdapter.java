package no.dravanor.loyaltyapp.components.identity.pickers.date.adapter;

import com.chivorn.datetimeoptionspicker.adapter.WheelAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Adapter over the localized full month names from firstMonth to lastMonth, both 1-based;
 * positions count from 0 at firstMonth.
 */
public class MonthAdapter implements WheelAdapter {
    private int firstMonth;
    private int lastMonth;
    private List<String> monthNames;

    /**
     * Month adapter listing the localized names of the months in the range from
     * <strong>firstMonth</strong> to <strong>lastMonth</strong> inclusive, where 1 is January.
     * <p>
     * For example, <code>new MonthAdapter(1, 3)</code> will
     * create 3 months (January, February and March).
     *
     * @param firstMonth First month of the range
     * @param lastMonth  Last month of the range
     */
    public MonthAdapter(final int firstMonth, final int lastMonth) {
        this.firstMonth = firstMonth;
        this.lastMonth = lastMonth;
        this.monthNames = new ArrayList<>(getItemsCount());
        buildMonthNames();
    }

    /**
     * Calendar.MONTH is zero-based, so the loop starts at firstMonth - 1. For (3, 5) it sets MONTH
     * to 2, 3 and 4 and yields the names for March, April and May.
     */
    private void buildMonthNames() {
        final DateFormat format = new SimpleDateFormat("MMMM", Locale.getDefault());
        final GregorianCalendar calendar = new GregorianCalendar();
        for (int i = firstMonth - 1, j = 0; j < getItemsCount(); i++, j++) {
            // The day is set to 1 first so that a current day of 29 to 31 cannot roll a shorter
            // month over into the next one, which would repeat a name and skip another.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, i);
            monthNames.add(format.format(calendar.getTime()));
        }
    }

    @Override
    public int getItemsCount() {
        // Inclusive count, so (1, 3) gives 3. If lastMonth is firstMonth - 1 the count is 0 and
        // the list stays empty. Below that, the negative value reaches the ArrayList capacity and
        // the constructor throws IllegalArgumentException.
        return lastMonth - firstMonth + 1;
    }

    @Override
    public int indexOf(Object item) {
        // Non-String items return -1, as do names that are not in the list.
        if (item instanceof String) {
            return monthNames.indexOf(item);
        }

        return -1;
    }

    @Override
    public Object getItem(int position) {
        return monthNames.get(position);
    }
}
