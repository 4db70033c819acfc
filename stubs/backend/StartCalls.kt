/*
 * Part of the backend stand-in (see Backend.kt): the start and super-app home calls (app init and config, profile, super-app services, banners, search, deliver-to, token exchange, update, terms, smart location).
 * - app.splash3.InitApi GET v2.1/init, TacApi POST v2/user/tac; taxi.tap30.api.AppApi GET v2/app/config; UserApi GET v2/user,
 *   PUT v2/user/fcmDeviceToken, POST v2/user/deviceInfo; the update: GET v3/yadegar/public/get-patch/{package}/{version}
 *   and the file at its link (GET mini/update/{name}, a placeholder);
 * - the super-app: GET v2/superApp/init (+ /coreServices), GET v1/sso-user/superApp/services, GET v3/superApp/user,
 *   GET v1/superapp/banners, GET v1/superapp/discovery/layout, GET v2.1/superapp/promotions, PATCH v3/superApp/user/location,
 *   GET v3/location/deliver-to, GET v3/superApp/search (+ /recent, PUT /select), GET v3/super-app/super-search/suggestions
 *   and /trends, GET v2.1/superapp/orders/active and /history,
 *   POST v1/sso-user/oidc/token/exchange; GET v3/smartLocation/suggestOrigin, suggestDestination, suggestRide.
 * - the pages of the web mini-apps (GET mini/{service}) and of the terms (GET terms), which a real server keeps on other hosts.
 * Catalogues (stubs/backend/data/): app-config.json, terms.json, app-release.json, ride-services.json, superapp-services.json,
 * banners.json, discovery-layout.json, city-places.json, stores.json; "{server}" in them stands for this server's address.
 * What it keeps for each user (by id, in memory): the terms version accepted, the push token and device, the last location,
 * the deliver-to place, recent searches, banner views and the mini-app orders; for all users, how often each query was searched.
 * Console: `terms TEXT` publishes a new version of the terms; `release CODE NAME [forced]` a new version of the app;
 * `order PHONE SERVICE` and `deliver ORDER` act for a mini-app's shop; `outage on|off` makes the start calls fail with 503.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.cos
import kotlin.math.sqrt

/** What a group that keeps rides tells the start calls: a user's ride in progress, ride to rate, and past rides. */
interface RideKeeper {
    fun activeRide(user: User): JsonElement?
    fun activeRating(user: User): JsonElement?
    fun pastRides(user: User): List<JsonObject>
}

class StartCalls(backend: Backend) : Calls(backend) {
    private class State(var tacVersion: Int) {
        var pushToken: String? = null
        var device: JsonObject? = null
        var location: Pair<Double, Double>? = null
        var deliverTo: JsonObject? = null
        val recentSearches = ArrayList<String>()
        val bannerViews = HashMap<String, Int>()
        val orders = ArrayList<JsonObject>()
    }

