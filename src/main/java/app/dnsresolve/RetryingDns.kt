/*
 * Wraps an OkHttp Dns so that system results are returned at once and each success is saved to the
 * store. On UnknownHostException while the network is up, lookups are retried with growing pauses,
 * and the stored addresses are used if these retries fail. Concurrent failures for one hostname
 * share a single probe: the caller that registers a PendingLookup probes, and the others wait on
 * it. Without a network, the original exception is rethrown.
 */
package app.dnsresolve

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class RetryingDns(
    private val lastGoodAddresses: LastGoodAddressStore,
    private val isNetworkAvailable: () -> Boolean,
    private val systemDns: Dns = Dns.SYSTEM,
    private val sleeper: (Long) -> Unit = { millis -> Thread.sleep(millis) },
    private val clock: () -> Long = { TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) }
) : Dns {
    private val pendingLookups = ConcurrentHashMap<String, PendingLookup>()

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            lookupSystem(hostname)
        } catch (systemFailure: UnknownHostException) {
            if (!isNetworkAvailable()) throw systemFailure

            // Only one caller probes a hostname at a time; the others wait for its result
            val pendingLookup = PendingLookup()
            // putIfAbsent returns null only to the caller whose PendingLookup was stored, so
            // exactly that caller probes.
            val existingLookup = pendingLookups.putIfAbsent(hostname, pendingLookup)

            // A null from probing or waiting (retries exhausted, timeout or interrupt) falls back
            // to the stored addresses.
            val probedAddresses = if (existingLookup == null) {
                lookupShared(hostname, pendingLookup)
            } else {
                existingLookup.awaitAddresses()
            } ?: lastGoodAddresses[hostname]

            probedAddresses ?: throw systemFailure
        }
    }

    private fun lookupShared(hostname: String, pendingLookup: PendingLookup): List<InetAddress>? {
        var addresses: List<InetAddress>? = null
        try {
            addresses = lookupWithRetries(hostname)
            return addresses
        } finally {
            // Removing by value clears only this probe's entry, and the finally block releases
            // waiters even if the lookup throws.
            pendingLookups.remove(hostname, pendingLookup)
            pendingLookup.finish(addresses)
        }
    }

    private fun lookupWithRetries(hostname: String): List<InetAddress>? {
        val startedAt = clock()
        // The pauses add up to 300, 900, 2100 and 4500 ms, but lookup time also counts: if three
        // lookups take 200 ms each, the fourth check is 2700 + 2400 = 5100 > 5000, so the loop
        // stops.
        for (pause in RETRY_PAUSES_MS) {
            // Give up once the probe budget would be exceeded, the network is gone or the sleep was interrupted
            if (clock() - startedAt + pause > MAX_PROBE_MS || !isNetworkAvailable() || !sleepFor(pause)) {
                break
            }
            val addresses = lookupSystemOrNull(hostname)
            if (addresses != null) return addresses
        }
        return null
    }

    private fun lookupSystemOrNull(hostname: String): List<InetAddress>? {
        return try {
            lookupSystem(hostname)
        } catch (_: UnknownHostException) {
            null
        }
    }

    private fun sleepFor(pause: Long): Boolean {
        return try {
            sleeper(pause)
            true
        } catch (_: InterruptedException) {
            // The interrupt flag is restored for the caller, and false ends the retry loop.
            Thread.currentThread().interrupt()
            false
        }
    }

    // Every successful lookup, retries included, refreshes the store.
    private fun lookupSystem(hostname: String): List<InetAddress> {
        return systemDns.lookup(hostname)
            .also { lastGoodAddresses.save(hostname, it) }
    }

    class PendingLookup {
        private val completionLatch = CountDownLatch(1)

        @Volatile
        private var addresses: List<InetAddress>? = null

        /**
         * The volatile write comes before countDown, so waiters released by await see the
         * addresses.
         */
        fun finish(addresses: List<InetAddress>?) {
            this.addresses = addresses
            completionLatch.countDown()
        }

        fun awaitAddresses(): List<InetAddress>? {
            return try {
                // Waiters give up after 6000 ms, longer than MAX_PROBE_MS, and return null so the
                // caller falls back to the store.
                if (completionLatch.await(6_000, TimeUnit.MILLISECONDS)) addresses else null
            } catch (_: InterruptedException) {
                Thread.currentThread().interrupt()
                null
            }
        }
    }

    companion object {
        val RETRY_PAUSES_MS = listOf(300L, 600L, 1_200L, 2_400L)
        const val MAX_PROBE_MS = 5_000L
    }
}
