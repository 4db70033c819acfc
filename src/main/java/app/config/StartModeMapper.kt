package app.config

/**
 * There is no else branch, so a new config subtype won't compile until it is mapped here. The
 * remote default passes apiKey as configKey.
 */
fun ApplicationConfig.toStartMode(): MapMode = when(this) {
    is ApplicationConfig.NormalConfig -> MapMode.Normal
    is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig.DefaultRemoteSwitchingConfig ->
        MapMode.ProMode.RemoteMode.DefaultRemote(configKey = this.apiKey)
    is ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig.CustomRemoteSwitchingConfig ->
        MapMode.ProMode.RemoteMode.CustomRemote
    is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig.DefaultApiKeyConfig ->
        MapMode.ProMode.LocalMode.DefaultLocal(apiKey = this.apiKey)
    is ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig.CustomNetworkConfig ->
        MapMode.ProMode.LocalMode.CustomLocal
}
