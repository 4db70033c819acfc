/*
 * Describes denoise methods with an optional default mode name, a list of per-mode configs and a
 * locations history count. The default instance has a null mode, an empty list and a count of
 * zero.
 */
package app.init

data class CalbevanDenoiseMethodConfig(
    val defaultDenoiseMode: String? = null,
    val denoiseMethodConfigs: List<DenoiseMethodConfig> = emptyList(),
    val locationsHistoryCount: Int = 0
) {
    companion object {
        private val DEFAULT = CalbevanDenoiseMethodConfig(null, emptyList(), 0)

        val default get() = DEFAULT
    }
}
