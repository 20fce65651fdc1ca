/*
 * Maps interest entries to and from picker values for a SummaryConverter. The list given at
 * construction is the catalogue that filterSelected matches raw selected values against, and the
 * result keeps the catalogue's order.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.pickers.converter.SummaryConverter;

public class InterestEntryConverter implements SummaryConverter {
    private final List<InterestEntry> entries;

    public InterestEntryConverter(List<InterestEntry> entries) {
        this.entries = entries;
    }

    @Override
    public String toSummary(Object selection) {
        return toSummary((List<InterestEntry>)selection);
    }

    public String toSummary(List<InterestEntry> selection) {
        return null;
    }

    @Override
    public Object fromString(String name) {
        return entriesFor(name);
    }

    public List<InterestEntry> entriesFor(String name) {
        return null;
    }

    /**
     * Compares each catalogue entry with each selected value by id. An "integer" entry needs a
     * Double and compares its truncated int as text, so 3.0 matches id "3". A "string" entry
     * compares the value directly. Entries of any other type never match, and an entry is added
     * once for each selected value it matches.
     */
    public List<InterestEntry> filterSelected(List<Object> selected) {
        List<InterestEntry> result = new ArrayList<>();

        for (InterestEntry entry : entries) {
            for (Object select : selected) {
                // Check if the entry id is part of the selected values
                if (entry.getType().equals("integer")) {
                    if (String.valueOf(((Double)select).intValue()).equals(entry.getId())) {
                        result.add(entry);
                    }
                } else if (entry.getType().equals("string")) {
                    if (entry.getId().equals(select)) {
                        result.add(entry);
                    }
                }
            }
        }

        return result;
    }
}
