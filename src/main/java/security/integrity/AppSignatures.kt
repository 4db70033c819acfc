package security.integrity

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.security.MessageDigest

/**
 * Reads the app's signing certificates and returns, for each, its SHA-256 digest as lower-case
 * hex (localSignature, compared by AppSignatureVerifier) and as Base64 (serverSignature, sent in
 * the sig header).
 */
@Suppress("DEPRECATION")
fun getSignatures(context: Context): List<AppSignatureContainer> {
    val packageManager = context.packageManager
    val signatures: Array<Signature> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signingInfo = info.signingInfo ?: return emptyList()
            if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners else signingInfo.signingCertificateHistory
        } else {
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        } ?: return emptyList()
    return signatures.map { signature ->
        val digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
        AppSignatureContainer(
            localSignature = digest.joinToString("") { "%02x".format(it) },
            serverSignature = Base64.encodeToString(digest, Base64.NO_WRAP),
        )
    }
}
