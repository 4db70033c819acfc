/*
 * Part of the backend stand-in (see Backend.kt): the maps mini-app's calls (HTTP search and place services, app resources, crowdsourcing; gRPC routes, voice instructions, footprints).
 * HTTP: under /api/v1/ (the mini-app's CalbevanApi address), answered as is (no envelope): app/config, app/static-resources, the map styles it names (map-style/{theme}).
 * gRPC: the app's Wire client speaks gRPC over HTTP/2 without TLS to 127.0.0.1 at the backend's port + 1; [startGrpc]
 * serves it with Jetty's HTTP/2 server (started by Backend's main). Messages are read and written by their .proto tags
 * with the small codec [Proto] below. The same port serves the voice files (HTTP/1.1) that the voice links point at.
 * The places are a catalogue in data/map-places.json, the satisfaction survey's questions in data/map-survey.json,
 * what can be reported on a route in data/map-crowdsourcing.json;
 * the reviews users add, their own review of a place, their footprints and survey answers are kept in memory.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.function.Supplier
import java.util.zip.GZIPInputStream
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import okio.Buffer
import okio.ByteString.Companion.toByteString
import org.eclipse.jetty.http.HttpFields
import org.eclipse.jetty.http2.server.HTTP2CServerConnectionFactory
import org.eclipse.jetty.server.Handler
import org.eclipse.jetty.server.HttpConfiguration
import org.eclipse.jetty.server.HttpConnectionFactory
import org.eclipse.jetty.server.Request
import org.eclipse.jetty.server.Response
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.eclipse.jetty.util.Callback

class MapCalls(backend: Backend) : Calls(backend) {
    class Review(val id: String, val poi: String, val user: User, val score: Float, val comment: String?, val at: Long)

    private val reviews = ArrayList<Review>()
    private val footprints = HashMap<Int, MutableList<Pair<Double, Double>>>() // user id -> fixes sent
    private val surveyAnswers = ArrayList<JsonObject>()
    private val voices = HashMap<String, String>() // voice file id -> its text
    private var grpcPort = 0

    private val places: List<JsonObject> get() = backend.data("map-places.json").asJsonArray.map { it.asJsonObject }

    private fun place(uid: String) = places.firstOrNull { it.get("uid").asString == uid } ?: throw Failure(404, "NOT_FOUND", "No such place: $uid")

    override fun answer(call: Call): Any? = when {
        call.matches("GET v1/app/config") -> Raw(appConfig())
        call.matches("GET v1/app/static-resources") -> Raw(staticResources(call))
        // The map styles that static-resources names; the map waits for one before it moves its camera.
        call.matches("GET v1/map-style/{theme}") -> Raw(JsonObject().apply { addProperty("version", 8); addProperty("name", call.param("theme").removeSuffix(".json")); add("sources", JsonObject()); add("layers", JsonArray()) })
        else -> Unanswered
    }

    override val commands = listOf("map-reviews PLACE_UID        the reviews users added to a place of the map", "map-footprints               how many fixes each user's footprint holds")

    override fun command(words: List<String>): Boolean = when (words.first()) {
        "map-reviews" -> true.also { reviews.filter { it.poi == words.getOrNull(1) }.forEach { r -> println("${r.user.phone}: ${r.score} ${r.comment.orEmpty()}") } }
        "map-footprints" -> true.also { footprints.forEach { (id, f) -> println("user $id: ${f.size} fixes, last ${f.lastOrNull()}") } }
        else -> false
    }

    private fun appConfig() = JsonObject().apply {
        addProperty("isDeprecated", false)
        add("crowdsourcing", JsonObject().apply {
            add("gallaRo", JsonObject().apply { addProperty("footprintCount", 20) })
            // The out-of-ride edit pages (add a place, report a road): web pages this stand-in does not serve.
            add("outRide", JsonObject().apply { addProperty("redirectUrl", "https://127.0.0.1/crowdsourcing"); addProperty("cookieUrl", "https://127.0.0.1") })
        })
        add("footprint", JsonObject().apply { addProperty("enable", true); addProperty("sendingTimeIntervalSeconds", 10) })
        add("tts", JsonObject().apply { addProperty("playbackSpeed", 1.0); addProperty("nextStepCountNeededForFetching", 3) })
        add("grpc", JsonObject().apply { addProperty("enable", true) })
        add("poiDescriptionPage", JsonObject().apply { addProperty("enable", true) })
        addProperty("serverTime", java.time.Instant.now().toString())
    }

    private fun staticResources(call: Call) = JsonObject().apply {
        val styles = "http://${call.ex.requestHeaders.getFirst("Host")}/api/v1/map-style"
        add("mapStyle", JsonObject().apply { addProperty("light", "$styles/light.json"); addProperty("dark", "$styles/dark.json") })
        add("privacyPolicy", backend.data("map-survey.json").asJsonObject.get("privacyPolicy"))
        add("supportInfo", JsonObject().apply { addProperty("number", "+98-21-0000"); addProperty("email", "support@maps.invalid") })
        // What a driver on the route can report (the in-route crowdsourcing dialog's items)
        add("crowdsourcing", JsonObject().apply { add("gallaRo", backend.data("map-crowdsourcing.json")) })
    }

    // ---- gRPC -------------------------------------------------------------------------------------------------

    /** Starts the gRPC server (and the voice files) on [port]; Backend's main calls it with its own port + 1. */
    fun startGrpc(port: Int) {
        grpcPort = port
        val server = Server()
        val config = HttpConfiguration()
        server.addConnector(ServerConnector(server, HttpConnectionFactory(config), HTTP2CServerConnectionFactory(config)).apply { this.port = port })
        server.handler = object : Handler.Abstract() {
            override fun handle(request: Request, response: Response, callback: Callback): Boolean {
                val path = request.httpURI.path
                if (path.startsWith("/voice/")) {
                    val text = synchronized(backend) { voices[path.removePrefix("/voice/").removeSuffix(".wav")] }
                    if (text == null) { Response.writeError(request, response, callback, 404); return true }
                    response.headers.put("content-type", "audio/wav")
                    response.write(true, ByteBuffer.wrap(wav(text)), callback)
                    return true
                }
                // Neither the request's content-type nor its grpc-timeout header is looked at: any
                // body under any path is read as a gRPC call, where a gRPC server answers a
                // content-type other than application/grpc with HTTP 415 and ends a call whose
                // deadline has passed.
                val body = Request.asInputStream(request).readAllBytes()
                val token = request.headers.get("x-authorization")?.removePrefix("Bearer ")
                var status = 0
                var message = ""
                val out = try {
                    synchronized(backend) { grpc(path, Proto(unframe(body)), backend.tokens[token]?.let(backend.users::get)) }
                } catch (e: Failure) {
                    status = if (e.status == 401) 16 else if (e.status == 404) 5 else if (e.status == 501) 12 else 3
                    message = e.message
                    println("gRPC $path: ${e.message}")
                    null
                } catch (e: Exception) {
                    e.printStackTrace()
                    status = 13
                    message = e.toString()
                    null
                }
                response.status = 200
                response.headers.put("content-type", "application/grpc")
                // grpc-message carries the failure's text as it is; the gRPC protocol sends this
                // header percent-encoded, so a client that decodes it can read a message holding %
                // or non-ASCII characters differently from how it was written.
                response.trailersSupplier = Supplier { HttpFields.build().put("grpc-status", "$status").put("grpc-message", message) }
                response.write(true, ByteBuffer.wrap(out?.let { frame(it.bytes()) } ?: ByteArray(0)), callback)
                return true
            }
        }
        server.start()
        println("gRPC stand-in (HTTP/2 without TLS) answering on http://127.0.0.1:$port")
    }

    private fun grpc(path: String, req: Proto, user: User?): ProtoOut {
        fun signedIn() = user ?: throw Failure(401, "UNAUTHENTICATED", "Sign in first")
        return when (path) {
            "/mivivan.v1.SearchService/Search" -> search(req)
            "/galrizo.v1.ReverseGeocodingService/Reverse" -> reverse(req)
            "/lanbevik.v1.PlacesService/GetPoi" -> poi(req.str(1))
            "/lanbevik.v1.PlacesService/ListPoiReviews" -> listReviews(req)
            "/lanbevik.v1.PlacesService/GetMyRaldaTia" -> myReview(req.str(1), signedIn())
            "/lanbevik.v1.PlacesService/CreateRaldaTia" -> createReview(req, signedIn())
            "/fendavio.v1.NavigationDornaService/Route" -> route(req)
            "/fendavio.v1.NavigationDornaService/GetBatchVoiceInstructionsLink" -> voiceLinks(req)
            "/fendavio.v1.NavigationDornaService/SubmitZenleRo" -> ProtoOut().also {
                surveyAnswers += JsonObject().apply {
                    addProperty("user", signedIn().id); addProperty("trip", req.str(1)); addProperty("item", req.str(2))
                    addProperty("reason", req.str(3)); addProperty("text", req.str(4))
                }
                println("survey answer: ${surveyAnswers.last()}")
            }
            "/belrino.v1.FootprintService/SendFootstep" -> ProtoOut().also {
                val at = req.msg(1) ?: req.msg(14) ?: throw Failure(400, "location", "location is missing")
                footprints.getOrPut(signedIn().id) { ArrayList() } += at.dbl(1) to at.dbl(2)
            }
            "/quatanix.v1.CrowdsourcingService/SubmitPoiFeedback", "/quatanix.v1.CrowdsourcingService/ReportInappropriatePoi",
            "/quatanix.v1.CrowdsourcingService/CreateGallaRoReport", "/quatanix.v1.CrowdsourcingService/ConfirmGallaRoReport" -> ProtoOut().also {
                println("crowdsourcing ${path.substringAfterLast('/')} from user ${signedIn().id}: poi ${req.str(1)}")
            }
            // The action logger's settings: none kept here, so the app logs with its own defaults.
            "/wellerio.v1.ActionLoggerService/GetConfig" -> ProtoOut()
            else -> throw Failure(501, "UNIMPLEMENTED", "No such gRPC call: $path")
        }
    }

    private fun search(req: Proto): ProtoOut {
        val query = req.str(1).trim()
        if (query.isEmpty()) throw Failure(400, "query", "query is missing")
        val near = req.msg(2)?.let { it.dbl(1) to it.dbl(2) }
        val found = places.filter { p -> listOf("name", "nameEn", "category").any { p.get(it)?.asString?.contains(query, ignoreCase = true) == true } }
            .sortedBy { p -> near?.let { distance(it, p.at()) } ?: 0.0 }
        return ProtoOut().apply {
            found.forEach { p ->
                msg(1, ProtoOut().str(1, p.get("name").asString).str(2, p.get("address").asString)
                    .msg(3, ProtoOut().dbl(1, p.at().first).dbl(2, p.at().second))
                    .msg(5, ProtoOut().str(1, p.get("cityEn").asString).str(2, p.get("city").asString))
                    .str(7, p.get("uid").asString))
            }
        }
    }

    private fun reverse(req: Proto): ProtoOut {
        val at = req.msg(1)?.let { it.dbl(1) to it.dbl(2) } ?: throw Failure(400, "location", "location is missing")
        val p = places.minBy { distance(at, it.at()) }
        val near = distance(at, p.at()) < 150
        return ProtoOut().str(1, if (near) p.get("name").asString else p.get("address").asString).str(2, p.get("address").asString)
            .msg(4, ProtoOut().str(1, p.get("cityEn").asString).str(2, p.get("city").asString))
            .apply { if (near) str(10, p.get("name").asString) }
    }

    private fun poi(uid: String): ProtoOut {
        val p = place(uid)
        val its = reviews.filter { it.poi == uid }
        return ProtoOut().str(1, uid).str(2, p.get("name").asString).str(3, p.get("category").asString)
            .str(5, p.get("openingHours")?.asString.orEmpty()).str(6, p.get("website")?.asString.orEmpty())
            .apply {
                // A place that no one rated has no rating (the app then asks for the first one).
                if (its.isNotEmpty()) msg(7, ProtoOut().flt(1, its.map { it.score }.average().toFloat())
                    .varint(2, its.count { !it.comment.isNullOrBlank() }.toLong()).varint(3, its.size.toLong()))
                p.getAsJsonArray("phones")?.forEach { str(4, it.asString) }
                p.getAsJsonArray("questions")?.forEachIndexed { i, q -> msg(8, ProtoOut().str(1, "$uid-q${i + 1}").str(2, q.asString)) }
            }
    }

    private fun reviewOut(r: Review) = ProtoOut().str(1, r.id).str(2, r.poi).msg(3, ProtoOut().flt(1, r.score))
        .apply { r.comment?.let { str(4, it) } }
        .msg(5, ProtoOut().varint(1, r.at / 1000).varint(2, (r.at % 1000) * 1_000_000))
        .msg(6, ProtoOut().str(1, r.user.profile.get("firstName")?.asString ?: r.user.phone.takeLast(4)))

    private fun listReviews(req: Proto): ProtoOut {
        val uid = place(req.str(1)).get("uid").asString
        val size = req.long(2)?.toInt()?.takeIf { it > 0 } ?: 10
        val from = req.str(3).toIntOrNull() ?: 0
        val its = reviews.filter { it.poi == uid && !it.comment.isNullOrBlank() }.sortedByDescending { it.at }
        return ProtoOut().apply {
            its.drop(from).take(size).forEach { msg(1, reviewOut(it)) }
            if (from + size < its.size) str(2, "${from + size}")
        }
    }

    private fun myReview(uid: String, user: User): ProtoOut {
        val mine = reviews.lastOrNull { it.poi == uid && it.user === user } ?: return ProtoOut()
        return ProtoOut().msg(1, reviewOut(mine)).varint(2, 2) // approved
    }

    private fun createReview(req: Proto, user: User): ProtoOut {
        val uid = place(req.str(1)).get("uid").asString
        val r = req.msg(2) ?: throw Failure(400, "review", "review is missing")
        val score = r.msg(3)?.flt(1) ?: 0f
        if (score < 1f || score > 5f) throw Failure(400, "rating", "A rating is from 1 to 5")
        reviews.removeAll { it.poi == uid && it.user === user }
        val review = Review(backend.token(6), uid, user, score, r.str(4).takeIf { it.isNotBlank() }, System.currentTimeMillis())
        reviews += review
        return ProtoOut().msg(1, reviewOut(review)).varint(2, 2)
    }

    /**
     * The route: a leg between each two points (origin, middle destinations, destination), each along the streets of a
     * grid (first north or south, then east or west, with a turn at the corner), driven at [SPEED].
     */
    private fun route(req: Proto): ProtoOut {
        fun Proto.point() = dbl(1) to dbl(2)
        val points = listOfNotNull(req.msg(1)?.point()) + req.msgs(3).map { it.point() } + listOfNotNull(req.msg(2)?.point())
        if (points.size < 2) throw Failure(400, "destination", "origin and destination are needed")
        // A leg's corner is b's latitude on a's longitude; left out when it is within 20 m of either end.
        val paths = points.zipWithNext { a, b -> listOf(a, b.first to a.second, b).filterIndexed { k, c -> k != 1 || (distance(a, c) > 20 && distance(c, b) > 20) } }
        var lastBearing: Double? = null
        val legs = paths.mapIndexed { i, path ->
            val d = path.zipWithNext { a, b -> distance(a, b) }.sum()
            val arrive = if (i == paths.size - 1) "You have arrived at your destination" else "You have arrived at stop ${i + 1}"
            val steps = path.zipWithNext().map { (a, b) ->
                val bearing = bearing(a, b)
                val previous = lastBearing.also { lastBearing = bearing }
                if (previous == null) step("depart", "", "Head ${compass(bearing)}", a, listOf(a, b), distance(a, b), bearing)
                else turn(previous, bearing).let { (mod, words) -> step("turn", mod, words, a, listOf(a, b), distance(a, b), bearing) }
            } + step("arrive", "", arrive, path.last(), listOf(path.last(), path.last()), 0.0, lastBearing ?: 0.0)
            ProtoOut().str(1, "Leg ${i + 1}").msg(2, ProtoOut().dbl(1, d)).msg(3, ProtoOut().dbl(1, d / SPEED)).apply { steps.forEach { msg(4, it) } }
        }
        val line = paths.flatMapIndexed { i, path -> if (i == 0) path else path.drop(1) }
        val total = line.zipWithNext { a, b -> distance(a, b) }.sum()
        return ProtoOut().apply {
            msg(1, ProtoOut().apply { legs.forEach { msg(1, it) } }.str(2, polyline(line, 1e5)).dbl(3, total).dbl(4, total / SPEED)
                .str(5, polyline(line, 1e6)))
            str(3, backend.token(8))
            varint(4, 300)
            str(5, req.str(13).ifEmpty { backend.token(6) })
            backend.data("map-survey.json").asJsonObject.getAsJsonObject("survey").let { s ->
                msg(6, ProtoOut().str(1, s.get("title").asString).apply {
                    s.getAsJsonArray("items").forEach { item ->
                        val o = item.asJsonObject
                        msg(2, ProtoOut().str(1, o.get("id").asString).str(2, o.get("title").asString).str(3, o.get("text").asString)
                            .str(4, o.get("icon")?.asString.orEmpty()).apply {
                                o.getAsJsonArray("reasons")?.forEach { r ->
                                    val ro = r.asJsonObject
                                    msg(5, ProtoOut().str(1, ro.get("id").asString).str(2, ro.get("text").asString)
                                        .bool(3, ro.get("extraDescription")?.asBoolean ?: false))
                                }
                            })
                    }
                })
            }
        }
    }

    private fun step(type: String, modifier: String, instruction: String, at: Pair<Double, Double>, line: List<Pair<Double, Double>>, d: Double, bearingAfter: Double) =
        ProtoOut().str(1, "").msg(2, ProtoOut().dbl(1, d)).msg(3, ProtoOut().dbl(1, d / SPEED)).str(4, polyline(line, 1e5))
            .flt(6, bearingAfter.toFloat()).str(8, instruction).str(9, modifier).str(10, type)
            .msg(11, ProtoOut().dbl(1, at.first).dbl(2, at.second)).str(13, polyline(line, 1e6))
            .apply {
                // Spoken at the step's start, and again 200 m and 50 m before its end when it is that long.
                msg(12, ProtoOut().str(1, instruction).str(2, instruction).dbl(3, d).dbl(4, d / SPEED))
                listOf(200.0, 50.0).filter { it < d }.forEach { before ->
                    val words = "In ${before.toInt()} meters, " + if (type == "arrive") "arrive" else "continue"
                    msg(12, ProtoOut().str(1, words).str(2, words).dbl(3, before).dbl(4, before / SPEED))
                }
            }

    private fun turn(from: Double, to: Double): Pair<String, String> {
        val change = ((to - from + 540) % 360) - 180
        val mod = when {
            change > 150 || change < -150 -> "uturn"
            change > 45 -> "right"
            change > 10 -> "slight right"
            change < -45 -> "left"
            change < -10 -> "slight left"
            else -> "straight"
        }
        return mod to if (mod == "straight") "Continue straight" else "Turn $mod"
    }

    private fun voiceLinks(req: Proto): ProtoOut = ProtoOut().apply {
        req.msgs(1).forEach { text ->
            val id = backend.token(6)
            voices[id] = text.str(1)
            msg(1, ProtoOut().str(1, "http://127.0.0.1:$grpcPort/voice/$id.wav").str(2, text.str(1)).varint(3, 2)) // announcement
        }
    }

    // ---- geometry ----------------------------------------------------------------------------------------------

    private fun JsonObject.at() = get("lat").asDouble to get("lng").asDouble

    private fun rad(d: Double) = d * PI / 180

    private fun distance(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val dLat = rad(b.first - a.first)
        val dLng = rad(b.second - a.second)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(rad(a.first)) * cos(rad(b.first)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6_371_000 * atan2(sqrt(h), sqrt(1 - h))
    }

    private fun bearing(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val y = sin(rad(b.second - a.second)) * cos(rad(b.first))
        val x = cos(rad(a.first)) * sin(rad(b.first)) - sin(rad(a.first)) * cos(rad(b.first)) * cos(rad(b.second - a.second))
        return (atan2(y, x) * 180 / PI + 360) % 360
    }

    private fun compass(b: Double) = listOf("north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest")[((b + 22.5) / 45).toInt() % 8]

    /** Google's encoded polyline of [points] at [scale] (1e5 or 1e6). */
    private fun polyline(points: List<Pair<Double, Double>>, scale: Double): String = buildString {
        var lastLat = 0L
        var lastLng = 0L
        for ((lat, lng) in points) {
            val la = (lat * scale).roundToLong()
            val ln = (lng * scale).roundToLong()
            for (v in listOf(la - lastLat, ln - lastLng)) {
                var n = if (v < 0) (v shl 1).inv() else v shl 1
                while (n >= 0x20) { append(((0x20 or (n and 0x1f).toInt()) + 63).toChar()); n = n shr 5 }
                append((n + 63).toInt().toChar())
            }
            lastLat = la; lastLng = ln
        }
    }

    /** A spoken instruction can't be synthesised here: a short tone a word, as 8 kHz 8-bit mono WAV. */
    private fun wav(text: String): ByteArray {
        val words = text.split(' ').filter { it.isNotBlank() }.size.coerceAtLeast(1)
        val pcm = ByteArray(words * 1600) { i -> if ((i / 800) % 2 == 0) (128 + 40 * sin(2 * PI * 440 * i / 8000)).toInt().toByte() else 128.toByte() }
        fun le(v: Int, n: Int) = ByteArray(n) { (v shr (8 * it)).toByte() }
        return ByteArrayOutputStream().apply {
            write("RIFF".toByteArray()); write(le(36 + pcm.size, 4)); write("WAVEfmt ".toByteArray()); write(le(16, 4)); write(le(1, 2)); write(le(1, 2))
            write(le(8000, 4)); write(le(8000, 4)); write(le(1, 2)); write(le(8, 2)); write("data".toByteArray()); write(le(pcm.size, 4)); write(pcm)
        }.toByteArray()
    }

    private fun unframe(body: ByteArray): ByteArray {
        if (body.size < 5) return ByteArray(0)
        val len = ByteBuffer.wrap(body, 1, 4).int
        val msg = body.copyOfRange(5, 5 + len)
        // Any message flagged as compressed (first byte 1) is read as gzip here, whereas in gRPC
        // the flag only says that the message is compressed and the grpc-encoding header names the
        // algorithm.
        return if (body[0].toInt() == 1) GZIPInputStream(msg.inputStream()).readAllBytes() else msg
    }

    private fun frame(msg: ByteArray) = ByteBuffer.allocate(5 + msg.size).put(0).putInt(msg.size).put(msg).array()

    companion object {
        const val SPEED = 8.33 // m/s, 30 km/h in town
    }
}

