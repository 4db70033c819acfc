/*
 * Builds an AdTraceConfig, choosing one of four sets of app-secret values by the market name
 * passed in. Each market group holds a secret id plus four info values. getConfig creates the
 * config with the given or fallback token and the fixed environment, sets the external device id,
 * then applies the matching set. The object keeps no mutable state, so each call returns a new
 * config.
 */
package app.analytics4

import android.content.Context
import io.adtrace.sdk.AdTraceConfig

object AdTraceConfigBuilder {

    const val staticAppToken: String = "ADTRACE_APP_TOKEN_PLACEHOLDER"
    /**
     * A plain val rather than const, but it is never reassigned, so every config is created with
     * this environment.
     */
    val environment = "production"

    //direct
    const val directSecretId: Long = 1L
    const val directInfo1: Long = 0L
    const val directInfo2: Long = 0L
    const val directInfo3: Long = 0L
    const val directInfo4: Long = 0L

    //cafe
    const val cafeSecretId: Long = 2L
    const val cafeInfo1: Long = 0L
    const val cafeInfo2: Long = 0L
    const val cafeInfo3: Long = 0L
    const val cafeInfo4: Long = 0L


    //myket
    const val myketSecretId: Long = 3L
    const val myketInfo1: Long = 0L
    const val myketInfo2: Long = 0L
    const val myketInfo3: Long = 0L
    const val myketInfo4: Long = 0L


    //play
    const val playSecretId: Long = 4L
    const val playInfo1: Long = 0L
    const val playInfo2: Long = 0L
    const val playInfo3: Long = 0L
    const val playInfo4: Long = 0L

    fun getConfig(context: Context, token: String?, market: String, deviceId: Int): AdTraceConfig {
        // A null token falls back to staticAppToken; any non-null token is passed through
        // unchanged.
        val adTraceConfig = AdTraceConfig(context, token ?: staticAppToken, environment)
        // The Int device id is stored as its decimal string, so 42 becomes "42".
        adTraceConfig.externalDeviceId = deviceId.toString()
        // Market names match exactly and case-sensitively; any other value, such as "Play", takes
        // the direct set in the else branch.
        when (market) {
            "cafe" ->
                adTraceConfig.setAppSecret(
                    cafeSecretId,
                    cafeInfo1,
                    cafeInfo2,
                    cafeInfo3,
                    cafeInfo4
                )
            "myket" ->
                adTraceConfig.setAppSecret(
                    myketSecretId,
                    myketInfo1,
                    myketInfo2,
                    myketInfo3,
                    myketInfo4
                )
            "play" ->
                adTraceConfig.setAppSecret(
                    playSecretId,
                    playInfo1,
                    playInfo2,
                    playInfo3,
                    playInfo4
                )
            else ->
                adTraceConfig.setAppSecret(
                    directSecretId,
                    directInfo1,
                    directInfo2,
                    directInfo3,
                    directInfo4
                )
        }
        return adTraceConfig
    }
}
