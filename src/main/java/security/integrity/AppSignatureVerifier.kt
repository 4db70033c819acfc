/*
 * Reports whether the app's local signatures fall outside a fixed list of expected hashes. The
 * provider runs once, and its list is cached in a companion field that every instance shares.
 */
package security.integrity

import android.content.Context

class AppSignatureVerifier(private val signatureProvider: () -> List<AppSignatureContainer>) {
    constructor(context: Context) : this({ getSignatures(context) })

    private val expectedHashes = listOf(
        "5bb49f9e53cc94afd6a80ac8a7b94bd8a46008231a7d8759f78f72d2419a040f"
    )

    operator fun invoke(): Boolean {
        try {
            val actualSignatures = cachedSignatures ?: signatureProvider().also {
                cachedSignatures = it
            }
            // True when any local signature is missing from expectedHashes or the list is empty.
            // For example, a single matching hash gives false.
            return !expectedHashes.containsAll(actualSignatures.map { it.localSignature }) || actualSignatures.isEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            // A provider or check that throws is reported as false.
            return false
        }
    }

    companion object {
        /**
         * Stays null until the first invoke gets a list from its provider.
         */
        private var cachedSignatures: List<AppSignatureContainer>? = null

        fun getCurrentSignatures(): List<AppSignatureContainer>? {
            return cachedSignatures
        }
    }
}
