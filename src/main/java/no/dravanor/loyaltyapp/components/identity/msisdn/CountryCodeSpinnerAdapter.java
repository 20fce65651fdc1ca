/*
 * Backs a spinner of country calling codes, one row per supported phone number format, each shown
 * as a plus sign and the format's code. The caller sets the formats and the default format, then
 * uses selectedIndex to pick the starting row.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The country code picker in front of a phone number field: one item per supported format,
 * shown as "+47". Its items are the formats' CountryResources.
 */
public class CountryCodeSpinnerAdapter extends BaseAdapter {
    private final LayoutInflater layoutInflater;
    private List<MsisdnFormat> supportedFormats = new ArrayList<>();
    private MsisdnFormat defaultFormat;

    public CountryCodeSpinnerAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public List<MsisdnFormat> getSupportedFormats() {
        return supportedFormats;
    }

    public void updateSupportedFormats(List<MsisdnFormat> supportedFormats) {
        // The list is kept as given rather than copied, so later changes to it show in getCount
        // and getItem.
        this.supportedFormats = supportedFormats;
    }

    public void updateDefaultFormat(MsisdnFormat defaultFormat) {
        this.defaultFormat = defaultFormat;
    }

    /**
     * The position of the default format's country, 0 when it is not among the formats.
     */
    public int selectedIndex() {
        for (int i = 0; i < supportedFormats.size(); i++) {
            // Countries are matched by identity, which holds for Country enum constants. With no
            // default, or a default whose country is not listed, the loop finds nothing and row 0
            // is chosen; an empty list also gives 0.
            if (defaultFormat != null && supportedFormats.get(i).getCountryResource() == defaultFormat.getCountryResource()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return supportedFormats.size();
    }

    @Override
    public CountryResource getItem(int position) {
        return supportedFormats.get(position).getCountryResource();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given, otherwise a platform dropdown row is inflated; for
        // the code "47" the text becomes "+47".
        TextView view = (TextView) (convertView != null ? convertView
                : layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        view.setText("+" + getItem(position).getCountryCode());
        return view;
    }
}
