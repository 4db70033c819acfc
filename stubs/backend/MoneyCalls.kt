/*
 * Part of the backend stand-in (see Backend.kt): the money calls (wallet, top-up through the gateway page, credit, direct debit, BNPL, blocks).
 * Each user's money is kept in memory ([Account]): the wallet balance and its transactions, a debt, the direct-debit
 * contract, the BNPL contract and the external wallet; every answer is computed from it. The catalogues (top-up limits,
 * charge methods, banks, BNPL providers) are in data/money.json.
 * Banks and gateways are outside: a top-up, a debt payment or a contract goes to the stand-in's own gateway page
 * (GET /gateway/{token}, not under /api/), which says what is paid and offers "Pay" and "Cancel"; each returns to the
 * app's bank-result link (sollafen://payment?status=VERIFIED|CANCELED, sollafen://wallet?status=..., sollafen://bnpl?...). No payment is ever made. On the console,
 * `gateway paid [TOKEN]` / `gateway cancelled [TOKEN]` press the page's buttons (the oldest open page without TOKEN).
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MoneyCalls(backend: Backend) : Calls(backend) {
    private class Tx(val text: String, val amount: Long, val kind: String, val time: Long = System.currentTimeMillis())

    private class DirectDebit(val bank: JsonObject, val duration: JsonObject, val expires: Long) {
        var status = "ACTIVE"
        var autoCharge = false
        var autoRidePay = false
    }

    private class Bnpl(val provider: JsonObject, val since: Long) {
        var used = 0L
        val limit get() = provider.get("limit").asLong
        val due get() = since + provider.get("periodDays").asLong * DAY
    }

    private class Account {
        var balance = 0L
        val txs = ArrayList<Tx>() // newest first
        var debt = 0L
        var debtReason = ""
        var phoneForDebit: String? = null
        var debitOtp: String? = null
        var directDebit: DirectDebit? = null
        var bnpl: Bnpl? = null
        var taraRegistered = false
        var externalBalance: Long? = null
        var settlementCard: String? = null
    }

    /** An open gateway page: what it pays and where it returns. */
    private class Page(val token: String, val user: User, val amount: Long, val title: String, val onPaid: () -> Unit, val returnLink: (Boolean) -> String) {
        var otp: String? = null
    }

    private val accounts = HashMap<Int, Account>()
    private val pages = LinkedHashMap<String, Page>()
    private val conf: JsonObject by lazy { backend.data("money.json").asJsonObject }
    private val currency get() = conf.get("currency").asString

    private fun account(user: User) = accounts.getOrPut(user.id) { Account() }

    override fun answer(call: Call): Any? = when {
        call.matches("GET gateway/{token}") -> html(gatewayPage(call.param("token")))
        call.matches("GET gateway/{token}/{outcome}") -> html(gatewayDone(call.param("token"), call.param("outcome") == "paid"))
        call.matches("GET v3/payment/user/setting") -> JsonObject().apply { add("paymentSetting", paymentSetting(call.user)) }
        call.matches("GET v3/wallet/payment-wallets") -> Raw(paymentWallets(call.user))
        call.matches("GET v3/wallet/charge-methods") -> Raw(chargeMethods(call.user, call.query["amount"]?.toLongOrNull() ?: 0))
        call.matches("POST v3/wallet/charge") -> Raw(charge(call.user, call.obj))
        call.matches("GET v3/wallet/transactions") -> transactions(call.user, call.query["filter"] ?: "all", call.query["page"]?.toIntOrNull() ?: 0, call.query["limit"]?.toIntOrNull() ?: 20)
        call.matches("GET v3/wallet/transactions/pending") -> JsonObject().apply { add("transactions", JsonArray()) }
        call.matches("GET v2.1/credit/history") -> JsonObject().apply {
            add("creditHistories", historyOf(call.user, "all", call.query["page"]?.toIntOrNull() ?: 0, call.query["limit"]?.toIntOrNull() ?: 20, true))
        }
        call.matches("GET v3/wallet/payment-status/{rideId}") -> paymentStatus(call.user)
        call.matches("GET v2.1/block/state") -> JsonObject().apply { add("blockState", blockState(call.user)) }
        call.matches("POST v2.1/block/payment") -> blockPayment(call.user)
        call.matches("POST v2/payment/online") -> onlinePayment(call.user, call.obj)
        // Direct debit: the registration with phone and code, the contract signed on the bank's page, its changes
        call.matches("GET v3/directDebit/setting") -> Raw(directDebitSetting())
        call.matches("POST v3/directDebit/contract/initiate") -> Raw(JsonObject().apply {
            addProperty("redirectUrl", signContract(call.user, call.obj.str("bankId"), null, call.obj.str("ssn")))
        })
        call.matches("GET v3/directDebit/user") -> Raw(directDebitUser(call.user))
        call.matches("GET v2/directDebit/contract") -> JsonObject().apply { add("contract", account(call.user).directDebit?.let { contractJson(call.user, it) }) }
        call.matches("POST v2/directDebit/registration") -> registerDebitPhone(call.user, call.obj)
        call.matches("POST v2/directDebit/registration/confirm") -> confirmDebitPhone(call.user, call.obj)
        call.matches("POST v2/directDebit/contract/submit") -> JsonObject().apply {
            val b = call.obj
            if (account(call.user).phoneForDebit == null) throw Failure(400, "PHONE_NOT_CONFIRMED", "Confirm the phone number of the bank account first")
            addProperty("redirectUrl", signContract(call.user, b.str("bankId"), b.get("durationId")?.asString, b.get("ssn")?.asString, b))
        }
        call.matches("POST v2/directDebit/contract/update") -> updateContract(call.user, call.obj)
        call.matches("DELETE v2/directDebit/contract") -> Unit.also { debitOf(call.user); account(call.user).directDebit = null }
        call.matches("POST v3/directDebit/instant-pay") -> Unit.also { debitPay(call.user, call.obj.get("amount")?.asLong ?: 0, "Direct debit top-up") }
        call.matches("PUT v3/directDebit/contract/autoRidePay") -> Raw(JsonObject().also { debitOf(call.user).autoRidePay = call.obj.get("enable")?.asBoolean == true })
        call.matches("POST v3/directDebit/contract/reissue") -> Raw(JsonObject().apply {
            val d = debitOf(call.user)
            addProperty("redirectUrl", signContract(call.user, d.bank.get("id").asString, d.duration.get("id").asString, null))
        })
        call.matches("POST v3/directDebit/contract/inRidePay/migrate") -> Raw(JsonObject().apply {
            debitOf(call.user).autoRidePay = true
            addProperty("isGallaRoPay", true)
        })
        // BNPL: registration with the national id, the providers' actions, the transactions and the settlement
        call.matches("POST v2/bnpl/register") -> JsonObject().apply { add("userSetting", bnplRegister(call.user, call.obj.str("ssn"))) }
        call.matches("POST v3/bnpl/user/general/activate") -> activationAnswer(call.user, bnplActivate(call.user, null))
        call.matches("GET v3/bnpl/contract/settings/all") -> bnplSettings(call.user)
        call.matches("POST v3/bnpl/action/{providerId}/{action}") || call.matches("GET v3/bnpl/action/{providerId}/{action}") ->
            bnplAction(call.user, call.param("providerId"), call.param("action"))
        call.matches("GET v2/bnpl/transaction/{limit}/{page}") -> JsonObject().apply {
            add("creditHistories", historyOf(call.user, "bnpl", call.param("page").toIntOrNull() ?: 0, call.param("limit").toIntOrNull() ?: 20, true))
        }
        call.matches("GET v2/bnpl/recharge") -> bnplSettle(call.user)
        call.matches("DELETE v2/bnpl") -> Raw(JsonObject().also { bnplCancel(call.user) })
        call.matches("GET v3/wallet/bnpl/full-page-reminder") -> Raw(JsonObject().apply { add("fullPageReminderData", bnplReminder(call.user)) })
        // The external wallet (registered by its own page) and the withdrawal of the wallet's money to a card
        call.matches("POST v2/payment/taraIPG/register") -> Raw(JsonObject().also { account(call.user).taraRegistered = true })
        call.matches("POST v2/payment/taraIPG/deactivate") -> Raw(JsonObject().also { account(call.user).taraRegistered = false })
        call.matches("POST v3/payment/tara/initial-payment") -> Raw(taraPayment(call.user, call.obj.get("amount")?.asLong ?: 0))
        call.matches("GET v2/payment/taraIPG/{token}/accounts") -> JsonObject().apply {
            val page = pages[call.param("token")] ?: throw Failure(404, "token", "The payment has expired")
            add("accounts", JsonArray().apply { add(JsonObject().apply { addProperty("accountNumber", "1001-${page.user.id}"); addProperty("accountTitle", "Main account") }) })
        }
        call.matches("POST v2/payment/taraIPG/otp") -> JsonObject().apply {
            val page = pages[call.obj.str("token")] ?: throw Failure(404, "token", "The payment has expired")
            page.otp = (100000 + backend.random.nextInt(900000)).toString().also { println("External wallet code for ${page.user.phone}: $it") }
            addProperty("countdown", 60)
        }
        call.matches("POST v2/payment/taraIPG/purchaseRequest") -> Raw(JsonObject().also {
            val page = pages[call.obj.str("token")] ?: throw Failure(404, "token", "The payment has expired")
            // The app sends the code in its locale's digits (the field shows them so): read each digit's value.
            val code = call.obj.get("otpCode")?.takeIf { it.isJsonPrimitive }?.asString?.map { Character.digit(it, 10) }?.joinToString("")
            if (page.otp != null && page.otp != code) throw Failure(400, "otpCode", "The code is wrong")
            gatewayDone(page.token, true)
        })
        call.matches("POST v3/payment/external-wallet") -> Unit.also { externalPay(call.user, call.obj.str("wallet"), call.obj.obj("payment_info").get("amount")?.asLong ?: 0) }
        call.matches("GET v2/settlement/invest/userSettlement") -> JsonObject().apply { add("userSettlement", settlementJson(call.user)) }
        call.matches("POST v2/settlement/invest/userSettlement") -> JsonObject().apply {
            val card = call.obj.str("cardNumber").filter { it.isDigit() }
            if (card.length != 16) throw Failure(400, "INVALID_CARD", "A card number has 16 digits")
            account(call.user).settlementCard = card
            add("userSettlement", settlementJson(call.user))
        }
        call.matches("POST v2/settlement/invest/withdraw") -> withdraw(call.user, call.obj.get("amount")?.asLong ?: 0)
        else -> Unanswered
    }

    override val commands = listOf(
        "gateway paid|cancelled [TOKEN]   press Pay or Cancel on an open gateway page (the oldest without TOKEN)",
        "debt PHONE AMOUNT [REASON]        the user owes AMOUNT (an unpaid fare): blocked until it is paid",
        "money PHONE                       print the user's balance, debt, contracts and transactions",
        "tara on|off                       the external wallet Tara in the wallet sheets (the config's taraNordeLor)",
        "enhancement on|off                the redesigned wallet (the config's walletEnhancement; off: the credit page is the direct-debit host's start)",
    )

    /** The config's taraNordeLor: off unless `tara on`. */
    var tara = false

    /** The config's walletEnhancement: on unless `enhancement off`. */
    var enhancement = true

    override fun command(words: List<String>): Boolean {
        when (words.first()) {
            "gateway" -> {
                val paid = when (words.getOrNull(1)) { "paid" -> true; "cancelled", "canceled" -> false; else -> throw Failure(400, "usage", commands[0]) }
                val page = words.getOrNull(2)?.let(pages::get) ?: pages.values.firstOrNull() ?: throw Failure(404, "page", "No gateway page is open")
                gatewayDone(page.token, paid)
            }
            "debt" -> {
                val user = backend.users[words.getOrNull(1)] ?: throw Failure(404, "phone", "No user ${words.getOrNull(1)}")
                val a = account(user)
                a.debt += words.getOrNull(2)?.toLongOrNull() ?: throw Failure(400, "amount", commands[1])
                a.debtReason = words.drop(3).joinToString(" ").ifBlank { "Unpaid ride fare" }
                println("${user.phone} owes ${a.debt} $currency (${a.debtReason}): blocked until paid")
            }
            "money" -> {
                val user = backend.users[words.getOrNull(1)] ?: throw Failure(404, "phone", "No user ${words.getOrNull(1)}")
                val a = account(user)
                println("${user.phone}: balance ${a.balance}, debt ${a.debt}, direct debit ${a.directDebit?.bank?.get("id")}, bnpl ${a.bnpl?.let { "${it.used}/${it.limit}" }}")
                a.txs.forEach { println("  ${date(it.time)} ${it.kind} ${it.amount} ${it.text}") }
            }
            "tara" -> tara = (words.getOrNull(1) == "on").also { println("taraNordeLor: $it") }
            "enhancement" -> enhancement = (words.getOrNull(1) == "on").also { println("walletEnhancement: $it") }
            else -> return false
        }
        return true
    }

    /** Takes [amount] from [user]'s wallet (a ride paid by wallet, RideCalls); false when the balance is short. */
    fun charge(user: User, amount: Long, title: String): Boolean {
        val a = account(user)
        if (a.balance < amount) return false
        if (amount == 0L) return true
        a.balance -= amount
        a.txs.add(0, Tx(title, -amount, "wallet"))
        return true
    }

    /** The user's block for the init answer (StartCalls' "blockState"): a debt blocks until it is paid; null when free. */
    fun blockState(user: User): JsonElement? {
        val a = account(user)
        if (a.debt <= 0) return null
        return JsonObject().apply {
            addProperty("hint", "${a.debtReason}: ${a.debt} $currency is owed. Pay it to use the app again.")
            add("action", JsonObject().apply { addProperty("type", "PAYMENT") })
        }
    }

    // region wallet

    private fun creditJson(a: Account) = JsonObject().apply {
        add("credit", JsonObject().apply { addProperty("balance", "${a.balance} $currency"); addProperty("amount", a.balance) })
        add("currency", JsonObject().apply { addProperty("text", currency); addProperty("currencyExchangeRate", 1) })
        add("suggestedCharges", conf.obj("topUp").get("suggested"))
        addProperty("creditExchangeRate", 1)
        addProperty("defaultChargeAmount", conf.obj("topUp").get("default").asLong)
    }

    private fun paymentSetting(user: User): JsonObject {
        val a = account(user)
        val dd = conf.obj("directDebit")
        return JsonObject().apply {
            add("wallets", JsonObject().apply {
                add("sollafenWallet", creditJson(a))
                add("bnplContract", bnplContract(user))
                add("externalAccounts", externalAccounts(user))
            })
            add("chargingMethods", JsonObject().apply {
                add("directDebitConfigs", JsonObject().apply { addProperty("autoChargeMinThreshold", dd.get("autoChargeMinThreshold").asInt) })
                add("directDebit", a.directDebit?.let { contractJson(user, it) })
                add("taraIPG", JsonObject().apply { addProperty("isEligible", true); addProperty("isRegistered", a.taraRegistered) })
            })
        }
    }

    private fun paymentWallets(user: User) = JsonObject().apply {
        add("sollafenWallet", creditJson(account(user)))
        add("bnplCard", bnplCard(user))
    }

    private fun chargeMethods(user: User, amount: Long): JsonObject {
        val min = conf.obj("topUp").get("minimum").asLong
        val max = conf.obj("topUp").get("maximum").asLong
        return when {
            amount < min -> JsonObject().apply { add("chargeAction", message("The least you can top up is $min $currency", "Error")) }
            amount > max -> JsonObject().apply { add("chargeAction", message("The most you can top up at once is $max $currency", "Error")) }
            else -> JsonObject().apply { add("ralvaLor", methods(user)) }
        }
    }

    /** The gateway's methods, and the bank of the user's direct-debit contract when it has one. */
    private fun methods(user: User) = conf.getAsJsonArray("chargeMethods").deepCopy().apply {
        account(user).directDebit?.let { d ->
            add(JsonObject().apply {
                addProperty("walletType", "DIRECT_DEBIT"); addProperty("id", d.bank.get("id").asString)
                addProperty("title", "Direct debit (${d.bank.get("name").asString})"); addProperty("description", "Taken from your bank account at once")
                addProperty("isDisabled", d.status != "ACTIVE")
            })
        }
    }

    private fun charge(user: User, body: JsonObject): JsonObject {
        val amount = body.get("amount")?.asLong ?: throw Failure(400, "amount", "amount is missing")
        val method = methods(user).map { it.asJsonObject }
            .firstOrNull { it.get("id").asString == body.get("id")?.asString && it.get("walletType").asString == body.get("walletType")?.asString }
            ?: throw Failure(400, "id", "No such charge method")
        chargeMethods(user, amount).get("chargeAction")?.let { return it.asJsonObject }
        if (method.get("walletType").asString == "DIRECT_DEBIT") {
            debitPay(user, amount, "Wallet top-up")
            return message("$amount $currency was added to your wallet", "Success")
        }
        val page = open(user, amount, "Wallet top-up", onPaid = {
            val a = account(user)
            a.balance += amount
            a.txs.add(0, Tx("Wallet top-up (${method.get("title").asString})", amount, "wallet"))
        }) { paid -> "sollafen://payment?status=${if (paid) "VERIFIED" else "CANCELED"}" }
        return JsonObject().apply { addProperty("type", "REDIRECT"); addProperty("url", pageUrl(page)) }
    }

    private fun message(text: String, variant: String) = JsonObject().apply { addProperty("message", text); addProperty("variant", variant) }

    private fun transactions(user: User, filter: String, page: Int, limit: Int) = JsonObject().apply {
        add("creditHistories", historyOf(user, filter, page, limit, false))
    }

    private fun historyOf(user: User, filter: String, page: Int, limit: Int, old: Boolean): JsonArray {
        val kinds = when (filter.lowercase()) { "wallet" -> setOf("wallet"); "bnpl" -> setOf("bnpl"); else -> setOf("wallet", "bnpl") }
        val list = account(user).txs.filter { it.kind in kinds }
        // Pages count from 1 in the app's paged lists; a page of 0 is read as the first.
        val from = ((if (page > 0) page - 1 else 0) * limit).coerceAtMost(list.size)
        return JsonArray().apply {
            list.subList(from, (from + limit).coerceAtMost(list.size)).forEach { tx ->
                add(JsonObject().apply {
                    addProperty("text", tx.text)
                    if (!old) addProperty("walletTypeText", if (tx.kind == "bnpl") "BNPL" else "Wallet")
                    addProperty("amount", tx.amount)
                    addProperty("date", date(tx.time))
                    if (old) {
                        addProperty("currency", currency)
                        addProperty("color", if (tx.amount >= 0) "#2E7D32" else "#C62828")
                    }
                })
            }
        }
    }

    // endregion

    private fun paymentStatus(user: User) = JsonObject().apply {
        val a = account(user)
        add("wallet", JsonObject().apply {
            add("directDebit", JsonObject().apply { addProperty("status", if (a.directDebit?.status == "ACTIVE") "SUCCESS" else "UNAVAILABLE") })
        })
        add("bnpl", JsonObject().apply {
            val b = a.bnpl
            addProperty("status", if (b == null) "UNAVAILABLE" else if (b.used < b.limit) "SUCCESS" else "WARNING")
            if (b != null) addProperty("message", "${b.limit - b.used} $currency of credit left")
        })
    }

    /** An online charge of the wallet (e.g. to pay a ride's fare): the gateway page, returning to the app's payment link. */
    fun onlinePayment(user: User, body: JsonObject): JsonObject {
        val amount = body.obj("paymentInfo").get("amount")?.asLong ?: throw Failure(400, "amount", "amount is missing")
        val page = open(user, amount, "Online charge", onPaid = {
            val a = account(user)
            a.balance += amount
            a.txs.add(0, Tx("Online charge", amount, "wallet"))
        }) { paid -> "sollafen://payment?status=${if (paid) "VERIFIED" else "CANCELED"}" }
        return JsonObject().apply {
            add("paymentTransaction", JsonObject().apply { addProperty("redirectUrl", pageUrl(page)); addProperty("token", page.token); addProperty("type", "ONLINE_CHARGE") })
        }
    }

    // region direct debit

    private fun banks() = conf.obj("directDebit").getAsJsonArray("banks").map { it.asJsonObject }

    private fun bank(id: String) = banks().firstOrNull { it.get("id").asString == id } ?: throw Failure(400, "bankId", "No such bank: $id")

    private fun debitOf(user: User) = account(user).directDebit ?: throw Failure(400, "NO_CONTRACT", "There is no direct-debit contract")

    private fun directDebitSetting() = JsonObject().apply {
        add("tutorial", JsonObject().apply {
            addProperty("title", "Direct debit")
            add("highlights", JsonArray().apply { add("Rides are paid from your bank account"); add("No top-up needed"); add("Cancel at any time") })
            addProperty("description", "Sign a direct-debit contract with your bank on its own page.")
        })
        add("banks", JsonArray().apply {
            banks().forEach { b ->
                add(JsonObject().apply {
                    addProperty("id", b.get("id").asString); addProperty("faName", b.get("name").asString); addProperty("logo", null as String?)
                    addProperty("isSelectable", true)
                })
            }
        })
    }

    private fun registerDebitPhone(user: User, body: JsonObject): JsonObject {
        val a = account(user)
        val phone = body.str("phoneNumber")
        body.str("ssn")
        a.phoneForDebit = null
        a.debitOtp = (10000 + backend.random.nextInt(90000)).toString()
        println("Direct-debit code for $phone (by SMS): ${a.debitOtp}")
        return JsonObject().apply { addProperty("confirmationRequired", true) }
    }

    private fun confirmDebitPhone(user: User, body: JsonObject): Unit {
        val a = account(user)
        if (a.debitOtp == null || a.debitOtp != body.str("code")) throw Failure(400, "WRONG_CODE", "The confirmation code is wrong")
        a.debitOtp = null
        a.phoneForDebit = body.str("phoneNumber")
    }

    /** The bank's page where the contract is signed; the contract stands once it says paid (signed). */
    private fun signContract(user: User, bankId: String, durationId: String?, ssn: String?, terms: JsonObject? = null): String {
        val bank = bank(bankId)
        val durations = conf.obj("directDebit").getAsJsonArray("durations").map { it.asJsonObject }
        val duration = durations.firstOrNull { it.get("id").asString == durationId } ?: durations.last()
        if (ssn != null && !ssn.all { it.isDigit() } || ssn?.length?.let { it != 10 } == true) throw Failure(400, "ssn", "A national id has 10 digits")
        val page = open(user, 0, "Direct-debit contract with ${bank.get("name").asString} for ${duration.get("title").asString}", onPaid = {
            val d = DirectDebit(bank, duration, System.currentTimeMillis() + duration.get("months").asLong * 30 * DAY)
            terms?.get("autoCharge")?.takeIf { it.isJsonObject }?.asJsonObject?.let { d.autoCharge = it.get("enable")?.asBoolean == true }
            account(user).directDebit = d
        }) { signed -> "sollafen://wallet?status=${if (signed) "success" else "canceled"}" }
        return pageUrl(page)
    }

    private fun updateContract(user: User, body: JsonObject): JsonObject {
        val d = debitOf(user)
        body.get("status")?.takeIf { !it.isJsonNull }?.let { d.status = it.asString }
        body.get("autoCharge")?.takeIf { it.isJsonObject }?.let { d.autoCharge = it.asJsonObject.get("enable")?.asBoolean == true }
        val newBank = body.get("bankId")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it != d.bank.get("id").asString }
        return JsonObject().apply {
            add("contract", contractJson(user, d))
            addProperty("redirectUrl", newBank?.let { signContract(user, it, body.get("durationId")?.asString ?: d.duration.get("id").asString, null) })
        }
    }

    /** Takes [amount] from the bank under the contract into the wallet (no page: the contract allows it). */
    private fun debitPay(user: User, amount: Long, title: String) {
        val d = debitOf(user)
        if (amount <= 0) throw Failure(400, "amount", "Enter an amount")
        if (d.status != "ACTIVE") throw Failure(400, "CONTRACT_INACTIVE", "The direct-debit contract is not active")
        val max = d.bank.get("maxTransactionAmount").asLong
        if (amount > max) throw Failure(400, "LIMIT", "The bank allows at most $max $currency at once")
        val a = account(user)
        a.balance += amount
        a.txs.add(0, Tx("$title (${d.bank.get("name").asString})", amount, "wallet"))
    }

    private fun contractJson(user: User, d: DirectDebit) = JsonObject().apply {
        addProperty("userId", user.id)
        addProperty("id", "dd-${user.id}-${d.bank.get("id").asString}")
        addProperty("bankId", d.bank.get("id").asString)
        addProperty("bankName", d.bank.get("name").asString)
        addProperty("expirationDate", d.expires)
        addProperty("maxDailyTransactionCount", d.bank.get("maxDailyTransactionCount").asInt)
        addProperty("maxTransactionAmount", d.bank.get("maxTransactionAmount").asInt)
        addProperty("durationId", d.duration.get("id").asString)
        addProperty("status", d.status)
        addProperty("enable", d.status == "ACTIVE")
        add("autoCharge", JsonObject().apply { addProperty("enable", d.autoCharge); addProperty("upperBoundThreshold", conf.obj("directDebit").get("autoChargeUpperBound").asInt) })
        addProperty("autoRidePayEnabled", d.autoRidePay)
        addProperty("needsUpdate", false)
    }

    private fun directDebitUser(user: User) = JsonObject().apply {
        val d = account(user).directDebit ?: return@apply
        add("contract", JsonObject().apply {
            addProperty("status", d.status)
            add("bank", JsonObject().apply { addProperty("id", d.bank.get("id").asString); addProperty("name", d.bank.get("name").asString) })
            addProperty("duration", d.duration.get("title").asString)
            addProperty("expirationDate", d.expires)
            add("limits", JsonObject().apply {
                addProperty("maxTransactionAmount", d.bank.get("maxTransactionAmount").asLong)
                addProperty("maxDailyTransactionCount", d.bank.get("maxDailyTransactionCount").asLong)
            })
            add("autoCharge", JsonObject().apply { addProperty("enabled", d.autoCharge); addProperty("upperBoundThreshold", conf.obj("directDebit").get("autoChargeUpperBound").asLong) })
            addProperty("hasAutoCharge", d.autoCharge)
            addProperty("autoRidePayEnabled", d.autoRidePay)
            addProperty("needsUpdate", false)
        })
    }

    // endregion

    // region BNPL

    private fun providers() = conf.obj("bnpl").getAsJsonArray("providers").map { it.asJsonObject }

    private fun providerDetails(p: JsonObject) = JsonObject().apply {
        addProperty("title", p.get("id").asString); addProperty("titleFa", p.get("title").asString)
        addProperty("description", p.get("description").asString); addProperty("iconUrl", ""); addProperty("overlayIcon", null as String?)
    }

    private fun bnplContractOf(b: Bnpl) = JsonObject().apply {
        addProperty("dueDate", b.due)
        addProperty("provider", b.provider.get("id").asString)
        addProperty("threshold", b.limit)
        add("recharge", JsonObject().apply {
            addProperty("amount", b.used)
            addProperty("reminder", if (b.used > 0 && b.due - System.currentTimeMillis() < 3 * DAY) "DUE_DATE_REMINDER" else null)
            addProperty("isOverDue", b.used > 0 && System.currentTimeMillis() > b.due)
            addProperty("canPayEarly", b.used > 0)
        })
        addProperty("balance", b.limit - b.used)
        addProperty("debt", b.used)
        add("penalty", null)
        add("providerDetails", providerDetails(b.provider))
        addProperty("settlementEnabled", b.used > 0)
        addProperty("canSwitchProvider", false)
    }

    private fun bnplContract(user: User): JsonObject {
        val b = account(user).bnpl
        val p = providers().first()
        return JsonObject().apply {
            addProperty("ssn", user.profile.get("nationalCode")?.asString ?: "")
            addProperty("userId", user.id)
            addProperty("isEligible", b == null)
            add("contract", b?.let(::bnplContractOf))
            addProperty("nextContractThreshold", p.get("limit").asLong)
            add("providerDetails", providerDetails(b?.provider ?: p))
        }
    }

    private fun bnplCard(user: User) = JsonObject().apply {
        val b = account(user).bnpl
        val p = b?.provider ?: providers().first()
        addProperty("state", if (b != null) "CONTRACT" else "ELIGIBLE")
        addProperty("provider", p.get("id").asString)
        add("providerDetails", providerDetails(p))
        addProperty("threshold", p.get("limit").asLong)
        addProperty("description", if (b != null) "${b.limit - b.used} of ${b.limit} $currency left" else "Up to ${p.get("limit").asLong} $currency of credit")
        if (b != null) add("contract", bnplContractOf(b))
    }

    private fun bnplActivate(user: User, providerId: String?): Bnpl {
        val a = account(user)
        a.bnpl?.let { return it }
        val p = providers().firstOrNull { providerId == null || it.get("id").asString == providerId } ?: throw Failure(400, "provider", "No such provider")
        return Bnpl(p, System.currentTimeMillis()).also { a.bnpl = it; println("BNPL contract for ${user.phone}: ${it.limit} $currency with ${p.get("id").asString}") }
    }

    private fun bnplRegister(user: User, ssn: String): JsonObject {
        if (ssn.length != 10 || !ssn.all { it.isDigit() }) throw Failure(400, "ssn", "A national id has 10 digits")
        user.profile.addProperty("nationalCode", ssn)
        bnplActivate(user, null)
        return bnplContract(user)
    }

    private fun activationAnswer(user: User, b: Bnpl) = JsonObject().apply {
        addProperty("message", "${b.provider.get("title").asString} is active: ${b.limit - b.used} $currency of credit")
        addProperty("type", "SUCCESS")
        addProperty("redirectUrl", null as String?)
    }

    private fun action(type: String, title: String, url: String? = null, method: String = "POST") = JsonObject().apply {
        addProperty("type", type); addProperty("title", title); addProperty("url", url); addProperty("httpMethod", method); addProperty("jsonBody", "{}")
    }

    private fun bnplSettings(user: User): JsonObject {
        val b = account(user).bnpl
        val s = conf.obj("bnpl")
        return JsonObject().apply {
            addProperty("title", s.get("title").asString)
            addProperty("description", s.get("description").asString)
            addProperty("activeProviderId", b?.provider?.get("id")?.asString)
            addProperty("activeContractId", b?.let { "bnpl-${user.id}" })
            add("providers", JsonArray().apply {
                providers().forEach { p ->
                    val id = p.get("id").asString
                    val mine = b?.provider === p
                    add(JsonObject().apply {
                        addProperty("id", id); addProperty("title", p.get("title").asString)
                        addProperty("description", if (mine) "${b!!.limit - b.used} of ${b.limit} $currency left, due ${date(b.due).substringBefore(' ')}" else p.get("description").asString)
                        addProperty("icon", "")
                        add("badge", JsonObject().apply { addProperty("text", if (mine) "Active" else "Up to ${p.get("limit").asLong}"); addProperty("type", if (mine) "Success" else "Info") })
                        add("moreActions", JsonArray().apply {
                            val acts = if (!mine) listOf("activate" to "Activate") else listOfNotNull("settle".takeIf { b!!.used > 0 }?.let { it to "Pay back ${b!!.used} $currency" }, "cancel" to "Cancel the contract")
                            acts.forEach { (act, title) ->
                                add(JsonObject().apply {
                                    addProperty("title", title); addProperty("icon", "")
                                    add("action", action("API", title, "v3/bnpl/action/$id/$act"))
                                })
                            }
                        })
                    })
                }
            })
        }
    }

    private fun bnplAction(user: User, providerId: String, act: String) = JsonObject().apply {
        when (act) {
            "activate" -> {
                if (user.profile.get("nationalCode") == null) throw Failure(400, "NATIONAL_ID_NEEDED", "Register your national id first")
                val b = bnplActivate(user, providerId)
                addProperty("message", "${b.provider.get("title").asString} is active: ${b.limit} $currency of credit"); addProperty("type", "SUCCESS")
            }
            "settle" -> addProperty("redirectUrl", bnplSettle(user).get("redirectUrl").asString)
            "cancel" -> { bnplCancel(user); addProperty("message", "The contract is cancelled"); addProperty("type", "INFO") }
            else -> throw Failure(404, "action", "No such action: $act")
        }
    }

    /** The BNPL credit [user] has left (a ride's BNPL check, RideCalls); null without a contract. */
    fun bnplLeft(user: User): Long? = account(user).bnpl?.let { it.limit - it.used }

    /** Uses [amount] of the user's BNPL credit (a ride paid by BNPL, RideCalls); false when there is no contract or not enough credit. */
    fun chargeBnpl(user: User, amount: Long, title: String): Boolean {
        val b = account(user).bnpl ?: return false
        if (b.used + amount > b.limit) return false
        if (amount == 0L) return true
        b.used += amount
        account(user).txs.add(0, Tx(title, -amount, "bnpl"))
        return true
    }

    private fun bnplSettle(user: User): JsonObject {
        val b = account(user).bnpl ?: throw Failure(400, "NO_CONTRACT", "There is no BNPL contract")
        if (b.used <= 0) throw Failure(400, "NO_DEBT", "Nothing is owed")
        val owed = b.used
        val page = open(user, owed, "Settlement of ${b.provider.get("title").asString}", onPaid = {
            b.used -= owed
            account(user).txs.add(0, Tx("Settlement of ${b.provider.get("title").asString}", owed, "bnpl"))
        }) { paid -> "sollafen://bnpl?status=${if (paid) "success" else "canceled"}" }
        return JsonObject().apply { addProperty("redirectLink", pageUrl(page)); addProperty("redirectUrl", pageUrl(page)); addProperty("token", page.token) }
    }

    private fun bnplCancel(user: User) {
        val b = account(user).bnpl ?: throw Failure(400, "NO_CONTRACT", "There is no BNPL contract")
        if (b.used > 0) throw Failure(400, "HAS_DEBT", "Pay back ${b.used} $currency before cancelling")
        account(user).bnpl = null
    }

    private fun bnplReminder(user: User): JsonElement? {
        val b = account(user).bnpl ?: return null
        if (b.used <= 0 || System.currentTimeMillis() <= b.due) return null
        return JsonObject().apply {
            addProperty("title", "Pay back your credit")
            addProperty("description", "${b.used} $currency was due on ${date(b.due).substringBefore(' ')}")
            addProperty("isDismissible", true)
            addProperty("dismissButtonText", "Later")
            add("action", action("API", "Pay back ${b.used} $currency", "v3/bnpl/action/${b.provider.get("id").asString}/settle", "GET"))
        }
    }

    // endregion

    // region external wallet, withdrawal

    /** A top-up of [amount] from the external wallet (its accounts, code and purchase name the page's token); [then] runs once it is paid (RideCalls: a ride paid by it). */
    fun taraPayment(user: User, amount: Long, then: () -> Unit = {}): JsonObject {
        val page = open(user, amount, "Top-up from the external wallet", onPaid = {
            val a = account(user)
            a.balance += amount
            a.txs.add(0, Tx("Top-up from the external wallet", amount, "wallet"))
            then()
        }) { paid -> "sollafen://wallet?status=${if (paid) "success" else "canceled"}" }
        return JsonObject().apply { addProperty("redirectUrl", pageUrl(page)); addProperty("token", page.token); addProperty("type", "TARA_IPG") }
    }

    /** The registered external wallet, with what is left in it. */
    private fun externalAccounts(user: User) = JsonArray().apply {
        val a = account(user)
        if (!a.taraRegistered) return@apply
        val w = conf.obj("externalWallet")
        add(JsonObject().apply {
            addProperty("walletId", w.get("id").asString); addProperty("walletFaName", w.get("name").asString); addProperty("walletIcon", "")
            addProperty("balance", a.externalBalance ?: w.get("balance").asLong); addProperty("balanceText", "${a.externalBalance ?: w.get("balance").asLong} $currency")
        })
    }

    /** Moves [amount] from the registered external wallet [walletId] into the user's wallet. */
    private fun externalPay(user: User, walletId: String, amount: Long) {
        val a = account(user)
        val w = conf.obj("externalWallet")
        if (!a.taraRegistered || walletId != w.get("id").asString) throw Failure(400, "wallet", "No such external wallet")
        val left = a.externalBalance ?: w.get("balance").asLong
        if (amount <= 0 || amount > left) throw Failure(400, "INSUFFICIENT_BALANCE", "${w.get("name").asString} has $left $currency")
        a.externalBalance = left - amount
        a.balance += amount
        a.txs.add(0, Tx("Paid from ${w.get("name").asString}", amount, "wallet"))
    }

    private fun settlementJson(user: User): JsonElement? {
        val card = account(user).settlementCard ?: return null
        return JsonObject().apply {
            addProperty("cardNumber", card)
            addProperty("type", "ON_DEMAND")
            addProperty("fullName", listOfNotNull(user.profile.get("firstName")?.asString, user.profile.get("lastName")?.asString).joinToString(" "))
        }
    }

    private fun withdraw(user: User, amount: Long): JsonObject {
        val a = account(user)
        if (a.settlementCard == null) throw Failure(400, "NO_CARD", "Add the card to withdraw to first")
        if (amount <= 0 || amount > a.balance) throw Failure(400, "INSUFFICIENT_BALANCE", "You can withdraw up to ${a.balance} $currency")
        a.balance -= amount
        a.txs.add(0, Tx("Withdrawal to card ${a.settlementCard!!.takeLast(4)}", -amount, "wallet"))
        return JsonObject().apply {
            addProperty("type", "ON_DEMAND"); addProperty("amount", amount)
            addProperty("message", "$amount $currency will reach your card within a working day")
        }
    }

    // endregion

    // region block

    private fun blockPayment(user: User): JsonObject {
        val a = account(user)
        if (a.debt <= 0) throw Failure(400, "NO_DEBT", "There is no debt to pay")
        val debt = a.debt
        val page = open(user, debt, "Debt: ${a.debtReason}", onPaid = {
            a.debt -= debt
            a.txs.add(0, Tx("Debt paid (${a.debtReason})", debt, "wallet"))
            a.txs.add(0, Tx(a.debtReason, -debt, "wallet"))
        }) { paid -> "sollafen://wallet?status=${if (paid) "success" else "canceled"}" }
        return JsonObject().apply { add("transaction", JsonObject().apply { addProperty("redirectLink", pageUrl(page)) }) }
    }

    // endregion

    // region gateway page

    private fun open(user: User, amount: Long, title: String, onPaid: () -> Unit, returnLink: (Boolean) -> String): Page {
        val page = Page(backend.token(9), user, amount, title, onPaid, returnLink)
        pages[page.token] = page
        println("Gateway page for ${user.phone}: $title, $amount $currency at /gateway/${page.token} (console: gateway paid|cancelled ${page.token})")
        return page
    }

    private fun pageUrl(page: Page) = "http://127.0.0.1:$port/gateway/${page.token}"

    /** A gateway page paying [amount] for [title] (e.g. a ride's tip) straight to its payee; [onPaid] runs once it is paid. */
    fun gatewayPayment(user: User, amount: Long, title: String, onPaid: () -> Unit): JsonObject {
        val page = open(user, amount, title, onPaid) { paid -> "sollafen://payment?status=${if (paid) "VERIFIED" else "CANCELED"}" }
        return JsonObject().apply { addProperty("redirectUrl", pageUrl(page)); addProperty("token", page.token); addProperty("type", "ONLINE_CHARGE") }
    }

    private val port get() = backend.server.address.port

    private fun gatewayPage(token: String): String {
        val page = pages[token] ?: return "<html><body><h3>This payment page has expired.</h3></body></html>"
        return """<html><head><meta name="viewport" content="width=device-width"><title>Payment gateway</title></head>
            |<body style="font-family:sans-serif"><h3>Payment gateway (stand-in: no payment is made)</h3>
            |<p>${page.title}</p>${if (page.amount > 0) "<p><b>${page.amount} $currency</b></p>" else ""}
            |<p><a href="/gateway/$token/paid">${if (page.amount > 0) "Pay" else "Sign"}</a> &nbsp; <a href="/gateway/$token/cancelled">Cancel</a></p></body></html>""".trimMargin()
    }

    private fun gatewayDone(token: String, paid: Boolean): String {
        val page = pages.remove(token) ?: return "<html><body><h3>This payment page has expired.</h3></body></html>"
        if (paid) page.onPaid()
        val link = page.returnLink(paid)
        println("Gateway page ${page.token} ${if (paid) "paid" else "cancelled"}: ${page.amount} $currency for ${page.user.phone}; returns to $link")
        return """<html><head><meta http-equiv="refresh" content="0;url=$link"></head>
            |<body style="font-family:sans-serif"><h3>${if (paid) "Paid" else "Cancelled"}</h3><p><a href="$link">Return to the app</a></p></body></html>""".trimMargin()
    }

    private fun html(text: String) = Raw(JsonPrimitive(text), contentType = "text/html; charset=utf-8")

    // endregion

    private fun date(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))

    companion object {
        private const val DAY = 24 * 3600 * 1000L
    }
}
