package no.dravanor.loyaltyapp.components.geofencing.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A day and time range of a geofence schedule
 */
public final class RunTimeRRO {
	/**
	 * The day of the schedule entry
	 */
	@Expose
	@SerializedName(value = "day")
	private String day;

	/**
	 * The start of the time range
	 */
	@Expose
	@SerializedName(value = "from")
	private String from;

	/**
	 * The end of the time range
	 */
	@Expose
	@SerializedName(value = "to")
	private String to;

	/**
	 * day, from and to are kept as raw strings. Nothing here parses or validates them, and any of
	 * them may be null.
	 */
	public final String getDay() {
		return this.day;
	}

	public final String getFrom() {
		return this.from;
	}

	public final String getTo() {
		return this.to;
	}

	public final void setDay(String day) {
		this.day = day;
	}

	public final void setFrom(String from) {
		this.from = from;
	}

	public final void setTo(String to) {
		this.to = to;
	}
}