/** A protobuf message read by tags with Wire's reader: varints as Long, fixed64/fixed32 as their bits, length-delimited as bytes. */
class Proto(bytes: ByteArray) {
    private val fields = HashMap<Int, MutableList<Any>>()

    init {
        val reader = ProtoReader(Buffer().write(bytes))
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag().takeIf { it != -1 } ?: break
            fields.getOrPut(tag) { ArrayList() } += when (reader.peekFieldEncoding()) {
                FieldEncoding.VARINT -> reader.readVarint64()
                FieldEncoding.FIXED64 -> reader.readFixed64()
                FieldEncoding.LENGTH_DELIMITED -> reader.readBytes().toByteArray()
                FieldEncoding.FIXED32 -> reader.readFixed32().toLong()
                null -> throw Failure(400, "proto", "Unreadable message")
            }
        }
        reader.endMessageAndGetUnknownFields(token)
    }

    fun str(tag: Int) = (fields[tag]?.lastOrNull() as? ByteArray)?.toString(Charsets.UTF_8).orEmpty()
    fun long(tag: Int) = fields[tag]?.lastOrNull() as? Long
    fun dbl(tag: Int) = long(tag)?.let(java.lang.Double::longBitsToDouble) ?: 0.0
    fun flt(tag: Int) = long(tag)?.let { java.lang.Float.intBitsToFloat(it.toInt()) } ?: 0f
    /**
     * When a message field comes more than once, only its last occurrence is read, whereas
     * protobuf parsers merge every occurrence of a singular message field into one.
     */
    fun msg(tag: Int) = (fields[tag]?.lastOrNull() as? ByteArray)?.let(::Proto)
    fun msgs(tag: Int) = fields[tag].orEmpty().filterIsInstance<ByteArray>().map(::Proto)
}

