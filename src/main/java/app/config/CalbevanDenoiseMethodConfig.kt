/*
 * Bundles an optional default denoise mode, per-mode denoise settings and a location history
 * count; the default and mock presets hold the same empty values.
 */
package app.config

data class CalbevanDenoiseMethodConfig(
    val defaultDenoiseMode: String? = null,
    val denoiseMethodConfigs: List<DenoiseMethodConfig> = emptyList(),
    val locationsHistoryCount: Int = 0,
) {
    companion object {
        val default = CalbevanDenoiseMethodConfig(null, emptyList(), 0)
        val mock = CalbevanDenoiseMethodConfig(null, emptyList(), 0)
    }
}
