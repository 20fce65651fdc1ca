/*
 * Reads a deep-link Uri and copies chosen query values, or one path segment, into an Intent as
 * string extras. applyToIntent tests a fixed order of URL shapes and applies only the first that
 * matches. merchantParam and sessionParam separately expose the m and s parameters decoded from
 * base-36 pairs. Every check goes through hasQueryParam, so a name counts only when
 * getQueryParameter gives a non-null value for it.
 */
package no.dravanor.loyaltyapp.components.app_linking.parser

import android.content.Intent
import android.net.Uri

class DeepLinkParser(private val uri: Uri) {

    private val radix = 36
    private val consentIdKey = "consent_id"
    private val itemExtraKey = "item"
    private val collExtraKey = "coll"
    private val collQueryKey = "coll"
    private val itemQueryKey = "item"
    private val cParamKey = "c"
    private val iParamKey = "i"
    private val otpKey = "otp"
    private val msisdnKey = "msisdn"
    private val tokenKey = "token"
    private val merchantParamKey = "m"
    private val sessionParamKey = "s"

    /**
     * If any of these names is present, applyToIntent copies every query parameter verbatim. "s"
     * is also read on its own by sessionParam.
     */
    private val knownParamNames = listOf(cParamKey, "o", "t", sessionParamKey, "k")


    val merchantParam: String?
        get() = if (hasQueryParam(merchantParamKey)) parseQueryPair(merchantParamKey) else null


    val sessionParam: String?
        get() = if (hasQueryParam(sessionParamKey)) parseQueryPair(sessionParamKey) else null


    /**
     * Parses base 36, e.g. "zz" gives 35*36+35 = 1295 and returns "1295". Invalid digits or values
     * beyond Long throw NumberFormatException.
     */
    private fun decodeBase36(hex: String): String {
        return java.lang.Long.parseLong(hex, radix).toString()
    }

    private fun hasQueryParam(key: String): Boolean {
        return uri.queryParameterNames.contains(key) && uri.getQueryParameter(key) != null
    }

    // Turns a "first:second" pair of base-36 numbers into their decimal form; null if malformed.
    private fun parseQueryPair(key: String): String? {
        try {
            val milestoneStr = uri.getQueryParameter(key)!!
            // Destructuring needs at least two parts, and any after the second are ignored. For
            // example, "a:b" gives "10:11". dropLastWhile removes trailing empties, so "a:" leaves
            // one part, throws, and yields null.
            val (trackingId, eventId) = milestoneStr.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return decodeBase36(trackingId) + ":" + decodeBase36(eventId)
        } catch (e: Exception) {
        }

        return null
    }

    private val hasKnownQueryParam: Boolean
        get() {
            val queryParameterNames = uri.queryParameterNames
            return queryParameterNames.any { knownParamNames.contains(it) && uri.getQueryParameter(it) != null }
        }

    private fun hasCollectionParams(): Boolean {
        return hasQueryParam(collQueryKey) && hasQueryParam(itemQueryKey)
    }

    private fun hasPairParams(): Boolean {
        return hasQueryParam(cParamKey) && hasQueryParam(iParamKey)
    }

    private fun isPrlConsentPath(): Boolean {
        // There must be exactly three segments, e.g. /prl/consent/abc123 puts consent_id =
        // "abc123".
        return uri.pathSegments.size == 3 && uri.path!!.startsWith("/prl/con")
    }

    private fun hasOtpParam(): Boolean {
        return hasQueryParam(otpKey)
    }

    private fun hasMsisdnTokenParams(): Boolean {
        return hasQueryParam(msisdnKey) && hasQueryParam(tokenKey)
    }

    fun applyToIntent(intent: Intent) {
        // Earlier branches shadow later ones. A URL with both c and otp is handled only by the
        // first branch, because c is a known name. When nothing matches, the intent is left
        // unchanged.
        when {
            // This copies unknown parameters too, each under its own name.
            hasKnownQueryParam -> uri.queryParameterNames.forEach { name ->
                intent.putExtra(name, uri.getQueryParameter(name))
            }
            hasCollectionParams() -> {
                intent.putExtra(itemExtraKey, uri.getQueryParameter(itemQueryKey))
                intent.putExtra(collExtraKey, uri.getQueryParameter(collQueryKey))
            }
            hasPairParams() -> {
                intent.putExtra(itemExtraKey, decodeBase36(uri.getQueryParameter(iParamKey)))
                intent.putExtra(collExtraKey, decodeBase36(uri.getQueryParameter(collQueryKey)))
            }
            isPrlConsentPath() -> intent.putExtra(consentIdKey, uri.pathSegments[2])
            hasOtpParam() -> intent.putExtra(otpKey, uri.getQueryParameter(otpKey))
            hasMsisdnTokenParams() -> {
                intent.putExtra(msisdnKey, uri.getQueryParameter(msisdnKey))
                intent.putExtra(tokenKey, uri.getQueryParameter(tokenKey))
            }
            else -> Unit
        }
    }
}
