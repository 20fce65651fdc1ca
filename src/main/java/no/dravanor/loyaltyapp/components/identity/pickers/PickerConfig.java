package no.dravanor.loyaltyapp.components.identity.pickers;

/**
 * How the value of one profile property is picked rather than typed: from the login the member
 * typed before (LOGIN), with a date picker (DATE), or typed but required (REQUIRED) or optional
 * (OPTIONAL) whatever the member schema says.
 */
public final class PickerConfig {
    public enum Kind { LOGIN, DATE, REQUIRED, OPTIONAL }

    private final String field;
    private final Kind kind;

    public PickerConfig(String field, Kind kind) {
        this.field = field;
        this.kind = kind;
    }

    public String getField() {
        return field;
    }

    public Kind getKind() {
        return kind;
    }
}