    private val gson = backend.gson
    private val states = HashMap<Int, State>()
    private val orderOwners = HashMap<String, Int>()
    private val searchCounts = HashMap<String, Int>()
    private var terms = backend.data("terms.json").asJsonObject
    private var release = backend.data("app-release.json").asJsonObject
    private var outage = false
    private val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(ByteArray(32).also(backend.random::nextBytes), "HmacSHA256")) }

    /** A user first seen here has accepted the terms in force when they signed up. */
    private fun state(user: User) = states.getOrPut(user.id) { State(terms.get("version").asInt) }

    override fun answer(call: Call): Any? {
        if (outage && call.path.startsWith("v")) throw Failure(503, "SERVICE_UNAVAILABLE", "The service is unavailable; try again later")
        return when {
            call.matches("GET v2.1/init") -> init(call)
            call.matches("POST v2/user/tac") -> Unit.also { approveTerms(call) }
            call.matches("GET v2/app/config") -> appConfig(call)
            call.matches("GET v2/user") -> JsonObject().apply { add("user", call.user.json()) }
            call.matches("PUT v2/user/fcmDeviceToken") -> Unit.also { state(call.user).pushToken = call.obj.str("fcmDeviceToken") }
            call.matches("POST v2/user/deviceInfo") -> Unit.also { state(call.user).device = call.obj }
            call.matches("GET v3/yadegar/public/get-patch/{packageName}/{appVersion}") -> Raw(patch(call))
            call.matches("GET v2/superApp/init") -> termsRefusal(call) ?: superAppInit(call)
            call.matches("GET v3/actionlog/get-configs") -> Raw(logConfigs())
            call.matches("GET v2/superApp/init/coreServices") -> coreServices(call.user)
            call.matches("GET v1/sso-user/superApp/services") -> Raw(services(call))
            call.matches("GET v3/superApp/user") -> JsonObject().apply { add("userPrompts", JsonObject().apply { add("prompts", JsonArray()) }) }
            call.matches("GET v1/superapp/banners") -> Raw(banners(call))
            call.matches("GET v1/superapp/discovery/layout") -> Raw(layout(call))
            call.matches("GET v2.1/superapp/promotions") -> promotions(call)
            call.matches("PATCH v3/superApp/user/location") -> Unit.also { setLocation(call) }
            call.matches("GET v3/location/deliver-to") -> Raw(deliverTo(call))
            call.matches("GET v3/superApp/search") -> Raw(search(call))
            call.matches("GET v3/superApp/search/recent") -> Raw(JsonObject().apply { add("queries", gson.toJsonTree(state(call.user).recentSearches)) })
            call.matches("PUT v3/superApp/search/select") -> select(call)
            call.matches("GET v3/super-app/super-search/suggestions") -> Raw(suggestions(call))
            call.matches("GET v3/super-app/super-search/trends") -> Raw(trends())
            call.matches("GET v2.1/superapp/orders/active") -> activeOrders(call.user)
            call.matches("GET v2.1/superapp/orders/history") -> orderHistory(call)
            call.matches("POST v1/sso-user/oidc/token/exchange") -> Raw(exchange(call))
            call.matches("GET v3/smartLocation/suggestOrigin") -> Raw(suggestOrigin(call))
            call.matches("GET v3/smartLocation/suggestDestination") -> Raw(suggestDestination(call))
            call.matches("GET v3/smartLocation/suggestRide") -> Raw(suggestRide(call))
            call.matches("GET mini/update/{name}") -> Raw(JsonPrimitive(updateFile(call)), contentType = "application/octet-stream")
            call.matches("GET mini/{service}") -> Raw(JsonPrimitive(miniAppPage(call)), contentType = "text/html; charset=utf-8")
            call.matches("GET terms") -> Raw(JsonPrimitive(page(terms.str("text"))), contentType = "text/html; charset=utf-8")
            else -> Unanswered
        }
    }

    // ---- start: init, terms, config, update ----

    private fun init(call: Call): Any {
        call.query["fcmToken"]?.takeIf { it.isNotBlank() }?.let { state(call.user).pushToken = it }
        return termsRefusal(call) ?: coreInit(call.user).apply { remove("activeTip"); remove("groups") }
    }

    /** The start's init is refused until the user has accepted the terms in force. */
    private fun termsRefusal(call: Call): Raw? {
        if (state(call.user).tacVersion >= terms.get("version").asInt) return null
        return Raw(backend.envelope("FAILED", JsonObject().apply {
            addProperty("code", "NEW_VERSION_OF_TAC_SHOULD_BE_AGREED")
            addProperty("message", "Accept the new terms of service to go on")
            add("payload", withServer(terms, call))
        }), status = 403)
    }

    /** Which action logs the app sends: none, as this stand-in keeps no action log. */
    private fun logConfigs() = JsonObject().apply {
        add("actionLogsCoordinators", JsonObject().also { o ->
            LOG_TYPES.forEach { o.add(it, JsonObject().apply { addProperty("enabled", false) }) }
        })
    }

    private fun approveTerms(call: Call) {
        val version = call.obj.get("version")?.asInt ?: throw Failure(400, "version", "version is missing")
        if (version != terms.get("version").asInt) throw Failure(400, "version", "Version $version is not the terms in force")
        state(call.user).tacVersion = version
    }

    /** What the app needs at start for the ride services of [services] (all when null). */
    private fun coreInit(user: User, services: JsonObject? = null): JsonObject = JsonObject().apply {
        val rides = backend.groups.filterIsInstance<RideKeeper>().firstOrNull()
        add("activeRating", rides?.activeRating(user) ?: JsonNull.INSTANCE)
        add("activeRide", rides?.activeRide(user) ?: JsonNull.INSTANCE)
        add("blockState", backend.group<MoneyCalls>().blockState(user) ?: JsonNull.INSTANCE)
        add("activeSafety", JsonNull.INSTANCE)
        add("activeTip", JsonNull.INSTANCE)
        addProperty("callCenterNumber", CALL_CENTER)
        addProperty("currency", "IRR")
        addProperty("pullingServiceFrequency", 10)
        addProperty("ratingInterval", 7)
        addProperty("ratingThreshold", 3)
        add("referralData", JsonObject().apply {
            addProperty("passengerReferralTitle", "Invite your friends")
            addProperty("passengerReferralMessage", "Each friend who signs up with code ${user.referralCode} gets a discount")
            addProperty("passengerReferralImageText", user.referralCode)
            addProperty("passengerShareReferralMessage", "Sign up with my code ${user.referralCode}")
            addProperty("passengerReferralShowInNotification", false)
        })
        addProperty("serverTime", System.currentTimeMillis())
        val all = services ?: JsonObject().also { o -> rideServices().entrySet().forEach { (_, s) -> s.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, v) } } }
        add("services", JsonObject().also { o -> all.entrySet().forEach { (key, s) -> o.add(key, serviceConfig(s.asJsonObject)) } })
        add("groups", JsonNull.INSTANCE)
        // The shared text is this text, the url and the ride's code: the link to the ride's page (RideCalls)
        add("quateVik", JsonObject().apply { addProperty("text", "Follow my ride: "); addProperty("url", "http://127.0.0.1:${backend.server.address.port}/share/") })
    }

    private fun rideServices() = backend.data("ride-services.json").asJsonObject

    private fun serviceConfig(s: JsonObject) = JsonObject().apply {
        addProperty("enabled", true)
        addProperty("title", s.str("title"))
        addProperty("categoryType", s.str("categoryType"))
        addProperty("color", s.str("color"))
        addProperty("iconUrl", "")
        addProperty("requestTitle", s.str("requestTitle"))
        add("guide", JsonObject().apply { addProperty("title", s.str("title")); add("rules", s.get("rules")) })
        addProperty("mapCarIconUrl", "")
        // The features a service offers (e.g. URGENT: a higher price to be found sooner), as its catalogue entry lists them.
        val features = JsonObject().also { f -> s.getAsJsonArray("features")?.forEach { f.add(it.asString, JsonObject().apply { addProperty("isEnabled", true) }) } }
        add("featuresConfig", JsonObject().apply { add("singleDestination", features); add("multiDestination", features) })
        add("requestDescription", JsonNull.INSTANCE)
        addProperty("destinationsLimit", s.get("destinationsLimit").asInt)
        addProperty("safetyAvailability", true)
        val max = s.get("maxPassengers").asInt
        add("passengerCountConfig", if (max > 0) JsonObject().apply { addProperty("maxPassengerCount", max); addProperty("message", "Up to $max passengers") } else JsonNull.INSTANCE)
    }

    /** The app's version as its X-Agent header tells it: (version name, build number). */
    private fun appVersion(call: Call): Pair<String, Long>? {
        val parts = call.ex.requestHeaders.getFirst("X-Agent")?.split('|') ?: return null
        return (parts.getOrNull(3) ?: "") to (parts.getOrNull(4)?.toLongOrNull() ?: return null)
    }

    /** The app's settings; the update offered depends on the version of the app that asks. */
    private fun appConfig(call: Call): JsonElement {
        val config = withServer(backend.data("app-config.json"), call).asJsonObject
        // The web pages this server serves (the mini-apps') open inside the app.
        config.add("findingPageMultiRequests", JsonObject().apply { addProperty("enable", backend.group<RideRequestCalls>().multiRequests) })
        if (!backend.group<RideRequestCalls>().walking) config.remove("walking")
        config.add("incentiveGovernance", JsonObject().apply { addProperty("enable", backend.group<RideRequestCalls>().strip) })
        config.add("taraNordeLor", JsonObject().apply { addProperty("enable", backend.group<MoneyCalls>().tara) })
        config.getAsJsonObject("walletEnhancement").addProperty("enable", backend.group<MoneyCalls>().enhancement)
        config.getAsJsonObject("webViewAllowedHosts").getAsJsonArray("hosts").add(server(call).substringAfter("://").substringBefore(':').substringBefore('/'))
        val build = appVersion(call)?.second
        val newer = build != null && build < release.get("versionCode").asLong
        config.getAsJsonObject("inAppUpdate").add("appUpdateInfo", if (!newer) JsonNull.INSTANCE else JsonObject().apply {
            addProperty("versionName", release.str("versionName"))
            add("changes", release.get("changes"))
            addProperty("isForced", build!! < release.get("minVersionCode").asLong)
            add("links", release.get("links"))
            add("skipCount", release.get("skipCount"))
            add("description", release.get("description"))
        })
        return config
    }

    private fun patch(call: Call): JsonObject {
        val build = call.param("appVersion").toLongOrNull() ?: appVersion(call)?.second
        val newer = build != null && build < release.get("versionCode").asLong
        val name = "${call.param("packageName")}-${release.str("versionName")}.patch"
        return JsonObject().apply {
            addProperty("patchUrl", if (newer) "${server(call)}/mini/update/$name" else null)
            addProperty("patchName", if (newer) name else null)
            addProperty("hasNewUpdate", newer.toString())
        }
    }

    /** The file at the link that [patch] hands out: only the version released now; a stand-in's placeholder, not a real patch. */
    private fun updateFile(call: Call): String {
        val name = call.param("name")
        if (!name.endsWith("-${release.str("versionName")}.patch")) throw Failure(404, "name", "No update file $name")
        return "$name: build ${release.get("versionCode")}, ${release.str("description")}: ${release.getAsJsonArray("changes").joinToString("; ") { it.asString }}\n"
    }

    // ---- super-app home ----

    private fun superAppInit(call: Call): JsonObject {
        val user = call.user
        val rides = backend.groups.filterIsInstance<RideKeeper>().firstOrNull()
        val grid = backend.data("superapp-services.json").asJsonObject
        return JsonObject().apply {
            val ride = rides?.activeRide(user)
            add("activityWidget", if (call.query["fetchActivityWidget"] == "1" && ride != null) JsonObject().apply { add("activeRide", ride) } else JsonNull.INSTANCE)
            add("serviceGrid", serviceGrid(grid, call))
            add("extendedServiceGrid", JsonNull.INSTANCE)
            add("staticData", JsonObject().apply {
                addProperty("callCenterNumber", CALL_CENTER)
                addProperty("serverTime", System.currentTimeMillis())
                add("tavanyabUrl", JsonNull.INSTANCE)
            })
            add("promotionDetails", JsonObject().apply { addProperty("userHasPromotion", state(user).orders.isEmpty()) })
        }
    }

    private fun serviceGrid(grid: JsonObject, call: Call) = JsonObject().apply {
        addProperty("title", grid.str("title"))
        add("rows", JsonArray().also { rows ->
            grid.getAsJsonArray("rows").map { it.asJsonObject }.forEach { row ->
                rows.add(JsonObject().apply {
                    addProperty("type", row.str("type"))
                    add("components", JsonArray().also { c -> row.getAsJsonArray("services").forEach { c.add(component(it.asJsonObject, call)) } })
                })
            }
        })
    }

    private fun component(s: JsonObject, call: Call) = JsonObject().apply {
        addProperty("serviceType", s.str("key"))
        addProperty("title", s.str("title"))
        addProperty("description", s.str("description"))
        addProperty("image", "")
        addProperty("status", if (s.get("inactive")?.asBoolean == true) "INACTIVE" else "ACTIVE")
        addProperty("isCoreService", s.get("core").asBoolean)
        addProperty("rotationEnabled", false)
        add("badge", s.get("badge") ?: JsonNull.INSTANCE)
        add("callToActionLink", s.get("web")?.let { withServer(it, call) } ?: s.get("link") ?: JsonNull.INSTANCE)
        add("nodeType", JsonNull.INSTANCE)
        add("rows", JsonNull.INSTANCE)
    }

    /** The init of each core service (CAB, DELIVERY, ...) with its ride services. */
    private fun coreServices(user: User) = JsonObject().also { o ->
        rideServices().entrySet().forEach { (core, services) -> o.add(core, coreInit(user, services.asJsonObject)) }
    }

    /** Which services are web apps (the grid's, and senior mode's page of the app config): the domains that get the user's exchanged token and the pages they serve. */
    private fun services(call: Call) = JsonObject().apply {
        call.user
        val host = call.ex.requestHeaders.getFirst("Host") ?: "127.0.0.1"
        val senior = backend.data("app-config.json").asJsonObject.getAsJsonObject("sollafenSeniorConfig")
            ?.let { JsonObject().apply { addProperty("key", "SENIOR"); add("web", it.get("url")) } }
        add("services", JsonArray().also { list ->
            (backend.data("superapp-services.json").asJsonObject.getAsJsonArray("rows").flatMap { it.asJsonObject.getAsJsonArray("services") }
                .map { it.asJsonObject } + listOfNotNull(senior)).filter { it.has("web") }.forEach { s ->
                    list.add(JsonObject().apply {
                        addProperty("key", s.str("key"))
                        add("api_domains", gson.toJsonTree(listOf(host.substringBefore(':'))))
                        add("web_urls", gson.toJsonTree(listOf(withServer(s.get("web"), call).asString.substringAfter("://"))))
                    })
                }
        })
    }

    /** The banners of the asked placements, leaving out those the user has seen as often as they may be shown. */
    private fun banners(call: Call): JsonObject {
        val state = state(call.user)
        val catalogue = withServer(backend.data("banners.json"), call).asJsonObject
        val placements = call.ex.requestURI.rawQuery.orEmpty().split('&').filter { it.startsWith("placements=") }
            .flatMap { java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8").split(',') }
        return JsonObject().apply {
            add("data", JsonObject().also { data ->
                placements.forEach { placement ->
                    val shown = catalogue.getAsJsonArray(placement)?.map { it.asJsonObject }.orEmpty().filter { b ->
                        val limit = b.get("displayLimit")?.asInt ?: Int.MAX_VALUE
                        (state.bannerViews[b.str("id")] ?: 0) < limit
                    }
                    shown.forEach { b -> state.bannerViews.merge(b.str("id"), 1, Int::plus) }
                    data.add(placement, JsonObject().apply { add("banners", JsonArray().also { a -> shown.forEach { a.add(banner(it)) } }) })
                }
            })
        }
    }

    private fun banner(b: JsonObject) = JsonObject().apply {
        addProperty("bannerImage", "")
        add("button", b.get("link")?.takeIf { !it.isJsonNull }?.let {
            JsonObject().apply { addProperty("backgroundColor", "#FFFFFF"); addProperty("title", "Open"); addProperty("titleColor", b.str("color")) }
        } ?: JsonNull.INSTANCE)
        addProperty("clickable", b.get("link")?.isJsonNull == false)
        addProperty("id", b.str("id"))
        add("link", b.get("link") ?: JsonNull.INSTANCE)
        add("style", JsonObject().apply { addProperty("backGroundColor", b.str("color")); addProperty("isFullWidth", false) })
        add("text", b.get("text")?.takeIf { !it.isJsonNull }?.let { JsonObject().apply { addProperty("color", "#FFFFFF"); add("value", it) } } ?: JsonNull.INSTANCE)
        add("title", JsonObject().apply { addProperty("color", "#FFFFFF"); addProperty("value", b.str("title")) })
        addProperty("isFullImage", false)
        add("displayLimit", b.get("displayLimit") ?: JsonNull.INSTANCE)
    }

    /** The discovery sections: a banner section only while it has a banner left for the user. */
    private fun layout(call: Call): JsonObject {
        val state = state(call.user)
        val catalogue = backend.data("banners.json").asJsonObject
        val sections = backend.data("discovery-layout.json").asJsonArray.map { it.asJsonObject }.filter { s ->
            s.str("type") != "BANNER" || catalogue.getAsJsonArray(s.str("key"))?.any { b ->
                val id = b.asJsonObject.str("id")
                (state.bannerViews[id] ?: 0) < (b.asJsonObject.get("displayLimit")?.asInt ?: Int.MAX_VALUE)
            } == true
        }
        return JsonObject().apply { add("sections", gson.toJsonTree(sections)) }
    }

    /** Offers of the shops nearest the given place (or the user's last one) for the asked products. */
    private fun promotions(call: Call): JsonObject {
        val user = call.user
        val at = coordinates(call, "lat", "lon") ?: state(user).location
        val products = call.query["products"]?.split(',')?.toSet().orEmpty()
        val stores = stores().filter { products.isEmpty() || it.str("service") in products || it.str("category") in products }
            .sortedBy { at?.let { p -> distance(p, it) } ?: 0.0 }
        return JsonObject().apply {
            add("promotions", JsonArray().also { list ->
                stores.filter { s -> s.getAsJsonArray("products").any { it.asJsonObject.has("discountRatio") } }.forEach { s ->
                    list.add(JsonObject().apply {
                        addProperty("id", s.str("id"))
                        addProperty("title", "Offers at ${s.str("name")}")
                        add("finishTime", JsonNull.INSTANCE)
                        add("showMore", JsonNull.INSTANCE)
                        add("background", JsonNull.INSTANCE)
                        add("items", JsonArray())
                        addProperty("placement", "PROMO")
                        addProperty("provider", s.str("service"))
                    })
                }
            })
        }
    }

    private fun setLocation(call: Call) {
        val lat = call.obj.get("latitude")?.asDouble ?: throw Failure(400, "latitude", "latitude is missing")
        val lng = call.obj.get("longitude")?.asDouble ?: throw Failure(400, "longitude", "longitude is missing")
        val state = state(call.user)
        state.location = lat to lng
        val place = nearest(lat to lng).firstOrNull()
        state.deliverTo = JsonObject().apply {
            add("id", JsonNull.INSTANCE)
            addProperty("title", place?.str("title") ?: "Pinned location")
            addProperty("shortAddress", place?.str("address") ?: "%.5f, %.5f".format(lat, lng))
            add("location", coordinatesDto(lat, lng))
            addProperty("type", "CURRENT_LOCATION")
        }
    }

    /** The place things are delivered to (the user's last location) and the named places near where the phone is. */
    private fun deliverTo(call: Call): JsonObject {
        val state = state(call.user)
        val at = coordinates(call, "latitude", "longitude") ?: state.location
        return JsonObject().apply {
            add("deliverTo", state.deliverTo ?: JsonNull.INSTANCE)
            add("suggestions", JsonArray().also { list ->
                (if (at == null) emptyList() else nearest(at).take(5)).forEachIndexed { i, p ->
                    list.add(JsonObject().apply {
                        addProperty("id", p.str("id"))
                        addProperty("title", p.str("title"))
                        addProperty("iconId", i % 3)
                        addProperty("shortAddress", p.str("address"))
                        add("location", coordinatesDto(p.get("latitude").asDouble, p.get("longitude").asDouble))
                    })
                }
            })
        }
    }

    // ---- super-app search ----

    private fun search(call: Call): JsonObject {
        val user = call.user
        val query = call.query["query"]?.trim().orEmpty()
        if (query.isEmpty()) throw Failure(400, "query", "query is missing")
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = (call.query["size"]?.toIntOrNull() ?: 10).coerceIn(1, 50)
        val at = coordinates(call, "user_lat", "user_lng")
        val category = call.query["category"]?.takeIf { it.isNotBlank() && it != "ALL" }
        val state = state(user)
        if (page == 0) {
            searchCounts.merge(query.lowercase(), 1, Int::plus)
            state.recentSearches.remove(query)
            state.recentSearches.add(0, query)
            while (state.recentSearches.size > MAX_RECENT) state.recentSearches.removeAt(state.recentSearches.size - 1)
        }
        val queryId = "${user.id}-${query.lowercase()}"
        val found = stores().filter { category == null || it.str("category") == category }
            .map { s -> s to s.getAsJsonArray("products").map { it.asJsonObject }.filter { s.str("name").contains(query, true) || it.str("name").contains(query, true) } }
            .filter { (_, products) -> products.isNotEmpty() }
            .sortedBy { (s, _) -> at?.let { distance(it, s) } ?: 0.0 }
        val sections = found.groupBy { it.first.str("service") }.map { (service, shops) ->
            val pageShops = shops.drop(page * size).take(size)
            JsonObject().apply {
                addProperty("title", serviceTitle(service))
                addProperty("type", service)
                addProperty("displayType", "DISPLAY_LIST")
                addProperty("hasMoreItems", shops.size > (page + 1) * size)
                add("backgroundLink", JsonNull.INSTANCE)
                add("subSections", JsonArray().also { subs -> pageShops.forEach { (s, products) -> subs.add(shopSection(s, products, queryId, call)) } })
                addProperty("queryId", queryId)
                add("moreItemsLink", JsonNull.INSTANCE)
                addProperty("total", shops.size)
            }
        }
        return JsonObject().apply { addProperty("query", query); add("sections", gson.toJsonTree(sections)) }
    }

    private fun shopSection(s: JsonObject, products: List<JsonObject>, queryId: String, call: Call) = JsonObject().apply {
        val link = "${server(call)}/mini/${s.str("service").lowercase()}"
        addProperty("title", s.str("name"))
        addProperty("type", "VENDOR")
        addProperty("displayType", "DISPLAY_CAROUSEL")
        addProperty("hasMoreItems", false)
        add("vendor", JsonObject().apply {
            addProperty("id", s.str("id"))
            addProperty("category", s.str("category"))
            addProperty("type", "VENDOR")
            add("store", JsonObject().apply {
                addProperty("id", s.str("id"))
                addProperty("name", s.str("name"))
                add("imageUrl", JsonNull.INSTANCE)
                add("rating", s.get("rating"))
                add("deliveryEta", s.get("deliveryEta"))
                addProperty("category", s.str("category"))
                addProperty("address", s.str("address"))
                addProperty("isOpen", true)
            })
        })
        add("products", JsonArray().also { list ->
            products.forEach { p ->
                val price = p.get("price").asLong
                val discount = p.get("discountRatio")?.asInt
                list.add(JsonObject().apply {
                    addProperty("id", p.str("id"))
                    addProperty("category", s.str("category"))
                    addProperty("type", "PRODUCT")
                    add("product", JsonObject().apply {
                        addProperty("id", p.str("id"))
                        addProperty("storeId", s.str("id"))
                        addProperty("storeName", s.str("name"))
                        addProperty("name", p.str("name"))
                        addProperty("cta", "$link?product=${p.str("id")}")
                        addProperty("available", true)
                        add("imageUrl", JsonNull.INSTANCE)
                        addProperty("originalPrice", price.toString())
                        add("discountRatio", discount?.let { gson.toJsonTree(it.toString()) } ?: JsonNull.INSTANCE)
                        add("priceAfterDiscount", discount?.let { gson.toJsonTree((price * (100 - it) / 100).toString()) } ?: JsonNull.INSTANCE)
                        addProperty("category", s.str("category"))
                        add("stock", JsonNull.INSTANCE)
                    })
                })
            }
        })
        add("backgroundLink", JsonNull.INSTANCE)
        addProperty("queryId", queryId)
        add("moreItemsLink", JsonNull.INSTANCE)
        addProperty("total", products.size)
    }

    /** The names of the shops and products that hold the query, nearest shops first, each with its service. */
    private fun suggestions(call: Call): JsonObject {
        val query = call.query["query"]?.trim().orEmpty()
        if (query.isEmpty()) throw Failure(400, "query", "query is missing")
        val at = coordinates(call, "user_lat", "user_lng")
        val found = stores().sortedBy { s -> at?.let { distance(it, s) } ?: 0.0 }.flatMap { s ->
            (listOf(s.str("name")) + s.getAsJsonArray("products").map { it.asJsonObject.str("name") })
                .filter { it.contains(query, true) }.map { it to s.str("service") }
        }.distinctBy { it.first }.take(MAX_SUGGESTIONS)
        if (found.isNotEmpty()) searchCounts.merge(query.lowercase(), 1, Int::plus)
        return JsonObject().apply {
            add("suggestions", JsonArray().also { list ->
                found.forEach { (text, service) ->
                    list.add(JsonObject().apply { addProperty("text", text); addProperty("venture", service); addProperty("ventureFa", serviceTitle(service)) })
                }
            })
        }
    }

    /** The queries searched most by all users (searches, and lookups that found something); the app titles them itself. */
    private fun trends() = JsonObject().apply {
        addProperty("title", "")
        add("chips", JsonArray().also { list ->
            searchCounts.entries.sortedByDescending { it.value }.take(MAX_TRENDS).forEach { (query, _) ->
                list.add(JsonObject().apply { addProperty("query", query); add("iconUrl", JsonNull.INSTANCE) })
            }
        })
    }

    /** A chosen result: the query goes to the top of the user's recent searches. */
    private fun select(call: Call): JsonObject {
        val body = call.obj
        val query = body.str("query")
        val id = body.obj("document").str("id")
        val known = stores().any { s -> s.str("id") == id || s.getAsJsonArray("products").any { it.asJsonObject.str("id") == id } }
        val state = state(call.user)
        if (known) {
            state.recentSearches.remove(query)
            state.recentSearches.add(0, query)
        }
        return JsonObject().apply { addProperty("result", known) }
    }

    // ---- orders centre ----

    private fun activeOrders(user: User) = JsonObject().apply {
        add("activeOrders", JsonArray().also { list ->
            backend.groups.filterIsInstance<RideKeeper>().firstOrNull()?.activeRide(user)?.asJsonObject?.let { ride ->
                list.add(JsonObject().apply {
                    addProperty("id", ride.get("id")?.asString ?: "ride")
                    addProperty("provider", "Ride")
                    addProperty("statusLabel", ride.get("status")?.asString ?: "In progress")
                    addProperty("description", "Your ride")
                    add("progress", JsonNull.INSTANCE); add("badge", JsonNull.INSTANCE); addProperty("artUrl", "")
                    add("activityWidget", JsonNull.INSTANCE); add("cta", JsonNull.INSTANCE)
                    add("status", ride.get("status")); addProperty("type", "CAB")
                    addProperty("updatedAtEpoch", (System.currentTimeMillis() / 1000).toString())
                })
            }
            state(user).orders.filter { it.get("active").asBoolean }.forEach { o ->
                list.add(JsonObject().apply {
                    addProperty("id", o.str("id"))
                    addProperty("provider", o.str("shop"))
                    addProperty("statusLabel", "On the way")
                    addProperty("description", o.str("items"))
                    add("progress", JsonObject().apply { addProperty("current", 1); addProperty("total", 2); addProperty("type", "LINEAR") })
                    add("badge", JsonNull.INSTANCE); addProperty("artUrl", "")
                    add("activityWidget", JsonNull.INSTANCE); add("cta", JsonNull.INSTANCE)
                    addProperty("status", "IN_PROGRESS"); addProperty("type", o.str("service"))
                    addProperty("updatedAtEpoch", o.str("updated"))
                })
            }
        })
    }

    /** The user's finished orders (mini-app orders and rides), newest first, one page of them, of one category or all. */
    private fun orderHistory(call: Call): JsonObject {
        val user = call.user
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = (call.query["size"]?.toIntOrNull() ?: 10).coerceIn(1, 50)
        val category = call.query["category"]?.takeIf { it.isNotBlank() }
        // The app lists the rides itself (from the ride history) beside these orders: here they only add their category.
        val rides = backend.groups.filterIsInstance<RideKeeper>().firstOrNull()?.pastRides(user).orEmpty().map { "CAB" }
        val done = state(user).orders.filter { !it.get("active").asBoolean }.map { o ->
            JsonObject().apply {
                addProperty("id", o.str("id"))
                addProperty("title", o.str("shop"))
                add("description", JsonObject().apply { add("values", gson.toJsonTree(listOf(o.str("items"), "Delivered"))); addProperty("type", "INLINE") })
                add("badge", JsonNull.INSTANCE); add("items", JsonArray()); addProperty("artUrl", "")
                addProperty("cta", "${server(call)}/mini/${o.str("service").lowercase()}"); addProperty("type", o.str("service"))
                addProperty("updatedAtEpoch", o.str("updated"))
            }
        }
        val all = done.sortedByDescending { it.str("updatedAtEpoch").toLongOrNull() ?: 0 }
        val types = (rides + all.map { it.str("type") }).distinct()
        val shown = all.filter { category == null || it.str("type") == category }
        return JsonObject().apply {
            add("categories", JsonArray().also { c -> types.forEach { t -> c.add(JsonObject().apply { addProperty("title", serviceTitle(t)); addProperty("ventureType", t) }) } })
            add("orderHistoryData", JsonObject().apply {
                add("orders", gson.toJsonTree(shown.drop(page * size).take(size)))
                addProperty("page", page)
                addProperty("size", size)
                addProperty("total", shown.size)
            })
        }
    }

    // ---- web mini-apps ----

    /** Trades the user's access token for a token of the mini-app named as audience. */
    private fun exchange(call: Call): JsonObject {
        // Only audience and subject_token are read from the body: grant_type and
        // subject_token_type are not checked, whereas an OAuth token exchange rejects a request
        // whose grant_type is not the token-exchange one.
        val body = call.obj
        val audience = body.str("audience")
        val phone = backend.tokens[body.str("subject_token")] ?: throw Failure(401, "INVALID_TOKEN", "The subject token is unknown or expired")
        val user = backend.users.getValue(phone)
        val now = System.currentTimeMillis() / 1000
        val claims = JsonObject().apply {
            addProperty("sub", phone); addProperty("aud", audience); addProperty("global_user_id", user.id.toString())
            addProperty("iat", now); addProperty("exp", now + EXCHANGED_SECONDS); addProperty("jti", backend.token(8))
        }
        val unsigned = backend.b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + backend.b64(gson.toJson(claims).toByteArray())
        val access = unsigned + "." + backend.b64(mac.doFinal(unsigned.toByteArray()))
        backend.tokens[access] = phone
        // The answer has no issued_token_type or token_type, both of which an OAuth token-exchange
        // response includes; refresh_token, id_token and session_state are always null here.
        return JsonObject().apply {
            addProperty("access_token", access)
            addProperty("expires_in", EXCHANGED_SECONDS)
            add("refresh_token", JsonNull.INSTANCE)
            add("id_token", JsonNull.INSTANCE)
            addProperty("scope", audience)
            add("session_state", JsonNull.INSTANCE)
        }
    }

    /** A mini-app's page: who it serves (from the token cookie it was given) and the shops of its service. */
    private fun miniAppPage(call: Call): String {
        val service = call.param("service").uppercase()
        val cookies = call.ex.requestHeaders["Cookie"]?.flatMap { it.split(';') }?.map { it.trim() }.orEmpty()
        val token = cookies.firstOrNull { it.startsWith("x-superapp-$service-access-token=") }?.substringAfter('=')
        val phone = token?.let { backend.tokens[it] }
        val shops = stores().filter { it.str("service") == service }
        return page("<h1>${serviceTitle(service)}</h1><p>${if (phone != null) "Signed in as $phone" else "Not signed in"}</p>" +
            shops.joinToString("") { "<h2>${it.str("name")}</h2><p>${it.str("address")}</p>" })
    }

    private fun page(body: String) = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>$body</body></html>"

    // ---- smart location ----

    private fun suggestOrigin(call: Call): JsonObject {
        val at = coordinates(call, "latitude", "longitude")
        val radius = call.query["radius"]?.toDoubleOrNull()
        val near = at?.let { nearest(it).filter { p -> distanceKm(it, p) <= ORIGIN_KM } }.orEmpty()
        val noisy = radius != null && radius > NOISY_METERS
        return JsonObject().apply {
            addProperty("locationNoiseStatus", if (at == null || radius == null) "UNKNOWN" else if (noisy) "NOISY" else "PRECISE")
            add("landingLocation", near.firstOrNull()?.takeIf { noisy }?.let { coordinatesDto(it.get("latitude").asDouble, it.get("longitude").asDouble) } ?: JsonNull.INSTANCE)
            add("personalizedOriginSuggestion", JsonArray())
            add("generalOriginSuggestion", suggestions(near.take(3), "GENERAL_ORIGIN_SUGGESTION"))
            add("recentSearchHistory", JsonArray())
            add("favorites", JsonArray())
            add("topRecentSuggestions", JsonArray())
        }
    }

    /** Where the user went before from near here, else the well-known places nearest it. */
    private fun suggestDestination(call: Call): JsonObject {
        val at = coordinates(call, "latitude", "longitude") ?: throw Failure(400, "latitude", "latitude is missing")
        val past = pastDestinations(call.user)
        val places = (past + nearest(at).filter { distanceKm(at, it) > 0.3 }).distinctBy { it.str("title") }.take(5)
        return JsonObject().apply {
            add("destinationSuggestion", suggestions(places, "PERSONALIZED_DESTINATION_SUGGESTION"))
            add("topRecentSuggestions", JsonArray())
        }
    }

    /** A ride to offer on the home: from the place nearest the phone to where the user went most often from there. */
    private fun suggestRide(call: Call): JsonObject {
        val at = coordinates(call, "latitude", "longitude")
        val origin = at?.let { nearest(it).firstOrNull { p -> distanceKm(it, p) <= ORIGIN_KM } }
        val destination = pastDestinations(call.user).groupingBy { it.str("title") }.eachCount().maxByOrNull { it.value }?.key
            ?.let { t -> pastDestinations(call.user).first { it.str("title") == t } }
        return JsonObject().apply {
            add("suggestedRide", if (origin == null || destination == null || destination.str("title") == origin.str("title")) JsonNull.INSTANCE else JsonObject().apply {
                add("origin", place(origin))
                add("destination", place(destination))
            })
        }
    }

    /** The destinations of the user's past rides, as places. */
    private fun pastDestinations(user: User): List<JsonObject> =
        backend.groups.filterIsInstance<RideKeeper>().firstOrNull()?.pastRides(user).orEmpty().mapNotNull { r ->
            val d = r.getAsJsonArray("destinations")?.lastOrNull()?.asJsonObject ?: r.get("destination")?.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
            val loc = d.get("location")?.asJsonObject ?: d
            JsonObject().apply {
                addProperty("title", d.get("shortAddress")?.asString ?: d.get("title")?.asString ?: d.get("address")?.asString ?: "Destination")
                addProperty("latitude", loc.get("latitude").asDouble)
                addProperty("longitude", loc.get("longitude").asDouble)
            }
        }

    private fun place(p: JsonObject) = JsonObject().apply {
        addProperty("title", p.str("title"))
        add("location", JsonObject().apply { addProperty("latitude", p.get("latitude").asDouble); addProperty("longitude", p.get("longitude").asDouble) })
    }

    private fun suggestions(places: List<JsonObject>, icon: String) = JsonArray().also { list ->
        places.forEach { p ->
            list.add(JsonObject().apply {
                add("location", coordinatesDto(p.get("latitude").asDouble, p.get("longitude").asDouble))
                addProperty("title", p.str("title"))
                addProperty("iconType", icon)
            })
        }
    }

    // ---- helpers ----

    private fun stores() = backend.data("stores.json").asJsonArray.map { it.asJsonObject }

    private fun serviceTitle(key: String) = backend.data("superapp-services.json").asJsonObject.getAsJsonArray("rows")
        .flatMap { it.asJsonObject.getAsJsonArray("services") }.map { it.asJsonObject }.firstOrNull { it.str("key") == key }?.str("title") ?: key

    private fun nearest(at: Pair<Double, Double>) = backend.data("city-places.json").asJsonArray.map { it.asJsonObject }.sortedBy { distance(at, it) }

    private fun coordinates(call: Call, lat: String, lng: String): Pair<Double, Double>? {
        val a = call.query[lat]?.toDoubleOrNull() ?: return null
        val b = call.query[lng]?.toDoubleOrNull() ?: return null
        return a to b
    }

    private fun coordinatesDto(lat: Double, lng: Double) = JsonObject().apply { addProperty("latitude", lat); addProperty("longitude", lng) }

    private fun distance(at: Pair<Double, Double>, p: JsonObject) = distanceKm(at, p)

    /** Distance in km on a flat map of the city (close enough at these distances). */
    private fun distanceKm(at: Pair<Double, Double>, p: JsonObject): Double {
        val dLat = (p.get("latitude").asDouble - at.first) * 111.0
        val dLng = (p.get("longitude").asDouble - at.second) * 111.0 * cos(Math.toRadians(at.first))
        return sqrt(dLat * dLat + dLng * dLng)
    }

    private fun server(call: Call) = "http://${call.ex.requestHeaders.getFirst("Host") ?: "127.0.0.1"}/api"

    /** A catalogue entry with "{server}" turned into this server's address as the app reaches it. */
    private fun withServer(e: JsonElement, call: Call): JsonElement = JsonParser.parseString(gson.toJson(e).replace("{server}", server(call)))

    // ---- console ----

    override fun command(words: List<String>): Boolean {
        when (words.first()) {
            "terms" -> {
                val text = words.drop(1).joinToString(" ").ifBlank { throw Failure(400, "text", "Usage: terms TEXT") }
                backend.users.values.forEach(::state) // who signed up before accepted the terms then in force
                terms = terms.deepCopy().apply { addProperty("version", get("version").asInt + 1); addProperty("text", text) }
                println("Terms version ${terms.get("version")} published; each user accepts it at the next start")
            }
            "release" -> {
                val code = words.getOrNull(1)?.toLongOrNull() ?: throw Failure(400, "code", "Usage: release CODE NAME [forced]")
                val name = words.getOrNull(2) ?: throw Failure(400, "name", "Usage: release CODE NAME [forced]")
                release = release.deepCopy().apply {
                    addProperty("versionCode", code); addProperty("versionName", name)
                    addProperty("minVersionCode", if (words.getOrNull(3) == "forced") code else get("minVersionCode").asLong)
                }
                println("Version $name ($code) released${if (words.getOrNull(3) == "forced") "; older versions must update" else ""}")
            }
            "order" -> {
                val user = backend.users[words.getOrNull(1)] ?: throw Failure(404, "phone", "Usage: order PHONE SERVICE (a signed-up user's phone)")
                val service = words.getOrNull(2)?.uppercase() ?: throw Failure(400, "service", "Usage: order PHONE SERVICE")
                val state = state(user)
                val shop = stores().filter { it.str("service") == service }.minByOrNull { s -> state.location?.let { distance(it, s) } ?: 0.0 }
                    ?: throw Failure(404, "service", "No shop serves $service")
                val product = shop.getAsJsonArray("products").first().asJsonObject
                val id = "O${orderOwners.size + 1}"
                orderOwners[id] = user.id
                state.orders.add(JsonObject().apply {
                    addProperty("id", id); addProperty("service", service); addProperty("shop", shop.str("name"))
                    addProperty("items", product.str("name")); addProperty("active", true)
                    addProperty("updated", (System.currentTimeMillis() / 1000).toString())
                })
                println("Order $id from ${shop.str("name")} for ${user.phone}: ${product.str("name")}")
            }
            "deliver" -> {
                val id = words.getOrNull(1) ?: throw Failure(400, "order", "Usage: deliver ORDER")
                val owner = orderOwners[id] ?: throw Failure(404, "order", "No order $id")
                states.getValue(owner).orders.first { it.str("id") == id }.apply {
                    addProperty("active", false); addProperty("updated", (System.currentTimeMillis() / 1000).toString())
                }
                println("Order $id delivered")
            }
            "rode" -> {
                val user = backend.users[words.getOrNull(1)] ?: throw Failure(404, "phone", "Usage: rode PHONE PLACE (a signed-up user's phone)")
                val places = backend.data("city-places.json").asJsonArray.map { it.asJsonObject }
                val to = places.firstOrNull { it.str("title").equals(words.drop(2).joinToString(" "), true) }
                    ?: throw Failure(404, "place", "Usage: rode PHONE PLACE (one of: ${places.joinToString { it.str("title") }})")
                val from = nearest(state(user).location ?: (35.7575 to 51.41)).first { it !== to }
                val rides = backend.group<RideCalls>()
                val id = rides.startFinding(user, JsonObject().apply {
                    add("origin", JsonObject().apply { addProperty("address", from.str("title")); add("location", coordinatesDto(from.get("latitude").asDouble, from.get("longitude").asDouble)) })
                    add("destinations", JsonArray().apply { add(JsonObject().apply { addProperty("address", to.str("title")); add("location", coordinatesDto(to.get("latitude").asDouble, to.get("longitude").asDouble)) }) })
                })
                listOf("accept", "arrive", "start", "finish").forEach { rides.command(listOf(it, id)) }
            }
            "outage" -> {
                outage = words.getOrNull(1) == "on"
                println("Start calls ${if (outage) "fail with 503" else "answer again"}")
            }
            else -> return false
        }
        return true
    }

    override val commands = listOf(
        "terms TEXT                  publish a new version of the terms of service (users accept it at their next start)",
        "release CODE NAME [forced]  release version NAME (build CODE) of the app; forced: older builds must update",
        "order PHONE SERVICE         a mini-app's shop (FOOD, GROCERY, PHARMACY) takes an order of the user's",
        "deliver ORDER               the shop delivers the order (it moves to the user's order history)",
        "rode PHONE PLACE            the user took a ride (from the catalogue place nearest their last location) to PLACE of data/city-places.json: finished, not rated",
        "outage on|off               the start calls fail with 503 (the app's no-connection and retry path)",
    )

    companion object {
        private const val CALL_CENTER = "02100000000"
        private val LOG_TYPES = listOf("ACTION_LOG_TYPE_PASSENGER_APP_OPEN", "ACTION_LOG_TYPE_JOURNEY_FUNNEL_MILESTONE",
            "ACTION_LOG_TYPE_JOURNEY_UI_INTERACTION_DETAIL", "ACTION_LOG_TYPE_JOURNEY_MAP_INTERACTION")
        private const val MAX_RECENT = 10
        private const val MAX_SUGGESTIONS = 8
        private const val MAX_TRENDS = 5
        private const val EXCHANGED_SECONDS = 3600L
        private const val ORIGIN_KM = 2.0
        private const val NOISY_METERS = 50.0
    }
}
