/*
 * Holds the denoising request timeout in milliseconds, with a default of 2000 ms.
 */
package app.init

data class CalbevanNetworkConfig(
    val denoisingRequestTimeOutByMilliSecond: Long,
) {
    companion object {
        private val DEFAULT = CalbevanNetworkConfig(2000L)

        val default get() = DEFAULT
    }
}
