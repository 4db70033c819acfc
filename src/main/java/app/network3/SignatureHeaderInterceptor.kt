/*
 * Attaches the app's first server signature, if one exists, to each outgoing request as a sig
 * header.
 */
package app.network3

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import security.integrity.getSignatures

internal class SignatureHeaderInterceptor(
    private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addSignatureHeader(chain, context))
    }

    private fun addSignatureHeader(chain: Interceptor.Chain, context: Context): Request {
        val signatures = getSignatures(context)
        // With no signatures or a null server signature, the request is sent unchanged; header()
        // replaces any existing sig value.
        val signature = signatures.firstOrNull()?.serverSignature ?: return chain.request()

        return chain.request()
            .newBuilder()
            .header("sig", signature)
            .build()
    }
}
