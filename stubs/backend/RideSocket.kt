/*
 * Part of the backend stand-in (see Backend.kt): the app's socket, through which the app learns of its ride's changes
 * (its socket client subscribes to the "ride" channel and then leaves ride polling off). Socket.IO 4 over Engine.IO 4's
 * HTTP long-polling transport (the one the app's client takes when the app config's zenriVex.longPolling is on), on
 * the stand-in's own port under /socket.io/: a context of its own, answered off the router's thread so that a poll
 * can wait for the next packet. RideCalls sends events to a user's sockets with [RideSocket.emit]; each event's
 * argument is {"id", "payload"} as the app reads it, and "v1/ping" events keep the app's socket from reconnecting.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class RideSocket(private val backend: Backend, private val onConnect: (User?) -> Unit) {
    private class Session(val sid: String, var user: User?) {
        val queue = ArrayList<String>()
        var waiting: HttpExchange? = null
        var waitingSince = 0L
        var lastSeen = System.currentTimeMillis()
        var connected = false
    }

    private val sessions = HashMap<String, Session>()
    private var installed = false
    private var lastAppPing = 0L

    /** Puts the socket's context on the stand-in's server (once; called when the first call comes in). */
    fun install() {
        if (installed) return
        installed = true
        backend.server.createContext("/socket.io/", ::handle)
        Executors.newSingleThreadScheduledExecutor { Thread(it, "socket-pings").apply { isDaemon = true } }
            .scheduleAtFixedRate(::tick, 1, 1, TimeUnit.SECONDS)
    }

    /** Sends [event] with [payload] to [user]'s open sockets. */
    fun emit(user: User, event: String, payload: JsonElement) {
        val message = JsonObject().apply { addProperty("id", backend.token(6)); add("payload", payload) }
        val packet = "42" + JsonArray().apply { add(event); add(message) }
        synchronized(this) {
            sessions.values.filter { it.connected && (it.user == null || it.user === user) }.forEach { it.queue += packet; flush(it) }
        }
    }

    private fun handle(ex: HttpExchange) {
        try {
            val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            if (q["EIO"] != "4" || q["transport"] != "polling") return send(ex, 400, """{"code":0,"message":"Transport unknown"}""")
            // The user of the access token, if the socket's requests carry one (read outside this socket's lock).
            val user = synchronized(backend) { backend.userOf(ex) }
            val sid = q["sid"]
            val body = if (ex.requestMethod == "POST") ex.requestBody.reader(Charsets.UTF_8).readText() else ""
            var connected: Session? = null
            synchronized(this) {
                if (sid == null) {
                    val s = Session(backend.token(12), user).also { sessions[it.sid] = it }
                    val open = JsonObject().apply {
                        addProperty("sid", s.sid); add("upgrades", JsonArray())
                        addProperty("pingInterval", PING_MS); addProperty("pingTimeout", 20000); addProperty("maxPayload", 1000000)
                    }
                    return send(ex, 200, "0$open")
                }
                val s = sessions[sid] ?: return send(ex, 400, """{"code":1,"message":"Session ID unknown"}""")
                s.lastSeen = System.currentTimeMillis()
                if (s.user == null) s.user = user
                when (ex.requestMethod) {
                    "GET" -> {
                        s.waiting?.let { send(it, 200, "6") } // a second poll ends the first with a noop
                        s.waiting = ex
                        s.waitingSince = System.currentTimeMillis()
                        flush(s)
                    }
                    "POST" -> {
                        body.split('\u001e').filter { it.isNotEmpty() }.forEach { if (packet(s, it)) connected = s }
                        send(ex, 200, "ok")
                    }
                    else -> send(ex, 400, """{"code":2,"message":"Bad request"}""")
                }
            }
            // A socket that has just connected is told the state it may have missed (outside this socket's lock).
            connected?.let { s -> synchronized(backend) { onConnect(s.user) } }
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { send(ex, 500, "") }
        }
    }

    /** A packet the app sent: a pong, the namespace's connect or disconnect, an event (its acks), or close; true on connect. */
    private fun packet(s: Session, p: String): Boolean {
        when {
            p == "3" -> Unit
            p.startsWith("40") -> {
                s.connected = true
                s.queue += "40" + JsonObject().apply { addProperty("sid", backend.token(12)) }
                flush(s)
                return true
            }
            p.startsWith("41") -> s.connected = false
            p.startsWith("42") -> Unit // the app's "v1/ack" of an event
            p == "1" -> sessions.remove(s.sid)?.waiting?.let { send(it, 200, "6") }
        }
        return false
    }

    private fun flush(s: Session) {
        val ex = s.waiting ?: return
        if (s.queue.isEmpty()) return
        s.waiting = null
        val payload = s.queue.joinToString("\u001e")
        s.queue.clear()
        send(ex, 200, payload)
    }

    /** Engine.IO's ping on a waiting poll, the app's own "v1/ping" event, and sessions gone quiet are dropped. */
    private fun tick() = synchronized(this) {
        val now = System.currentTimeMillis()
        sessions.values.removeIf { it.waiting == null && now - it.lastSeen > 3 * PING_MS }
        val appPing = now - lastAppPing > APP_PING_MS
        if (appPing) lastAppPing = now
        sessions.values.forEach { s ->
            if (appPing && s.connected) {
                s.queue += "42" + JsonArray().apply {
                    add("v1/ping"); add(JsonObject().apply { addProperty("id", backend.token(6)); add("payload", JsonObject()) })
                }
            }
            if (s.waiting != null && now - s.waitingSince > PING_MS) s.queue += "2"
            flush(s)
        }
    }

    private fun send(ex: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.set("Content-Type", "text/plain; charset=UTF-8")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private companion object {
        const val PING_MS = 25000L
        const val APP_PING_MS = 15000L
    }
}
