/*
 * Lets page JavaScript drive MetrixAnalytics. Attaching a WebView registers this object under a
 * fixed global name, and each annotated method converts its string or number arguments into the
 * SDK's types before forwarding the call. JSON arguments go through BridgeJsonUtils.parseJson, and
 * enum arguments are looked up by exact constant name. Every forwarding method first checks
 * isInitialized(), so calls are dropped before setWebView, after teardown and after unregister.
 * The user-id listener is the only path back into the page: it calls a named JavaScript function
 * with each new id.
 */
package ir.dorravo.analytics.webbridge

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import ir.dorravo.analytics.MetrixAnalytics
import ir.dorravo.analytics.webview.JsBridge as BridgeJsonUtils
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender

/**
 * Exposes [MetrixAnalytics] to JavaScript running inside a bridged [WebView].
 */
internal class MetrixBridgeInstance() {
    /**
     * Null until setWebView runs and null again after unregister. The user-id listener also reads
     * it each time it fires.
     */
    private var webView: WebView? = null
    /**
     * Set by setWebView and cleared by both teardown and unregister. Teardown clears only this
     * flag, so the page can still reach the object, but its calls are ignored.
     */
    private var isInitialized = false

    // The bridge only forwards calls while a WebView is attached and teardown has not been called.
    private fun isInitialized() = isInitialized && webView != null

    /**
     * Attaches immediately. The primary no-arg constructor leaves the bridge inert until
     * setWebView is called.
     */
    internal constructor(webView: WebView) : this() {
        setWebView(webView)
    }

    /**
     * Calling this after teardown turns forwarding back on, because it sets the flag to true
     * again. Later, unregister removes the interface only from the most recently set WebView.
     */
    fun setWebView(webView: WebView) {
        this.webView = webView
        isInitialized = true
        // Exposes this object to page scripts under JAVASCRIPT_INTERFACE_NAME. In Android's
        // WebView, it becomes visible to pages loaded after this call.
        webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME)
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun newEvent(slug: String) {
        // Guard shared by every forwarding method: it returns silently unless the flag is set and
        // a WebView is attached.
        if (!isInitialized()) return
        MetrixAnalytics.newEvent(slug)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun newEventByName(name: String) {
        if (!isInitialized()) return
        MetrixAnalytics.newEventByName(name)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun newEvent(slug: String, attributesJson: String) {
        if (!isInitialized()) return
        // The attributes string is expected to be a JSON object, which BridgeJsonUtils turns into
        // the attribute map that this SDK overload takes.
        val attributes = BridgeJsonUtils.parseJson(attributesJson)
        MetrixAnalytics.newEvent(slug, attributes)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun newEventByName(name: String, attributesJson: String) {
        if (!isInitialized()) return
        val attributes = BridgeJsonUtils.parseJson(attributesJson)
        MetrixAnalytics.newEventByName(name, attributes)
    }

    /**
     * The currency and no-currency revenue variants have distinct names rather than overloads, so
     * the page picks the variant by method name.
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun newRevenueSimple(slug: String, amount: Double) {
        if (!isInitialized()) return
        MetrixAnalytics.newRevenue(slug, amount)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun newRevenueCurrency(slug: String, amount: Double, currency: String) {
        if (!isInitialized()) return
        // RevenueCurrency.valueOf needs the exact constant name, including case. Any other string
        // throws IllegalArgumentException out of this call.
        MetrixAnalytics.newRevenue(slug, amount, RevenueCurrency.valueOf(currency))
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun newRevenueByNameSimple(name: String, amount: Double) {
        if (!isInitialized()) return
        MetrixAnalytics.newRevenueByName(name, amount)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun newRevenueByNameCurrency(name: String, amount: Double, currency: String) {
        if (!isInitialized()) return
        MetrixAnalytics.newRevenueByName(name, amount, RevenueCurrency.valueOf(currency))
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserCustomId(id: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setUserCustomId(id)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserFcmToken(fcmToken: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setFcmToken(fcmToken)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserFirstName(firstName: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setFirstName(firstName)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserLastName(lastName: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setLastName(lastName)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserEmail(email: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setEmail(email)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserPhoneNumber(phoneNumber: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setPhoneNumber(phoneNumber)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserHashedPhoneNumber(hashedPhoneNumber: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setHashedPhoneNumber(hashedPhoneNumber)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserHashedEmail(hashedEmail: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setHashedEmail(hashedEmail)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserGender(gender: String) {
        if (!isInitialized()) return
        // Uses the same exact-name lookup as the currency methods, so the gender string must match
        // a UserGender constant.
        MetrixAnalytics.User.setGender(UserGender.valueOf(gender))
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserBirthday(birthday: Double) {
        if (!isInitialized()) return
        // JavaScript numbers arrive as Double, and toLong truncates toward zero: 1.9 becomes 1,
        // -1.9 becomes -1 and NaN becomes 0.
        MetrixAnalytics.User.setBirthday(birthday.toLong())
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserCountry(country: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setCountry(country)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserRegion(region: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setRegion(region)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserCity(city: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setCity(city)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserLocality(locality: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.setLocality(locality)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun userChannelDisabled(channel: String) {
        if (!isInitialized()) return
        // Channel names must match MessageChannel constants exactly, as with currency and gender.
        MetrixAnalytics.User.channelDisabled(MessageChannel.valueOf(channel))
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun userChannelEnabled(channel: String) {
        if (!isInitialized()) return
        MetrixAnalytics.User.channelEnabled(MessageChannel.valueOf(channel))
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun deleteUserCustomId() {
        if (!isInitialized()) return
        MetrixAnalytics.User.deleteUserCustomId()
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserAttributes(userAttributesJson: String) {
        if (!isInitialized()) return
        // A null parse result sets nothing. Otherwise each entry becomes its own
        // setCustomAttribute call, so {"a":1,"b":2} makes two calls in map iteration order.
        BridgeJsonUtils.parseJson(userAttributesJson)?.let {
            for ((key, value) in it) {
                MetrixAnalytics.User.setCustomAttribute(key, value)
            }
        }
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun setUserIdListener(userIdCallbackName: String) {
        if (!isInitialized()) return
        // Registers a listener that calls the named JavaScript function with the new id. The
        // listener reads webView when it fires, not when it is registered.
        MetrixAnalytics.setUserIdListener { userId ->
            BridgeJsonUtils.callJavaScript(webView, userIdCallbackName, userId)
        }
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun teardown() {
        // Only clears the flag: the interface stays registered and webView stays referenced, so a
        // later setWebView can revive the bridge. Detaching is done by unregister.
        isInitialized = false
    }

    /**
     * Remove the `@JavascriptInterface` methods from the webview.
     */
    fun unregister() {
        // Returns early when nothing is attached, so a second call does nothing.
        if (webView == null) return
        webView!!.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME)
        webView = null
        isInitialized = false
    }

    companion object {
        /**
         * Global name under which page scripts see this bridge, e.g.
         * window.MetrixAnalyticsBridge.newEvent(slug).
         */
        private const val JAVASCRIPT_INTERFACE_NAME = "MetrixAnalyticsBridge"
    }
}
