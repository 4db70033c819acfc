package ir.dorravo.internal.network

import ir.dorravo.internal.ioExecutor
import ir.dorravo.internal.utils.ignoreNonAsciiChars
import jz.p_2
import jz.z_2

/**
 * One shared client whose calls run on ioExecutor. Every request has its User-Agent header
 * replaced.
 */
private val httpClient = z_2.a_2()
        .dispatcher(p_2(ioExecutor()))
        .addInterceptor { chain ->
            with(chain) {
                proceed(request().newBuilder()
                        .header("User-Agent", getUserAgent())
                        .build())
            }
        }
        .build()

/**
 * Header values must be ASCII, so non-ASCII characters are stripped. A missing or empty result
 * falls back to "Android-Agent".
 */
private fun getUserAgent() = System.getProperty("http.agent")?.ignoreNonAsciiChars()?.takeIf { it.isNotEmpty() }
        ?: "Android-Agent"
