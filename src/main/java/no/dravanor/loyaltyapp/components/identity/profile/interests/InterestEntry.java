package no.dravanor.loyaltyapp.components.identity.profile.interests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One interest a member can choose: its id as the backend keeps it in the "interests" property,
 * the type of that id ("integer" or "string") and the name shown.
 */
public class InterestEntry implements Parcelable {
    private final String id;
    private final String type;
    private final String name;

    public InterestEntry(String id, String type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * The id as the backend stores it: a number for "integer" entries.
     */
    public Object toValue() {
        return "integer".equals(type) ? (Object) Integer.valueOf(id) : id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InterestEntry && ((InterestEntry) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(type);
        out.writeString(name);
    }

    public static final Creator<InterestEntry> CREATOR = new Creator<InterestEntry>() {
        @Override
        public InterestEntry createFromParcel(Parcel in) {
            return new InterestEntry(in.readString(), in.readString(), in.readString());
        }

        @Override
        public InterestEntry[] newArray(int size) {
            return new InterestEntry[size];
        }
    };
}
