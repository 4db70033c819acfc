/*
 * Builds the passenger app's flat list of Koin modules once, at class initialization, and exposes
 * it through a public static field and a getter that return the same list. The list starts from
 * the home module joined with AppModules.getAllKoinModules(). It then grows through 68 nested
 * CollectionsKt.plus calls, each returning a new list with one more argument appended. Each module
 * factory therefore runs once, while the class initializes, and an exception from any of them
 * surfaces as an ExceptionInInitializerError on first use of KoinModules.
 */
package app.di8;

import app.bnpl.di.BnplModuleKt;
import app.analytics.di.AnalyticsModuleKt;
import app.chat.di.ChatModuleKt;
import app.credithistory.CreditHistoryModuleKt;
import app.di.AppModulesKt;
import app.di.findingdriver.FindingDriverModule;
import app.di.modules.HomeModuleKt;
import app.di.modules.RideRequestModuleKt;
import app.di10.AppModules;
import app.di6.FeatureModulesKt;
import app.di7.ArrivingSoonModuleKt;
import app.di7.CoreKoinModuleKt;
import app.di7.InAppNotificationModuleKt;
import app.di7.NoisyNetworkModuleKt;
import app.di7.RideModuleKt2;
import app.directdebit.DirectDebitModuleKt;
import app.editridereview.di.EditRideReviewModuleKt;
import app.favorite.di.FavoriteModuleKt;
import app.favorites.FavoriteModulesKt;
import app.fab.FabModuleKt;
import app.autoupdate.AutoUpdateModuleKt;
import app.call.di.CallModuleKt;
import app.externalwallet.di.ExternalWalletModuleKt;
import app.externalwallet.di.TaraModule;
import app.walking.WalkingModuleKt;
import app.incentive2.IncentiveModule;
import app.inridepayment.di.InRidePaymentModule;
import app.nps.di.NpsModuleKt;
import app.orderhistory.OrderHistoryModules;
import app.payment.PaymentModuleKt;
import app.pricelock.di.PriceLockModuleKt;
import app.prebook.di.PrebookModuleKt;
import app.profile.di.ProfileModuleKt;
import app.profit.di.GaltaRelModuleKt;
import app.ride.di.ShareRideModulesKt;
import app.ride4.OthersModuleKt;
import drivercall.DriverCallModuleKt;
import app.ridepaymentdi.RidePaymentModulesKt;
import app.ridepreview.di.RidePreviewModuleKt;
import app.safety.SafetyModuleKt;
import app.search.module.SearchModule;
import app.socket2.SocketModule;
import app.splash.di.SplashModuleKt;
import app.superapp.di.SuperAppModule;
import app.update2.UpdateModuleKt;
import app.blocking.events.BlockModuleKt;
import auth.di.AuthModule;
import auth.refresh.RefreshTokenModuleKt;
import componentpreview.ComponentPreviewModule;
import credit.charge.CreditModuleKt;
import di.mappins.MapPinsModule;
import discount2.DiscountCenterModule;
import discount3.DiscountModuleKt;
import kotlin.collections.CollectionsKt;
import inbox.di.InboxModuleKt;
import app.inridetopbanner.di.InRideTopBannerModuleKt;
import loyalty.LoyaltyHelpersKt;
import loyalty.LoyaltyModuleKt;
import navigation.justice.di.CoRiderJusticeModuleKt;
import passenger.latecancellation.di.LateCancellationModuleKt;
import promo.PromoModuleKt;
import referral.di.ReferralModuleKt;
import ridehistory2.RideHistoryModuleKt;
import routing.RoutingModules;
import smartcommute.SmartCommuteModuleKt;
import wallet.WalletModule;
import java.util.Collection;
import java.util.List;

/**
 * Order in the list follows call order: homeModule() first, since Koin's Module.plus(List) puts
 * the receiver ahead of the given list, then the AppModules modules, then coreKoinModule(),
 * profileModule(), authModule() and onward, with getSuperAppSearchModule() last. Five arguments
 * are cast to Iterable (direct debit, ride, network, super app, auto update), which selects the
 * plus overload that appends every element of that collection rather than the collection itself,
 * so list length is not one per argument. RidePreviewModuleKt, PaymentModuleKt and
 * RideRequestModuleKt exist in more than one package, hence the fully qualified calls.
 */
