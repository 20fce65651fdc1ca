package no.dravanor.loyaltyapp.components.identity.pickers.converter;

/**
 * Turns a picked value into the summary text a field shows, and that text back into the value.
 */
public interface SummaryConverter {

    String toSummary(Object value);

    Object fromString(String summary);
}
