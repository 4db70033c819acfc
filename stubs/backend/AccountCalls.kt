/*
 * Part of the backend stand-in (see Backend.kt): the account calls (profile, settings, history, data deletion, inbox, referral, discounts, quests, loyalty, favourites, safety contacts, crowdsourcing).
 * What it keeps for each user (by id, in memory): the profile (User.profile, shared with sign-in), settings, favourite
 * places, trusted contacts and the contacts' sharing option, redeemed discount codes, inbox messages,
 * referred drivers, loyalty purchases, place feedback, the hints seen, support tickets and the uploaded profile pictures (served
 * at the link the upload gives). The history is the user's rides as
 * RideCalls keeps them; loyalty points and quest progress are counted from the finished ones.
 * Catalogues a real server keeps are data files: discount-codes.json (the codes it accepts and what each takes off), discount-center.json,
 * safety-options.json, quests.json, loyalty-store.json, loyalty-tiers.json, referral.json, hints.json, support-topics.json.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset

class AccountCalls(backend: Backend) : Calls(backend) {
    private class Account {
        val settings = JsonObject()
        val favourites = ArrayList<JsonObject>()
        val contacts = ArrayList<JsonObject>()
        var contactOption: String? = null
        val rewards = ArrayList<JsonObject>()
        val inbox = ArrayList<JsonObject>()
        val referredDrivers = ArrayList<JsonObject>()
        val purchases = ArrayList<JsonObject>()
        val reserved = HashMap<String, JsonObject>() // loyalty transaction id -> store item
        val poiFeedback = ArrayList<JsonObject>()
        var spentPoints = 0
        var claimedQuest = false
        val doneHints = HashSet<String>() // hint keys the user has seen or fulfilled
        val tickets = ArrayList<JsonObject>()
        val pictures = HashMap<String, String>() // picture file name -> the uploaded bytes, one char a byte
    }

    private val gson = backend.gson
    private val accounts = HashMap<Int, Account>()
    private var nextId = 1
    private val sold = HashMap<String, Int>() // loyalty store item id -> how many were bought

    private fun account(user: User) = accounts.getOrPut(user.id) { Account() }

    private fun newId() = nextId++

    override fun answer(call: Call): Any? = when {
        // Profile, e-mail, national id, log out, data deletion
        call.matches("PUT v2/user/profile") -> editProfile(call.user, call.obj)
        call.matches("POST v2/user/profile/picture") -> call.user.profile.apply {
            val name = "${newId()}.jpg"
            account(call.user).pictures[name] = uploadedFile(call).also { println("Picture $name of user ${call.user.id} uploaded: ${it.length} bytes") }
            addProperty("pictureUrl", "http://127.0.0.1:8080/api/v2/user/${call.user.id}/picture/$name")
        }
        // The picture at the link the upload gave (an image loader asks without the user's token).
        call.matches("GET v2/user/{userId}/picture/{name}") -> accounts[call.param("userId").toIntOrNull() ?: 0]?.pictures?.get(call.param("name"))
            ?.let { println("Picture ${call.param("name")} of user ${call.param("userId")}: ${it.length} bytes"); Raw(com.google.gson.JsonPrimitive(it), contentType = "image/jpeg") }
            ?: throw Failure(404, "picture", "No such picture")
        call.matches("POST v2/user/email") -> Unit.also {
            if (call.user.profile.get("email")?.asString != call.obj.str("email")) throw Failure(400, "email", "This is not your e-mail address")
            println("E-mail check sent to ${call.obj.str("email")} for ${call.user.phone} (`verify-email ${call.user.phone}` confirms it)")
        }
        call.matches("PUT v2/user/verifySsn") -> verifySsn(call.user, call.obj.str("ssn"))
        // The app ends its SSO session first (which drops the token), then logs the token it still holds out: an ended
        // session's logout is answered as done.
        call.matches("POST v2/user/logout") -> Unit.also { backend.userOf(call.ex)?.let { u -> backend.tokens.values.removeIf { it == u.phone } } }
        call.matches("GET v1/user/data-deletion/link") ->
            JsonObject().apply { addProperty("link", "http://127.0.0.1:8080/api/support/data-deletion?user=${call.user.id}") }
        // The data-deletion page the link opens (a browser page of the server's own): a GET shows it, its form POSTs the request.
        call.matches("GET support/data-deletion") -> Raw(com.google.gson.JsonPrimitive(
            "<html><body><h3>Delete my data</h3><form method=\"post\" action=\"?user=${call.query["user"].orEmpty()}\">" +
                "<button>Delete my account data</button></form></body></html>"), contentType = "text/html; charset=utf-8")
        call.matches("POST support/data-deletion") -> {
            val user = backend.users.values.firstOrNull { call.query["user"] == "${it.id}" } ?: throw Failure(404, "user", "No such user")
            accounts.remove(user.id)
            listOf("firstName", "lastName", "email", "pictureUrl", "ssn").forEach { user.profile.remove(it) }
            println("Data of ${user.phone} deleted on request")
            Raw(com.google.gson.JsonPrimitive("<html><body>Your data has been deleted.</body></html>"), contentType = "text/html; charset=utf-8")
        }
        // The support tickets page (the server's own web page that soldeTecConfig's redirectUrl opens in the app; the
        // user from the access token cookie the app sets for its cookieUrl): the user's tickets, a form a topic to open one.
        call.matches("GET support/tickets") -> Raw(com.google.gson.JsonPrimitive(ticketsPage(backend.userOf(call.ex))), contentType = "text/html; charset=utf-8")
        call.matches("POST support/tickets") -> {
            val topic = backend.data("support-topics.json").asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("key") == call.query["topic"] }
                ?: throw Failure(400, "topic", "No such topic")
            account(call.user).tickets.add(JsonObject().apply {
                addProperty("id", newId()); add("title", topic.get("title")); addProperty("status", "Open"); addProperty("createdAt", System.currentTimeMillis())
            })
            println("Ticket ${account(call.user).tickets.last().get("id")} opened by ${call.user.phone}: ${topic.str("title")}")
            Raw(com.google.gson.JsonPrimitive(ticketsPage(call.user)), contentType = "text/html; charset=utf-8")
        }
        call.matches("POST v2/user/pushNotification/status") -> Unit.also { account(call.user).settings.add("pushNotification", call.obj) }

        // Settings
        call.matches("GET v3/userSettings") -> Raw(settingsOf(call.user))
        call.matches("PUT v3/userSettings") || call.matches("PUT v3/userSettingsHavij") -> Raw(saveSettings(call.user, call.obj.obj("settings")))

        // Hints (tutorials, guides, education): data/hints.json, each until the user has seen or fulfilled it
        call.matches("GET v2.1/support/tutorial/hint") -> JsonObject().apply {
            backend.data("hints.json").asJsonObject.entrySet().forEach { (list, hints) ->
                add(list, JsonArray().apply { hints.asJsonArray.filter { it.asJsonObject.str("key") !in account(call.user).doneHints }.forEach { add(it) } })
            }
        }
        call.matches("POST v2.1/support/tutorial/hint/view") -> Unit.also { account(call.user).doneHints += call.obj.getAsJsonArray("keys").map { it.asString } }
        call.matches("PUT v2.1/support/tutorial/hint/{key}/fulfill") -> Unit.also { account(call.user).doneHints += call.param("key") }

        // Menu badges
        call.matches("GET v2/menu/notifications") -> menuNotifications(call.user)

        // Ride history
        call.matches("GET v2.3/ride/history") -> rideHistory(call)
        call.matches("GET v2.3/ride/history/{id}") -> JsonObject().apply { add("ride", historyDetail(call.user, call.param("id"))) }

        // Inbox
        call.matches("GET v2.2/message/inbox") -> JsonObject().apply {
            add("messages", JsonArray().apply {
                account(call.user).inbox.reversed().forEach { m ->
                    add(JsonObject().apply {
                        listOf("id", "title", "createdAt", "isImportant", "seen").forEach { add(it, m.get(it)) }
                        addProperty("shortMessage", m.get("body").asString.take(80))
                        add("thumbnail", m.get("imageUrl"))
                    })
                }
            })
        }
        call.matches("GET v2.2/message/{messageId}") -> {
            val m = account(call.user).inbox.firstOrNull { it.get("id").asString == call.param("messageId") }
                ?: throw Failure(404, "NOT_FOUND", "No such message")
            m.addProperty("seen", true)
            JsonObject().apply {
                add("message", JsonObject().apply {
                    listOf("id", "createdAt", "imageUrl", "body", "isImportant").forEach { add(it, m.get(it)) }
                    add("subject", m.get("title"))
                    add("attachments", m.get("attachments") ?: JsonArray())
                })
            }
        }

        // Referral (passengers) and refer a driver
        call.matches("GET v2.1/referral/plan") -> Raw(referralPlan(call.user))
        call.matches("GET v2.1/referral/PDReferral/passengerAppInfo") -> JsonObject().apply {
            val plan = backend.data("referral.json").asJsonObject.obj("driver")
            add("passengerAppInfo", JsonObject().apply {
                add("referrerRevenue", plan.obj("revenue"))
                add("referrerMenuTitle", plan.get("menuTitle"))
                addProperty("isPromoted", true)
            })
        }
        call.matches("GET v2.1/referral/PDReferral/referredDrivers") -> JsonObject().apply {
            val page = call.query["page"]?.toIntOrNull() ?: 1
            add("referredDrivers", gson.toJsonTree(account(call.user).referredDrivers.drop((page - 1) * PAGE).take(PAGE)))
        }
        call.matches("PUT v2/referral/referByPhoneNumber") -> referDriver(call.user, call.obj)

        // Discount codes (rewards) and the discount centre
        call.matches("GET v2/reward/userReward") -> JsonObject().apply { add("userRewards", gson.toJsonTree(account(call.user).rewards)) }
        call.matches("PUT v2/reward/userReward/{redeemId}") -> Raw(JsonObject()).also {
            val reward = account(call.user).rewards.firstOrNull { it.get("id").asString == call.param("redeemId") }
                ?: throw Failure(404, "NOT_FOUND", "No such discount")
            reward.addProperty("status", call.obj.str("status"))
        }
        call.matches("POST v2/redeem") -> redeem(call.user, call.obj.str("voucherCode"))
        call.matches("GET v3/superApp/discountCenter/getDiscounts") || call.matches("GET v3/superApp/discountCenter/getDiscoveryDiscounts") ->
            Raw(discountCenter(call.user, null))
        call.matches("GET v3/superApp/lannoDor/getDiscounts/category/{category}") -> Raw(discountCenter(call.user, call.param("category")))

        // Favourite places
        call.matches("GET v2/smartLocation") -> JsonObject().apply { add("smartLocations", gson.toJsonTree(account(call.user).favourites)) }
        call.matches("POST v2/smartLocation") -> addFavourite(call.user, call.obj.obj("smartLocation"))
        call.matches("PUT v2/smartLocation/{id}") -> updateFavourite(call.user, call.param("id").toInt(), call.obj.obj("smartLocation"))
        call.matches("DELETE v2/smartLocation/{id}") -> Raw(JsonObject()).also {
            if (!account(call.user).favourites.removeIf { it.get("id").asInt == call.param("id").toInt() }) throw Failure(404, "NOT_FOUND", "No such place")
        }
        // A point is offered as a favourite while none of the user's places stands within 100 m of it (a bare answer)
        call.matches("GET v3/smartLocation/isFavoriteCandidate/{lat}/{lng}") -> Raw(JsonObject().apply {
            addProperty("isFavoriteCandidate", account(call.user).favourites.none { near(it, call.param("lat").toDouble(), call.param("lng").toDouble()) })
        })

        // Safety: trusted contacts and their sharing option (the safety hints are RideCalls')
        call.matches("GET v2/safety/contacts") -> safetySetting(call.user)
        call.matches("POST v2/safety/contacts") -> addContact(call.user, call.obj)
        call.matches("DELETE v2/safety/contacts/{contactId}") -> {
            if (!account(call.user).contacts.removeIf { it.get("id").asString == call.param("contactId") }) throw Failure(404, "NOT_FOUND", "No such contact")
            safetySetting(call.user)
        }
        call.matches("PUT v2/safety/contacts/options") -> {
            val option = call.obj.str("selectedOption")
            if (contactOptions().none { it.str("value") == option }) throw Failure(400, "selectedOption", "Unknown option $option")
            account(call.user).contactOption = option
            safetySetting(call.user)
        }

        // Crowdsourcing: feedback on a place
        call.matches("POST v3/crowdsourcing/poi-feedback") -> Raw(JsonObject()).also {
            account(call.user).poiFeedback.add(call.obj.deepCopy().apply { addProperty("at", System.currentTimeMillis()) })
            println("Place feedback from ${call.user.phone}: ${call.obj}")
        }

        // Quests
        call.matches("GET v3.1/passengerQuest") -> Raw(quest(call.user))
        call.matches("POST v3.1/passengerQuest/claim") -> Raw(claimQuest(call.user))

        // Loyalty club and store
        call.matches("GET v2.1/loyalty/home") -> loyaltyHome(call.user)
        call.matches("GET v2.1/loyalty/store") -> storeCategories()
        call.matches("GET v2.1/loyalty/seasons") -> JsonObject().apply {
            add("seasons", JsonArray().apply {
                add(season().apply { remove("text"); add("tier", tierOf(finishedRides(call.user).size)); addProperty("id", 1)
                    // the season's points expire with it
                    val end = get("endDate")
                    add("point", JsonObject().apply { addProperty("amount", points(call.user)); add("expirationDate", end) }) })
            })
        }
        call.matches("POST v2.1/loyalty/store/{itemId}/reserve") -> reserve(call.user, call.param("itemId"))
        call.matches("POST v2.1/loyalty/store/purchase/{transactionId}") -> purchase(call.user, call.param("transactionId"))
        // The app's "offset" of these two lists is a page number from 1.
        call.matches("GET v2.1/loyalty/purchaseHistory") -> JsonObject().apply {
            val limit = call.query["limit"]?.toIntOrNull() ?: PAGE
            val from = ((call.query["offset"]?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * limit
            add("purchaseHistory", gson.toJsonTree(account(call.user).purchases.reversed().drop(from).take(limit)))
        }
        call.matches("GET v2.1/loyalty/transactions") -> JsonObject().apply {
            val limit = call.query["limit"]?.toIntOrNull() ?: PAGE
            val from = ((call.query["offset"]?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * limit
            add("transactions", gson.toJsonTree(pointTransactions(call.user).drop(from).take(limit)))
        }
        call.matches("GET v2.1/loyalty/ride/{rideId}/score") -> JsonObject().apply {
            val ride = finishedRides(call.user).firstOrNull { idOf(it) == call.param("rideId") } ?: throw Failure(404, "NOT_FOUND", "No such ride")
            add("loyaltyMessage", JsonObject().apply { addProperty("title", "${pointsOf(call.user, ride)} points for this ride") })
        }
        else -> Unanswered
    }

    override fun command(words: List<String>): Boolean {
        when (words.first()) {
            "message" -> { // message PHONE TITLE | BODY
                val user = backend.users[words.getOrNull(1)] ?: throw Failure(404, "user", "No user ${words.getOrNull(1)}")
                val text = words.drop(2).joinToString(" ")
                postMessage(user, text.substringBefore('|').trim(), text.substringAfter('|', text).trim())
                println("Message sent to ${user.phone}")
            }
            "verify-email" -> {
                val user = backend.users[words.getOrNull(1)] ?: throw Failure(404, "user", "No user ${words.getOrNull(1)}")
                user.profile.addProperty("emailVerified", true)
                println("E-mail of ${user.phone} verified")
            }
            "driver-signed-up" -> { // driver-signed-up PHONE DRIVER_PHONE: a referred driver registered
                val user = backend.users[words.getOrNull(1)] ?: throw Failure(404, "user", "No user ${words.getOrNull(1)}")
                val driver = account(user).referredDrivers.firstOrNull { it.get("phoneNumber").asString == words.getOrNull(2) }
                    ?: throw Failure(404, "driver", "${user.phone} referred no ${words.getOrNull(2)}")
                driver.addProperty("status", "IN_PROGRESS")
                println("Driver ${words[2]} signed up")
            }
            else -> return false
        }
        return true
    }

    override val commands = listOf(
        "message PHONE TITLE | TEXT     an inbox message for the user",
        "verify-email PHONE             the user opened the link of the e-mail check",
        "driver-signed-up PHONE DRIVER  a driver the user referred signed up",
    )

    // ---- Support tickets

    private fun ticketsPage(user: User?): String = "<html><head><meta charset=\"utf-8\"></head><body><h3>Support</h3>" + if (user == null) "<p>Not signed in</p></body></html>" else
        "<h4>Your tickets</h4>" + account(user).tickets.reversed().joinToString("", "<ul>", "</ul>") { "<li>#${it.get("id")} ${it.str("title")}: ${it.str("status")}</li>" }
            .replace("<ul></ul>", "<p>No tickets yet</p>") +
        "<h4>Open a ticket</h4>" + backend.data("support-topics.json").asJsonArray.joinToString("") {
            "<form method=\"post\" action=\"tickets?topic=${it.asJsonObject.str("key")}\"><button>${it.asJsonObject.str("title")}</button></form>"
        } + "</body></html>"

    // ---- Profile

    /** The file of a multipart upload (its first part's bytes, one char a byte). */
    private fun uploadedFile(call: Call): String {
        val boundary = call.ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "")
        val part = String(call.bytes, Charsets.ISO_8859_1).split("--$boundary").getOrNull(1)
        if (boundary.isEmpty() || part == null || !part.contains("\r\n\r\n")) throw Failure(400, "picture", "picture is missing")
        return part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
    }

    private fun editProfile(user: User, body: JsonObject): JsonElement {
        body.get("firstName")?.let { if (it.isJsonNull || it.asString.isBlank()) throw Failure(400, "firstName", "Enter your first name") }
        body.get("lastName")?.let { if (it.isJsonNull || it.asString.isBlank()) throw Failure(400, "lastName", "Enter your last name") }
        val email = body.get("email")?.takeIf { !it.isJsonNull }?.asString
        if (email != null && email.isNotEmpty() && !EMAIL.matches(email)) throw Failure(400, "email", "The e-mail address is not valid")
        if (email != null && email != user.profile.get("email")?.takeIf { !it.isJsonNull }?.asString) user.profile.addProperty("emailVerified", false)
        body.entrySet().filter { (k, v) -> !v.isJsonNull && k !in SERVER_FIELDS }.forEach { (k, v) -> user.profile.add(k, v) }
        return JsonObject().apply { add("user", user.json()) }.get("user")
    }

    private fun verifySsn(user: User, ssn: String): JsonElement {
        if (!ssnValid(ssn)) throw Failure(400, "ssn", "The national ID is not valid")
        user.profile.addProperty("ssn", ssn)
        user.profile.addProperty("ssnVerificationStatus", "VERIFIED")
        return JsonObject().apply { add("profile", user.profile) }
    }

    /** A national ID: ten digits whose last is the check digit of the first nine. */
    private fun ssnValid(ssn: String): Boolean {
        if (!ssn.matches(Regex("\\d{10}")) || ssn.toSet().size == 1) return false
        val sum = (0 until 9).sumOf { (ssn[it] - '0') * (10 - it) } % 11
        val check = ssn[9] - '0'
        return if (sum < 2) check == sum else check == 11 - sum
    }

    private fun settingsOf(user: User) = JsonObject().apply {
        add("settings", JsonObject().apply {
            addProperty("numberMaskEnable", true)
            addProperty("walkingEnabled", true)
            addProperty("isSenior", false)
            account(user).settings.entrySet().forEach { (k, v) -> add(k, v) }
        })
    }

    private fun saveSettings(user: User, settings: JsonObject): JsonObject {
        settings.entrySet().filter { !it.value.isJsonNull && it.key != "rideId" }.forEach { (k, v) -> account(user).settings.add(k, v) }
        return settingsOf(user)
    }

    private fun menuNotifications(user: User) = JsonObject().apply {
        val a = account(user)
        add("prebooking", JsonObject().apply { addProperty("badgeNumber", 0); add("time", null) })
        add("inbox", JsonObject().apply { addProperty("badgeNumber", a.inbox.count { !it.get("seen").asBoolean }) })
        add("faq", JsonObject().apply { addProperty("badgeNumber", 0) })
        add("loyaltyClub", JsonObject().apply { addProperty("badgeNumber", 0) })
        add("surpriseElement", null)
    }

    // ---- Ride history (the rides RideCalls keeps for the user)

    private fun rides(user: User) = backend.group<RideCalls>().ridesOf(user)

    private fun idOf(ride: JsonObject) = ride.get("id").asString

    private fun finishedRides(user: User) = rides(user).filter { it.get("status")?.asString == "FINISHED" }

    private fun rideHistory(call: Call): JsonElement {
        val limit = call.query["limit"]?.toIntOrNull() ?: PAGE
        val page = call.query["page"]?.toIntOrNull() ?: 1
        val statuses = call.query["statuses"]?.split(',')?.filter { it.isNotBlank() }
        val rides = rides(call.user).filter { statuses == null || it.get("status")?.asString in statuses }
        return JsonObject().apply {
            add("rides", JsonArray().apply {
                rides.drop((page - 1) * limit).take(limit).forEach { r ->
                    add(JsonObject().apply {
                        listOf("id", "origin", "serviceKey", "destinations", "createdAt", "passengerShare", "status").forEach { add(it, r.get(it)) }
                    })
                }
            })
        }
    }

    private fun historyDetail(user: User, id: String): JsonObject {
        val r = rides(user).firstOrNull { idOf(it) == id } ?: throw Failure(404, "NOT_FOUND", "No such ride")
        val share = r.get("passengerShare")?.asLong ?: 0
        val discount = r.get("discountAmount")?.asLong ?: 0
        // A paid tip, as the ride's tipping info carries it.
        val tip = ((r.get("tippingInfo") as? JsonObject)?.get("tip") as? JsonObject)?.takeIf { it.get("status")?.asString == "PAID" }?.get("amount")?.asLong ?: 0
        val method = r.get("paymentMethod") ?: com.google.gson.JsonPrimitive("CASH")
        fun item(name: String, value: Long) = JsonObject().apply { addProperty("name", name); addProperty("value", "$value"); addProperty("unit", "Toman") }
        return JsonObject().apply {
            listOf("id", "origin", "destinations", "driver", "createdAt", "serviceKey", "passengerRate", "code", "rider", "cancellerRole").forEach { add(it, r.get(it)) }
            if (get("code") == null || get("code").isJsonNull) addProperty("code", id.takeLast(6).uppercase())
            add("paymentMethod", method)
            addProperty("discountAmount", discount)
            addProperty("passengerShare", share)
            addProperty("tip", tip)
            addProperty("fare", share + discount)
            add("receipt", JsonObject().apply {
                add("paymentMethod", method)
                add("walletType", r.get("walletType"))
                add("passengerShare", item("Paid", share))
                add("items", JsonArray().apply { add(item("Fare", share + discount)); if (discount > 0) add(item("Discount", discount)); if (tip > 0) add(item("Tip", tip)) })
            })
        }
    }

    // ---- Inbox

    fun postMessage(user: User, title: String, body: String, important: Boolean = false) {
        account(user).inbox.add(JsonObject().apply {
            addProperty("id", "m${newId()}")
            addProperty("title", title)
            addProperty("body", body)
            addProperty("createdAt", System.currentTimeMillis())
            add("imageUrl", null)
            addProperty("isImportant", important)
            addProperty("seen", false)
            add("attachments", JsonArray())
        })
    }

    // ---- Referral

    private fun referralPlan(user: User): JsonObject {
        val plan = backend.data("referral.json").asJsonObject.obj("passenger").deepCopy()
        val link = "https://127.0.0.1/invite/${user.referralCode}"
        plan.addProperty("passengerShareReferralMessage", plan.str("passengerShareReferralMessage").replace("{code}", user.referralCode).replace("{link}", link))
        plan.addProperty("referralLink", link)
        plan.addProperty("hasReferralPlan", true)
        return plan
    }

    private fun referDriver(user: User, body: JsonObject): Raw {
        val phone = body.str("phoneNumber")
        val name = body.str("name")
        if (!phone.matches(Regex("(\\+98|0)?9\\d{9}"))) throw Failure(400, "phoneNumber", "The phone number is not valid")
        val a = account(user)
        if (a.referredDrivers.any { it.get("phoneNumber").asString == phone }) throw Failure(400, "phoneNumber", "You have referred this driver already")
        val revenue = backend.data("referral.json").asJsonObject.obj("driver")
        a.referredDrivers.add(JsonObject().apply {
            addProperty("firstName", name.substringBefore(' '))
            addProperty("lastName", name.substringAfter(' ', ""))
            addProperty("phoneNumber", phone)
            addProperty("done", 0)
            add("total", revenue.get("rides"))
            add("remainingDays", revenue.get("days"))
            add("description", revenue.obj("progress"))
            addProperty("status", "PENDING")
        })
        println("Referral SMS to driver $phone from ${user.phone}")
        return Raw(JsonObject())
    }

    // ---- Discount codes

    private fun redeem(user: User, code: String): JsonElement {
        val offer = backend.data("discount-codes.json").asJsonArray.map { it.asJsonObject }
            .firstOrNull { it.str("code").equals(code.trim(), ignoreCase = true) }
            ?: throw Failure(400, "INVALID_VOUCHER", "This discount code is not valid")
        val a = account(user)
        if (a.rewards.any { it.get("code")?.asString == offer.str("code") }) throw Failure(400, "USED_VOUCHER", "You have added this code already")
        a.rewards.add(JsonObject().apply {
            addProperty("id", "r${newId()}")
            addProperty("code", offer.str("code"))
            add("title", offer.get("title"))
            add("description", offer.get("description"))
            addProperty("expiredAt", System.currentTimeMillis() + offer.get("days").asLong * 86_400_000L)
            addProperty("used", 0)
            add("total", offer.get("total"))
            addProperty("status", "ACTIVE")
            addProperty("deactivable", true)
        })
        return JsonObject().apply { addProperty("successMessage", "${offer.str("title")}: added to your discounts") }
    }

    /** What [user]'s first active, unexpired, not used-up code takes off [price], as its entry says (an amount, or a percent up to a most); [use] counts a ride on it. */
    fun discount(user: User, price: Long, use: Boolean = false): Long {
        val reward = account(user).rewards.firstOrNull { it.str("status") == "ACTIVE" && it["used"].asInt < it["total"].asInt && it["expiredAt"].asLong > System.currentTimeMillis() } ?: return 0
        val offer = backend.data("discount-codes.json").asJsonArray.map { it.asJsonObject }.first { it.str("code") == reward.str("code") }
        if (use) reward.addProperty("used", reward["used"].asInt + 1)
        return minOf(price, offer["amount"]?.asLong ?: minOf(price * offer["percent"].asLong / 100, offer["most"].asLong))
    }

    private fun discountCenter(user: User, category: String?): JsonObject {
        val center = backend.data("discount-center.json").asJsonObject
        val discounts = JsonArray()
        account(user).rewards.filter { it.get("status").asString == "ACTIVE" }.forEach { r ->
            discounts.add(JsonObject().apply {
                add("categoryKeys", gson.toJsonTree(listOf("all", "ride")))
                addProperty("type", "REWARD")
                add("title", r.get("title"))
                add("description", r.get("description"))
                add("ventureDescription", null)
                addProperty("seen", true)
                addProperty("status", "AVAILABLE")
                add("subCategory", null)
                add("id", r.get("id"))
                addProperty("image", "")
                add("couponCode", r.get("code"))
                add("ctaLink", null)
                add("specialOffer", null)
                add("priority", null)
            })
        }
        center.getAsJsonArray("discounts").forEach { discounts.add(it) }
        return JsonObject().apply {
            add("categories", center.get("categories"))
            add("discounts", JsonArray().apply {
                discounts.filter { category == null || category == "all" || it.asJsonObject.getAsJsonArray("categoryKeys").any { k -> k.asString == category } }.forEach { add(it) }
            })
        }
    }

    // ---- Favourites

    private fun addFavourite(user: User, place: JsonObject): JsonElement {
        if (place.get("title")?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank()) throw Failure(400, "title", "Give the place a name")
        val a = account(user)
        val id = newId()
        a.favourites.add(place.deepCopy().apply { addProperty("id", id); if (get("iconId") == null) addProperty("iconId", 0) })
        return JsonObject().apply { addProperty("smartLocationId", id) }
    }

    private fun near(favourite: JsonObject, lat: Double, lng: Double): Boolean {
        val at = favourite.getAsJsonObject("place")?.getAsJsonObject("location") ?: return false
        val north = (at["latitude"].asDouble - lat) * 111_320
        val east = (at["longitude"].asDouble - lng) * 111_320 * Math.cos(Math.toRadians(lat))
        return Math.hypot(north, east) < 100
    }

    private fun updateFavourite(user: User, id: Int, change: JsonObject): JsonElement {
        val place = account(user).favourites.firstOrNull { it.get("id").asInt == id } ?: throw Failure(404, "NOT_FOUND", "No such place")
        change.entrySet().filter { !it.value.isJsonNull && it.key != "id" }.forEach { (k, v) -> place.add(k, v) }
        return JsonObject().apply { addProperty("smartLocationId", id) }
    }

    // ---- Safety

    private fun contactOptions() = backend.data("safety-options.json").asJsonArray.map { it.asJsonObject }

    private fun safetySetting(user: User): JsonObject {
        val a = account(user)
        val options = contactOptions()
        val selected = a.contactOption ?: options.first { it.get("default")?.asBoolean == true }.str("value")
        return JsonObject().apply {
            add("contacts", gson.toJsonTree(a.contacts))
            add("options", JsonArray().apply { options.forEach { o -> add(o.deepCopy().apply { remove("default"); addProperty("selected", o.str("value") == selected) }) } })
        }
    }

    private fun addContact(user: User, body: JsonObject): JsonObject {
        val a = account(user)
        val phone = body.str("phoneNumber")
        if (!phone.matches(Regex("(\\+98|0)?9\\d{9}"))) throw Failure(400, "phoneNumber", "The phone number is not valid")
        if (a.contacts.any { it.get("phoneNumber").asString == phone }) throw Failure(400, "phoneNumber", "This number is in your trusted contacts already")
        if (a.contacts.size >= MAX_CONTACTS) throw Failure(400, "contacts", "You can keep up to $MAX_CONTACTS trusted contacts")
        a.contacts.add(JsonObject().apply {
            addProperty("id", "c${newId()}")
            addProperty("name", body.get("name")?.takeIf { !it.isJsonNull }?.asString ?: phone)
            addProperty("phoneNumber", phone)
        })
        return safetySetting(user)
    }

    // ---- Quests

    private fun quest(user: User): JsonObject {
        val q = backend.data("quests.json").asJsonArray.first().asJsonObject.deepCopy()
        val keys = q.getAsJsonArray("serviceKeys").map { it.asString }
        val score = finishedRides(user).count { keys.isEmpty() || it.get("serviceKey")?.asString in keys }.coerceAtMost(q.get("target").asInt)
        q.addProperty("score", score)
        val done = score >= q.get("target").asInt
        val claimed = account(user).claimedQuest
        q.addProperty("status", if (done) "DONE" else "IN_PROGRESS")
        q.obj("description").addProperty("preview", q.obj("description").str("preview").replace("{left}", "${q.get("target").asInt - score}"))
        q.obj("prize").addProperty("status", if (claimed) "PAID" else if (done) "CREATED" else "UNAVAILABLE")
        q.obj("prize").addProperty("expiresAt", System.currentTimeMillis() + 7 * 86_400_000L)
        return q
    }

    private fun claimQuest(user: User): JsonObject {
        val q = quest(user)
        if (q.obj("prize").get("status").asString != "CREATED") throw Failure(400, "QUEST_NOT_DONE", "Finish the quest's rides first")
        account(user).claimedQuest = true
        val prize = q.obj("prize")
        account(user).rewards.add(JsonObject().apply {
            addProperty("id", "r${newId()}")
            add("title", prize.get("title"))
            add("description", prize.get("description"))
            add("expiredAt", prize.get("expiresAt"))
            addProperty("used", 0)
            addProperty("total", 1)
            addProperty("status", "ACTIVE")
            addProperty("deactivable", false)
        })
        return quest(user).obj("prize")
    }

    // ---- Loyalty (points from the finished rides; the tier from how many there are)

    private fun tiers() = backend.data("loyalty-tiers.json").asJsonArray.map { it.asJsonObject }

    private fun tierOf(rides: Int) = tiers().last { it.get("minNumOfRides").asInt <= rides }

    /** Points of a finished ride: a point for each 1,000 Toman paid, times the coefficient of the tier the user had then. */
    private fun pointsOf(user: User, ride: JsonObject): Int {
        val before = finishedRides(user).let { it.size - 1 - it.indexOf(ride) }
        return ((ride.get("passengerShare")?.asLong ?: 0) / POINT_PER).toInt() * tierOf(before).get("rideScoreCoefficient").asInt
    }

    private fun points(user: User) = finishedRides(user).sumOf { pointsOf(user, it) } - account(user).spentPoints

    private fun season() = JsonObject().apply {
        // A season is a quarter of the year.
        val today = LocalDate.now(ZoneOffset.UTC)
        val end = today.withDayOfMonth(1).plusMonths(3 - (today.monthValue - 1) % 3L)
        addProperty("title", "Season ${(today.monthValue - 1) / 3 + 1} of ${today.year}")
        add("text", null)
        addProperty("endDate", end.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
    }

    private fun storeItems() = backend.data("loyalty-store.json").asJsonObject.getAsJsonArray("categories")
        .flatMap { it.asJsonObject.getAsJsonArray("items") }.map { it.asJsonObject }

    private fun withRemaining(item: JsonObject) = item.deepCopy().apply {
        addProperty("remainingCount", (item.get("count").asInt - (sold[item.str("id")] ?: 0)).coerceAtLeast(0))
        remove("count")
    }

    private fun storeCategories() = JsonObject().apply {
        add("categories", JsonArray().apply {
            backend.data("loyalty-store.json").asJsonObject.getAsJsonArray("categories").forEach { c ->
                add(c.asJsonObject.deepCopy().apply {
                    add("items", JsonArray().apply { c.asJsonObject.getAsJsonArray("items").forEach { add(withRemaining(it.asJsonObject)) } })
                })
            }
        })
    }

    private fun loyaltyHome(user: User): JsonObject {
        val rides = finishedRides(user).size
        return JsonObject().apply {
            add("status", JsonObject().apply {
                add("tierType", tierOf(rides).get("type"))
                addProperty("point", points(user))
                addProperty("finishedRides", rides)
                val season = season()
                add("seasonEndDate", season.get("endDate"))
                add("currentSeason", season)
                add("nextSeason", season.deepCopy().apply { addProperty("title", "Next season") })
                add("seasonChange", null)
            })
            add("featuredItems", JsonArray().apply { storeItems().filter { it.get("special").asBoolean }.forEach { add(withRemaining(it)) } })
            add("tiers", gson.toJsonTree(tiers()))
            add("loyaltyClubBanner", null)
        }
    }

    private fun reserve(user: User, itemId: String): JsonObject {
        val item = storeItems().firstOrNull { it.str("id") == itemId } ?: throw Failure(404, "NOT_FOUND", "No such item")
        if (withRemaining(item).get("remainingCount").asInt == 0) throw Failure(400, "SOLD_OUT", "This item is sold out")
        if (points(user) < item.get("price").asInt) throw Failure(400, "NOT_ENOUGH_POINT", "You don't have enough points for this item")
        val transaction = "t${newId()}"
        account(user).reserved[transaction] = item
        return JsonObject().apply { addProperty("transactionId", transaction) }
    }

    private fun purchase(user: User, transaction: String): JsonObject {
        val a = account(user)
        val item = a.reserved.remove(transaction) ?: throw Failure(404, "NOT_FOUND", "The reservation has ended; try again")
        if (points(user) < item.get("price").asInt) throw Failure(400, "NOT_ENOUGH_POINT", "You don't have enough points for this item")
        a.spentPoints += item.get("price").asInt
        sold.merge(item.str("id"), 1, Int::plus)
        val now = System.currentTimeMillis()
        val bought = JsonObject().apply {
            add("item", withRemaining(item).apply { addProperty("code", backend.token(5).uppercase()) })
            addProperty("purchaseDate", now)
            addProperty("expirationDate", now + 30 * 86_400_000L)
        }
        a.purchases.add(bought)
        return bought
    }

    private fun pointTransactions(user: User) = (finishedRides(user).map { r ->
        JsonObject().apply { addProperty("title", "Ride ${idOf(r)}"); add("createdAt", r.get("createdAt")); addProperty("point", pointsOf(user, r)) }
    } + account(user).purchases.map { p ->
        JsonObject().apply { add("title", p.obj("item").obj("description").get("title")); add("createdAt", p.get("purchaseDate")); addProperty("point", -p.obj("item").get("price").asInt) }
    }).sortedByDescending { it.get("createdAt").asLong }

    companion object {
        private const val PAGE = 20
        private const val MAX_CONTACTS = 3
        private const val POINT_PER = 1000L
        private val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
        private val SERVER_FIELDS = setOf("phoneNumber", "emailVerified", "ssnVerificationStatus", "pictureUrl")
    }
}
