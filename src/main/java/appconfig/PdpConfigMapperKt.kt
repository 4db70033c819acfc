/*
 * Maps a PoiDescriptionPage to PdpConfig, copying only its enable flag.
 */
package appconfig

import config.PdpConfig

fun PoiDescriptionPage.toPdpConfig(): PdpConfig {
    return PdpConfig(
        enable = this.enable
    )
}
