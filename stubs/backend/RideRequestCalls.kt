/*
 * Part of the backend stand-in (see Backend.kt): the ride-request calls (places, geocoding, nearby drivers, ride preview and prices, options, prebook, price lock, delivery, intercity, line, smart commute, submitting a request).
 * - places: data/places.json (names, addresses, coordinates, venues' entrances in one city), data/cities.json. A
 *   search finds the places whose name or address holds every typed word (v2.2/search; with no query, the page before
 *   typing: the five places nearest the point) or the cities (v2.2/search/city);
 *   an address for coordinates is the nearest place's, said "near" it, or its city's when no place is near
 *   (v2.2/search/nearby with a venue's entrances and drivers around the point, v2/location/nearby, v2/location/destination);
 *   v3/search/polygon-of-interest/lookup names the places with a "poi" that a point falls in. (The origin and
 *   destination suggestions are StartCalls'.)
 * - services: data/services.json (key, gateway, rates, whether a checked national ID is needed). A preview (v3/ride/preview, v3.1/ride/preview) prices each
 *   service of the request's gateway from the straight-line distance origin -> stops -> destination, its base,
 *   per-km, per-stop and per-waiting-minute rates and a part of the trip for the return, less what the user's redeemed discount code
 *   takes off (AccountCalls.discount; a request uses one of the code's rides and hands the discount to the ride); it is kept under its token.
 * - v3/ride-request/request-batch: the request to one or more services of a preview, kept with what was chosen and
 *   handed to RideCalls.startFinding (the batch's state is RideCalls'; the services it asks and those that can join it,
 *   with their prices, are kept here); v3/pre-book: one prebooked request a user, with its time (v2.1/preBooking, the older list: none); v1/priceLock:
 *   price-lock subscriptions with their hour (a preview of a locked route in its hour gives the locked price, PRICE_LOCKED); v3/ride-request/riders: the people a user requests for;
 *   v2/smartLocation/peyk: delivery favourites; v1/smart-commute: a commute offer of a user's usual ride.
 * Most of these calls answer without the envelope (their Retrofit return types are the DTOs themselves): Raw.
 * Nearby drivers stand where no driver app can say: a few are placed around the asked point, the same each time.
 * Console: `commute PHONE [LAT,LNG ...]` offers PHONE a smart commute (else their last requested ride), prints its token (the app
 * opens it by the deep link <scheme>://smartcommute?commutetoken=TOKEN); `requests` lists the requests held.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class RideRequestCalls(backend: Backend) : Calls(backend) {
    class Point(val lat: Double, val lng: Double)

    private class KnownPlace(val id: String, val name: String, val address: String, val at: Point, val poi: String?, val poiKm: Double, val o: JsonObject) {
        /** A venue's entrances (gates, terminals), each with its point. */
        val entrances = o.getAsJsonArray("entrances")?.mapIndexed { i, e -> "$id-${i + 1}" to e.asJsonObject }.orEmpty()
    }

    private class Service(val o: JsonObject) {
        val key = o.str("key")
        val title = o.str("title")
        val gateway = o.str("gateway")
        fun rate(name: String) = o[name]?.asDouble ?: 0.0
    }

    /** A priced preview, kept under its token until a request names it. */
    private class Preview(
        val token: String, val userId: Int, val gateway: String, val origin: Point, val destinations: List<Point>, val waitingTime: Int,
        val hasReturn: Boolean, val silentMode: Boolean, val needTrunk: Boolean, val rider: String?, val prices: Map<String, Long>, val km: Double,
        val lockedKey: String? = null,
    ) {
        val discounts = HashMap<String, Long>() // service key -> what the user's discount code takes off its price
    }

    private class Batch(val id: String, val preview: Preview, var serviceKeys: List<String>, var priceStep: Int, val request: JsonObject)

    private class Mine {
        val riders = ArrayList<JsonObject>()
        val peyk = ArrayList<JsonObject>()
        val priceLocks = ArrayList<JsonObject>()
        var prebook: JsonObject? = null
        val commutes = HashMap<String, Preview>() // commute token -> the usual ride it offers again
    }

    private val places by lazy {
        backend.data("places.json").asJsonArray.mapIndexed { i, e ->
            val o = e.asJsonObject
            KnownPlace("place-${i + 1}", o.str("name"), o.str("address"), Point(o["latitude"].asDouble, o["longitude"].asDouble),
                o["poi"]?.asString, o["poiKm"]?.asDouble ?: 0.0, o)
        }
    }
    private val services by lazy {
        backend.data("services.json").asJsonArray.map { Service(it.asJsonObject) }
    }
    private val cities by lazy { backend.data("cities.json").asJsonArray.map { it.asJsonObject } }
    private val previews = HashMap<String, Preview>()
    private val batches = HashMap<String, Batch>()
    private val mine = HashMap<Int, Mine>()
    private var nextId = 1

    private fun mine(user: User) = mine.getOrPut(user.id) { Mine() }

    override fun answer(call: Call): Any? = when {
        call.matches("POST v3/ride/preview") || call.matches("POST v3.1/ride/preview") -> runCatching { preview(call.user, call.obj) }.getOrElse { f ->
            // A refused preview answers with the v3 error body that the preview reads (message, details[].code).
            if (f !is Failure || f.status != 400) throw f
            println("${call.path} -> 400 ${f.code}: ${f.message}")
            Raw(JsonObject().apply { addProperty("message", f.message); add("details", JsonArray().apply { add(JsonObject().apply { addProperty("code", f.code) }) }) }, 400)
        }
        call.matches("GET v3/ride/preview/transparency/{service_key}") -> Raw(route(call.param("service_key"), call.query["previewToken"]))
        call.matches("POST v3/preview/onboarding/seen") -> Unit
        call.matches("POST v2.2/search") -> search(call.user, call.obj.get("query")?.takeIf { !it.isJsonNull }?.asString, point(call.obj, "camera", "location"))
        call.matches("POST v2.2/search/city") -> searchCity(call.obj.get("query")?.takeIf { !it.isJsonNull }?.asString)
        call.matches("POST v2.2/search/feedback/approve") || call.matches("POST v2.2/search/feedback/select") -> Unit
        call.matches("GET v2.2/search/nearby") -> nearby(Point(call.query.num("latitude"), call.query.num("longitude")), drivers = true)
        call.matches("GET v2/location/nearby") -> nearby(Point(call.query.num("lat"), call.query.num("lng")), drivers = false)
        call.matches("POST v2/location/drivers") -> JsonObject().apply {
            add("nearDrivers", JsonArray().apply { driversAround(call.obj.point("location")).forEach { add(it.also { d -> d.remove("id") }) } })
        }
        call.matches("POST v3/search/polygon-of-interest/lookup") -> Raw(JsonObject().apply { add("POIs", pois(call.obj)) })
        call.matches("POST v3/geolocation/geolocate") -> Raw(geolocate(call.obj))
        call.matches("POST v2/location/destination") -> JsonObject().apply { add("place", placeJson(call.obj.point("location"))) }
        call.matches("POST v3/ride-request/request-batch") -> Raw(request(call.user, call.obj))
        call.matches("GET v3/ride-request/request-batch/{batch_id}") -> withServices(call, batch(call.user, call.param("batch_id")))
        call.matches("PUT v3/ride-request/request-batch/{batch_id}") -> withServices(call, updateBatch(call.user, call.param("batch_id"), call.obj))
        call.matches("GET v3/ride-request/request-batch/{batch_id}/services") -> batch(call.user, call.param("batch_id"))?.let { Raw(batchServices(it)) } ?: Unanswered
        call.matches("GET v3/ride-request/riders") -> Raw(JsonObject().apply { add("riders", JsonArray().apply { mine(call.user).riders.forEach(::add) }) })
        call.matches("POST v3/ride-request/riders") -> Raw(JsonObject().apply { add("rider", newRider(call.user, call.obj)) })
        call.matches("DELETE v3/ride-request/riders/{id}") -> Raw(JsonObject()).also { mine(call.user).riders.removeIf { it.str("id") == call.param("id") } }
        call.matches("GET v3/pre-book/request") -> Raw(JsonObject().apply { add("request", mine(call.user).prebook) })
        call.matches("POST v3/pre-book/{service_key}/request") -> Raw(prebook(call.user, call.param("service_key"), call.obj))
        call.matches("DELETE v3/pre-book/{service_key}/request/{request_id}") -> Raw(cancelPrebook(call.user, call.param("request_id")))
        // The older prebookings (v2.1, booked through v2.2 estimates): this stand-in books only through v3/pre-book, whose
        // request the history shows from GET v3/pre-book/request, so a user has none of the older kind.
        call.matches("GET v2.1/preBooking") -> JsonObject().apply { add("preBookings", JsonArray()) }
        call.matches("GET v1/priceLock") -> Raw(priceLocks(call.user))
        call.matches("POST v1/priceLock/preview") -> Raw(priceLockPreview(call.user, call.obj))
        call.matches("POST v1/priceLock/confirm") -> Raw(confirmPriceLock(call.user, call.obj.str("subscriptionId")))
        call.matches("GET v2/smartLocation/peyk") -> JsonObject().apply { add("smartLocations", JsonArray().apply { mine(call.user).peyk.forEach(::add) }) }
        call.matches("POST v2/smartLocation/peyk") -> JsonObject().apply { addProperty("smartLocationId", savePeyk(call.user, null, call.obj)) }
        call.matches("PUT v2/smartLocation/peyk/{id}") -> Unit.also { savePeyk(call.user, call.param("id").toInt(), call.obj) }
        call.matches("DELETE v2/smartLocation/peyk/{id}") -> Unit.also { mine(call.user).peyk.removeIf { it["id"].asInt == call.param("id").toInt() } }
        call.matches("POST v1/smart-commute/preview") -> Raw(commutePreview(call.user, call.obj.str("commuteToken")))
        call.matches("POST v1/smart-commute/ride") -> Raw(commuteRide(call.user, call.obj.str("commutePreviewToken")))
        call.matches("POST v1/smart-commute/snooze") -> Raw(JsonObject()).also { commuteOf(call.user, call.obj.str("commuteToken")) }
        else -> Unanswered
    }

    override val commands = listOf(
        "commute PHONE [LAT,LNG LAT,LNG...]  offer PHONE a smart commute (these points, else the last requested ride); prints its token",
        "requests                  list the ride requests held (user, services, route, price)",
        "multirequest on|off       the finding page's request to more services at once (the config's findingPageMultiRequests)",
        "walking on|off            active walking to a better pickup (the config's walking entry; its onboarding opens on the origin page)",
        "strip on|off              the preview's incentive strip (the config's incentiveGovernance): a price-lock reward on a route with no lock",
    )

    /** The config's findingPageMultiRequests: off unless `multirequest on` (it takes the place of the urgent button). */
    var multiRequests = false

    /** The config's walking: sent only after `walking on` (its onboarding would open on every new install's origin page). */
    var walking = false

    /** The config's incentiveGovernance: off unless `strip on` (the preview then offers a route with no lock a price-lock reward). */
    var strip = false

    override fun command(words: List<String>): Boolean {
        when (words.first()) {
            "commute" -> {
                val user = backend.users[words.getOrNull(1) ?: throw Failure(400, "phone", "commute PHONE")]
                    ?: throw Failure(404, "phone", "No user ${words[1]}")
                // The usual ride: the given points (LAT,LNG LAT,LNG), else the user's last requested ride.
                val points = words.drop(2).map { w -> w.split(',').let { Point(it[0].toDouble(), it[1].toDouble()) } }
                val usual = if (points.size >= 2) {
                    val s = services.first { it.gateway == "CAB" }
                    val km = routeKm(points.first(), points.drop(1))
                    Preview("", user.id, s.gateway, points.first(), points.drop(1), 0, false, false, false, null, mapOf(s.key to price(s, km, points.size - 2, 0, false)), km)
                } else {
                    batches.values.lastOrNull { it.preview.userId == user.id }?.preview ?: throw Failure(404, "ride", "${user.phone} has requested no ride")
                }
                val token = "C${user.id}-${mine(user).commutes.size + 1}"
                mine(user).commutes[token] = usual
                println("Smart commute for ${user.phone}: token $token (${describe(usual)})")
            }
            "requests" -> batches.values.forEach { b ->
                println("${b.id}: user ${b.preview.userId} ${b.serviceKeys} ${describe(b.preview)} ${b.serviceKeys.joinToString { "$it=${b.preview.prices[it]}" }}" +
                    (b.request["rider"]?.takeIf { it.isJsonObject }?.asJsonObject?.let { " rider ${it.str("fullName")} ${it.str("phoneNumber")}" } ?: ""))
            }
            "multirequest" -> multiRequests = (words.getOrNull(1) == "on").also { println("findingPageMultiRequests: $it") }
            "walking" -> walking = (words.getOrNull(1) == "on").also { println("walking: $it") }
            "strip" -> strip = (words.getOrNull(1) == "on").also { println("incentiveGovernance: $it") }
            else -> return false
        }
        return true
    }

    // ---- places and addresses ----

    private fun point(o: JsonObject, vararg names: String): Point? =
        names.firstNotNullOfOrNull { n -> o.get(n)?.takeIf { it.isJsonObject }?.asJsonObject?.let { Point(it["latitude"].asDouble, it["longitude"].asDouble) } }

    private fun JsonObject.point(name: String) = point(this, name) ?: throw Failure(400, name, "$name is missing")

    private fun Map<String, String>.num(name: String) = this[name]?.toDoubleOrNull() ?: throw Failure(400, name, "$name is missing")

    private fun nearest(p: Point) = places.minBy { km(it.at, p) }

    /** The address of a point: the nearest known place's, said as "near" it when the point is not at it. */
    private fun address(p: Point): Pair<String, String> {
        val place = nearest(p)
        val m = (km(place.at, p) * 1000).roundToLong()
        if (m > CITY_KM * 1000) {
            val city = cities.minBy { km(Point(it["latitude"].asDouble, it["longitude"].asDouble), p) }
            return city.str("cityName") to "${city.str("cityName")}, ${city.str("provinceName")}"
        }
        return if (m <= 60) place.name to place.address else "Near ${place.name}" to "$m m from ${place.name}, ${place.address}"
    }

    private fun placeJson(p: Point) = JsonObject().apply {
        val (short, long) = address(p)
        addProperty("shortAddress", short)
        addProperty("address", long)
        add("location", coords(p))
    }

    private fun coords(p: Point) = JsonObject().apply { addProperty("latitude", p.lat); addProperty("longitude", p.lng) }

    private fun search(user: User, query: String?, near: Point?): JsonObject {
        val q = query?.trim().orEmpty()
        // No query: the app asks for its empty state (the search page before typing): the known places nearest to the point.
        val words = q.lowercase().split(Regex("\\s+"))
        val found = places.filter { p -> q.isEmpty() || words.all { w -> w in p.name.lowercase() || w in p.address.lowercase() } }
            .sortedBy { p -> near?.let { km(it, p.at) } ?: 0.0 }.let { if (q.isEmpty()) it.take(5) else it }
        return JsonObject().apply {
            add("results", JsonArray().apply {
                found.forEach { p ->
                    add(JsonObject().apply {
                        addProperty("id", p.id)
                        addProperty("type", p.poi ?: "PLACE")
                        addProperty("iconUrl", "")
                        add("location", coords(p.at))
                        addProperty("title", p.name)
                        addProperty("subtitle", p.address)
                        add("entrances", JsonArray().apply { p.entrances.forEach { (id, e) -> add(entranceJson(id, e)) } })
                        addProperty("zoomLevel", 16f)
                    })
                }
            })
        }.also { if (found.isEmpty()) println("Search by user ${user.id} for \"$q\" found nothing") }
    }

    private fun entranceJson(id: String, e: JsonObject) = JsonObject().apply {
        addProperty("id", id)
        addProperty("title", e.str("title"))
        add("location", coords(Point(e["latitude"].asDouble, e["longitude"].asDouble)))
        addProperty("iconUrl", "")
    }

    private fun searchCity(query: String?): JsonObject {
        val q = query?.trim()?.lowercase().orEmpty()
        if (q.isEmpty()) throw Failure(400, "query", "Type the name of a city to search for")
        return JsonObject().apply {
            add("results", JsonArray().apply {
                cities.filter { q in it.str("cityName").lowercase() || q in it.str("provinceName").lowercase() }.forEach { c ->
                    add(JsonObject().apply {
                        addProperty("cityName", c.str("cityName"))
                        addProperty("provinceName", c.str("provinceName"))
                        add("camera", coords(Point(c["latitude"].asDouble, c["longitude"].asDouble)))
                    })
                }
            })
        }
    }

    private fun nearby(p: Point, drivers: Boolean) = JsonObject().apply {
        val place = nearest(p)
        val (short, long) = address(p)
        // A venue with entrances (a terminal, a mall ...) that the point lies in: its entrance nearest the point is chosen.
        place.takeIf { it.entrances.isNotEmpty() && km(it.at, p) <= (it.o["venueKm"]?.asDouble ?: 0.0) }?.let { v ->
            val nearestGate = v.entrances.minBy { (_, e) -> km(Point(e["latitude"].asDouble, e["longitude"].asDouble), p) }
            add("venue", JsonObject().apply {
                addProperty("id", v.id)
                addProperty("name", v.name)
                add("entrances", JsonArray().apply { v.entrances.forEach { (id, e) -> add(entranceJson(id, e)) } })
                add("selectedEntrance", entranceJson(nearestGate.first, nearestGate.second))
                addProperty("forceStick", false)
            })
        }
        add("place", JsonObject().apply {
            addProperty("address", long)
            addProperty("shortAddress", short)
            val far = km(place.at, p) > CITY_KM
            addProperty("city", if (far) short else CITY)
            addProperty("localAddress", if (far) short else place.address.substringBefore(','))
        })
        if (drivers) {
            add("drivers", JsonArray().apply { driversAround(p).forEach(::add) })
            add("nearestStreet", JsonObject().apply { add("location", coords(p)) })
        }
    }

    /** A few drivers around [p], placed by the point itself (the same point gives the same drivers). */
    private fun driversAround(p: Point): List<JsonObject> {
        val seed = ((p.lat * 1000).toLong() * 31 + (p.lng * 1000).toLong())
        val r = java.util.Random(seed)
        val keys = services.filter { it.gateway == "CAB" }.map { it.key }
        return (0 until 3 + r.nextInt(3)).map { i ->
            val km = 0.2 + r.nextDouble() * 1.3
            val angle = r.nextDouble() * 2 * PI
            JsonObject().apply {
                addProperty("id", "driver-$seed-$i")
                addProperty("available", true)
                add("location", JsonObject().apply {
                    addProperty("latitude", p.lat + km / 111.0 * cos(angle))
                    addProperty("longitude", p.lng + km / (111.0 * cos(p.lat * PI / 180)) * sin(angle))
                    addProperty("bearing", r.nextInt(360).toFloat())
                })
                addProperty("serviceCategoryType", keys[i % keys.size])
            }
        }
    }

    private fun pois(body: JsonObject) = JsonArray().apply {
        body.getAsJsonArray("locations")?.map { Point(it.asJsonObject["latitude"].asDouble, it.asJsonObject["longitude"].asDouble) }.orEmpty()
            .mapNotNull { p -> places.firstOrNull { it.poi != null && km(it.at, p) <= it.poiKm } }
            .distinct().forEach { add(JsonObject().apply { addProperty("type", it.poi) }) }
    }

    /** The network location answer: the device's own last or GPS fix as it sent it. */
    private fun geolocate(body: JsonObject): JsonObject {
        val fix = listOf("gpsLocation", "lastLocation", "networkLocation", "lastInHouseNetworkLocation")
            .firstNotNullOfOrNull { body.get(it)?.takeIf { e -> e.isJsonObject }?.asJsonObject }
            ?: throw Failure(404, "LOCATION_NOT_FOUND", "The location could not be found")
        return JsonObject().apply {
            add("location", JsonObject().apply { add("latitude", fix["latitude"]); add("longitude", fix["longitude"]); add("altitude", fix["altitude"]) })
            addProperty("accuracy", fix["accuracy"]?.takeIf { !it.isJsonNull }?.asDouble ?: 50.0)
            addProperty("timestamp", System.currentTimeMillis())
            add("provider", fix["provider"])
        }
    }

    // ---- preview and prices ----

    private fun preview(user: User, body: JsonObject): JsonObject {
        val origin = body.point("origin")
        val destinations = body.getAsJsonArray("destinations")?.map { Point(it.asJsonObject["latitude"].asDouble, it.asJsonObject["longitude"].asDouble) }.orEmpty()
        if (destinations.isEmpty()) throw Failure(400, "destinations", "Choose a destination")
        if (km(origin, destinations.last()) < SAME_PLACE_KM && destinations.size == 1) {
            throw Failure(400, "SAME_ORIGIN_DESTINATION", "The origin and the destination are the same place")
        }
        val gateway = body.get("gateway")?.takeIf { it.isJsonPrimitive }?.asString ?: "CAB"
        val waiting = body.get("waitingTime")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        val hasReturn = body.get("hasReturn")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        val km = routeKm(origin, destinations)
        val offered = services.filter { it.gateway == gateway }.ifEmpty { services.filter { it.gateway == "CAB" } }
        // A price locked for this route at this hour stands for the service it was priced with.
        val lock = priceLockFor(user, origin, destinations).takeIf { gateway == "CAB" && waiting == 0 && !hasReturn }
        val lockedKey = lock?.let { services.first { it.gateway == "CAB" }.key }
        val p = Preview(
            backend.token(12), user.id, gateway, origin, destinations, waiting, hasReturn,
            body.get("silentMode")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false, body.get("needTrunk")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false,
            body.get("rider")?.takeIf { it.isJsonObject }?.asJsonObject?.get("riderId")?.asString,
            offered.associate { it.key to (lock?.takeIf { _ -> it.key == lockedKey }?.get("lockedPrice")?.asLong ?: price(it, km, destinations.size - 1, waiting, hasReturn)) }, km, lockedKey,
        )
        previews[p.token] = p
        p.prices.forEach { (k, v) -> p.discounts[k] = backend.group<AccountCalls>().discount(user, v) }
        val categories = JsonArray().apply {
            offered.groupBy { it.gateway }.forEach { (gw, list) ->
                add(JsonObject().apply {
                    addProperty("key", gw)
                    addProperty("title", list.first().title.takeIf { list.size == 1 } ?: "Rides")
                    add("items", JsonArray().apply { list.forEach { s -> add(JsonObject().apply { add("service", serviceJson(s, p)) }) } })
                })
            }
        }
        return JsonObject().apply {
            addProperty("token", p.token)
            add("origin", placeJson(origin))
            add("destinations", JsonArray().apply { destinations.forEach { add(placeJson(it)) } })
            add("categories", categories)
            add("tabs", categories)
            addProperty("ttl", PREVIEW_TTL_SECONDS)
            addProperty("waitingTime", waiting)
            addProperty("silentMode", p.silentMode)
            addProperty("needTrunk", p.needTrunk)
            addProperty("hasReturn", hasReturn)
            if (gateway == "CAB" || gateway == "PREBOOK_TEST") add("preBookConfig", prebookConfig(offered.first().key))
            // A route of one destination with no lock may be locked: the strip's reward opens the price lock with it.
            if (strip && gateway == "CAB" && lock == null && destinations.size == 1) add("strip", JsonObject().apply { add("rewards", JsonArray().apply { add(JsonObject().apply {
                addProperty("id", "PL-${p.token}"); addProperty("serviceKey", offered.first().key); addProperty("isClaimable", true)
                addProperty("description", "Lock this route's price"); addProperty("incentiveType", "PRICE_LOCK") }) }) })
        }
    }

    private fun routeKm(origin: Point, destinations: List<Point>) = (listOf(origin) + destinations).zipWithNext { a, b -> km(a, b) }.sum()

    /** The service's base and per-km rate along the route, each extra stop, the chosen waiting minutes and the return (a part of the trip). */
    private fun price(s: Service, km: Double, stops: Int, waitingMinutes: Int, hasReturn: Boolean): Long {
        val trip = s.rate("base") + s.rate("perKm") * km
        return roundUp(trip + s.rate("perStop") * stops + s.rate("perWaitingMinute") * waitingMinutes + if (hasReturn) trip * s.rate("returnFactor") else 0.0)
    }

    private fun roundUp(v: Double) = (v.roundToLong() + ROUND - 1) / ROUND * ROUND

    private fun priceJson(amount: Long, passengers: Int, discount: Long = 0) = JsonObject().apply {
        addProperty("passengerShare", amount - discount)
        addProperty("discount", discount)
        addProperty("numberOfPassengers", passengers)
        addProperty("type", "FIXED")
    }

    private fun serviceJson(s: Service, p: Preview) = JsonObject().apply {
        val price = p.prices.getValue(s.key)
        // A shared ride takes no stops, waiting or return.
        val lineBlocked = s.rate("sharedBy") > 1 && (p.destinations.size > 1 || p.waitingTime > 0 || p.hasReturn)
        addProperty("key", s.key)
        addProperty("isAvailable", !lineBlocked)
        addProperty("notAvailableText", if (lineBlocked) "${s.title} rides take no extra stop, waiting time or return" else null)
        addProperty("disclaimer", "%.1f km".format(Locale.US, p.km))
        addProperty("subtitle", s.o.str("subtitle"))
        add("prices", JsonArray().apply {
            add(priceJson(price, 1, p.discounts[s.key] ?: 0).apply { if (s.key == p.lockedKey) addProperty("discountType", "PRICE_LOCKED") })
            // A shared ride's seat for a second passenger costs half again.
            if (s.rate("sharedBy") > 1) add(priceJson(roundUp(price * 1.5), 2))
        })
        add("pickupSuggestions", JsonArray())
        add("pickupPlace", JsonObject().apply { addProperty("address", address(p.origin).second); add("location", coords(p.origin)) })
        add("dropOffPlaces", JsonArray().apply {
            p.destinations.forEach { d -> add(JsonObject().apply { addProperty("address", address(d).second); add("location", coords(d)) }) }
        })
        s.o["packageOptions"]?.let { add("deliveryPackageDetailOptions", it) }
        // A service that takes only riders with a checked national ID (the app asks for it before the request)
        s.o["isAuthenticationRequired"]?.let { add("isAuthenticationRequired", it) }
    }

    /** The route of a previewed service: the straight legs and the time at city speed. */
    private fun route(serviceKey: String, token: String?): JsonObject {
        val p = previews[token] ?: throw Failure(404, "previewToken", "The preview has expired; preview the ride again")
        if (serviceKey !in p.prices) throw Failure(404, "service_key", "$serviceKey is not in this preview")
        return JsonObject().apply {
            addProperty("etaMinutes", (p.km / CITY_KMH * 60).roundToLong().coerceAtLeast(1))
            addProperty("trafficStatus", "NORMAL")
        }
    }

    // ---- prebook ----

    private fun prebookConfig(serviceKey: String) = JsonObject().apply {
        val zone = ZoneId.systemDefault()
        val step = PREBOOK_STEP_MINUTES * 60_000L
        val first = ((System.currentTimeMillis() + PREBOOK_LEAD_MINUTES * 60_000L + step - 1) / step) * step
        addProperty("stepMinutes", PREBOOK_STEP_MINUTES)
        // the rules that prebook() checks, shown on the app's terms before it sends the request
        add("termsAndConditions", JsonObject().apply {
            addProperty("title", "Prebook terms")
            add("terms", JsonArray().apply {
                for ((title, sub) in listOf(
                    "Book ahead" to "From $PREBOOK_LEAD_MINUTES minutes from now, in steps of $PREBOOK_STEP_MINUTES minutes",
                    "One prebook at a time" to "Cancel it from your ride history before booking another",
                )) add(JsonObject().apply { addProperty("title", title); addProperty("subTitle", sub); addProperty("iconUrl", "") })
            })
        })
        add("availableServiceKeys", JsonArray().apply { add(serviceKey) })
        add("availableDays", JsonArray().apply {
            for (d in 0..2) {
                val day = LocalDate.now(zone).plusDays(d.toLong())
                val start = maxOf(first, day.atStartOfDay(zone).toInstant().toEpochMilli())
                val end = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - step
                if (start > end) continue
                add(JsonObject().apply {
                    addProperty("dayLabel", when (d) { 0 -> "Today"; 1 -> "Tomorrow"; else -> day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US) })
                    addProperty("startTime", start)
                    addProperty("endTime", end)
                })
            }
        })
    }

    private fun prebook(user: User, serviceKey: String, body: JsonObject): JsonObject {
        val time = body.get("preBookTime")?.takeIf { it.isJsonPrimitive }?.asString?.let { t -> t.toLongOrNull() ?: runCatching { Instant.parse(t).toEpochMilli() }.getOrNull() }
            ?: throw Failure(400, "preBookTime", "Choose the day and time of the ride")
        if (time < System.currentTimeMillis() + PREBOOK_LEAD_MINUTES * 60_000L - 60_000L) {
            throw Failure(400, "preBookTime", "A ride can be booked from $PREBOOK_LEAD_MINUTES minutes from now")
        }
        if (services.none { it.key == serviceKey }) throw Failure(404, "service_key", "No service $serviceKey")
        mine(user).prebook?.let { throw Failure(409, "ACTIVE_PREBOOK", "You already have a prebooked ride; cancel it first") }
        fun loc(p: Point) = JsonObject().apply {
            add("location", coords(p))
            addProperty("neighborhood", address(p).first)
            addProperty("city", CITY)
        }
        val request = JsonObject().apply {
            addProperty("id", "prebook-${nextId++}")
            addProperty("service", serviceKey)
            add("origin", loc(body.point("origin")))
            add("destinations", JsonArray().apply { body.getAsJsonArray("destinations").forEach { add(loc(Point(it.asJsonObject["latitude"].asDouble, it.asJsonObject["longitude"].asDouble))) } })
            addProperty("waitingTime", body.get("waitingTime")?.asInt ?: 0)
            add("serviceOptions", body.get("serviceOptions") ?: JsonObject())
            addProperty("preBookTime", time)
        }
        mine(user).prebook = request
        println("Prebooked ${request.str("id")} for user ${user.id} at ${Instant.ofEpochMilli(time)}")
        return JsonObject()
    }

    private fun cancelPrebook(user: User, id: String): JsonObject {
        val m = mine(user)
        if (m.prebook?.str("id") != id) throw Failure(404, "request_id", "No prebooked ride $id")
        m.prebook = null
        return JsonObject()
    }

    // ---- price lock ----

    private fun lockPlace(o: JsonObject) = Point(o["latitude"].asDouble, o["longitude"].asDouble)

    private fun priceLocks(user: User) = JsonObject().apply {
        val now = System.currentTimeMillis()
        val locks = mine(user).priceLocks.filter { it.has("confirmed") }
        addProperty("maxSubscriptions", MAX_PRICE_LOCKS)
        add("activeSubscriptions", JsonArray().apply { locks.filter { it["expirationDate"].asLong > now }.forEach { add(it.deepCopy().apply { remove("confirmed") }) } })
        add("deactivatedSubscriptions", JsonArray().apply { locks.filter { it["expirationDate"].asLong <= now }.forEach { add(it.deepCopy().apply { remove("confirmed") }) } })
        addProperty("totalProfit", 0)
        // What the onboarding page and the FAQ say follows this stand-in's own terms (days, fee, the most at once).
        add("onBoarding", JsonObject().apply {
            addProperty("title", "Lock today's price of a ride you take often")
            addProperty("description", "The ride keeps the locked price for $PRICE_LOCK_DAYS days at the hour you choose")
            addProperty("buttonTitle", "Lock a price")
            add("rules", JsonArray().apply {
                listOf("One route, one hour" to "From your origin to your destination, in the hour you choose",
                    "A fee for the month" to "The fee is ${(PRICE_LOCK_FEE * 100).toInt()}% of the ride's price today",
                    "At most $MAX_PRICE_LOCKS at once" to "Lock up to $MAX_PRICE_LOCKS routes at the same time").forEach { (t, d) ->
                    add(JsonObject().apply { addProperty("title", t); addProperty("description", d) })
                }
            })
        })
        add("faq", JsonArray().apply {
            add(JsonObject().apply { addProperty("question", "How long does a price stay locked?"); addProperty("answer", "$PRICE_LOCK_DAYS days from the day you lock it") })
        })
    }

    /** The price of the ride at today's rates, locked for [PRICE_LOCK_DAYS] days at the given hour for a fee. */
    private fun priceLockPreview(user: User, body: JsonObject): JsonObject {
        val origin = body.obj("origin")
        val destination = body.obj("destination")
        val km = km(lockPlace(origin), lockPlace(destination))
        if (km < SAME_PLACE_KM) throw Failure(400, "SAME_ORIGIN_DESTINATION", "The origin and the destination are the same place")
        val hour = body["startHour"]?.asFloat ?: throw Failure(400, "startHour", "Choose the hour of the ride")
        val locked = price(services.first { it.gateway == "CAB" }, km, 0, 0, false)
        val lock = JsonObject().apply {
            addProperty("id", "lock-${nextId++}")
            // A place the app sends unnamed is named by its address here (the app shows the title, else nothing).
            listOf("origin" to origin, "destination" to destination).forEach { (k, o) ->
                add(k, o.deepCopy().apply { if (get("title")?.isJsonNull != false) addProperty("title", address(lockPlace(o)).first) })
            }
            add("fee", JsonObject().apply { addProperty("amount", roundUp(locked * PRICE_LOCK_FEE)); addProperty("discount", 0) })
            addProperty("lockedPrice", locked)
            addProperty("startHour", hour)
            addProperty("expirationDate", System.currentTimeMillis() + PRICE_LOCK_DAYS * 86_400_000L)
            addProperty("usedCredit", 0)
            addProperty("maxCredit", PRICE_LOCK_DAYS * 2)
        }
        mine(user).priceLocks.add(lock)
        return lock
    }

    /** The user's confirmed, unexpired lock from [origin] to the one destination, when the hour now is its hour. */
    private fun priceLockFor(user: User, origin: Point, destinations: List<Point>): JsonObject? {
        val now = java.time.LocalTime.now(ZoneId.systemDefault()).let { it.hour + it.minute / 60.0 }
        return mine(user).priceLocks.firstOrNull {
            it.has("confirmed") && it["expirationDate"].asLong > System.currentTimeMillis() && destinations.size == 1 &&
                km(lockPlace(it.obj("origin")), origin) < LOCK_NEAR_KM && km(lockPlace(it.obj("destination")), destinations[0]) < LOCK_NEAR_KM &&
                now >= it["startHour"].asDouble && now < it["startHour"].asDouble + 1
        }
    }

    private fun confirmPriceLock(user: User, id: String): JsonObject {
        val m = mine(user)
        val lock = m.priceLocks.firstOrNull { it.str("id") == id } ?: throw Failure(404, "subscriptionId", "The price-lock preview has expired; preview it again")
        if (m.priceLocks.count { it.has("confirmed") && it["expirationDate"].asLong > System.currentTimeMillis() } >= MAX_PRICE_LOCKS) {
            throw Failure(409, "MAX_SUBSCRIPTIONS", "You can lock at most $MAX_PRICE_LOCKS prices at once")
        }
        lock.addProperty("confirmed", true)
        lock.addProperty("expirationDate", System.currentTimeMillis() + PRICE_LOCK_DAYS * 86_400_000L)
        println("Price lock $id for user ${user.id}: ${lock["lockedPrice"]} at ${lock["startHour"]}h")
        return JsonObject()
    }

    // ---- riders and delivery favourites ----

    private fun newRider(user: User, body: JsonObject): JsonObject {
        val name = body.str("fullName").trim()
        val phone = body.str("phoneNumber").trim()
        if (!phone.matches(Regex("(\\+98|0)?9\\d{9}"))) throw Failure(400, "phoneNumber", "The phone number is not valid")
        if (phone.takeLast(10) == user.phone.takeLast(10)) throw Failure(400, "phoneNumber", "Use someone else's number for a ride for someone else")
        val riders = mine(user).riders
        riders.firstOrNull { it.str("phoneNumber").takeLast(10) == phone.takeLast(10) }?.let { return it }
        return JsonObject().apply { addProperty("id", "rider-${nextId++}"); addProperty("fullName", name); addProperty("phoneNumber", phone) }.also { riders.add(it) }
    }

    private fun savePeyk(user: User, id: Int?, body: JsonObject): Int {
        val s = body.obj("smartLocation")
        val list = mine(user).peyk
        val old = id?.let { i -> list.firstOrNull { it["id"].asInt == i } ?: throw Failure(404, "id", "No favourite $i") }
        val newId = id ?: (list.maxOfOrNull { it["id"].asInt } ?: 0) + 1
        val saved = s.deepCopy().apply {
            addProperty("id", newId)
            addProperty("userId", user.id)
            if (get("iconId")?.isJsonNull != false) addProperty("iconId", 0)
            str("title"); str("fullName"); obj("place")
        }
        if (old != null) list[list.indexOf(old)] = saved else list.add(saved)
        return newId
    }

    // ---- the request ----

    private fun request(user: User, body: JsonObject): JsonObject {
        val keys = body.getAsJsonArray("serviceKeys")?.map { it.asString }.orEmpty()
        if (keys.isEmpty()) throw Failure(400, "serviceKeys", "Choose a service")
        val p = previews[body.get("previewToken")?.takeIf { it.isJsonPrimitive }?.asString]
            ?.takeIf { it.userId == user.id } ?: throw Failure(400, "PREVIEW_EXPIRED", "The prices have changed; check them and request again")
        keys.firstOrNull { it !in p.prices }?.let { throw Failure(400, "serviceKeys", "$it is not offered for this ride") }
        val step = body.get("priceStep")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        val riderId = body.get("rider")?.takeIf { it.isJsonObject }?.asJsonObject?.get("riderId")?.asString ?: p.rider
        val rider = riderId?.let { id -> mine(user).riders.firstOrNull { it.str("id") == id } ?: throw Failure(404, "rider", "No rider $id") }
        val b = Batch("B${nextId++}", p, keys, step, JsonObject())
        val off = backend.group<AccountCalls>().discount(user, p.stepped(keys.first(), step), use = true)
        b.request.apply {
            addProperty("batchId", b.id)
            add("serviceKeys", JsonArray().apply { keys.forEach(::add) })
            addProperty("serviceKey", keys.first())
            addProperty("gateway", p.gateway)
            add("origin", placeJson(p.origin))
            add("destinations", JsonArray().apply { p.destinations.forEach { add(placeJson(it)) } })
            addProperty("waitingTime", p.waitingTime)
            addProperty("hasReturn", p.hasReturn)
            addProperty("silentMode", p.silentMode)
            addProperty("needTrunk", p.needTrunk)
            addProperty("priceStep", step)
            addProperty("passengerShare", p.stepped(keys.first(), step) - off)
            addProperty("discount", off)
            add("prices", JsonObject().apply { keys.forEach { addProperty(it, p.stepped(it, step)) } })
            addProperty("distanceKm", p.km)
            addProperty("paymentMethod", "CASH")
            add("rider", rider)
            body.get("currentLocation")?.let { add("currentLocation", it) }
            addProperty("requestTime", System.currentTimeMillis())
        }
        val rideId = backend.group<RideCalls>().startFinding(user, b.request)
        b.request.addProperty("id", rideId)
        batches[b.id] = b
        previews.remove(p.token)
        println("Ride request $rideId (${b.id}) by user ${user.id}: ${keys.joinToString()} ${describe(p)} for ${b.request["passengerShare"]}")
        return JsonObject().apply { add("rideRequest", rideRequestJson(b)) }
    }

    /** A higher price step (the user offers more to be found sooner) adds the service's price step a step. */
    private fun Preview.stepped(key: String, step: Int) = prices.getValue(key) + step * services.first { it.key == key }.rate("priceStep").roundToLong()

    private fun rideRequestJson(b: Batch) = JsonObject().apply {
        val r = b.request
        addProperty("id", r.str("id"))
        addProperty("batchId", b.id)
        addProperty("service", b.serviceKeys.first())
        add("origin", r["origin"])
        add("destinations", r["destinations"])
        addProperty("requestTime", r["requestTime"].asLong)
        addProperty("status", "FINDING_DRIVER")
        addProperty("waitingTime", b.preview.waitingTime)
        addProperty("paymentMethod", "CASH")
        addProperty("passengerShare", r["passengerShare"].asLong)
        addProperty("fare", r["passengerShare"].asLong)
        addProperty("discount", r["discount"].asLong)
        add("rider", r["rider"])
        add("statusDetails", JsonObject().apply {
            addProperty("title", "Finding a driver")
            addProperty("description", b.serviceKeys.joinToString(", ") { k -> services.first { it.key == k }.title })
        })
        addProperty("requestExpiresAt", r["requestTime"].asLong + REQUEST_SECONDS * 1000L)
        add("serviceOptions", JsonObject().apply {
            addProperty("silentMode", b.preview.silentMode)
            addProperty("needTrunk", b.preview.needTrunk)
            add("walkingConfig", JsonObject().apply { addProperty("enabled", false); addProperty("forced", false) })
        })
    }

    private fun batch(user: User, id: String) = batches[id]?.takeIf { it.preview.userId == user.id }

    /**
     * The batch as RideCalls tells it (the ride's state and price, and it takes the price step), with every service
     * the batch asks and its price.
     */
    private fun withServices(call: Call, b: Batch?): Any? {
        val answer = backend.group<RideCalls>().answer(call)
        val json = (answer as? Raw)?.body as? JsonObject ?: return answer
        b ?: return answer
        json.add("services", JsonArray().apply {
            b.serviceKeys.forEach { k -> add(JsonObject().apply { addProperty("service", k); addProperty("passengerShare", b.preview.stepped(k, b.priceStep)); addProperty("discount", 0) }) }
        })
        return answer
    }

    /** Every service of the request's preview (those asked first), with its price, and the price steps. */
    private fun batchServices(b: Batch) = JsonObject().apply {
        val keys = b.serviceKeys + b.preview.prices.keys.filter { it !in b.serviceKeys }
        add("options", JsonArray().apply {
            keys.forEach { k -> add(JsonObject().apply { addProperty("key", k); addProperty("currency", CURRENCY); addProperty("passengerShare", b.preview.stepped(k, b.priceStep)); addProperty("discount", 0) }) }
        })
        add("texts", JsonObject().apply {
            addProperty("title", "Ask more services at once")
            addProperty("subtitle", "The first driver of any of them takes the ride")
            addProperty("description", "${keys.size - b.serviceKeys.size} more services can take this ride")
        })
        add("flexData", JsonObject().apply {
            addProperty("selectedStep", b.priceStep)
            add("priceStepDetail", JsonObject().apply {
                for (s in 0..2) add("$s", JsonObject().apply {
                    addProperty("title", if (s == 0) "Usual price" else "+${b.preview.stepped(b.serviceKeys.first(), s) - b.preview.prices.getValue(b.serviceKeys.first())}")
                    addProperty("iconUrl", "")
                    add("priceData", JsonObject().apply { addProperty("passengerShare", b.preview.stepped(b.serviceKeys.first(), s)); addProperty("discount", 0) })
                })
            })
        })
    }

    private fun updateBatch(user: User, id: String, body: JsonObject): Batch? {
        val b = batch(user, id) ?: return null
        val keys = body.getAsJsonArray("serviceKeys")?.map { it.asString }.orEmpty().ifEmpty { throw Failure(400, "serviceKeys", "Choose a service") }
        keys.firstOrNull { it !in b.preview.prices }?.let { throw Failure(400, "serviceKeys", "$it is not offered for this ride") }
        // Keys without the requested service are more services asked at once (the finding page's dialog); else the whole new set.
        b.serviceKeys = if (b.request.str("serviceKey") in keys) keys else (b.serviceKeys + keys).distinct()
        b.priceStep = body.get("priceStep")?.takeIf { it.isJsonPrimitive }?.asInt ?: b.priceStep
        println("Ride request ${b.request.str("id")} ($id) now asks ${b.serviceKeys.joinToString()} at price step ${b.priceStep}")
        return b
    }

    // ---- smart commute ----

    private fun commuteOf(user: User, token: String) = mine(user).commutes[token] ?: throw Failure(404, "commuteToken", "This commute offer has ended")

    private fun commutePreview(user: User, token: String): JsonObject {
        val usual = commuteOf(user, token)
        val s = services.first { it.key == usual.prices.keys.first() }
        val price = price(s, usual.km, usual.destinations.size - 1, usual.waitingTime, usual.hasReturn)
        val p = Preview(backend.token(12), user.id, usual.gateway, usual.origin, usual.destinations, usual.waitingTime, usual.hasReturn,
            usual.silentMode, usual.needTrunk, usual.rider, mapOf(s.key to price), usual.km)
        previews[p.token] = p
        fun pin(at: Point) = JsonObject().apply { add("location", coords(at)); addProperty("label", address(at).first) }
        return JsonObject().apply {
            add("origin", pin(p.origin))
            add("destinations", JsonArray().apply { p.destinations.forEach { add(pin(it)) } })
            addProperty("commutePreviewToken", p.token)
            addProperty("title", "Your usual ride to ${address(p.destinations.last()).first}")
            addProperty("description", "${s.title} from ${address(p.origin).first}")
            addProperty("snoozeMinutes", COMMUTE_SNOOZE_MINUTES)
            addProperty("ttl", PREVIEW_TTL_SECONDS)
            add("service", JsonObject().apply {
                addProperty("key", s.key)
                addProperty("disclaimer", "%.1f km".format(Locale.US, p.km))
                addProperty("subtitle", s.o.str("subtitle"))
                add("prices", JsonArray().apply { add(JsonObject().apply { addProperty("type", "FIXED"); addProperty("passengerShare", price); addProperty("discount", 0); addProperty("numberOfPassengers", 1) }) })
                addProperty("isAvailable", true)
            })
        }
    }

    private fun commuteRide(user: User, previewToken: String): JsonObject {
        val p = previews[previewToken]?.takeIf { it.userId == user.id } ?: throw Failure(400, "PREVIEW_EXPIRED", "The commute offer has changed; open it again")
        val r = request(user, JsonObject().apply { add("serviceKeys", JsonArray().apply { add(p.prices.keys.first()) }); addProperty("previewToken", previewToken) })
        return JsonObject().apply { addProperty("rideRequestId", r.obj("rideRequest").str("id")) }
    }

    private fun describe(p: Preview) =
        (listOf(p.origin) + p.destinations).joinToString(" -> ") { address(it).first } + (if (p.hasReturn) " and back" else "") + " %.1f km".format(Locale.US, p.km)

    companion object {
        private const val CITY = "Tehran"
        private const val CITY_KM = 15.0 // farther than this from every known place, a point is named by its city
        private const val CURRENCY = "Toman"
        private const val ROUND = 1000L
        private const val SAME_PLACE_KM = 0.05
        private const val CITY_KMH = 25.0
        private const val PREVIEW_TTL_SECONDS = 300
        private const val REQUEST_SECONDS = 180
        private const val PREBOOK_STEP_MINUTES = 15
        private const val PREBOOK_LEAD_MINUTES = 30
        private const val MAX_PRICE_LOCKS = 3
        private const val PRICE_LOCK_FEE = 1.5 // the fee, in prices of the ride, for a month of the same price
        private const val PRICE_LOCK_DAYS = 30
        private const val LOCK_NEAR_KM = 0.3
        private const val COMMUTE_SNOOZE_MINUTES = 15

        /** The straight-line (great-circle) distance in km. */
        fun km(a: Point, b: Point): Double {
            val dLat = (b.lat - a.lat) * PI / 180
            val dLng = (b.lng - a.lng) * PI / 180
            val h = sin(dLat / 2) * sin(dLat / 2) + cos(a.lat * PI / 180) * cos(b.lat * PI / 180) * sin(dLng / 2) * sin(dLng / 2)
            return 6371.0 * 2 * atan2(sqrt(h), sqrt(1 - h))
        }
    }
}