/** A protobuf message written field by field with Wire's writer (proto3: zero and empty values are left off). */
class ProtoOut {
    private val out = Buffer()
    private val writer = ProtoWriter(out)

    fun varint(tag: Int, v: Long) = apply { if (v != 0L) { writer.writeTag(tag, FieldEncoding.VARINT); writer.writeVarint64(v) } }
    fun bool(tag: Int, v: Boolean) = varint(tag, if (v) 1 else 0)
    fun dbl(tag: Int, v: Double) = apply { if (v != 0.0) { writer.writeTag(tag, FieldEncoding.FIXED64); writer.writeFixed64(java.lang.Double.doubleToLongBits(v)) } }
    fun flt(tag: Int, v: Float) = apply { if (v != 0f) { writer.writeTag(tag, FieldEncoding.FIXED32); writer.writeFixed32(java.lang.Float.floatToIntBits(v)) } }
    fun bytes(tag: Int, b: ByteArray) = apply { writer.writeTag(tag, FieldEncoding.LENGTH_DELIMITED); writer.writeVarint32(b.size); writer.writeBytes(b.toByteString()) }
    fun str(tag: Int, s: String) = apply { if (s.isNotEmpty()) bytes(tag, s.toByteArray()) }
    fun msg(tag: Int, m: ProtoOut) = bytes(tag, m.bytes())
    fun bytes(): ByteArray = out.snapshot().toByteArray()
}
