package sso

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.PersistentStorage

// Reads the SSO server domain persisted in storage, or null if none is stored.
fun getServerDomain(persistentStorage: PersistentStorage): String? {
    // Every read goes to storage under "SsoServerDomainName" and gives null when nothing is stored
    // there.
    var persistedDomain: String? by object : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
            persistentStorage.getData("SsoServerDomainName", String::class.java, null)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            persistentStorage.setData("SsoServerDomainName", String::class.java, value)
        }
    }
    return persistedDomain
}
