/*
 * Pairs a denoise mode name with optional local denoise settings.
 */
package app.config

data class DenoiseMethodConfig(
    val mode: String,
    val localDenoiseConfig: LocalDenoiseConfig? = null,
) {
    companion object {
        val mock = DenoiseMethodConfig("", null)
    }
}
