package no.dravanor.loyaltyapp.components.geofencing.api.rro;

import com.google.a.a.c_2;

import d.d.b.h_2;

/**
 * One title and body pair. GeofencingGroupRRO.message stores one of these per language.
 */
public final class GeofenceMessage {

	/**
	 * The body of the message
	 */
	@c_2(a = "body")
	public String body;
	/**
	 * The title of the message
	 */
	@c_2(a = "title")
	public String title;

	/**
	 * A null field is passed to h_2.b with its name; no default value is substituted.
	 */
	public final String getBody() {
		String body = this.body;
		if (body == null) {
			h_2.b("body");
		}
		return body;
	}

	public final String getTitle() {
		String title = this.title;
		if (title == null) {
			h_2.b("title");
		}
		return title;
	}

	public final void setBody(String body) {
		h_2.b((Object) body, "<set-?>");
		this.body = body;
	}

	public final void setTitle(String title) {
		h_2.b((Object) title, "<set-?>");
		this.title = title;
	}
}
