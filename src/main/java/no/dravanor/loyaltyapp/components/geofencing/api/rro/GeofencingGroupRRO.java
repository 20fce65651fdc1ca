/*
 * Gson model of one downloaded geofence: coordinates, radius, active dates, message limits,
 * schedule, and per-language notification text with a deep link. getTitle and getBody look up the
 * requested language in the message map and fall back to the first of the map's values when that
 * language has no entry. identifier, message and deepLinkingScheme throw on read when unset.
 * Numeric fields read as zero and runTimes as an empty list when absent from the JSON, since the
 * field initializers run before Gson fills the object.
 */
package no.dravanor.loyaltyapp.components.geofencing.api.rro;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * A geofence with its coordinates, radius, schedule and messages
 */
public final class GeofencingGroupRRO {


	/**
	 * Delay in minutes before the message fires
	 */
	@SerializedName(value = "msgFireDelayMinutes")
	private float msgFireDelayMinutes;
	/**
	 * Identifier of the geofence
	 */
	@SerializedName(value = "identifier")
	public String identifier;
	/**
	 * Messages keyed by language
	 */
	@SerializedName(value = "messageContentsDict")
	public HashMap<String, GeofenceMessage> message;
	/**
	 * Schedule of the geofence
	 */
	@SerializedName(value = "runTimes")
	private List<RunTimeRRO> runTimes = (List) new ArrayList<>();
	/**
	 * lat of the geofence
	 */
	@SerializedName(value = "lat")
	private double latitude;
	/**
	 * lon of the geofence
	 */
	@SerializedName(value = "lon")
	private double longitude;
	/**
	 * Radius size of the geofence
	 */
	@SerializedName(value = "rad")
	private float radius;
	/**
	 * The start date of the geofence
	 */
	@SerializedName(value = "startDate")
	private long startDate;
	/**
	 * The end date of the geofence
	 */
	@SerializedName(value = "endDate")
	private long endDate;
	/**
	 * Name of the geofence
	 */
	@SerializedName(value = "name")
	private String name;
	/**
	 * The message limit of the geofence
	 */
	@SerializedName(value = "msgLimit")
	private int msgLimit;
	/**
	 * The daily message limit of the geofence
	 */
	@SerializedName(value = "msgDailyLimit")
	private int msgDailyLimit;
	/**
	 * The weekly message limit of the geofence
	 */
	@SerializedName(value = "msgWeeklyLimit")
	private int msgWeeklyLimit;
	/**
	 * The message interval in hours
	 */
	@SerializedName(value = "msgHourInterval")
	private int msgHourInterval;

	/**
	 * Deep link URL of the message
	 */
	@SerializedName(value = "deepLinkURLString")
	public String deepLinkingScheme;

	/**
	 * Example: with an entry for "en" only, getBody("no") misses and then returns the "en" body.
	 * With several entries the fallback comes from HashMap iteration order, which does not follow
	 * the JSON order. An empty map makes CollectionsKt.first throw NoSuchElementException, and an
	 * entry without a body makes GeofenceMessage.getBody throw.
	 */
	public final String getBody(String lang) {
		Intrinsics.checkParameterIsNotNull(lang, "lang");
		HashMap<String, GeofenceMessage> hashMap = this.message;
		if (hashMap == null) {
			Intrinsics.throwUninitializedPropertyAccessException("message");
		}
		// The key must match exactly, so a lookup for "en-GB" does not find an "en" entry and goes
		// to the fallback.
		GeofenceMessage geofenceMessage = hashMap.get(lang);
		String body;
		if (geofenceMessage != null) {
			body = geofenceMessage.getBody();
			if (body != null) {
				return body;
			}
		}
		HashMap<String, GeofenceMessage> hashMap2 = this.message;
		if (hashMap2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("message");
		}
		Collection<GeofenceMessage> values = hashMap2.values();
		Intrinsics.checkExpressionValueIsNotNull(values, "message.values");
		return ((GeofenceMessage) CollectionsKt.first((Iterable) values)).getBody();
	}

	/**
	 * Throws when deepLinkURLString was absent from the JSON, so an entry without a link fails
	 * here rather than returning null.
	 */
	public final String getDeepLinkingScheme() {
		String deepLinkingScheme = this.deepLinkingScheme;
		if (deepLinkingScheme == null) {
			  Intrinsics.throwUninitializedPropertyAccessException("deepLinkingScheme");
		}
		return deepLinkingScheme;
	}

	public final long getEndDate() {
		return this.endDate;
	}

