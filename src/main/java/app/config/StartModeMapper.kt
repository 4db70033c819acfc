/*
 * Maps each ApplicationConfig variant to a MapMode: Normal stays Normal, remote-switching configs
 * become RemoteMode, and network configs become LocalMode. Default variants pass their apiKey
 * through, while Custom variants carry nothing.
 */
package app.config

fun ApplicationConfig.toStartMode(): MapMode = when(this) {
    is ApplicationConfig.Normal -> MapMode.Normal
    is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig.Default ->
        MapMode.ProMode.RemoteMode.Default(apiKey = this.apiKey)
    is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig.Custom ->
        MapMode.ProMode.RemoteMode.Custom
    is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig.Default ->
        MapMode.ProMode.LocalMode.Default(apiKey = this.apiKey)
    is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig.Custom ->
        MapMode.ProMode.LocalMode.Custom
}
