/*
 * Builds the ordered list of Koin modules that BellazaKoinContext.init loads into its application.
 * The first module exposes the host's config, header provider and navigator as singletons. The
 * core and feature modules follow in a fixed order and can resolve those three objects by type.
 */
package app.koin

import analytics2.analyticsModule
import analytics2.analyticsPlatformModule
import app.compass.compassModule
import app.config3.BellazaConfig
import app.di4.platformModule
import app.di3.routingModule
import app.inject.coreModule
import app.menu.di.menuModule
import app.navigation8.ApiAuthProvider
import app.navigation8.DefaultRideRequestNavigator
import app.navigation8.RideRequestNavigator
import app.preview.newPreviewModule
import app.preview2.previewModule
import app.search.di.searchModule
import app.selectpoint.selectPointModule
import app.splash2.splashModule
import app.crowdsourcing.crowdsourcingModule
import app.location.di.locationModule
import app.mapsearch.mapAndSearchModule
import app.di5.favoriteModule
import auth.di2.authModule
import home.di.homeModule
import permission.permissionModule
import places.PlacesModule
import app.developerspanel.developersPanelModule
import org.koin.core.module.Module
import org.koin.dsl.module
import di.settingModule

/**
 * The host-supplied module comes first in the list, ahead of every feature module. Navigation
 * falls back to DefaultRideRequestNavigator and config to a default BellazaConfig when not given.
 */
public fun getBellazaKoinModules(
    externalApplicationHeaderData: ApiAuthProvider,
    externalApplicationNavigation: RideRequestNavigator = DefaultRideRequestNavigator.INSTANCE,
    config: BellazaConfig = BellazaConfig(),
): List<Module> = listOf(
    // Host-provided config, header data and navigation
    createBellazaModule(
        externalApplicationHeaderData = externalApplicationHeaderData,
        externalApplicationNavigation = externalApplicationNavigation,
        config = config,
    ),

    coreModule,
    analyticsModule,
    analyticsPlatformModule,
    platformModule,
    presentationModule,
    authModule,
    splashModule,
    homeModule,
    newPreviewModule,
    searchModule,
    PlacesModule,
    menuModule,
    selectPointModule,
    previewModule,
    routingModule,
    crowdsourcingModule,
    permissionModule,
    settingModule,
    compassModule,
    locationModule,
    favoriteModule,
    mapAndSearchModule,
    developersPanelModule,
)

/**
 * Each captured value is registered as it is, so every lookup returns the very instance the caller
 * passed in rather than a newly built one.
 */
private fun createBellazaModule(
    externalApplicationHeaderData: ApiAuthProvider,
    externalApplicationNavigation: RideRequestNavigator,
    config: BellazaConfig,
): Module = module {
    // Resolved as BellazaConfig; when the caller gives no config, the default BellazaConfig()
    // built in getBellazaKoinModules is the one registered.
    single { config }
    // Bound under the declared parameter type ApiAuthProvider, not under the caller's concrete
    // class.
    single { externalApplicationHeaderData }
    // Bound as RideRequestNavigator; this is DefaultRideRequestNavigator.INSTANCE when the caller
    // omits navigation.
    single { externalApplicationNavigation }
}
