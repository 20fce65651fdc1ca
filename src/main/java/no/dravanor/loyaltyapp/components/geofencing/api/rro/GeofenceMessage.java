/*
 * Gson-mapped title and body of one language's geofence notification. Both getters throw an
 * uninitialized-property exception when the field was never set, for example when the key is
 * missing from the JSON. Both setters reject null, so a read either returns a non-null string or
 * fails.
 */
package no.dravanor.loyaltyapp.components.geofencing.api.rro;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceMessage {

	/**
	 * The body of the message
	 */
	@SerializedName(value = "body")
	public String body;
	/**
	 * The title of the message
	 */
	@SerializedName(value = "title")
	public String title;

	public final String getBody() {
		String body = this.body;
		if (body == null) {
			Intrinsics.throwUninitializedPropertyAccessException("body");
		}
		return body;
	}

	public final String getTitle() {
		String title = this.title;
		if (title == null) {
			Intrinsics.throwUninitializedPropertyAccessException("title");
		}
		return title;
	}

	public final void setBody(String body) {
		Intrinsics.checkParameterIsNotNull(body, "<set-?>");
		this.body = body;
	}

	public final void setTitle(String title) {
		Intrinsics.checkParameterIsNotNull(title, "<set-?>");
		this.title = title;
	}
}
