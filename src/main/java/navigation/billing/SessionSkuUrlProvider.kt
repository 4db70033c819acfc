/*
 * Rewrites resource URLs to carry a billing session token from a shared billing service. The token
 * comes from the trip session if that session is active and its token is valid, and otherwise from
 * the free-drive trip session under the same checks. The token is then added as a "sku" query
 * parameter; with no token, the URL is rebuilt with no changes.
 */
package navigation.billing

import android.net.Uri
import app.sku.SkuUrlProvider
import com.mapbox.common.BillingServiceInterface
import com.mapbox.common.BillingSessionStatus
import com.mapbox.common.SessionSKUIdentifier
import java.net.MalformedURLException
import java.net.URL
import session.BillingServiceProvider

object SessionSkuUrlProvider : SkuUrlProvider {

    /**
     * Read once, when the object is first initialised, and then shared by every call on this
     * object.
     */
    val billingService: BillingServiceInterface = BillingServiceProvider.instance

    // Prefers the trip session token and falls back to the free-drive trip session token.
    fun getSessionSkuToken(): String {
        // A null from getSessionSKUTokenIfValid becomes "", so the blank check below covers both
        // an inactive session and an invalid token.
        val skuToken =
            if (
                billingService.getSessionStatus(SessionSKUIdentifier.NAV2_SES_TRIP) == BillingSessionStatus.SESSION_ACTIVE
            ) {
                billingService.getSessionSKUTokenIfValid(SessionSKUIdentifier.NAV2_SES_TRIP) ?: ""
            } else {
                ""
            }

        // For example, if the trip session is inactive, skuToken is "", and an active free-drive
        // session with token "abc" returns "abc"; if neither gives a token, the result is "".
        return if (skuToken.isBlank()) {
            if (billingService.getSessionStatus(SessionSKUIdentifier.NAV2_SES_FDTRIP) == BillingSessionStatus.SESSION_ACTIVE) {
                billingService.getSessionSKUTokenIfValid(SessionSKUIdentifier.NAV2_SES_FDTRIP).orEmpty()
            } else {
                ""
            }
        } else {
            skuToken
        }
    }

    internal fun obtainSkuId(): String = "09"

    @Throws(MalformedURLException::class)
    override fun obtainUrlWithSkuToken(resourceUrl: URL): URL {
        val sessionSkuToken: String = getSessionSkuToken()

        // Parsed into an Android Uri so that buildUpon can append to the existing query, which it
        // keeps; the URL constructor can throw MalformedURLException, as declared above.
        val uri = Uri.parse(resourceUrl.toString())
        return URL(
            uri.buildUpon()
                .apply {
                    if (sessionSkuToken.isNotBlank()) {
                        // Build a "sku" query parameter and append it to the URL.
                        appendQueryParameter(
                            "sku",
                            sessionSkuToken
                        )
                    }
                }
                .build()
                .toString()
        )
    }
}
