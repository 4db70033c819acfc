/*
 * Part of the backend stand-in (see Backend.kt): the sign-in calls.
 * - app.auth.AuthApi: POST v2.2/user (login), POST v2.4/user/confirm, PUT v2/user (complete registration);
 * - app.auth.SsoApi: POST v1/sso-user/auth (the steps START, PROMPT_FOR_PHONE_NUMBER, FAST_FORWARD,
 *   VALIDATE_SMS_CODE, VALIDATE_ROBOCALL_CODE, REGISTER; errors as {"error_messages":{..}, ...}),
 *   GET v1/sso-user/oidc/logout; app.auth.SsoUserApi: POST v2/user/sso/login.
 * No SMS can be sent, so each one-time code is printed on the console.
 * The access token (a JWT signed with a key made at start) is set as the "accessToken" cookie and also sent in
 * the confirm body; the app sends it back in x-authorization.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SignInCalls(backend: Backend) : Calls(backend) {
    private class Session(val id: String, val redirectUri: String?, val state: String?) {
        var phone: String? = null
        var verified = false
    }

    private val gson = backend.gson
    private val random = backend.random
    private val users = backend.users
    private val tokens = backend.tokens
    private val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(ByteArray(32).also(random::nextBytes), "HmacSHA256")) }
    private val otps = HashMap<String, String>() // phone (AuthApi login) or SSO session id -> one-time code
    private val sessions = HashMap<String, Session>()
    private val authCodes = HashMap<String, String>() // code of an SSO redirect url -> phone

    override fun answer(call: Call): Any? {
        val body = call.obj
        val ex = call.ex
        return when ("${call.method} ${call.path}") {
            "POST v2.2/user" -> login(body)
            "POST v2.4/user/confirm" -> confirm(body, ex)
            "PUT v2/user" -> completeRegistration(body, call.user)
            "POST v1/sso-user/auth" -> Raw(ssoStep(body))
            "GET v1/sso-user/oidc/logout" -> Unit.also { tokens.remove(ex.requestHeaders.getFirst("x-authorization")) }
            "POST v2/user/sso/login" -> ssoLogin(body, ex)
            else -> Unanswered
        }
    }

    private fun login(body: JsonObject): JsonElement {
        val phone = body.obj("credential").str("phoneNumber")
        otps[phone] = newOtp(phone, body.get("otpOption")?.asString ?: "SMS")
        return JsonObject().apply {
            addProperty("countdown", RESEND_SECONDS)
            add("availableOtpOptions", gson.toJsonTree(listOf("SMS", "ROBO_CALL")))
        }
    }

    private fun confirm(body: JsonObject, ex: HttpExchange): JsonElement {
        val phone = body.obj("credential").str("phoneNumber")
        if (otps[phone] == null || otps[phone] != body.obj("confirmation").str("code")) {
            throw Failure(400, "WRONG_CONFIRMATION_CODE", "The confirmation code is wrong")
        }
        otps.remove(phone)
        val user = userOf(phone)
        val (access, refresh) = signIn(user, phone, ex)
        return JsonObject().apply { add("user", user.json()); addProperty("token", access); addProperty("refreshToken", refresh) }
    }

    private fun completeRegistration(body: JsonObject, user: User): JsonElement {
        // The phone number, email check and identity check are the server's to set.
        body.obj("profile").entrySet().filter { (k, v) -> !v.isJsonNull && k !in SERVER_FIELDS }.forEach { (k, v) -> user.profile.add(k, v) }
        user.registered = true
        return JsonObject().apply { add("user", user.json()) }
    }

    private fun ssoStep(body: JsonObject): JsonObject {
        val step = body.str("selected_step_key")
        val s = if (step == "START" || step == "FAST_FORWARD") {
            Session(token(12), body.get("redirect_uri")?.asString, body.get("oidc_state")?.asString).also { sessions[it.id] = it }
        } else {
            sessions[body.str("session_id")] ?: throw Failure(400, "session_id", "The sign-in session has ended; start again")
        }
        return when (step) {
            "START" -> s.answer("START", "PROMPT_FOR_PHONE_NUMBER", "PROMPT_FOR_PHONE_NUMBER")
            "PROMPT_FOR_PHONE_NUMBER" -> s.answer(step, "PROMPT_FOR_SMS_CODE", "PROMPT_FOR_SMS_CODE", "PROMPT_FOR_ROBOCALL_CODE")
            "FAST_FORWARD" -> {
                val prompt = body.str("fast_forward")
                val sms = prompt == "PROMPT_FOR_SMS_CODE"
                if (!sms && prompt != "PROMPT_FOR_ROBOCALL_CODE") throw Failure(400, "fast_forward", "Cannot fast-forward to $prompt")
                s.phone = body.str("phone_number")
                otps[s.id] = newOtp(s.phone!!, if (sms) "SMS" else "ROBO_CALL")
                val validate = if (sms) "VALIDATE_SMS_CODE" else "VALIDATE_ROBOCALL_CODE"
                s.answer(prompt, validate, validate, "PROMPT_FOR_SMS_CODE", "PROMPT_FOR_ROBOCALL_CODE").apply {
                    addProperty(if (sms) "sms_code_resend_allowed_after_seconds" else "robocall_code_resend_allowed_after_seconds", RESEND_SECONDS)
                }
            }
            "VALIDATE_SMS_CODE", "VALIDATE_ROBOCALL_CODE" -> {
                val code = body.str(if (step == "VALIDATE_SMS_CODE") "sms_code" else "robocall_code")
                val phone = s.phone
                if (phone == null || otps[s.id] != code) throw Failure(400, "code", "The confirmation code is wrong")
                otps.remove(s.id)
                s.verified = true
                if (userOf(phone).registered) s.authenticated(step) else s.answer(step, "PROMPT_FOR_REGISTRATION", "REGISTER")
            }
            "REGISTER" -> {
                val user = s.phone?.takeIf { s.verified }?.let(users::get) ?: throw Failure(400, "session_id", "Confirm the phone number first")
                user.profile.addProperty("firstName", body.str("first_name"))
                user.profile.addProperty("lastName", body.str("last_name"))
                body.get("email")?.takeIf { !it.isJsonNull }?.let { user.profile.add("email", it) }
                user.registered = true
                s.authenticated(step)
            }
            else -> throw Failure(400, "selected_step_key", "Step $step is not supported")
        }
    }

    private fun ssoLogin(body: JsonObject, ex: HttpExchange): JsonElement {
        val phone = authCodes.remove(body.str("code")) ?: throw Failure(400, "INVALID_CODE", "The sign-in code is unknown or used")
        val user = users.getValue(phone)
        return JsonObject().apply { add("user", user.json()); addProperty("refreshToken", signIn(user, phone, ex).second) }
    }

    private fun Session.answer(current: String, next: String, vararg allowed: String) = JsonObject().apply {
        addProperty("session_id", id)
        addProperty("last_step_succeeded", true)
        addProperty("current_step_key", current)
        addProperty("default_next_step_key", next)
        add("next_step_keys_requiring_captcha", JsonArray())
        add("allowed_next_step_keys", gson.toJsonTree(allowed))
    }

    /** The session ends; the app trades the code of its redirect url for the user and tokens at v2/user/sso/login. */
    private fun Session.authenticated(step: String): JsonObject {
        sessions.remove(id)
        val code = token(16).also { authCodes[it] = phone!! }
        val uri = redirectUri ?: "/"
        return answer("AUTHENTICATED", "AUTHENTICATED").apply {
            // When the session had no oidc_state, the url still ends in an empty "state=", whereas
            // an OAuth server adds state to its redirect only when the authorization request
            // carried one.
            addProperty("redirect_url", "$uri${if ('?' in uri) '&' else '?'}code=$code&state=${state.orEmpty()}")
        }.also { println("Signed in $phone after $step") }
    }

    private fun userOf(phone: String) = backend.userOf(phone)

    private fun token(bytes: Int) = backend.token(bytes)

    private fun b64(bytes: ByteArray) = backend.b64(bytes)

    /** Issues an access token (set as the "accessToken" cookie) and a refresh token. */
    private fun signIn(user: User, phone: String, ex: HttpExchange): Pair<String, String> {
        val now = System.currentTimeMillis() / 1000
        val claims = JsonObject().apply {
            addProperty("sub", phone)
            addProperty("global_user_id", user.id.toString())
            addProperty("local_user_id", user.id)
            addProperty("scope", "PASSENGER")
            addProperty("iat", now)
            addProperty("exp", now + TOKEN_SECONDS)
            addProperty("jti", token(8))
        }
        val unsigned = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(gson.toJson(claims).toByteArray())
        val access = unsigned + "." + b64(mac.doFinal(unsigned.toByteArray()))
        val refresh = token(32)
        tokens[access] = phone
        tokens[refresh] = phone
        ex.responseHeaders.add("Set-Cookie", "accessToken=$access; Path=/; Max-Age=$TOKEN_SECONDS; HttpOnly")
        return access to refresh
    }

    private fun newOtp(phone: String, via: String) = (10000 + random.nextInt(90000)).toString().also {
        println("One-time code for $phone (by $via): $it")
    }

    companion object {
        private const val RESEND_SECONDS = 60
        private const val TOKEN_SECONDS = 24 * 3600L
        private val SERVER_FIELDS = setOf("phoneNumber", "emailVerified", "ssnVerificationStatus")
    }
}
