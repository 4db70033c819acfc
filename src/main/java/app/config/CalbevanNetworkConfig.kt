/*
 * Holds the denoising request timeout in milliseconds: 2000 by default and 0 for mock.
 */
package app.config

data class CalbevanNetworkConfig(
    val denoisingRequestTimeOutByMilliSecond: Long,
) {
    companion object {
        val default = CalbevanNetworkConfig(2000L)
        val mock = CalbevanNetworkConfig(0L)
    }
}
