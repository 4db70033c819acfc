package refreshtoken.cookie

import app.cookies.CookieStore
import app.cookies.Domain
import storage.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class CookieManagerSetter(
    private val cookieManager: CookieStore,
    private val persistentStorage: PersistentStorage,
    private val cookieDecoder: CookieDecoder
) {
    fun execute(cookies: List<String>) {
        // The first header whose cookie name is the SSO token name is used, else the first one
        // containing that name (the cached cookie string); its attributes are parsed as pairs too.
        val sessionCookie = cookies.find { it.trimStart().startsWith("$SsoTokenCookieName=") }
            ?: cookies.find { it.contains(SsoTokenCookieName) } ?: return
        val parsedCookie = cookieDecoder.parseCookie(sessionCookie)
        // Without a usable Domain attribute, nothing is persisted or set.
        val headerValue = parsedCookie[DomainHeaderName] ?: return
        val domain = DomainNormalizer.normalize(headerValue) ?: return
        // Stores the SSO server domain in persistent storage
        var persistedDomain by PersistedStringDelegate(persistentStorage, "SsoServerDomainName", domain)
        // Every assignment writes straight through to storage.
        persistedDomain = domain
        // All parsed pairs, attributes included, are set for the normalized domain.
        cookieManager.setCookie(Domain(domain), parsedCookie)
    }

    /**
     * Holds no value itself; each read and write goes to persistentStorage.
     */
    class PersistedStringDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: String?
    ) : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
            persistentStorage.getData(key, String::class.java, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }

    companion object {
        const val SsoTokenCookieName = "sollafen_sso_token_v1"
        const val DomainHeaderName = "Domain"
    }
}
