/*
 * Pairs a denoise mode name with optional local denoise settings, which are null by default.
 */
package app.init

data class DenoiseMethodConfig(
    val mode: String,
    val localDenoiseConfig: LocalDenoiseConfig? = null,
)
