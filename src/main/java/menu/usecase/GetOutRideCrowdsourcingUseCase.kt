/*
 * Builds a crowdsourcing deeplink from the current app config snapshot and the user's location.
 * The redirect URL gets the coordinates as lat and long parameters, and the result is null unless
 * both the feature toggle and the config enable it.
 */
package menu.usecase

import app.config4.GetAppConfigUseCase
import app.network.url.UrlBuilder
import deeplink.CrowdsourcingDeeplink
import location4.LocationProvider2
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.OutRideCrowdsourcingConfig

class GetOutRideCrowdsourcingUseCase(
  private val getAppConfigUseCase: GetAppConfigUseCase,
  private val userLocationDataStore: LocationProvider2,
  private val urlBuilder: UrlBuilder
) {

  fun execute(): CrowdsourcingDeeplink? {
    // Reads the config's current value once, so later config changes do not affect this result.
    val appConfig = getAppConfigUseCase.execute().value
    val config = appConfig?.outRideCrowdsourcing
    return if (FeatureToggle.Crowdsourcing.enabled && config != null && config.enable) {
      CrowdsourcingDeeplink(
        url = config.buildRedirectUrl(),
        cookieUrl = config.cookieUrl
      )
    } else {
      null
    }
  }

  private fun OutRideCrowdsourcingConfig.buildRedirectUrl(): String {
    val coordinates = currentLocation()
    val params = mapOf(
      "lat" to coordinates.latitude.toString(), "long" to coordinates.longitude.toString()
    )
    return urlBuilder.buildUrl(redirectUrl, params)
  }

  /**
   * Both sources are queried on every call; the latest usable location wins, and otherwise the
   * cached or default one is used.
   */
  fun currentLocation(): Coordinates {
    val latestLocation = userLocationDataStore.latestUsableLocation()
    val cachedOrDefaultLocation = userLocationDataStore.getCachedOrDefaultLocation()
    return latestLocation ?: cachedOrDefaultLocation
  }
}
