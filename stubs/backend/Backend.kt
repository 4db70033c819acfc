/*
 * A stand-in for the app's backend, which can't be had: a small HTTP server (the JDK's com.sun.net.httpserver,
 * Gson) that answers the calls the app makes under /api/ (the default CONFIGURABLE_SECURE_SERVER_ADDRESS).
 * This file is the router and what the groups share: the users (kept in memory by phone number), their access
 * tokens, the answer envelope and the console. Each group of calls stands in a file of its own beside it (a
 * subclass of [Calls], listed in [Backend.groups]); a catalogue that a real server keeps is a small data file in
 * stubs/backend/data/. Answers come from the request and what the stand-in holds, never a fixed reply.
 * Most APIs answer in the ApiResponse envelope {"result", "data"}, errors as {"result":"FAILED","data":{"code","message"}}.
 * The console takes commands (one a line) for the people outside the app, e.g. drivers; `help` lists them.
 * Port: -Dbackend.port, else $BACKEND_PORT, else 8080.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64

/** A refused call: answered with [status] in the error shape of the API it belongs to. */
class Failure(val status: Int, val code: String, override val message: String) : Exception(message)

/** An answer sent as it is, without the {"result", "data"} envelope. */
class Raw(val body: JsonElement, val status: Int = 200, val contentType: String = "application/json; charset=utf-8")

/** What a group's [Calls.answer] returns for a call that is not its own. */
object Unanswered

class User(val id: Int, val phone: String, val referralCode: String) {
    val profile = JsonObject().apply {
        addProperty("phoneNumber", phone)
        addProperty("emailVerified", false)
        addProperty("ssnVerificationStatus", "NOT_CHECKED")
    }
    var registered = false

    fun json() = JsonObject().apply {
        addProperty("id", id)
        addProperty("referralCode", referralCode)
        add("profile", profile)
        addProperty("registered", registered)
    }
}

/** One call as the router hands it to the groups: [bytes] the body as sent (a file upload's), [body] the same read as JSON. */
class Call(val backend: Backend, val ex: HttpExchange, val method: String, val path: String, val body: JsonElement, val bytes: ByteArray = ByteArray(0)) {
    val query: Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
    private var params = emptyMap<String, String>()

    /** True when this call is [pattern], e.g. "GET v2/ride/{rideId}"; its {names} are then read with [param]. */
    fun matches(pattern: String): Boolean {
        val (m, p) = pattern.split(' ', limit = 2)
        if (m != method) return false
        val want = p.trim('/').split('/')
        val have = path.trim('/').split('/')
        if (want.size != have.size) return false
        val found = HashMap<String, String>()
        for ((w, h) in want.zip(have)) {
            if (w.startsWith("{") && w.endsWith("}")) found[w.trim('{', '}')] = URLDecoder.decode(h, "UTF-8") else if (w != h) return false
        }
        params = found
        return true
    }

    fun param(name: String): String = params[name] ?: throw Failure(400, name, "$name is missing")

    val obj: JsonObject get() = body as? JsonObject ?: JsonObject()

    /** The signed-in user of the call's access token, else the call is refused with 401. */
    val user: User get() = backend.userOf(ex) ?: throw Failure(401, "UNAUTHORIZED", "Sign in first")
}

/** A group of calls in a file of its own; [answer] returns [Unanswered] for a call that is not its own. */
abstract class Calls(val backend: Backend) {
    /** The answer's data (enveloped as OK; a non-JSON value is turned to JSON), a [Raw] answer, or [Unanswered]. */
    abstract fun answer(call: Call): Any?

    /** Takes a console command of this group's ([words] split at spaces); false when it is not one of its own. */
    open fun command(words: List<String>): Boolean = false

    /** A line each for the console's `help`. */
    open val commands: List<String> = emptyList()
}

class Backend(port: Int) {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()
    val random = SecureRandom()
    val users = HashMap<String, User>()
    val tokens = HashMap<String, String>() // access or refresh token -> phone

    /** The groups of calls, each in its own file; a call goes to the first that answers it (AccountCalls' v2.3/ride/history before RideCalls' v2.3/ride/{rideId}). */
    val groups: List<Calls> = listOf(
        SignInCalls(this), StartCalls(this), RideRequestCalls(this), AccountCalls(this), RideCalls(this), MoneyCalls(this), MapCalls(this),
    )

    inline fun <reified T : Calls> group(): T = groups.filterIsInstance<T>().single()

