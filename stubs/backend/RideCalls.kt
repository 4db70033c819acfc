/*
 * Part of the backend stand-in (see Backend.kt): the ride calls (finding a driver, the ride's states moved by console commands for the driver, chat, call masking, change of destination, payment, safety, cancellation, questions, rating, tip, receipt).
 * Each ride is kept in memory from the submitted request (RideRequestCalls hands it on through [RideCalls.startFinding]).
 * Drivers are people on other phones: the console takes their part (`accept RIDE`, `arrive RIDE`, `start RIDE`,
 * `move RIDE LAT LNG`, `finish RIDE`, `cancel RIDE`, `nodriver RIDE`, `chat RIDE TEXT`; RIDE may be `last`), with a
 * driver from data/drivers.json; the safety team's part too (`checkin RIDE`, `safety RIDE TEXT`, `endsafety RIDE`). The app learns of each change by polling GET v2.3/ride/{rideId}.
 * The fare comes from the ride, at its service's rates (data/services.json, as the preview priced it): the base, the
 * distance along origin, stops and driven route, the stops, the waiting minutes (chosen, and past data/fares.json's
 * free minutes after the driver arrived), the return and the price steps; a cancel after the driver arrived costs the
 * penalty. Wallet rides and tips are taken through MoneyCalls.charge.
 * - taxi.tap30.api.RideApi (+ UrgentRideApi), RideRequestApi's batch calls, app.changedestination.ChangeDestinationApi,
 *   editridereview's edit review, app.chat.di.ChatApi (ride rooms, the safety chat's chatbot room), norvemex.DriverCallApi (masked number), payment.PaymentApi's
 *   ride payment, ride.bnpl RideBNPLApi, safety (oldsafety.SafetyApi, SafetyQuestionApi, SafetyOnboardingApi, SafetyContactApi's
 *   requestSafety), LateCancellationApi (appeal), RideQuestionApi, tip.api.TipApi, intercity offers (ConversionOffer, bids).
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class RideCalls(backend: Backend) : Calls(backend), RideKeeper {

    private class Message(val id: String, val fromDriver: Boolean, val text: String, val clientId: String?, val at: Long) {
        var seenAt: Long? = null
    }

    private class Ride(val id: String, val user: User, val batchId: String, var serviceKey: String, var origin: JsonObject) {
        var destinations = mutableListOf<JsonObject>()
        var status = "FINDING_DRIVER"
        val createdAt = System.currentTimeMillis()
        var waitingMinutes = 0
        var hasReturn = false
        var numberOfPassengers = 1
        var paymentMethod = "CASH"
        var walletType: String? = null
        var urgentSteps = 0
        var discount = 0L // what the user's discount code took off, fixed at the request
        var bids = 0
        var driver: JsonObject? = null
        var driverLat = 0.0
        var driverLng = 0.0
        var arrivedAt: Long? = null
        var startedAt: Long? = null
        var finishedAt: Long? = null
        var driven = 0.0 // metres moved by `move` while on board
        var fare = 0L // fixed at finish, or when a bid is taken
        var paid = false
        var chargedMethod: String? = null // how the wallet was topped up for the ride (TARA_IPG: by the external wallet)
        var bnplFailed = false
        var penalty = 0L
        var appealed = false
        var cancelReason: String? = null
        var tip: Long? = null
        var tipStatus = "UNTIPPED"
        var rating: JsonObject? = null
        var questionAnswer: Boolean? = null
        var safety: JsonObject? = null
        var callPreference = "SECURE"
        var maskDown = false // `nomask RIDE`: the masked line can't reach RIDE's driver
        val messages = mutableListOf<Message>()
        val roomId get() = "room-$id"
        /** The safety chat with the safety team (its room opened by a safety request while the config's safety chat is on). */
        val safetyMessages = mutableListOf<Message>()
        val safetyRoomId get() = "safety-$id"
        var checkIns = 0
    }

    private val rides = LinkedHashMap<String, Ride>()

    /** An alternative offer for a ride still waiting for a driver: its service, for a minute. */
    private class Proposal(val id: String, val token: String, val ride: Ride, val serviceKey: String, val expiresAt: Long)
    private val proposals = HashMap<String, Proposal>()
    private val ENDED = listOf("FINISHED", "CANCELED", "DRIVER_NOT_FOUND")
    private val fares get() = backend.data("fares.json").asJsonObject
    private var driverTurn = 0
    /** The bids sent with `bid`, by id: the ride, the bidding driver and the price asked. */
    private val bids = HashMap<String, Triple<Ride, JsonObject, Long>>()

    /** The app's socket: each change of a ride goes to its user's sockets as a "ride" event. */
    private val socket = RideSocket(backend) { user ->
        // A socket that connects is sent its user's rides still going on.
        rides.values.filter { user == null || it.user === user }.filter { it.status !in ENDED }.forEach { sent.remove(it.id) }
        publish()
    }
    private val sent = HashMap<String, List<Any?>>()

    override fun answer(call: Call): Any? {
        socket.install()
        return route(call).also { if (it !== Unanswered) publish() }
    }

    /** Sends each ride that changed since it was last sent ({params: {ride: {ride, tip, timestamp}}}, as the app's "ride" channel reads it). */
    private fun publish() {
        rides.values.forEach { r ->
            val key = listOf(r.status, r.destinations.toString(), r.waitingMinutes, r.paymentMethod, r.walletType, r.chargedMethod, r.urgentSteps,
                r.driverLat, r.driverLng, r.tip, r.tipStatus, r.paid, r.safety?.get("status"), r.messages.size, price(r))
            if (sent[r.id] == key) return@forEach
            sent[r.id] = key
            val tip = if (r.status in TIPPABLE) obj("rideId" to r.id, "tippingInfo" to tippingInfo(r, fares)) else null
            socket.emit(r.user, "ride", obj("params" to obj("ride" to obj("ride" to rideJson(r), "tip" to tip, "timestamp" to now()))))
            // The app's "safety" channel reads the ride's safety request (its end, too: polling is off while the socket runs).
            r.safety?.let { socket.emit(r.user, "safety", obj("params" to obj("safety" to obj("safety" to it, "timestamp" to now())))) }
            if (r.driver != null && r.status in listOf("DRIVER_ASSIGNED", "DRIVER_ARRIVED", "ON_BOARD")) socket.emit(r.user, "ride/location", obj("params" to obj("ride/location" to locationJson(r))))
        }
    }

    /** The driver's place and the ETA (to the pickup, or on board to the last destination, at 30 km/h), as the app's "ride/location" channel reads them. */
    private fun locationJson(r: Ride): JsonObject {
        val to = if (r.status == "ON_BOARD") r.destinations.last() else r.origin
        val minutes = if (r.status == "DRIVER_ARRIVED") 0 else maxOf(1, (metres(r.driverLat, r.driverLng, lat(to), lng(to)) / 500).toInt())
        return obj("id" to r.id, "timestamp" to now(),
            "driverLocation" to obj("latitude" to r.driverLat, "longitude" to r.driverLng, "bearing" to 0, "time" to now()),
            "eta" to obj("arrivalTime" to now() + minutes * 60000L + 30000L, "type" to if (r.status == "ON_BOARD") "IN_RIDE" else "PICKUP"))
    }

    private fun route(call: Call): Any? = when {
        // Polling and the ride's own calls (RideApi)
        call.matches("GET v2.3/ride/{rideId}") && call.param("rideId") != "history" -> poll(ride(call, "rideId"))
        call.matches("GET v3/ride-request/request-batch/{batchId}") -> Raw(batchJson(batch(call)))
        call.matches("PUT v3/ride-request/request-batch/{batchId}") -> Raw(batchJson(batch(call).also { it.urgentSteps = call.obj.get("priceStep")?.asInt ?: it.urgentSteps }))
        call.matches("GET v3/ride-request/request-batch/{batchId}/services") -> Raw(services(batch(call)))
        call.matches("DELETE v3/ride-request/request-batch/{batchId}") -> Raw(JsonObject().also { giveUp(batch(call)) })
        call.matches("POST v1/intercity/bid/{bidId}/accept") -> Raw(acceptBid(call))
        call.matches("DELETE v3/ride-request/{serviceKey}/request/{rideId}") -> Raw(JsonObject().also { giveUp(ride(call, "rideId")) })
        call.matches("DELETE v2.1/ride/request/{rideId}") -> Raw(JsonObject().also { giveUp(ride(call, "rideId")) })
        call.matches("GET v3/ride-request/{serviceKey}/request/{rideId}/give-up-details") ||
            call.matches("GET v3/ride-request/request/{rideId}/give-up-details") -> Raw(giveUpDetails(ride(call, "rideId")))
        call.matches("PUT v2.1/ride/{rideId}/urgent") -> urgent(ride(call, "rideId"))
        call.matches("POST v1/proposal/{proposalId}/accept") -> Raw(acceptProposal(call))
        call.matches("GET v2/torvaVex/dorreVan/{rideId}") -> ride(call, "rideId").let { obj("passengerShare" to price(it, urgent = it.urgentSteps + 1)) }
        call.matches("GET v2.2/ride/{rideId}/cancelReasons") -> cancelReasons(ride(call, "rideId"))
        call.matches("DELETE v2/ride/{rideId}") -> cancelByUser(ride(call, "rideId"), call.obj)
        call.matches("GET v2.1/ride/{rideId}/receipt") -> receipt(ride(call, "rideId"))
        call.matches("GET v2/ride/{rideId}/receipt") -> Raw(JsonObject().also { ride(call, "rideId") })
        call.matches("GET v3.1/rating/ride/{rideId}/config") -> Raw(ratingConfig().also { ride(call, "rideId") })
        call.matches("POST v3.1/rating/ride/{rideId}") -> Raw(rate(ride(call, "rideId"), call.obj))
        // Co-riders are rated on shared rides only: the stand-in's rides have none.
        call.matches("GET v1/co-rider-rating/{rideId}/question") -> Raw(obj("question" to null).also { ride(call, "rideId") })
        call.matches("PUT v2.3/ride/{rideId}/waitingTimeAndDestinations") -> obj("ride" to rideJson(changeSettings(ride(call, "rideId"), call.obj)))
        call.matches("POST v2.3/ride/{rideId}/waitingTimeAndDestinations/pricePreview") ->
            ride(call, "rideId").let { obj("passengerShare" to price(it, settings = call.obj), "ttl" to 60) }
        call.matches("PUT v2.3/ride/{rideId}/waitingTime") ->
            Raw(obj("result" to "OK").also { ride(call, "rideId").waitingMinutes = call.obj.get("minutes")?.asInt ?: call.obj.get("waitingTime")?.asInt ?: 0 })
        call.matches("PUT v2.3/ride/{rideId}/payer") -> Raw(JsonObject().also { ride(call, "rideId") })
        call.matches("PUT v2.3/ride/{rideId}/driverProximity") -> Raw(obj("result" to "OK").also { ride(call, "rideId") })
        call.matches("GET v2/ride/{rideId}/driver/profile/picture") ->
            obj("profilePicture" to obj("userId" to null, "picture" to null)).also { driverOf(ride(call, "rideId")) }
        // Change of destination (ChangeDestinationApi) and the driver's edit request (EditRideReview)
        call.matches("POST v2.3/ride/{rideId}/changeDestination/pricePreview") ->
            ride(call, "rideId").let { obj("passengerShare" to price(it, change = call.obj), "ttl" to 60) }
        call.matches("PUT v2.3/ride/{rideId}/changeDestination") -> changeDestination(ride(call, "rideId"), call.obj)
        call.matches("PUT v3/ride-flow/{rideId}/editRequest/review") -> Raw(obj("ride" to rideJson(ride(call, "rideId"))))
        // Chat with the driver
        call.matches("GET v3/chat/{roomId}/recent") -> Raw(messages(room(call)))
        call.matches("GET v3/chat/{roomId}/history") -> Raw(messages(room(call), before = call.query["id"]))
        call.matches("POST v3/chat/{roomId}") -> Raw(post(room(call), call.obj))
        call.matches("PUT v3/chat/{roomId}/markAsSeen") -> Raw(seen(room(call)))
        call.matches("GET v3/chat/{roomId}/stickers") -> Raw(obj("stickers" to JsonArray())).also { room(call) }
        // Masked number
        call.matches("POST v3/ride-flow/{rideId}/call") -> Raw(maskedCall(ride(call, "rideId")))
        call.matches("PUT v3/ride-flow/{rideId}/callPreference") -> Raw(callPreference(ride(call, "rideId"), call.obj))
        // The shared ride's page (the link the passenger shares: the init's quateVik url and the ride's code), for whoever opens it
        call.matches("GET share/{code}") -> sharePage(rides[call.param("code")] ?: throw Failure(404, "NOT_FOUND", "No such shared ride"))
        // Ride payment
        call.matches("PUT v2.3/ride/{rideId}/payment") -> payment(ride(call, "rideId"), call.obj)
        call.matches("GET v2/bnpl/transaction/{rideId}") -> bnpl(ride(call, "rideId"), call.query["amount"]?.toLongOrNull())
        // Safety
        call.matches("POST v2/safety/passenger") -> startSafety(lastRide(call.user))
        call.matches("POST v3/safety/passenger") -> Raw(startSafety(lastRide(call.user), call.obj.str("mode")))
        call.matches("POST v2/safety/passenger/location") -> Unit.also { lastRide(call.user).safety?.add("lastLocation", place(call.obj)) }
        call.matches("PUT v3/ride-communicator/safety-question/answer") -> Raw(JsonObject().also { safetyAnswer(call) })
        call.matches("GET v3/chatbot/room/{roomId}/messages") -> safetyRoom(call).let { r -> JsonArray().apply { r.safetyMessages.forEach { add(supportJson(r, it)) } } }
        call.matches("POST v3/chatbot/room/{roomId}/message") -> postSafety(safetyRoom(call), call.obj)
        call.matches("GET v3/guide-engine/hint") -> Raw(obj("hints" to hints(call.user)))
        call.matches("GET v3/guide-engine/hint/progress") -> Raw(hints(call.user).let { h -> obj("fulfilled" to h.count { it.asJsonObject["isFulfilled"].asBoolean }, "total" to h.size()) })
        call.matches("PUT v3/guide-engine/hint/seen/{id}") -> Raw(JsonObject().also { seenHints.getOrPut(call.user.id) { HashSet() } += call.param("id") })
        // Late-cancel penalty appeal, in-ride question, tip
        call.matches("POST v1/penalty/{rideId}/appeal") -> Raw(appeal(ride(call, "rideId"), call.obj))
        call.matches("GET v2/rating/gallaRo/question/{rideId}") -> obj("question" to question(ride(call, "rideId")))
        call.matches("POST v2/rating/gallaRo/question/{rideId}") -> answerQuestion(ride(call, "rideId"), call.obj)
        call.matches("POST v2/tip") -> submitTip(ride(call.obj.str("rideId"), call.user), call.obj)
        call.matches("GET v2/tip/{rideId}") -> obj("tip" to tipJson(ride(call, "rideId")))
        call.matches("DELETE v2/tip/{rideId}") -> obj("tip" to tipJson(cancelTip(ride(call, "rideId"))))
        else -> Unanswered
    }

    /** A submitted ride request (RideRequestCalls hands on what the user chose) starts waiting for a driver; returns the ride's id. */
    fun startFinding(user: User, request: JsonObject): String {
        val id = "R${rides.size + 1}${backend.token(3)}".replace('-', 'x').replace('_', 'y')
        val origin = request.get("origin")?.let(::place) ?: request.get("currentLocation")?.let(::place)
            ?: throw Failure(400, "origin", "The request has no origin")
        val ride = Ride(id, user, request.get("batchId")?.takeIf { it.isJsonPrimitive }?.asString ?: "B$id",
            request.get("serviceKey")?.takeIf { it.isJsonPrimitive }?.asString ?: request.getAsJsonArray("serviceKeys")?.firstOrNull()?.asString ?: "NORMAL", origin)
        request.getAsJsonArray("destinations")?.forEach { ride.destinations += place(it) }
        if (ride.destinations.isEmpty()) throw Failure(400, "destinations", "The request has no destination")
        ride.waitingMinutes = request.get("waitingTime")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        ride.hasReturn = request.get("hasReturn")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        ride.numberOfPassengers = request.get("numberOfPassengers")?.takeIf { it.isJsonPrimitive }?.asInt ?: 1
        ride.paymentMethod = request.get("paymentMethod")?.takeIf { it.isJsonPrimitive }?.asString?.let { if (it == "CASH") "CASH" else "CREDIT" } ?: "CASH"
        ride.urgentSteps = request.get("priceStep")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        ride.discount = request.get("discount")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0
        rides[id] = ride
        publish()
        println("Ride $id of ${user.phone} is finding a driver (${ride.serviceKey}, ${price(ride)}): `accept $id` or `accept last`")
        return id
    }

    /** The ride [id] as RideDto (the app's shape), e.g. for the submit's answer; null when there is none. */
    fun rideOf(id: String): JsonObject? = rides[id]?.let(::rideJson)

    /** [user]'s ride still going on (not ended), as RideDto, for the app's start (init's activeRide); null when none. */
    override fun activeRide(user: User): JsonElement? =
        rides.values.lastOrNull { it.user === user && it.status !in listOf("FINISHED", "CANCELED", "DRIVER_NOT_FOUND") }?.let(::rideJson)

    /** [user]'s last finished ride not rated yet, as ActiveRating {rideId, driverInfo}, for init's activeRating; null when none. */
    override fun activeRating(user: User): JsonElement? = rides.values.lastOrNull { it.user === user && it.status == "FINISHED" }
        ?.takeIf { it.rating == null }?.let { r -> obj("rideId" to r.id, "driverInfo" to rideJson(r)["driver"]) }

    override fun pastRides(user: User): List<JsonObject> = ridesOf(user)

    /** The rides [user] took, newest first, for the history (AccountCalls). */
    fun ridesOf(user: User): List<JsonObject> = rides.values.filter { it.user === user }.reversed().map(::rideJson)

    override val commands = listOf(
        "accept RIDE          a driver (data/drivers.json) accepts RIDE (an id, or `last`) and sets out from near its origin",
        "arrive RIDE          the driver has arrived at the origin",
        "start RIDE           the passenger is on board",
        "move RIDE LAT LNG    the driver's car is at LAT LNG (on board: adds to the driven distance)",
        "finish RIDE          the ride ends; its fare is computed and a wallet ride is charged",
        "cancel RIDE          the driver cancels RIDE (after arriving: the passenger did not come, the penalty is taken)",
        "nodriver RIDE        no driver took RIDE",
        "chat RIDE TEXT       the driver writes TEXT in the ride's chat",
        "offer RIDE SERVICE   RIDE, still finding a driver, is offered SERVICE (data/services.json) instead, for a minute",
        "bid RIDE             the next driver (data/drivers.json) bids on RIDE, still finding a driver, at its fare plus 5% a bid",
        "checkin RIDE         the safety team asks the passenger of RIDE, under way, whether all is well (data/questions.json)",
        "safety RIDE TEXT     the safety team writes TEXT in RIDE's safety chat (opened by the passenger's safety request)",
        "nomask RIDE          the masked line can't reach RIDE's driver (the app offers a call from the passenger's own number)",
        "endsafety RIDE       the safety team closes RIDE's safety request under way",
        "rides                lists the rides and their states",
    )

    override fun command(words: List<String>): Boolean {
        val w = words.first()
        if (w == "rides") {
            rides.values.forEach { println("${it.id} ${it.user.phone} ${it.status} ${price(it)}") }
            return true
        }
        if (w !in listOf("accept", "arrive", "start", "move", "finish", "cancel", "nodriver", "chat", "offer", "bid", "checkin", "safety", "nomask", "endsafety")) return false
        val ride = words.getOrNull(1)?.let { if (it == "last") rides.values.lastOrNull() else rides[it] }
            ?: throw Failure(404, "ride", "No such ride: ${words.getOrNull(1)} (`rides` lists them)")
        when (w) {
            "accept" -> accept(ride)
            "arrive" -> step(ride, "DRIVER_ASSIGNED", "DRIVER_ARRIVED") { ride.arrivedAt = now(); ride.driverLat = lat(ride.origin); ride.driverLng = lng(ride.origin) }
            "start" -> step(ride, "DRIVER_ARRIVED", "ON_BOARD") { ride.startedAt = now() }
            "move" -> move(ride, words.getOrNull(2)?.toDoubleOrNull(), words.getOrNull(3)?.toDoubleOrNull())
            "finish" -> step(ride, "ON_BOARD", "FINISHED") { finish(ride) }
            "cancel" -> {
                if (ride.status !in listOf("DRIVER_ASSIGNED", "DRIVER_ARRIVED", "ON_BOARD")) throw Failure(400, "status", "Ride ${ride.id} is ${ride.status}")
                val noShow = ride.status == "DRIVER_ARRIVED"
                ride.status = "CANCELED"; ride.cancelReason = "DRIVER"
                // The driver waited at the origin and the passenger never came: the penalty.
                if (noShow) penalty(ride, "NO_SHOW")
            }
            "nodriver" -> step(ride, "FINDING_DRIVER", "DRIVER_NOT_FOUND") {}
            "offer" -> offer(ride, words.getOrNull(2) ?: throw Failure(400, "offer", "offer RIDE SERVICE"))
            "bid" -> bid(ride)
            "checkin" -> checkIn(ride)
            "nomask" -> ride.maskDown = true
            "endsafety" -> ride.safety?.takeIf { it.str("status") == "IN_PROGRESS" }?.addProperty("status", "CLOSED")
                ?: throw Failure(400, "safety", "Ride ${ride.id} has no safety request under way")
            "safety" -> safetyWrites(ride, words.drop(2).joinToString(" ").ifBlank { throw Failure(400, "text", "safety RIDE TEXT") })
            "chat" -> {
                if (ride.driver == null) throw Failure(400, "driver", "Ride ${ride.id} has no driver yet")
                val text = words.drop(2).joinToString(" ").ifBlank { throw Failure(400, "text", "chat RIDE TEXT") }
                val m = Message("m${ride.messages.size + 1}", true, text, null, now()).also { ride.messages += it }
                // The app's "chat" channel reads {params: {chat: {method, message}}}.
                socket.emit(ride.user, "chat", obj("params" to obj("chat" to obj("method" to "newMessage", "message" to messageJson(ride, m)))))
            }
        }
        println("Ride ${ride.id}: ${ride.status} (${price(ride)})")
        publish()
        return true
    }

    // ---- the ride's states

    private fun accept(ride: Ride) {
        if (ride.status != "FINDING_DRIVER") throw Failure(400, "status", "Ride ${ride.id} is ${ride.status}")
        val drivers = backend.data("drivers.json").asJsonArray
        ride.driver = drivers[driverTurn++ % drivers.size()].asJsonObject
        // Sets out about 800 m north-east of the origin.
        ride.driverLat = lat(ride.origin) + 0.005
        ride.driverLng = lng(ride.origin) + 0.005
        ride.status = "DRIVER_ASSIGNED"
    }

    private fun step(ride: Ride, from: String, to: String, then: () -> Unit) {
        if (ride.status != from) throw Failure(400, "status", "Ride ${ride.id} is ${ride.status}, not $from")
        ride.status = to
        then()
    }

    private fun move(ride: Ride, lat: Double?, lng: Double?) {
        if (lat == null || lng == null) throw Failure(400, "move", "move RIDE LAT LNG")
        if (ride.driver == null) throw Failure(400, "driver", "Ride ${ride.id} has no driver yet")
        if (ride.status == "ON_BOARD") ride.driven += metres(ride.driverLat, ride.driverLng, lat, lng)
        ride.driverLat = lat
        ride.driverLng = lng
    }

    private fun finish(ride: Ride) {
        ride.finishedAt = now()
        ride.fare = price(ride)
        if (ride.paymentMethod == "CREDIT") {
            ride.paid = pay(ride)
            // A wallet (or BNPL credit) short of the fare leaves the ride to be paid in cash.
            if (!ride.paid) {
                ride.bnplFailed = ride.walletType == "BNPL"
                ride.paymentMethod = "CASH"; ride.walletType = null
            }
        }
    }

    /** Offers [ride] (still finding a driver) the service [key] at its price, on the app's "rideRequest/conversionProposal" channel. */
    private fun offer(ride: Ride, key: String) {
        if (ride.status != "FINDING_DRIVER") throw Failure(400, "status", "Ride ${ride.id} is ${ride.status}")
        val service = backend.data("services.json").asJsonArray.map { it.asJsonObject }.firstOrNull { it["key"].asString == key }
            ?: throw Failure(404, "service", "No such service: $key")
        val p = Proposal("P${proposals.size + 1}", backend.token(8), ride, key, now() + 60000).also { proposals[it.id] = it }
        val unit = fares["currency"].asString
        val now = price(ride)
        val offered = ride.serviceKey.let { old -> ride.serviceKey = key; price(ride).also { ride.serviceKey = old } }
        val title = service["title"].asString
        val table = obj("rightSection" to obj("title" to "$offered", "titleUnit" to unit, "description" to "$now", "descriptionUnit" to unit,
            "isDescriptionStrikethrough" to (offered < now)),
            "leftSection" to obj("title" to title, "titleUnit" to "", "description" to service["subtitle"], "descriptionUnit" to null, "isDescriptionStrikethrough" to false),
            "bottomSection" to obj("text" to "The offer ends in a minute", "icon" to ""))
        val view = obj("preview" to obj("icon" to "", "text" to "$title for $offered $unit"),
            "details" to obj("image" to "", "title" to "Take $title instead?", "description" to service["subtitle"], "backgroundColor" to "#FFFFFF",
                "acceptButtonText" to "Take $title", "informationTable" to table, "autoOpen" to false, "proposalBadge" to null, "imageBox" to null))
        socket.emit(ride.user, "rideRequest/conversionProposal", obj("params" to obj("rideRequest/conversionProposal" to obj("proposalId" to p.id,
            "currentRequestId" to ride.id, "proposalToken" to p.token, "expirationTime" to p.expiresAt, "view" to view))))
        println("Ride ${ride.id} is offered $key for $offered (proposal ${p.id})")
    }

    /** A driver bids on [ride] (an intercity request still finding a driver) on the app's "rideRequest/bidding" channel: each bid asks 5% more than the ride's fare. */
    private fun bid(ride: Ride) {
        if (ride.status != "FINDING_DRIVER") throw Failure(400, "status", "Ride ${ride.id} is ${ride.status}")
        val drivers = backend.data("drivers.json").asJsonArray
        val d = drivers[driverTurn++ % drivers.size()].asJsonObject
        val n = ++ride.bids
        val fare = price(ride)
        val asked = fare * (100 + 5 * n) / 100
        val data = obj("requestId" to ride.id, "driver" to obj("nps" to 4.5f + n % 5 / 10f, "vehicleModel" to "${d["model"].asString} ${d["color"].asString}", "profilePicture" to ""),
            "proposal" to obj("title" to "${d["firstName"].asString} ${d["lastName"].asString}", "description" to "${5 * n}% above the fare"),
            "eta" to 180 * n, "price" to asked, "discount" to 0, "priceDiffPercentage" to 5 * n, "expirationTime" to now() + 60000, "tags" to JsonArray())
        bids["${ride.id}-B$n"] = Triple(ride, d, asked)
        socket.emit(ride.user, "rideRequest/bidding", obj("params" to obj("rideRequest/bidding" to obj("bidId" to "${ride.id}-B$n", "type" to "ACTIVE", "bidData" to data))))
        println("Ride ${ride.id} gets bid ${ride.id}-B$n: $asked (fare $fare)")
    }

    /** The passenger takes a bid: its driver is assigned to the ride, whose fare is the price the driver asked. */
    private fun acceptBid(call: Call): JsonObject {
        val (ride, driver, asked) = bids[call.param("bidId")]?.takeIf { it.first.user === call.user } ?: throw Failure(404, "BID_NOT_FOUND", "No such bid")
        if (ride.status != "FINDING_DRIVER") throw Failure(400, "RIDE_NOT_IN_FINDING", "A driver has already accepted this ride")
        ride.driver = driver
        ride.driverLat = lat(ride.origin) + 0.005
        ride.driverLng = lng(ride.origin) + 0.005
        ride.status = "DRIVER_ASSIGNED"
        ride.fare = asked
        println("Ride ${ride.id} takes bid ${call.param("bidId")}: ${driver["firstName"].asString} for $asked")
        return obj("rideId" to ride.id)
    }

    /** The passenger takes an offer: the ride, still finding a driver, goes on as the offered service. */
    private fun acceptProposal(call: Call): JsonObject {
        val p = proposals[call.param("proposalId")]?.takeIf { it.ride.user === call.user } ?: throw Failure(404, "PROPOSAL_NOT_FOUND", "No such offer")
        if (call.obj.get("proposalToken")?.asString != p.token) throw Failure(400, "proposalToken", "The offer's token does not match")
        if (now() > p.expiresAt) throw Failure(400, "PROPOSAL_EXPIRED", "The offer has ended")
        if (p.ride.status != "FINDING_DRIVER") throw Failure(400, "RIDE_NOT_IN_FINDING", "A driver has already accepted this ride")
        p.ride.serviceKey = p.serviceKey
        proposals.remove(p.id)
        println("Ride ${p.ride.id} goes on as ${p.serviceKey} (${price(p.ride)})")
        return obj("convertedRequestId" to p.ride.id, "view" to obj("message" to "Your request is now ${p.serviceKey}"))
    }

    /** Gives up a ride still finding a driver; one that found none has ended already, so its give-up (the app's, after "No driver was found") is taken as is. */
    private fun giveUp(ride: Ride) {
        if (ride.status == "DRIVER_NOT_FOUND") return
        if (ride.status != "FINDING_DRIVER") throw Failure(400, "RIDE_NOT_IN_FINDING", "A driver has already accepted this ride")
        ride.status = "CANCELED"
        ride.cancelReason = "GIVE_UP"
    }

    private fun cancelByUser(ride: Ride, body: JsonObject): JsonObject {
        if (ride.status in listOf("FINISHED", "CANCELED", "DRIVER_NOT_FOUND")) throw Failure(400, "RIDE_ENDED", "This ride has already ended")
        if (ride.status == "ON_BOARD") throw Failure(400, "ON_BOARD", "A ride on its way can't be cancelled")
        ride.cancelReason = body.get("cancellationReason")?.takeIf { it.isJsonObject }?.asJsonObject?.get("code")?.asString ?: "NONE"
        val late = ride.status == "DRIVER_ARRIVED"
        ride.status = "CANCELED"
        if (!late) return obj("notification" to null, "hasAppealAvailability" to false, "rideId" to null)
        return penalty(ride, "PASSENGER_CANCELLED")
    }

    /**
     * Charges [ride]'s user the cancellation penalty; its notice ([subKey]: why, naming the app config's cancellation rule),
     * sent on the app's "ride/cancellationPenalty" channel too (the app keeps it and the home shows it), as the app reads it.
     */
    private fun penalty(ride: Ride, subKey: String): JsonObject {
        ride.penalty = fares["cancelPenalty"].asLong
        backend.group<MoneyCalls>().charge(ride.user, ride.penalty, "Cancellation penalty of ride ${ride.id}")
        val notice = backend.data("cancel-reasons.json").asJsonObject["penaltyNotice"].deepCopy().asJsonObject
        notice.addProperty("text", notice["text"].asString.format(ride.penalty))
        notice.addProperty("subKey", subKey)
        // The appeal names the penalty by the ride's id.
        return obj("notification" to notice, "hasAppealAvailability" to true, "rideId" to ride.id)
            .also { socket.emit(ride.user, "ride/cancellationPenalty", obj("params" to obj("ride/cancellationPenalty" to it))) }
    }

    private fun cancelReasons(ride: Ride): JsonObject {
        val texts = backend.data("cancel-reasons.json").asJsonObject
        val warning = if (ride.status == "DRIVER_ARRIVED") texts["warningAfterArrival"].deepCopy().asJsonObject.apply {
            addProperty("text", this["text"].asString.format(fares["cancelPenalty"].asLong))
        } else null
        return obj("reasons" to texts["reasons"], "cancellationWarning" to warning)
    }

    private fun giveUpDetails(ride: Ride): JsonObject {
        val w = backend.data("cancel-reasons.json").asJsonObject["findingWarning"].asJsonObject
        return obj("warning" to w, "earlyGiveUpWarning" to null).also { ride.id }
    }

    private fun appeal(ride: Ride, body: JsonObject): JsonObject {
        if (ride.penalty == 0L) throw Failure(400, "NO_PENALTY", "This ride has no penalty")
        if (ride.appealed) throw Failure(400, "ALREADY_APPEALED", "You have already appealed this penalty")
        body.str("reason")
        ride.appealed = true
        return obj("notification" to backend.data("cancel-reasons.json").asJsonObject["appealNotice"])
    }

    private fun urgent(ride: Ride): JsonObject {
        if (ride.status != "FINDING_DRIVER") throw Failure(400, "RIDE_NOT_IN_FINDING", "A driver has already accepted this ride")
        ride.urgentSteps++
        return obj("result" to "OK")
    }

    // ---- prices

    /** The ride's price: as driven once finished, else along its places; [change], [settings] or [urgent] price a proposed change. */
    private fun price(ride: Ride, change: JsonObject? = null, settings: JsonObject? = null, urgent: Int = ride.urgentSteps): Long {
        if (ride.fare > 0 && change == null && settings == null) return ride.fare
        val f = fares
        var places = listOf(ride.origin) + ride.destinations
        var waiting = ride.waitingMinutes
        var hasReturn = ride.hasReturn
        change?.let {
            val dest = it.get("destination")?.takeIf { d -> d.isJsonObject }?.let(::place)
            when (it.get("type")?.asString) {
                "ADD" -> places = places + dest!!
                "CHANGE" -> places = places.dropLast(1) + dest!!
                "WAITING_TIME" -> waiting = it.get("waitingTime")?.asInt ?: waiting
            }
        }
        settings?.let {
            it.getAsJsonArray("destinations")?.let { d -> places = listOf(ride.origin) + d.map(::place) }
            it.get("minutes")?.takeIf { m -> m.isJsonPrimitive }?.let { m -> waiting = m.asInt }
            it.get("hasReturn")?.takeIf { m -> m.isJsonPrimitive }?.let { m -> hasReturn = m.asBoolean }
        }
        val planned = places.zipWithNext { a, b -> metres(lat(a), lng(a), lat(b), lng(b)) }.sum()
        val km = maxOf(planned, ride.driven) / 1000
        val lines = lines(rates(ride), km, places.size - 2, waiting + lateMinutes(ride, f), hasReturn, urgent)
        return maxOf(0, roundUp(lines.sumOf { it.second }) - ride.discount)
    }

    private fun lateMinutes(ride: Ride, f: JsonObject): Int {
        val arrived = ride.arrivedAt ?: return 0
        val until = ride.startedAt ?: if (ride.status == "DRIVER_ARRIVED") now() else arrived
        return maxOf(0, ((until - arrived) / 60000).toInt() - f["freeWaitingMinutes"].asInt)
    }

    /** The ride's service's rates (the catalogue the preview priced it by). */
    private fun rates(ride: Ride): JsonObject = backend.data("services.json").asJsonArray.map { it.asJsonObject }
        .let { all -> all.firstOrNull { it["key"].asString == ride.serviceKey } ?: all.first() }

    private fun lines(r: JsonObject, km: Double, stops: Int, waiting: Int, hasReturn: Boolean, urgent: Int): List<Pair<String, Long>> {
        fun rate(name: String) = r[name]?.asDouble ?: 0.0
        val trip = rate("base") + km * rate("perKm")
        return listOf(
            "Base fare" to rate("base").roundToLong(),
            "Distance %.1f km".format(km) to (km * rate("perKm")).roundToLong(),
            "Stops ($stops)" to (stops * rate("perStop")).roundToLong(),
            "Waiting ($waiting min)" to (waiting * rate("perWaitingMinute")).roundToLong(),
            "Return" to if (hasReturn) (trip * rate("returnFactor")).roundToLong() else 0L,
            "Faster finding" to (urgent * rate("priceStep")).roundToLong(),
        )
    }

    private fun roundUp(v: Long) = (v + 999) / 1000 * 1000

    private fun receipt(ride: Ride): JsonObject {
        if (ride.status != "FINISHED") throw Failure(400, "RIDE_NOT_FINISHED", "The receipt is ready when the ride has finished")
        val f = fares
        val km = maxOf((listOf(ride.origin) + ride.destinations).zipWithNext { a, b -> metres(lat(a), lng(a), lat(b), lng(b)) }.sum(), ride.driven) / 1000
        val items = JsonArray()
        val unit = f["currency"].asString
        lines(rates(ride), km, ride.destinations.size - 1, ride.waitingMinutes + lateMinutes(ride, f), ride.hasReturn, ride.urgentSteps)
            .filter { it.second != 0L || it.first == "Base fare" }
            .forEach { (name, value) -> items.add(obj("name" to name, "unit" to unit, "value" to value.toInt())) }
        items.add(obj("name" to "Total", "unit" to unit, "value" to ride.fare.toInt()))
        ride.tip?.let { items.add(obj("name" to "Tip", "unit" to unit, "value" to it.toInt())) }
        val paidBy = if (ride.paid) "Paid from your wallet" else "Pay the driver in cash"
        return obj("receipt" to obj("color" to "#1E88E5", "description" to paidBy, "items" to items,
            "paymentMethod" to if (ride.paid) "CREDIT" else "CASH"))
    }

    // ---- changes during the ride

    private fun changeSettings(ride: Ride, body: JsonObject): Ride {
        if (ride.status in listOf("FINISHED", "CANCELED", "DRIVER_NOT_FOUND")) throw Failure(400, "RIDE_ENDED", "This ride has already ended")
        body.getAsJsonArray("destinations")?.let { d -> if (d.size() > 0) ride.destinations = d.map(::place).toMutableList() }
        body.get("minutes")?.takeIf { it.isJsonPrimitive }?.let { ride.waitingMinutes = it.asInt }
        body.get("hasReturn")?.takeIf { it.isJsonPrimitive }?.let { ride.hasReturn = it.asBoolean }
        return ride
    }

    private fun changeDestination(ride: Ride, body: JsonObject): JsonObject {
        if (ride.status in listOf("FINISHED", "CANCELED", "DRIVER_NOT_FOUND")) throw Failure(400, "RIDE_ENDED", "This ride has already ended")
        val dest = body.get("destination")?.takeIf { it.isJsonObject }?.let(::place)
        when (body.str("type")) {
            "ADD" -> ride.destinations.add(dest ?: throw Failure(400, "destination", "destination is missing"))
            "CHANGE" -> ride.destinations[ride.destinations.size - 1] = dest ?: throw Failure(400, "destination", "destination is missing")
            "WAITING_TIME" -> ride.waitingMinutes = body.get("waitingTime")?.asInt ?: throw Failure(400, "waitingTime", "waitingTime is missing")
        }
        val p = price(ride)
        return obj("destinations" to JsonArray().apply { ride.destinations.forEach { add(placeDto(it)) } }, "waitingTime" to ride.waitingMinutes,
            "passengerShare" to p, "passengerPrice" to p, "price" to p, "fare" to p, "discountAmount" to 0)
    }

    private fun payment(ride: Ride, body: JsonObject): JsonObject {
        val p = body.obj("payment")
        val method = p.str("method")
        val money = backend.group<MoneyCalls>()
        if (method == "BNPL" && (money.bnplLeft(ride.user) ?: 0) < price(ride)) throw Failure(400, "INSUFFICIENT_CREDIT", "Your BNPL credit is less than the fare")
        if (method !in listOf("CASH", "SOLLAFEN_WALLET", "BNPL", "ONLINE_CHARGE", "TARA_IPG")) throw Failure(400, "method", "$method can't pay a ride here")
        ride.paymentMethod = if (method == "CASH") "CASH" else "CREDIT"
        ride.walletType = if (method == "CASH") null else if (method == "ONLINE_CHARGE" || method == "TARA_IPG") "SOLLAFEN_WALLET" else method
        // The external wallet (Tara) tops up the wallet by the amount asked on its own page (MoneyCalls); the ride is then paid from the wallet.
        if (method == "TARA_IPG") return obj("ride" to rideJson(ride), "paymentTransaction" to
            money.taraPayment(ride.user, p.get("amount")?.asLong ?: price(ride)) { ride.chargedMethod = "TARA_IPG"; publish() })
        // An online charge tops up the wallet at the gateway page by the amount asked; the ride is then paid from the wallet.
        if (method == "ONLINE_CHARGE") return obj("ride" to rideJson(ride), "paymentTransaction" to
            money.onlinePayment(ride.user, obj("paymentInfo" to obj("amount" to (p.get("amount")?.asLong ?: price(ride)))))["paymentTransaction"])
        if (ride.status == "FINISHED" && method != "CASH" && !ride.paid) {
            ride.paid = pay(ride)
            if (!ride.paid) {
                ride.paymentMethod = "CASH"; ride.walletType = null
                throw Failure(400, "INSUFFICIENT_BALANCE", "Your wallet balance is less than the fare")
            }
        }
        return obj("ride" to rideJson(ride), "paymentTransaction" to null)
    }

    private fun pay(ride: Ride): Boolean = if (ride.walletType == "BNPL") {
        backend.group<MoneyCalls>().chargeBnpl(ride.user, ride.fare, "Ride ${ride.id}")
    } else {
        backend.group<MoneyCalls>().charge(ride.user, ride.fare, "Ride ${ride.id}")
    }

    private fun bnpl(ride: Ride, amount: Long?): JsonObject {
        val a = amount ?: price(ride)
        val enough = (backend.group<MoneyCalls>().bnplLeft(ride.user) ?: 0) >= a
        val status = when {
            ride.walletType == "BNPL" && ride.paid -> "SUCCESS"
            ride.walletType == "BNPL" -> "PENDING"
            ride.bnplFailed -> "FAILED"
            else -> null
        }
        return obj("hasSufficient" to enough, "bnplTransactionStatus" to status,
            "bnplTransactionMessage" to if (enough) null else "Your BNPL credit is less than $a")
    }

    // ---- chat and call

    private fun room(call: Call): Ride {
        val roomId = call.param("roomId")
        return rides.values.firstOrNull { it.roomId == roomId && it.user === call.user } ?: throw Failure(404, "ROOM_NOT_FOUND", "No such chat room")
    }

    private fun messageJson(ride: Ride, m: Message) = obj(
        "type" to "CHAT", "id" to m.id, "roomId" to ride.roomId, "suggestedReplies" to JsonArray(), "suggestedStickers" to null,
        "createdAt" to m.at,
        "originator" to if (m.fromDriver) obj("type" to "USER") else obj("type" to "SELF", "clientId" to m.clientId),
        "body" to obj("type" to "TEXT", "content" to m.text, "link" to null),
        "shouldNotify" to m.fromDriver, "seenTime" to m.seenAt,
    )

    private fun messages(ride: Ride, before: String? = null): JsonObject {
        val end = before?.let { id -> ride.messages.indexOfFirst { it.id == id }.takeIf { it >= 0 } } ?: ride.messages.size
        val page = ride.messages.subList(maxOf(0, end - 10), end)
        return obj("messages" to JsonArray().apply { page.forEach { add(messageJson(ride, it)) } }, "hasNext" to false, "hasPrevious" to (end > 10))
    }

    private fun post(ride: Ride, body: JsonObject): JsonObject {
        if (ride.status !in listOf("DRIVER_ASSIGNED", "DRIVER_ARRIVED", "ON_BOARD")) throw Failure(400, "CHAT_CLOSED", "The chat is open only during the ride")
        val b = (body.get("messageBody") ?: body.get("body"))?.takeIf { it.isJsonObject }?.asJsonObject ?: throw Failure(400, "body", "body is missing")
        val text = b.get("content")?.asString?.trim().orEmpty()
        if (text.isEmpty()) throw Failure(400, "EMPTY_MESSAGE", "The message is empty")
        val m = Message("m${ride.messages.size + 1}", false, text, body.get("clientId")?.asString, now())
        ride.messages += m
        println("Ride ${ride.id} chat, passenger: $text")
        return obj("chatMessage" to messageJson(ride, m))
    }

    private fun seen(ride: Ride): JsonObject {
        ride.messages.filter { it.fromDriver && it.seenAt == null }.forEach { it.seenAt = now() }
        return obj("chatMessage" to ride.messages.lastOrNull()?.let { messageJson(ride, it) })
    }

    private fun maskedCall(ride: Ride): JsonObject {
        val d = driverOf(ride)
        if (ride.maskDown) return obj("data" to null, "notification" to obj("imageUrl" to "", "title" to "The masked line is busy",
            "text" to "${d["firstName"].asString} can't be reached through the masked number now", "primaryButton" to obj("text" to "Call with my number"), "secondaryButton" to obj("text" to "Chat")))
        // The masked number: a line of the stand-in's own that forwards to the driver, never the driver's number itself.
        val masked = "0219" + ride.id.hashCode().toString().takeLast(7).padStart(7, '0').replace('-', '0')
        println("Ride ${ride.id}: the passenger calls ${d["firstName"].asString} through $masked")
        return obj("data" to obj("phoneNumber" to masked), "notification" to null)
    }

    private fun callPreference(ride: Ride, body: JsonObject): JsonObject {
        ride.callPreference = body.str("callTypePreference")
        return obj("callConfig" to obj("type" to ride.callPreference, "nonePayload" to null), "phoneNumber" to driverOf(ride)["phoneNumber"].asString)
    }

    private fun sharePage(ride: Ride): Raw {
        val d = ride.driver
        val text = "<html><body><h3>Ride ${ride.id}: ${ride.status}</h3><p>${placeDto(ride.origin)["address"].asString} to " +
            ride.destinations.joinToString(", ") { placeDto(it)["address"].asString } + "</p>" +
            (d?.let { "<p>${it["firstName"].asString} ${it["lastName"].asString}, ${it["model"].asString} ${it["color"].asString}, now at ${ride.driverLat}, ${ride.driverLng}</p>" } ?: "") +
            "</body></html>"
        return Raw(com.google.gson.JsonPrimitive(text), contentType = "text/html; charset=utf-8")
    }

    // ---- safety, questions, tip, rating

    private val seenHints = HashMap<Int, MutableSet<String>>()

    private fun hints(user: User): JsonArray = JsonArray().apply {
        backend.data("questions.json").asJsonObject.getAsJsonArray("safetyHints").forEach {
            val h = it.asJsonObject
            val seen = seenHints[user.id]?.contains(h["id"].asString) == true
            add(obj("id" to h["id"], "title" to h["title"], "description" to h["description"], "isFulfilled" to seen,
                "details" to obj("detailedDescription" to h["description"], "media" to null,
                    "primaryButton" to obj("text" to "Got it", "needToSeen" to true, "deepLink" to null), "secondaryButton" to null)))
        }
    }

    private fun startSafety(ride: Ride, mode: String? = null): JsonObject {
        if (ride.status !in listOf("DRIVER_ASSIGNED", "DRIVER_ARRIVED", "ON_BOARD")) throw Failure(400, "NO_ACTIVE_RIDE", "Safety help is for an active ride")
        // With the config's safety chat on, the request opens the ride's chat room with the safety team.
        val chat = backend.data("app-config.json").asJsonObject.getAsJsonObject("safety")?.get("chatEnable")?.asBoolean == true
        val s = ride.safety?.takeIf { it.str("status") == "IN_PROGRESS" } ?: obj("expiredAt" to now() + 30 * 60000, "status" to "IN_PROGRESS",
            "statusMessage" to "The safety team is following your ride", "lastLocation" to null,
            "chatRoomId" to if (chat) ride.safetyRoomId else null, "agent" to null)
        ride.safety = s
        println("Ride ${ride.id}: the passenger asked for safety help${mode?.let { " ($it)" } ?: ""}${if (chat) ": `safety ${ride.id} TEXT` writes in its safety chat" else ""}")
        return s
    }

    private fun safetyRoom(call: Call): Ride {
        val roomId = call.param("roomId")
        return rides.values.firstOrNull { it.safetyRoomId == roomId && it.user === call.user && it.safety?.get("chatRoomId")?.takeIf { c -> c.isJsonPrimitive } != null }
            ?: throw Failure(404, "ROOM_NOT_FOUND", "No such safety chat room")
    }

    /** A safety chat message as the chatbot room calls give it (its sequence number is its id). */
    private fun supportJson(ride: Ride, m: Message) = obj("type" to "TEXT", "sequenceId" to m.id.toInt(), "createdAt" to m.at.toString(),
        "isSender" to !m.fromDriver, "text" to obj("text" to m.text), "roomId" to ride.safetyRoomId)

    private fun postSafety(ride: Ride, body: JsonObject): JsonObject {
        val text = body.get("text")?.takeIf { it.isJsonObject }?.asJsonObject?.get("text")?.asString?.trim().orEmpty()
        if (text.isEmpty()) throw Failure(400, "EMPTY_MESSAGE", "The message is empty")
        val m = Message("${ride.safetyMessages.size + 1}", false, text, null, now()).also { ride.safetyMessages += it }
        println("Ride ${ride.id} safety chat, passenger: $text")
        return supportJson(ride, m)
    }

    /** The safety team writes in the ride's safety chat: the app's "safety/chat/message" channel reads a chat message. */
    private fun safetyWrites(ride: Ride, text: String) {
        if (ride.safety?.get("chatRoomId")?.takeIf { it.isJsonPrimitive } == null) throw Failure(400, "safety", "Ride ${ride.id} has no safety chat (the passenger asks for safety help first)")
        val m = Message("${ride.safetyMessages.size + 1}", true, text, null, now()).also { ride.safetyMessages += it }
        socket.emit(ride.user, "safety/chat/message", obj("params" to obj("safety/chat/message" to obj(
            "type" to "CHAT", "id" to m.id, "roomId" to ride.safetyRoomId, "suggestedReplies" to JsonArray(), "suggestedStickers" to null,
            "createdAt" to m.at, "originator" to obj("type" to "USER"), "body" to obj("type" to "TEXT", "content" to text, "link" to null),
            "shouldNotify" to true, "seenTime" to null))))
    }

    /** The safety check-in: a question on the app's "ride/safety-question" channel (data/questions.json's safetyCheckIn), for a ride under way. */
    private fun checkIn(ride: Ride) {
        if (ride.status !in listOf("DRIVER_ASSIGNED", "DRIVER_ARRIVED", "ON_BOARD")) throw Failure(400, "status", "Ride ${ride.id} is ${ride.status}")
        val q = backend.data("questions.json").asJsonObject.getAsJsonObject("safetyCheckIn")
        ride.checkIns++
        socket.emit(ride.user, "ride/safety-question", obj("params" to obj("ride/safety-question" to obj(
            "id" to "${ride.id}-Q${ride.checkIns}", "priority" to ride.checkIns, "question" to q["question"], "answers" to q["answers"],
            "theme" to q["theme"], "rideUId" to ride.id))))
    }

    private fun safetyAnswer(call: Call) {
        val b = call.obj
        val ride = ride(b.str("rideUId"), call.user)
        if (b.str("questionId") != "${ride.id}-Q${ride.checkIns}") throw Failure(404, "QUESTION_NOT_FOUND", "No such safety question")
        println("Ride ${ride.id}: safety question ${b.str("questionKey")} answered ${b.str("answerKey")}")
    }

    private fun question(ride: Ride): JsonElement =
        if (ride.status == "ON_BOARD" && ride.questionAnswer == null) backend.data("questions.json").asJsonObject["rideQuestion"] else JsonNull.INSTANCE

    private fun answerQuestion(ride: Ride, body: JsonObject): JsonElement {
        ride.questionAnswer = body.get("response")?.asBoolean ?: throw Failure(400, "response", "response is missing")
        return backend.data("questions.json").asJsonObject["rideQuestion"]
    }

    private fun ratingConfig(): JsonObject {
        val q = backend.data("questions.json").asJsonObject
        val reasons = JsonArray().apply {
            q.getAsJsonArray("ratingReasons").forEach { add(obj("key" to it.asJsonObject["key"], "text" to it.asJsonObject["text"], "badge" to null, "params" to null, "subReasons" to null)) }
        }
        return obj("ratingReasons" to reasons, "telnoTraRatingReasons" to JsonArray(), "ratingQuestions" to q["ratingQuestions"])
    }

    private fun rate(ride: Ride, body: JsonObject): JsonObject {
        if (ride.status != "FINISHED") throw Failure(400, "RIDE_NOT_FINISHED", "A ride is rated once it has finished")
        val rate = body.get("rate")?.asInt ?: -1
        if (rate !in 0..10) throw Failure(400, "rate", "The rate is from 0 to 10")
        ride.rating = body
        println("Ride ${ride.id} rated $rate")
        return obj("result" to "OK")
    }

    private fun tipJson(ride: Ride) = obj("amount" to ride.tip, "status" to ride.tipStatus)

    /** A ride takes a tip once under way (the app's on-board sheet offers it) and after it has finished. */
    private val TIPPABLE = listOf("ON_BOARD", "FINISHED")

    private fun submitTip(ride: Ride, body: JsonObject): JsonObject {
        if (ride.status !in TIPPABLE) throw Failure(400, "RIDE_NOT_FINISHED", "A tip is given once the ride is under way")
        if (ride.tipStatus == "PAID") throw Failure(400, "ALREADY_TIPPED", "You have already tipped this ride")
        val amount = body.get("amount")?.takeIf { it.isJsonPrimitive }?.asDouble?.toLong() ?: 0
        if (amount <= 0) throw Failure(400, "TIP_AMOUNT_IS_LESS_THAN_ALLOWED", "The tip must be more than 0")
        if (!backend.group<MoneyCalls>().charge(ride.user, amount, "Tip for ride ${ride.id}")) {
            // A wallet short of the tip: the tip is paid at the gateway page, and kept once paid there.
            ride.tip = amount
            ride.tipStatus = "PENDING"
            return obj("tip" to tipJson(ride), "paymentTransaction" to backend.group<MoneyCalls>().gatewayPayment(ride.user, amount, "Tip for ride ${ride.id}") {
                ride.tipStatus = "PAID"
                println("Ride ${ride.id} tipped $amount")
            })
        }
        ride.tip = amount
        ride.tipStatus = "PAID"
        println("Ride ${ride.id} tipped $amount")
        return obj("tip" to tipJson(ride), "paymentTransaction" to null)
    }

    private fun cancelTip(ride: Ride): Ride {
        if (ride.tipStatus == "PAID") throw Failure(400, "ALREADY_PAID", "A paid tip can't be cancelled")
        ride.tip = null
        ride.tipStatus = "UNTIPPED"
        return ride
    }

    // ---- the app's shapes

    private fun poll(ride: Ride): JsonObject {
        val f = fares
        val tip = if (ride.status in TIPPABLE) obj("rideId" to ride.id, "tippingInfo" to tippingInfo(ride, f)) else null
        return obj("ride" to rideJson(ride), "rideExtraInfo" to obj("nextCheckpointStep" to null, "checkpoints" to null),
            "safety" to ride.safety, "tip" to tip)
    }

    private fun tippingInfo(ride: Ride, f: JsonObject) = obj("suggestedCharges" to f["suggestedTips"], "tip" to tipJson(ride),
        "currency" to obj("text" to f["currency"].asString, "currencyExchangeRate" to 1))

    private fun statusText(ride: Ride): String = when (ride.status) {
        "FINDING_DRIVER" -> "Finding a driver"
        "DRIVER_ASSIGNED" -> "{{DRIVER_ARRIVAL_ESTIMATION}} min to your pickup"
        "DRIVER_ARRIVED" -> "Your driver has arrived"
        "ON_BOARD" -> "On the way"
        "FINISHED" -> "You have arrived"
        "DRIVER_NOT_FOUND" -> "No driver was found"
        else -> "The ride was cancelled"
    }

    private fun rideJson(ride: Ride): JsonObject {
        val f = fares
        val d = ride.driver
        val etaMinutes = if (ride.status == "DRIVER_ASSIGNED")
            maxOf(1, (metres(ride.driverLat, ride.driverLng, lat(ride.origin), lng(ride.origin)) / 500).toInt()) else null // 30 km/h
        val p = price(ride)
        return obj(
            "id" to ride.id, "batchId" to ride.batchId, "origin" to placeDto(ride.origin),
            "destinations" to JsonArray().apply { ride.destinations.forEach { add(placeDto(it)) } },
            "createdAt" to ride.createdAt, "status" to ride.status, "assumedStatus" to null, "waitingTime" to ride.waitingMinutes,
            "paymentMethod" to ride.paymentMethod, "chargedMethod" to ride.chargedMethod, "passengerShare" to p, "passengerPrice" to p, "fare" to p,
            "discountAmount" to ride.discount, "numberOfPassengers" to ride.numberOfPassengers,
            "tags" to JsonArray().apply { if (ride.urgentSteps > 0) add(obj("id" to "URGENT", "payload" to obj("rideId" to ride.id))) },
            "driver" to d?.let {
                obj("profile" to obj("firstName" to it["firstName"], "lastName" to it["lastName"], "pictureUrl" to null,
                    "phoneNumber" to it["phoneNumber"], "hearingImpaired" to false),
                    "location" to obj("latitude" to ride.driverLat, "longitude" to ride.driverLng, "bearing" to 0, "time" to now()),
                    "vehicle" to obj("color" to it["color"], "model" to it["model"], "plateNumber" to it["plate"], "picture" to null, "type" to it["vehicle"]))
            },
            "requestDescription" to null, "serviceKey" to ride.serviceKey,
            "statusInfo" to obj("text" to statusText(ride), "description" to null),
            "tippingInfo" to if (ride.status in TIPPABLE) tippingInfo(ride, f) else null,
            "chatConfig" to obj("enabled" to (d != null), "roomId" to ride.roomId, "smsEnabledAsAlternative" to false),
            "code" to ride.id, "driverArrivalEstimation" to etaMinutes,
            "arrivalTime" to etaMinutes?.let { now() + it * 60000L }, "pickUpEndTime" to null, "receiver" to null,
            "arrivedAt" to ride.arrivedAt, "hasReturn" to ride.hasReturn, "brateNorDisclaimer" to null, "uncertainPrice" to uncertainPrice(ride, p),
            "walletType" to ride.walletType, "deliveryRequestDetails" to null, "walkingConfig" to null,
            "requestExpiresAt" to ride.createdAt + 10 * 60000, "showUpTimeCounterStartTime" to ride.arrivedAt, "provider" to null,
            "statusDetails" to obj("title" to statusText(ride), "description" to null), "checkpoints" to null, "nextCheckpointStep" to null,
            "rider" to null, "messagingConfig" to null,
            "callConfig" to d?.let { obj("type" to ride.callPreference, "nonePayload" to null) }, "serviceOptions" to null, "bnplProvider" to null,
        )
    }

    /** A shared (LINE) ride's price stays uncertain until the rider is picked up (the stand-in has no co-riders: it stays the same). */
    private fun uncertainPrice(ride: Ride, price: Long): JsonObject? =
        if (ride.serviceKey != "LINE" || ride.status !in setOf("FINDING_DRIVER", "DRIVER_ASSIGNED", "DRIVER_ARRIVED")) null
        else obj("lowerBound" to obj("passengerShare" to price, "discount" to 0), "upperBound" to obj("passengerShare" to price, "discount" to 0),
            "finalizationTime" to ride.createdAt + 10 * 60000, "message" to "The price of a shared ride is settled at pickup")

    private fun batch(call: Call): Ride {
        val id = call.param("batchId")
        return rides.values.lastOrNull { it.batchId == id && it.user === call.user } ?: throw Failure(404, "BATCH_NOT_FOUND", "No such request")
    }

    private fun batchJson(ride: Ride): JsonObject {
        val p = price(ride)
        return obj("services" to JsonArray().apply { add(obj("service" to ride.serviceKey, "passengerShare" to p, "discount" to 0)) },
            "statusDetails" to obj("title" to statusText(ride), "description" to null),
            "rideRequest" to obj("id" to ride.id, "batchId" to ride.batchId, "service" to ride.serviceKey, "passengerShare" to p, "discount" to 0),
            "passengerShare" to p, "discount" to 0)
    }

    private fun services(ride: Ride): JsonObject {
        val f = fares
        return obj("options" to JsonArray().apply {
            add(obj("key" to ride.serviceKey, "currency" to f["currency"].asString, "passengerShare" to price(ride), "discount" to 0, "discountType" to null))
        }, "texts" to obj("title" to "Your request", "subtitle" to statusText(ride), "description" to "", "disclaimer" to null), "flexData" to null)
    }

    // ---- helpers

    private fun ride(call: Call, name: String) = ride(call.param(name), call.user)

    private fun ride(id: String, user: User): Ride =
        rides[id]?.takeIf { it.user === user } ?: throw Failure(404, "RIDE_NOT_FOUND", "No such ride: $id")

    private fun lastRide(user: User): Ride = rides.values.lastOrNull { it.user === user } ?: throw Failure(404, "RIDE_NOT_FOUND", "You have no ride")

    private fun driverOf(ride: Ride): JsonObject = ride.driver ?: throw Failure(400, "NO_DRIVER", "No driver has accepted this ride yet")

    /** A place as the app sends it: {address, shortAddress, location:{latitude, longitude}}, or bare coordinates. */
    private fun place(e: JsonElement): JsonObject {
        val o = e.takeIf { it.isJsonObject }?.asJsonObject ?: throw Failure(400, "place", "A place is not an object")
        val loc = o.get("location")?.takeIf { it.isJsonObject }?.asJsonObject ?: o.get("coordinates")?.takeIf { it.isJsonObject }?.asJsonObject ?: o
        val lat = (loc.get("latitude") ?: loc.get("lat"))?.asDouble ?: throw Failure(400, "latitude", "A place has no latitude")
        val lng = (loc.get("longitude") ?: loc.get("lng"))?.asDouble ?: throw Failure(400, "longitude", "A place has no longitude")
        val address = o.get("address")?.takeIf { it.isJsonPrimitive }?.asString ?: "%.5f, %.5f".format(lat, lng)
        return obj("address" to address, "shortAddress" to (o.get("shortAddress")?.takeIf { it.isJsonPrimitive }?.asString ?: address),
            "location" to obj("latitude" to lat, "longitude" to lng))
    }

    private fun placeDto(p: JsonObject) = p.deepCopy()

    private fun lat(p: JsonObject) = p.getAsJsonObject("location")["latitude"].asDouble
    private fun lng(p: JsonObject) = p.getAsJsonObject("location")["longitude"].asDouble

    private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 6371000.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * r * atan2(sqrt(a), sqrt(1 - a))
    }

    private fun now() = System.currentTimeMillis()

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) ->
            when (v) {
                null -> add(k, JsonNull.INSTANCE)
                is JsonElement -> add(k, v)
                is String -> addProperty(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                else -> add(k, backend.gson.toJsonTree(v))
            }
        }
    }
}
