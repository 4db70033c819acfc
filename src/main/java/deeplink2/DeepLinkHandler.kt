/*
 * Turns incoming Android intents and URIs into DeepLinkDefinition values, and keeps the latest
 * result as a pending deep link until it is reported handled. parseDeepLink dispatches on the
 * lowercased scheme. App schemes go to parseHostDeepLink, which dispatches on the host; http and
 * https go to httpDeepLink; geo goes to a web-view action after an analytics event. Path lookups
 * share getDeepLinkByUri, and ride links are built from coordinate query parameters.
 * setDeepLinkByIntent and setDeepLinkByUri store a result only when parsing yields non-null.
 */
package deeplink2

import android.content.Intent
import android.net.Uri
import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import app.webview.GetWebViewWhitelistUseCase
import app.webview.IsUrlWhitelistedUseCase
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkDataStore
import deeplink.DeepLinkDefinition
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState
import java.util.Locale

/**
 * The only mutable state is pendingDeepLink, so one instance holds at most one pending link at a
 * time.
 */
class DeepLinkHandler(
    private val getAllowedHosts: GetWebViewWhitelistUseCase,
    private val isUrlWhitelisted: IsUrlWhitelistedUseCase,
    private val analytics: CrashReporter,
) : DeepLinkDataStore {

    /**
     * Query names here are matched by getQueryParameter, which is case-sensitive, so for example
     * dropOff must arrive with exactly that casing.
     */
    companion object {

        /**
         * Sent with GeoIntentReceivedEvent to tell a geo: URI apart from a maps.google.com link.
         */
        const val GEO_INTENT_SOURCE_GEO_SCHEME = "geo_scheme"
        const val GEO_INTENT_SOURCE_GOOGLE_MAPS = "google_maps"

        /**
         * Removed from the front of the already lowercased path, so /deeplink/wallet and /wallet
         * resolve to the same route.
         */
        const val DeeplinkPrefix = "/deeplink"
        const val PARAM_PICKUP = "pickup"
        const val PARAM_DROP_OFF = "dropOff"
        const val PARAM_ID = "id"
        const val PARAM_ORIGIN = "origin"
        const val PARAM_DESTINATION = "destination"
        const val PARAM_SERVICE = "service"
        const val PARAM_TYPE = "type"
        const val PARAM_DESCRIPTION = "description"
        const val PARAM_LAT = "lat"
        const val PARAM_LONG = "long"
        const val PARAM_NAME = "name"
        const val PARAM_STATUS = "status"
        /**
         * homeDeepLink requires the query to begin with this name followed by '=', and treats the
         * rest of the query as the nested link.
         */
        const val PARAM_DEEPLINK_URL = "deeplink-url"
        const val PARAM_AMOUNT = "amount"
        const val PATH_MESSAGE = "/message"
        const val PATH_TICKET = "/ticket"
        /**
         * Compared with contains on the lowercased scheme, so both http and https pass.
         */
        const val HttpSchema = "http"

        /** aliases **/
        const val PARAM_SOURCE_ADDRESS = "saddr"
        /**
         * saddr and daddr are read before pickup/origin and dropOff/destination, so they win when
         * both forms are present.
         */
        const val PARAM_DESTINATION_ADDRESS = "daddr"

        const val PARAM_COMMUTE_TOKEN = "commutetoken"
    }

    /**
     * Replaced by every successful set call and cleared only by deepLinkHandled with an equal
     * definition.
     */
    private var pendingDeepLink: DeepLinkDefinition? = null

    override fun currentDeepLink(): DeepLinkDefinition? {
        return pendingDeepLink
    }

    /**
     * Overwrites any pending link, whether or not it was handled.
     */
    override fun setDeepLink(deepLinkDefinition: DeepLinkDefinition) {
        pendingDeepLink = deepLinkDefinition
    }


    /**
     * Fetches the allowed host list on every call and passes it, with the URI, to the matching use
     * case; nothing is cached between checks.
     */
    private fun isWhitelisted(uri: Uri): Boolean {
        val hosts = getAllowedHosts.execute()
        return isUrlWhitelisted.execute(uri, hosts)
    }

    private fun webDeepLink(uri: Uri): DeepLinkDefinition =
        DeepLinkDefinition.ExternalUrl(uri.toString())

    /*
    * Payload samples:
    *
    * sollafen://profile
    * Profile Screen
    *
    * sollafen://addfavorite?name=Home&lat=27.87&long=32.45&description=1.0&type=home
    * Add favorite
    *
    * sollafen://addfavorite?name=WORK&lat=0.0&long=0.0&description=&type=work
    *
    * sollafen://wallet?status=success
    * sollafen://wallet
    *
    * sollafen://support
    *
    * sollafen://adventure
    *
    * sollafen://credit
    *
    * http://home?deeplink-url=sollafen%3A%2F%2Fridehistory
    * http://home?deeplink-url=sollafen%3A%2F%2Fsupport
    * http://home?deeplink-url=sollafen%3A%2F%2Fsmartcommute%3Fcommutetoken%3Dt%40p$i
    *
    * sollafen://ridehistory
    *
    * sollafen://inbox
    *
    * sollafen://setting
    *
    *  sollafen://inbox/message?id=42092a03-b749-4662-8870-92bd70515be4
    *
    *  sollafen://menu/safety/onboarding/details?id=42092a03-b749-4662-8870-92bd70515be4
    *
    *  To test nps screen : sollafen://nps/safety
    *
    *  To Test bnpl screen : sollafen://bnpl
    *
    *
    * */
    private fun parseDeeplinkUri(uri: Uri, rotationEnabled: Boolean): DeepLinkDefinition? {
        // to avoid crash
        val schemaLowercase = uri.scheme?.lowercase(Locale.getDefault()) ?: return null

        // A URI with no path skips the path table and goes straight to ride parsing, which returns
        // null if it finds no coordinates.
        val path = uri.path
            ?.lowercase(Locale.getDefault())
            ?: return rideDeepLink(uri)

        // For example, /deeplink/Wallet lowercases to /deeplink/wallet and becomes /wallet, which
        // getDeepLinkByUri trims to wallet.
        val pathFromLink = path.removePrefix(DeeplinkPrefix)

        // Super-app routes are tried before the path table, so a superapp host or path takes
        // precedence over it.
        superAppDeepLink(uri)?.let { return it }

        // Fallback order: the path table, then ride coordinates, then an in-app web page. The web
        // page is used only for whitelisted http(s) URIs; otherwise the result is null.
        return getDeepLinkByUri(pathFromLink, uri) ?: rideDeepLink(uri) ?: let {
            if (isWhitelisted(uri) && schemaLowercase.contains(HttpSchema)) {
                DeepLinkDefinition.InternalUrl(
                    url = uri.toString(),
                    rotationEnabled = rotationEnabled
                )
            } else null
        }
    }

    /**
     * An explicit serialized definition under DESTINATION_EXTRA wins over the intent data. If that
     * extra is not a DeepLinkDefinition, the result is null and the data URI is not tried.
     */
    private fun parseIntent(intent: Intent): DeepLinkDefinition? {
        return if (intent.hasExtra("DESTINATION_EXTRA")) {
            intent.getSerializableExtra(
                "DESTINATION_EXTRA"
            ) as? DeepLinkDefinition
        } else {
            // Links that come from intent data are always parsed with rotationEnabled false.
            intent.data?.let { deeplinkUrl ->
                parseDeepLink(uri = deeplinkUrl, rotationEnabled = false)
            }
        }
    }

    override fun parseDeepLink(uri: Uri, rotationEnabled: Boolean): DeepLinkDefinition? {
        // Lowercasing with Locale.ROOT keeps scheme matching independent of the device language; a
        // URI without a scheme yields null.
        val schema = uri.scheme?.lowercase(Locale.ROOT) ?: return null
        return when (schema) {
            "sollafen", "tap30", "rideapp" -> parseHostDeepLink(uri, rotationEnabled)
            "https", "http" -> httpDeepLink(uri = uri, rotationEnabled = rotationEnabled)
            "geo" -> {
                // The event is tracked before parsing, so it is recorded even for geo URIs that
                // produce little useful data.
                analytics.trackEvent(AnalyticsEvent.GeoIntentReceivedEvent(GEO_INTENT_SOURCE_GEO_SCHEME))
                geoDeepLink(uri)
            }

            else -> null
        }
    }

    private fun parseHostDeepLink(
        deeplinkUri: Uri,
        rotationEnabled: Boolean
    ): DeepLinkDefinition? {
        // Host matching is exact and case-sensitive, so selectDest matches only that mixed-case
        // spelling. A null host or any unlisted host goes to fallbackDeepLink, which returns null
        // when the host is null.
        return when (deeplinkUri.host) {
            null -> fallbackDeepLink(deeplinkUri)
            "support" -> supportDeepLink(deeplinkUri)
            "wallet" -> walletDeepLink(deeplinkUri)
            "inbox" -> inboxDeepLink(deeplinkUri)
            "ride" -> rideDeepLink(deeplinkUri)
            "addfavorite" -> addFavoriteDeepLink(deeplinkUri)
            "bnpl" -> bnplDeepLink()
            "credit" -> creditDeepLink(deeplinkUri)
            "logout" -> logoutDeepLink()
            "draveto" -> smartCommuteDeepLink(deeplinkUri)
            "nps" -> npsDeepLink(deeplinkUri)
            "menu" -> menuDeepLink(deeplinkUri)
            "home" -> homeDeepLink(deeplinkUri, rotationEnabled)
            "calbevan" -> webUrlDeepLink(deeplinkUri)
            "selectDest" -> selectDestinationDeepLink()
            "direct_debit" -> directDebitDeepLink()
            "direct_debit_hub" -> directDebitDeepLink()
            "deeplink" -> parseDeeplinkUri(
                uri = deeplinkUri,
                rotationEnabled = rotationEnabled
            )
            "superapp" -> superAppDeepLink(deeplinkUri)
            else -> fallbackDeepLink(deeplinkUri)
        }
    }

    /**
     * Returns the service key unchanged, null included.
     */
    private fun normalizeService(service: String?): String? {
        return service
    }

    /**
     * Uses only the first non-empty group among daddr, dropOff and destination, parsing each
     * repeated value and skipping any that fail. For example, daddr=1,2&daddr=x&dropOff=3,4 gives
     * the single point (1,2).
     */
    private fun getDestinations(deepLinkUri: Uri): List<LatLng> {
        val destinations = mutableListOf<LatLng>()
        // getQueryParameters returns an empty list when the parameter is absent
        (deepLinkUri.getQueryParameters(PARAM_DESTINATION_ADDRESS)?.takeIf { it.isNotEmpty() }
            ?: deepLinkUri.getQueryParameters(PARAM_DROP_OFF)?.takeIf { it.isNotEmpty() }
            ?: deepLinkUri.getQueryParameters(PARAM_DESTINATION)
        )?.forEach {
            parseLatLng(it)?.let { latLng -> destinations.add(latLng) }
        }
        return destinations
    }

    private fun bnplDeepLink(): DeepLinkDefinition {
        return DeepLinkDefinition.MainScreen(SollafenScreen.Menu.BNPLHome(false))
    }

    private fun smartCommuteDeepLink(deeplinkUri: Uri): DeepLinkDefinition {
        val commuteToken = deeplinkUri.getQueryParameter(PARAM_COMMUTE_TOKEN)
        // commuteToken.toString() turns a missing parameter into the text "null" rather than a
        // null token.
        return DeepLinkDefinition.MainScreen(SollafenScreen.General.SmartCommute(commuteToken.toString()))
    }

    /**
     * Both direct_debit and direct_debit_hub open registration in the pending state.
     */
    private fun directDebitDeepLink(): DeepLinkDefinition {
        return DeepLinkDefinition.MainScreen(
            SollafenScreen.Menu.DirectDebitRegistration(DirectDebitRegistrationScreenState.DirectDebitPending)
        )
    }


    private fun selectDestinationDeepLink(): DeepLinkDefinition {
        return DeepLinkDefinition.EmptyScreen
    }

    /**
     * Expects exactly one comma between two numbers. "35.7,51.4" gives LatLng(35.7, 51.4), while
     * "35.7", "1,2,3" or a non-numeric half give null.
     */
    private fun parseLatLng(latLng: String?): LatLng? {
        if (latLng == null) {
            return null
        }
        val parts = latLng.split(",")
        return if (parts.size == 2) {
            val lat = parts[0].toDoubleOrNull() ?: return null
            val lng = parts[1].toDoubleOrNull() ?: return null
            LatLng(lat, lng)
        } else null
    }

    private fun supportDeepLink(deeplinkUri: Uri): DeepLinkDefinition {
        // The path must equal /ticket exactly; without an id, or with any other path, the support
        // screen opens.
        if (deeplinkUri.path == PATH_TICKET) {
            val ticketId = deeplinkUri.getQueryParameter(PARAM_ID)
            ticketId?.let {
                return DeepLinkDefinition.Ticketing(
                    id = it,
                    destination = SollafenScreen.Menu.Support
                )
            }
        }
        return DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Support)
    }

    private fun rideDeepLink(deeplinkUri: Uri): DeepLinkDefinition? {
        // The origin comes from saddr, else pickup, else origin. An unparsable origin becomes null
        // but does not stop destination parsing.
        val origin = deeplinkUri.getQueryParameter(PARAM_SOURCE_ADDRESS)
            ?: deeplinkUri.getQueryParameter(PARAM_PICKUP)
            ?: deeplinkUri.getQueryParameter(PARAM_ORIGIN)
        val parsedOrigin = parseLatLng(origin)

        val destinations = getDestinations(deeplinkUri)
        val service = normalizeService(deeplinkUri.getQueryParameter(PARAM_SERVICE))

        // Returns null only when there is no origin and no destination. For example,
        // pickup=35.7,51.4 alone still yields a selection with empty destinations, using the fixed
        // defaults of zero waiting time, no return trip and no legacy flow.
        return if (parsedOrigin == null && destinations.isEmpty()) {
            null
        } else {
            DeepLinkDefinition.RideLocationsSelected(
                origin = parsedOrigin, destinations = destinations, serviceKeySelected = service,
                waitingTime = 0, hasReturn = false, shouldShowLegacyFlow = false
            )
        }
    }

    private fun fallbackDeepLink(deeplinkUri: Uri): DeepLinkDefinition? {
        return deeplinkUri.host?.let {
            val path = "$it${deeplinkUri.path}"
            getDeepLinkByUri(path, deeplinkUri)
        }
    }

    private fun geoDeepLink(deeplinkUri: Uri): DeepLinkDefinition {
        // The whole geo URI string is carried into the same action that calbevan hosts use.
        return webUrlDeepLink(deeplinkUri)
    }

    private fun npsDeepLink(deeplinkUri: Uri): DeepLinkDefinition? {
        val path = "${deeplinkUri.host}${deeplinkUri.path}"
        // Only host nps with path /safety matches; a trailing slash or any other path gives null.
        return if (path == "nps/safety") {
            DeepLinkDefinition.MainScreen(SollafenScreen.Ride.SafetyConfirmation)
        } else {
            null
        }
    }

    /**
     * Every field is optional, and a location is set only when both lat and long parse. For
     * example, lat=0.0&long=0.0 gives LatLng(0.0, 0.0), not null, while lat=1.5 alone gives no
     * location.
     */
    private fun addFavoriteDeepLink(deeplinkUri: Uri): DeepLinkDefinition {
        val name = deeplinkUri.getQueryParameter(PARAM_NAME)
        val description = deeplinkUri.getQueryParameter(PARAM_DESCRIPTION)
        val lat = deeplinkUri.getQueryParameter(PARAM_LAT)?.toDoubleOrNull()
        val lng = deeplinkUri.getQueryParameter(PARAM_LONG)?.toDoubleOrNull()
        val location = if (lat != null && lng != null) LatLng(
            lat,
            lng
        ) else null
        val type = deeplinkUri.getQueryParameter(PARAM_TYPE).toFavoriteType()
        val addFavoriteData = AddFavoriteData(name, location, type, description)
        return DeepLinkDefinition.AddFavorite(addFavoriteData)
    }

    private fun menuDeepLink(deeplinkUri: Uri): DeepLinkDefinition? {
        // Host and path must match a listed route exactly; the details route without an id gives
        // null.
        val path = "${deeplinkUri.host}${deeplinkUri.path}"
        return when (path) {
            "menu/safety" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Safety)
            "menu/settings" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Setting)
            "menu/safety/onboarding" -> DeepLinkDefinition.MainScreen(SollafenScreen.Menu.SafetyOnboarding)
            "menu/safety/onboarding/details" -> {
                // This return leaves the whole function with the details screen; the null below is
                // reached only when id is absent.
                deeplinkUri.getQueryParameter(PARAM_ID)?.let {
                    return DeepLinkDefinition.MainScreen(
                        SollafenScreen.Menu.SafetyOnboardingDetails(
                            id = it
                        )
                    )
                }
                null
            }

            else -> null
        }
    }

    private fun inboxDeepLink(deeplinkUri: Uri): DeepLinkDefinition {
        // ex: sollafen://inbox/message?id=6d387a42-c784-4534-8260-b368bbcb68af
        if (deeplinkUri.path == PATH_MESSAGE) {
            deeplinkUri.getQueryParameter(PARAM_ID)?.let {
                return DeepLinkDefinition.MainScreen(SollafenScreen.Menu.InboxMessageDetails(messageId = it))
            }
        }
        return DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Inbox)
    }

    private fun walletDeepLink(deeplinkUri: Uri): DeepLinkDefinition {
        // Takes the first status value if several are given, and null when none is.
        val status = deeplinkUri.getQueryParameters(PARAM_STATUS)?.firstOrNull()
        return DeepLinkDefinition.MainScreen(SollafenScreen.Finance.Wallet(status))
    }

    private fun httpDeepLink(uri: Uri, rotationEnabled: Boolean): DeepLinkDefinition? {
        val host = uri.host ?: return null
        // The four fixed hosts are checked before the whitelist, so they are handled in-app even
        // when the whitelist does not list them.
        val hostLowercase = host.lowercase(Locale.ROOT)
        return when {
            hostLowercase == "maps.google.com" -> {
                analytics.trackEvent(
                    AnalyticsEvent.GeoIntentReceivedEvent(GEO_INTENT_SOURCE_GOOGLE_MAPS)
                )
                // Returns null when the maps link carries no parsable coordinates.
                rideDeepLink(uri)
            }

            hostLowercase == "home" -> homeDeepLink(uri, rotationEnabled)
            hostLowercase == "superapp" -> superAppDeepLink(uri)
            hostLowercase == "draveto" -> smartCommuteDeepLink(uri)

            // A whitelisted URI can yield null through parseDeeplinkUri, while any other host
            // always yields a non-null ExternalUrl.
            isWhitelisted(uri) -> parseDeeplinkUri(uri = uri, rotationEnabled = rotationEnabled)
            else -> webDeepLink(uri)
        }
    }

    private fun logoutDeepLink(): DeepLinkDefinition {
        // Logout maps to the default screen; nothing here clears state.
        return DeepLinkDefinition.DefaultScreen
    }

    private fun creditDeepLink(deeplinkUri: Uri): DeepLinkDefinition {
        // Only whole numbers parse, so amount=10.5 or a missing amount both give null. The
        // destination is always wallet-state registration.
        val amount = deeplinkUri.getQueryParameter(PARAM_AMOUNT)?.toLongOrNull()
        return DeepLinkDefinition.Credit(
            amount = amount, SollafenScreen.Menu.DirectDebitRegistration(
                DirectDebitRegistrationScreenState.SollafenWallet
            )
        )
    }

    private fun homeDeepLink(uri: Uri, rotationEnabled: Boolean): DeepLinkDefinition? {
        val deepLinkQueryParameter = uri.query
        // Parameter order matters: if deeplink-url is not first in the query, the result is null.
        if (deepLinkQueryParameter?.startsWith("$PARAM_DEEPLINK_URL=") != true) return null
        // Everything after the prefix becomes the nested link, including any later &-separated
        // parameters.
        val deepLinkUrl = deepLinkQueryParameter.removePrefix("$PARAM_DEEPLINK_URL=")
        try {
            val url = Uri.parse(deepLinkUrl)
            // A nested link that is not whitelisted is opened externally, while a whitelisted one
            // is parsed like any other app link.
            return if (isWhitelisted(url)) {
                parseDeeplinkUri(uri = url, rotationEnabled = rotationEnabled)
            } else {
                webDeepLink(url)
            }
        } catch (e: Exception) {
            // Any exception raised while parsing the nested link is printed, and the method then
            // returns null.
            e.printStackTrace()
        }
        return null
    }

    private fun webUrlDeepLink(uri: Uri): DeepLinkDefinition {
        return DeepLinkDefinition.DeepLinkAction.GoToCalbevan(uri.toString())
    }

    override fun setDeepLinkByIntent(intent: Intent): DeepLinkDefinition? {
        // The result is stored only when parsing succeeds, so an unparsable intent leaves the
        // previous pending link in place.
        return parseIntent(intent)?.also {
            setDeepLink(it)
        }
    }

    override fun setDeepLinkByUri(uri: Uri, rotationEnabled: Boolean): DeepLinkDefinition? {
        return parseDeepLink(
            uri = uri,
            rotationEnabled = rotationEnabled
        )?.also {
            setDeepLink(it)
        }
    }

    override fun deepLinkHandled(deepLinkDefinition: DeepLinkDefinition) {
        // Clears the link only if it is still the pending one, so a newer link set meanwhile stays
        // pending.
        if (pendingDeepLink == deepLinkDefinition) {
            pendingDeepLink = null
        }
    }

    private fun superAppDeepLink(
        deeplinkUri: Uri,
    ): DeepLinkDefinition? {

        val path = "${deeplinkUri.host ?: ""}${deeplinkUri.path ?: ""}".trim('/').lowercase(Locale.getDefault())

        // The serviceKey query name is case-sensitive, and only its first value is used.
        val serviceKey = deeplinkUri.getQueryParameters("serviceKey")?.firstOrNull()

        // Branch order matters. Because contains is used, a longer path such as superapp/ordersx
        // still matches orders, and any path containing superapp with a non-empty serviceKey opens
        // tiles before the exact superapp check.
        return when {
            path.contains("superapp/orders") -> DeepLinkDefinition.DeepLinkAction.GoToWallet
            path.contains("superapp/oneprofile") -> DeepLinkDefinition.DeepLinkAction.GoToMenu
            path.contains("superapp/goride") -> DeepLinkDefinition.DeepLinkAction.GoToRide(serviceKey)
            path.contains("superapp") && serviceKey != null && serviceKey.isNotEmpty() -> DeepLinkDefinition.DeepLinkAction.Tiles(
                serviceKey
            )

            // Reached only when the path is exactly superapp and serviceKey is absent or empty.
            path == "superapp" -> DeepLinkDefinition.MainScreen(SollafenScreen.SuperApp.MainPopUpToRootInclusive)


            else -> null
        }


    }

}