    // No executor: one thread answers the calls in turn; the console takes the same lock.
    val server: HttpServer = HttpServer.create(InetSocketAddress(port), 0).apply { createContext("/", ::handle) }

    private fun handle(ex: HttpExchange) = synchronized(this) {
        val path = ex.requestURI.path.removePrefix("/api/").removePrefix("/")
        try {
            val bytes = ex.requestBody.readBytes()
            val text = String(bytes, Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else runCatching { JsonParser.parseString(text) }.getOrElse { JsonObject() }
            val call = Call(this, ex, ex.requestMethod, path, body, bytes)
            val answer = groups.asSequence().map { it.answer(call) }.firstOrNull { it !== Unanswered }
                ?: throw Failure(404, "NOT_FOUND", "No such call: ${ex.requestMethod} /api/$path")
            println("${ex.requestMethod} /api/$path")
            when (answer) {
                is Raw -> send(ex, answer.status, answer.body, answer.contentType)
                Unit -> send(ex, 200, envelope("OK", JsonNull.INSTANCE))
                else -> send(ex, 200, envelope("OK", answer as? JsonElement ?: gson.toJsonTree(answer)))
            }
        } catch (e: Exception) {
            val f = e as? Failure ?: Failure(400, "BAD_REQUEST", "Unreadable request: $e").also { e.printStackTrace() }
            println(if (f.status == 404) f.message else "${ex.requestMethod} /api/$path -> ${f.status} ${f.code}: ${f.message}")
            send(ex, f.status, if (path.startsWith("v1/sso-user/")) JsonObject().apply {
                add("error_messages", JsonObject().apply { addProperty(f.code, f.message) })
                add("next_step_keys_requiring_captcha", JsonArray())
            } else envelope("FAILED", JsonObject().apply { addProperty("code", f.code); addProperty("message", f.message) }))
        }
    }

    /** Runs one console line; false when no group knows it. */
    fun command(line: String): Boolean = synchronized(this) {
        val words = line.trim().split(Regex("\\s+"))
        if (words.first() == "help") {
            groups.flatMap { it.commands }.forEach(::println)
            return true
        }
        try {
            groups.any { it.command(words) }
        } catch (e: Failure) {
            println(e.message)
            true
        }
    }

    fun userOf(ex: HttpExchange): User? {
        val token = ex.requestHeaders.getFirst("x-authorization")?.removePrefix("Bearer ")
            ?: ex.requestHeaders["Cookie"]?.flatMap { it.split(';') }?.map { it.trim() }
                ?.firstOrNull { it.startsWith("accessToken=") }?.substringAfter('=')
        return tokens[token]?.let(users::get)
    }

    fun userOf(phone: String) = users.getOrPut(phone) { User(users.size + 1, phone, token(4).uppercase()) }

    fun token(bytes: Int) = b64(ByteArray(bytes).also(random::nextBytes))

    fun b64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    fun envelope(result: String, data: JsonElement?) = JsonObject().apply { addProperty("result", result); add("data", data) }

    /** A data file of stubs/backend/data/ (the catalogues a real server keeps). */
    fun data(name: String): JsonElement = JsonParser.parseString(File(DATA_DIR, name).readText())

    private fun send(ex: HttpExchange, status: Int, body: JsonElement, contentType: String = "application/json; charset=utf-8") {
        // In the charset the content type names; a type without one (a file's bytes) is one char a byte.
        val bytes = (if (body.isJsonPrimitive) body.asString else gson.toJson(body)).toByteArray(charset(contentType.substringAfter("charset=", "ISO-8859-1")))
        ex.responseHeaders.add("Content-Type", contentType)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        val DATA_DIR = File(System.getProperty("backend.data") ?: "stubs/backend/data")

        @JvmStatic
        fun main(args: Array<String>) {
            val port = (System.getProperty("backend.port") ?: System.getenv("BACKEND_PORT"))?.toInt() ?: 8080
            val backend = Backend(port)
            backend.server.start()
            backend.group<MapCalls>().startGrpc(port + 1)
            println("Backend stand-in answering on http://127.0.0.1:$port/api/ (console: `help` lists the commands)")
            System.`in`.bufferedReader().lineSequence().filter { it.isNotBlank() }.forEach {
                if (!backend.command(it)) println("Unknown command: $it (`help` lists the commands)")
            }
        }
    }
}

fun JsonObject.str(name: String): String =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } ?: throw Failure(400, name, "$name is missing")

fun JsonObject.obj(name: String): JsonObject =
    get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: throw Failure(400, name, "$name is missing")
