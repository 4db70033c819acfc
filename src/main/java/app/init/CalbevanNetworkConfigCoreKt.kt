/*
 * Copies the denoising request timeout into the core network config, imported under the
 * NetworkConfig alias.
 */
package app.init

import app.config.CalbevanNetworkConfig as NetworkConfig

fun CalbevanNetworkConfig.toCoreCalbevanNetworkConfig() = NetworkConfig(
    denoisingRequestTimeOutByMilliSecond
)
