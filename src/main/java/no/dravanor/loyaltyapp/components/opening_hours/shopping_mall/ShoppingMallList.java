/*
 * Adapter for a RecyclerView that shows one row per day or group of days, copying the days it is
 * given into its own list. setDays replaces the rows and redraws them all; each row shows the days
 * text and either the hours or a localized closed text.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.opening_hours.api.rro.OpeningHoursRRO;
import no.dravanor.loyaltyapp.loren_torg.R;

/**
 * The rows of the mall's opening hours: the days, and their hours or "Closed".
 */
public class ShoppingMallList extends RecyclerView.Adapter<ShoppingMallList.DayViewHolder> {

    /**
     * The adapter's own copy of the rows, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final List<OpeningHoursRRO> days = new ArrayList<>();

    public void setDays(List<OpeningHoursRRO> days) {
        this.days.clear();
        // The argument must not be null; an empty list leaves the screen with no rows.
        this.days.addAll(days);
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opening_hours, parent, false));
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        OpeningHoursRRO day = days.get(position);
        holder.days.setText(day.getDays());
        // A backend value of exactly "closed" is shown as the app's own closed text instead of the
        // raw word.
        if (day.isClosed()) {
            holder.hours.setText(R.string.opening_hours_closed);
        } else {
            holder.hours.setText(day.getHours());
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        final TextView days;
        final TextView hours;

        DayViewHolder(View itemView) {
            super(itemView);
            // Looked up once per row view, so binding only sets text.
            days = (TextView) itemView.findViewById(R.id.opening_hours_days);
            hours = (TextView) itemView.findViewById(R.id.opening_hours_hours);
        }
    }
}
