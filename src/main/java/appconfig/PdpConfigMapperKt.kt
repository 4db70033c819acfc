/*
 * Maps a PoiDescriptionPage to PdpConfig, copying only its enable flag.
 */
package appconfig

import app.config3.PoiDescriptionPageConfig as PdpConfig

fun PoiDescriptionPage.toPdpConfig(): PdpConfig {
    return PdpConfig(
        enable = this.enable
    )
}
