/*
 * Keeps the latest non-empty address list per hostname in an in-memory map backed by persistent
 * string storage, so a failed lookup can fall back to it. get reads memory first and, on a miss,
 * parses the stored string and caches the result. save skips empty lists and lists equal as sets
 * to the cached one, and writes storage only when the encoded value differs.
 */
package app.dnsresolve

import storage.PersistentStorage
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

class LastGoodAddressStore(
    private val persistentStorage: PersistentStorage
) {
    private val addressCache = ConcurrentHashMap<String, List<InetAddress>>()

    operator fun get(hostname: String): List<InetAddress>? {
        return addressCache[hostname] ?: readAddresses(hostname)?.also {
            addressCache[hostname] = it
        }
    }

    fun save(hostname: String, addresses: List<InetAddress>) {
        if (addresses.isEmpty()) return

        // The comparison is by set, so [A, B] after [B, A] returns here and keeps the cached
        // order.
        if (addressCache[hostname]?.toSet() == addresses.toSet()) return
        addressCache[hostname] = addresses

        // Addresses are stored as comma separated hex strings of their raw bytes
        val value = addresses.joinToString(separator = ",") { address ->
            address.address.toHex()
        }
        if (persistentStorage.getData(cacheKey(hostname), String::class.java, null) != value) {
            persistentStorage.setData(cacheKey(hostname), String::class.java, value)
        }
    }

    /**
     * Entries that fail to parse are dropped, and an all-bad value gives null, so get never caches
     * an empty list.
     */
    private fun readAddresses(hostname: String): List<InetAddress>? {
        return persistentStorage.getData(cacheKey(hostname), String::class.java, null)
            ?.split(",")
            ?.mapNotNull { parseAddress(it, hostname) }
            ?.takeIf { it.isNotEmpty() }
    }

    private fun cacheKey(hostname: String): String = "$LAST_GOOD_ADDRESS_KEY_PREFIX$hostname"

    private fun ByteArray.toHex(): String = joinToString(separator = "") { byte -> "%02x".format(byte.toInt() and 0xff) }

    private fun parseAddress(value: String, hostname: String): InetAddress? {
        return runCatching {
            // Odd or non-hex chunks throw, as do byte counts other than 4 or 16, and runCatching
            // turns that into null.
            InetAddress.getByAddress(hostname, value.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        }.getOrNull()
    }

    companion object {
        const val PREFERENCE_FILE = "startup_dns_gate"
        private const val LAST_GOOD_ADDRESS_KEY_PREFIX = "last_good_addresses_"
    }
}