public final class KoinModules {
    /**
     * Calls nest: homeModule().plus(AppModules.getAllKoinModules()) is innermost and
     * the deliver-to and super-app search module (search/SearchModuleKt.kt) the outermost argument. Each opening CollectionsKt.plus( pairs with one
     * trailing argument, so adding a module means adding both, plus a matching cast.
     */
    public static final List<org.koin.core.module.Module> passengerKoinModules = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            HomeModuleKt.homeModule().plus(AppModules.getAllKoinModules()), CoreKoinModuleKt.coreKoinModule()), ProfileModuleKt.profileModule()), AuthModule.authModule()), CreditModuleKt.creditModule()), CreditHistoryModuleKt.creditHistoryModule()), (Iterable) DirectDebitModuleKt.directDebitModule()), FavoriteModuleKt.favoriteModule()), FindingDriverModule.findingDriverModule()), PriceLockModuleKt.priceLockModule()), RidePreviewModuleKt.ridePreviewModule()), ridepreview.di.RidePreviewModuleKt.newRidePreviewModule()), RideRequestModuleKt.rideRequestModule()), InboxModuleKt.inboxModule()), LoyaltyModuleKt.loyaltyModule()), WalkingModuleKt.walkingModule()), LoyaltyHelpersKt.createLoyaltyModule()), PrebookModuleKt.prebookModule()), (Iterable) RideModuleKt2.rideModule()), ChatModuleKt.chatModule()), InRideTopBannerModuleKt.inRideTopBannerModule()), passenger.payment.viewmodel.PaymentModuleKt.paymentMethodModule()), SafetyModuleKt.createSafetyModule()), (Iterable) NetworkModuleKt.networkModule()), BlockModuleKt.blockModule()), SplashModuleKt.splashModule()), FeatureModulesKt.menuModule()), SearchModule.createSearchModule()), SocketModule.socketModule()), BnplModuleKt.getBNPLModule()), ComponentPreviewModule.getComponentPreviewModule()), GaltaRelModuleKt.profitModule()), RefreshTokenModuleKt.refreshTokenModule()), (Iterable) SuperAppModule.superAppModule()), ArrivingSoonModuleKt.arrivingSoonModule()), InAppNotificationModuleKt.inAppNotificationModule()), FabModuleKt.fabModule()), CoRiderJusticeModuleKt.coRiderJusticeModule()), NpsModuleKt.npsModule()), PaymentModuleKt.paymentModule()), OthersModuleKt.rideForOthersModule()), RideHistoryModuleKt.rideHistoryModule()), IncentiveModule.incentiveModule()), NoisyNetworkModuleKt.noisyNetworkModule()), RoutingModules.rideRoutingModules()), MapPinsModule.suggestedMapPinsModule()), LateCancellationModuleKt.getLateCancellationModule()), (Iterable) AutoUpdateModuleKt.autoUpdateModule()), UpdateModuleKt.appUpdateModule()), app.riderequest.di.RideRequestModuleKt.rideRequestModules()), EditRideReviewModuleKt.editRideReviewModule()), DiscountModuleKt.discountModule()), DriverCallModuleKt.driverCallModule()), OrderHistoryModules.orderHistoryModule()), ReferralModuleKt.referralModule()), DiscountCenterModule.discountCenterModule()), PromoModuleKt.promoModule()), CallModuleKt.vpmModule()), SmartCommuteModuleKt.smartCommuteModule()), FavoriteModulesKt.addFavoriteModules()), ShareRideModulesKt.shareRideModules()), AppModulesKt.safetyModules()), AnalyticsModuleKt.getAnalyticsModule()), RidePaymentModulesKt.getRidePaymentModules()), InRidePaymentModule.getInRidePaymentModules()), WalletModule.getWalletModule()), TaraModule.getTaraModules()), ExternalWalletModuleKt.getExternalWalletModule()), search.SearchModuleKtKt.getSuperAppSearchModule());

    /**
     * Returns the list built at class initialization instead of rebuilding it, so module factories
     * never run again and every caller, whether through this getter or the public field, receives
     * the very same list object.
     */
    public static final List<org.koin.core.module.Module> getPassengerKoinModules() {
        return passengerKoinModules;
    }
}
