/*
 * Gathers the Koin modules listed here into one list, built once in a static initializer and
 * handed out by a getter. Each module comes from a factory call in a feature or infrastructure
 * package. Because the list is a static field, every caller of getAllKoinModules shares the same
 * instance.
 */
package app.di10;

import app.di.support.SupportModuleKt;
import app.di8.AppModule;
import app.discovery.DiscoveryModuleKt;
import app.di8.AppModulesKt;
import app.di7.RideAnalyticModuleKtKt;
import app.di9.AppModuleKt;
import app.di9.PaymentWalletsModule;
import app.di9.PushNotificationModule;
import app.di9.ServiceModule;
import app.di9.UserModule;
import kotlin.collections.CollectionsKt;
import app.ride.di2.RideModuleKt;
import app.bottomsheet.guide.BottomSheetModuleKt;
import app.adventure.AdventureViewKt;
import core.ApiModuleKt;
import app.di8.NetworkModuleKt;
import geolocation.di.GeoLocationModuleKt;
import org.koin.core.module.Module;
import referral.di2.ReferralModuleKt;
import ride.cancellation.RideCancellationModule;
import ridehistory2.RideHistoryModuleKt;
import shareride.di.ShareRideModuleKt;
import urgentride.UrgentRideModule;

import java.util.List;

/**
 * An object for all modules of App
 */
public final class AppModules {

  /**
   * Every factory call below runs once, when the class is first initialized. If any of them
   * throws, class initialization fails and the class cannot be used afterwards. Two different
   * classes are named AppModulesKt, so the settings module is written with its full package name
   * to tell them apart. A module that is not added here is not part of the returned list.
   */
  public static final List<Module> koinModules =
      CollectionsKt.listOf(
          DiscoveryModuleKt.getDiscoveryModule(),
          AppModule.analyticsModule(),
          AppModulesKt.mainApplicationModule(),
          AppModulesKt.securityModule(),
          AppModulesKt.gpsModule(),
          AppModulesKt.authenticationModule(),
          AppModulesKt.hintsModule(),
          AppModulesKt.applicationModule(),
          AppModuleKt.daggerModule(),
          UserModule.userModule(),
          PaymentWalletsModule.paymentWalletsModule(),
          PushNotificationModule.pushNotificationModule(),
          ServiceModule.serviceModule(),
          RideHistoryModuleKt.rideHistoryModule(),
          ReferralModuleKt.pdReferralModule(),
          AdventureViewKt.createAdventureModule(),
          RideModuleKt.createRideModule(),
          BottomSheetModuleKt.bottomSheetModule(),
          RideAnalyticModuleKtKt.inRideAnalyticModule(),
          RideCancellationModule.createRideCancellationModule(),
          app.injection.AppModulesKt.settingModule(),
          app.webview.WebViewModuleKt.webViewKoinModule(),
          superapp.banner.BannerModuleKt.bannerModule(),
          polling.PollingModuleKt.pollingModule(),
          ShareRideModuleKt.shareRideModule(),
          SupportModuleKt.supportModule(),
          UrgentRideModule.createUrgentRideModule(),
          GeoLocationModuleKt.geoLocationModule(),
          ApiModuleKt.apiModule(),
          NetworkModuleKt.createCoreModule());

  /**
   * Returns the shared static list itself, not a copy, so every caller sees the same instance.
   */
  public static List<Module> getAllKoinModules() {
    return koinModules;
  }
}
