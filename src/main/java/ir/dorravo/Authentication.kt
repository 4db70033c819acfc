/*
 * Holds an optional SDK signature and turns it into a Signature header value for outgoing
 * requests. The signature is set either from an enciphered string, deciphered with the app id,
 * Base64 URL-safe decoded and parsed as JSON, or from five range-checked numbers.
 * getAuthenticationValue returns null until a setter has succeeded; afterwards it hashes the
 * timestamp, the four info numbers and five device-info values selected by those numbers.
 */
package ir.dorravo

import android.util.Base64

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixGlobals
import ir.dorravo.internal.log.Mlog
import ir.dorravo.messaging.stamp.ParcelStampType
import ir.dorravo.utils.Encipher
import kotlin.mod as metrixMod
import ir.dorravo.utils.sha256

import java.security.NoSuchAlgorithmException

/**
 * Authentication is responsible for holding [SDKSignature]
 * and performing authentication on outgoing network packets.
 */
class Authentication {

    companion object {
        private const val SHA256 = "SHA-256"
    }

    /**
     * Null means unsigned; a setter that throws leaves the previous value in place.
     */
    private var sdkSignature: SDKSignature? = null

    private fun decodeSignature(signature: String): SDKSignature {
        val base64Decoded = Base64.decode(Encipher.decipherText(signature, MetrixGlobals.appId), Base64.URL_SAFE)
        val jsonString = base64Decoded.toString(Charsets.UTF_8)

        return try {
            val moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<SDKSignature> = moshi.adapter(SDKSignature::class.java)
            jsonAdapter.fromJson(jsonString) ?: throw MetrixException("Invalid SDK signature was provided")
        } catch (e: Exception) {
            throw MetrixException("Invalid SDK signature was provided")
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun getHeaderSignature(sign: SDKSignature, deviceInfo: Map<String, Any?>, timestamp: Long): String {
        // Sorting keys makes the selected values independent of the map's iteration order.
        val deviceInfoKeys = deviceInfo.keys.sorted().toList()
        val deviceInfoSize = deviceInfoKeys.size

        // Each index is a value mod the key count, e.g. timestamp 1003 with 4 keys picks index 3;
        // mod keeps results non-negative, and an empty map makes the modulus zero and throws
        // ArithmeticException.
        val indexList = listOf(
            timestamp.metrixMod(deviceInfoSize),
            sign.info1.metrixMod(deviceInfoSize),
            sign.info2.metrixMod(deviceInfoSize),
            sign.info3.metrixMod(deviceInfoSize),
            sign.info4.metrixMod(deviceInfoSize)
        )
        // Indexes can repeat, so one device value may appear several times; null values are joined
        // as the text null.
        val values = indexList.joinToString("") { deviceInfo[deviceInfoKeys[it]].toString() }

        @Suppress("DEPRECATION")
        return (
            "$timestamp" +
                "${sign.info1}" +
                "${sign.info2}" +
                "${sign.info3}" +
                "${sign.info4}" +
                values
        ).sha256()
    }

    /**
     * getAuthenticationValue generates authentication header from provided deviceInfo & timestamp.
     * If SDK was not signed, returns null
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getAuthenticationValue(deviceInfo: Map<String, Any?>, timestamp: Long): String? {
        return sdkSignature?.let {
            Mlog.debug("Authentication", "SDK is signed. generating the key...")
            val headerSignature = getHeaderSignature(it, deviceInfo, timestamp)

            return "Signature secret_id=\"${it.secretId}\", signature=\"$headerSignature\", " +
                "algorithm=\"$SHA256\", headers=\"timestamp app_secret metaData.${ParcelStampType.DEVICE_INFO_STAMP.stampName}\""
        }
    }

    /**
     * Set sdk signature from a base64 string
     */
    fun setSDKSignature(signature: String) {
        sdkSignature = decodeSignature(signature)
    }

    /**
     * Set sdk signature manually
     */
    fun setSDKSignature(secretId: Int, info1: Long, info2: Long, info3: Long, info4: Long) {
        // Info values may be zero, but the secret id must be at least 1.
        if (secretId <= 0 || info1 < 0 || info2 < 0 || info3 < 0 || info4 < 0) {
            throw MetrixException("Invalid SDK signature was provided")
        }
        sdkSignature = SDKSignature(secretId, info1, info2, info3, info4)
    }
}