	/**
	 * Throws when identifier is unset; it never returns null.
	 */
	public final String getIdentifier() {
		String identifier = this.identifier;
		if (identifier == null) {
			  Intrinsics.throwUninitializedPropertyAccessException("identifier");
		}
		return identifier;
	}

	public final double getLatitude() {
		return this.latitude;
	}

	public final double getLongitude() {
		return this.longitude;
	}

	/**
	 * Returns the stored map itself, so changes made through it change this object.
	 */
	public final HashMap<String, GeofenceMessage> getMessage() {
		HashMap<String, GeofenceMessage> hashMap = this.message;
		if (hashMap == null) {
			  Intrinsics.throwUninitializedPropertyAccessException("message");
		}
		return hashMap;
	}

	public final int getMsgDailyLimit() {
		return this.msgDailyLimit;
	}

	/**
	 * The delay is a float in minutes, so fractions of a minute are kept.
	 */
	public final float getMsgFireDelayMinutes() {
		return this.msgFireDelayMinutes;
	}


	public final int getMsgHourInterval() {
		return this.msgHourInterval;
	}

	public final int getMsgLimit() {
		return this.msgLimit;
	}

	public final int getMsgWeeklyLimit() {
		return this.msgWeeklyLimit;
	}

	/**
	 * Unlike identifier, name has no check and returns null when absent from the JSON.
	 */
	public final String getName() {
		return this.name;
	}

	public final float getRadius() {
		return this.radius;
	}

	/**
	 * Returns the list itself; it is empty rather than null when runTimes was absent.
	 */
	public final List<RunTimeRRO> getRunTimes() {
		return this.runTimes;
	}

	public final long getStartDate() {
		return this.startDate;
	}

	/**
	 * Same lookup and fallback as getBody, applied to titles; an empty map or a missing title
	 * throws in the same way.
	 */
	public final String getTitle(String lang) {
		Intrinsics.checkParameterIsNotNull(lang, "lang");
		HashMap<String, GeofenceMessage> hashMap = this.message;
		if (hashMap == null) {
			Intrinsics.throwUninitializedPropertyAccessException("message");
		}
		GeofenceMessage geofenceMessage = hashMap.get(lang);
		String title;
		if (geofenceMessage != null) {
			title = geofenceMessage.getTitle();
			if (title != null) {
				return title;
			}
		}
		HashMap<String, GeofenceMessage> hashMap2 = this.message;
		if (hashMap2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("message");
		}
		Collection<GeofenceMessage> values = hashMap2.values();
		Intrinsics.checkExpressionValueIsNotNull(values, "message.values");
		return ((GeofenceMessage) CollectionsKt.first((Iterable) values)).getTitle();
	}

	/**
	 * The setters for identifier, message, runTimes and this field reject null through
	 * checkParameterIsNotNull; setName and the primitive setters take any value.
	 */
	public final void setDeepLinkingScheme(String deepLinkingScheme) {
		Intrinsics.checkParameterIsNotNull(deepLinkingScheme, "<set-?>");
		this.deepLinkingScheme = deepLinkingScheme;
	}

	public final void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public final void setIdentifier(String identifier) {
		Intrinsics.checkParameterIsNotNull(identifier, "<set-?>");
		this.identifier = identifier;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * Replaces the whole map, so both title and body lookups use the new entries from then on.
	 */
	public final void setMessage(HashMap<String, GeofenceMessage> message) {
		Intrinsics.checkParameterIsNotNull(message, "<set-?>");
		this.message = message;
	}

	public final void setMsgDailyLimit(int msgDailyLimit) {
		this.msgDailyLimit = msgDailyLimit;
	}

	public final void setMsgFireDelayMinutes(float msgFireDelayMinutes) {
		this.msgFireDelayMinutes = msgFireDelayMinutes;
	}


	public final void setMsgHourInterval(int msgHourInterval) {
		this.msgHourInterval = msgHourInterval;
	}

	public final void setMsgLimit(int msgLimit) {
		this.msgLimit = msgLimit;
	}

	public final void setMsgWeeklyLimit(int msgWeeklyLimit) {
		this.msgWeeklyLimit = msgWeeklyLimit;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setRadius(float radius) {
		this.radius = radius;
	}

	/**
	 * The list is stored as given, not copied.
	 */
	public final void setRunTimes(List<RunTimeRRO> runTimes) {
		Intrinsics.checkParameterIsNotNull(runTimes, "<set-?>");
		this.runTimes = runTimes;
	}

	public final void setStartDate(long startDate) {
		this.startDate = startDate;
	}
}
