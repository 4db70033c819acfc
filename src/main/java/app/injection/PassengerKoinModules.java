/*
 * Builds, once, the single list of Koin modules for the passenger app, which the dependency
 * container loads. The list starts from the home module combined with the shared modules from
 * getAllKoinModules. Each feature's module, or group of modules, is then appended through a chain
 * of nested Kotlin collection plus calls. The result is held in a static field and handed out by a
 * getter. Nothing else reads or changes it here.
 */
package app.injection;

import addfavorite.AddFavoriteModulesKt;

import appupdate.AppUpdateModuleKt;

import autoupdate.AutoUpdateModuleKt;

import block.BlockModuleKt;

import bnpl.BnplModuleKt;

import analytics.AnalyticsModuleKt;

import chat.ChatModuleKt;

import common.AllKoinModulesKt;

import componentpreview.ComponentPreviewModuleKt;

import corider.CoRiderJusticeModuleKt;

import credit.CreditModuleKt;

import credithistory.CreditHistoryModuleKt;

import app.directdebit.DirectDebitModuleKt;

import discount.DiscountModuleKt;

import discountcenter.DiscountCenterModuleKt;

import editridereview.EditRideReviewModuleKt;

import fab.FabModuleKt;

import favorite.FavoriteModuleKt;

import findingdriver.FindingDriverModuleKt;

import walking.WalkingModuleKt;

import home.HomeModuleKt;
import home.RideRequestModuleKt;

import inbox.InboxModuleKt;

import incentive.IncentiveModuleKt;

import inridepayment.InRidePaymentModulesKt;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import latecancellation.LateCancellationModuleKt;

import login.AuthModuleKt;

import loyalty.CreateLoyaltyModuleKt;
import loyalty.LoyaltyModuleKt;

import mappin.SuggestedMapPinsModuleKt;

import menu.MenuModuleKt;

import modules.ArrivingSoonModuleKt;
import modules.CoreKoinModuleKt;
import modules.InAppNotificationModuleKt;
import modules.NoisyNetworkModuleKt;
import modules.RideModuleKt;

import newridepreview.NewRidePreviewModuleKt;

import nps.NpsModuleKt;

import orderhistory.OrderHistoryModuleKt;

import org.koin.core.module.Module;

import payment.PaymentModuleKt;

import paymentmethod.PaymentMethodModuleKt;

import riderouting.RideRoutingModulesKt;

import prebook.PrebookModuleKt;

import pricelock.PriceLockModuleKt;

import profile.ProfileModuleKt;

import profit.ProfitModuleKt;

import promo.PromoModuleKt;

import referral.ReferralModuleKt;

import refreshtoken.RefreshTokenModuleKt;

import drivercall.DriverCallModuleKt;

import rideforothers.RideForOthersModuleKt;

import ridehistory.RideHistoryModuleKt;

import ridepayment.RidePaymentModulesKt;

import ridepreview.RidePreviewModuleKt;

import riderequest.RideRequestModulesKt;

import safety.SafetyModuleKt;

import safetycenter.SafetyModulesKt;

import search.SearchModuleKt;

import shareride.ShareRideModulesKt;

import smartcommute.SmartCommuteModuleKt;

import socket.SocketModuleKt;

import splash.SplashModuleKt;

import superapp.SuperAppModuleKt;

import topbanner.InRideTopBannerModuleKt;

import vpm.VpmModuleKt;

import app.wallet.di.WalletModule;

/**
 * Holds no instance state. All work happens in static initialization, so every module factory
 * named below runs the first time this class is touched. If any factory throws, class
 * initialization fails and the list is never available.
 */
public final class PassengerKoinModules {
    /**
     * Reading from the innermost call outward, each CollectionsKt.plus returns a new list: the
     * previous list with one more argument added at its end. The final order is therefore home
     * plus the shared modules, then core, profile, auth and so on, down to the wallet module last.
     * Arguments cast to Iterable use the overload that appends every element of that result, not
     * the result as a single element. plus never removes duplicates, so a module that appears
     * twice stays twice. To add a module, wrap one more plus around the chain and pass the module
     * as the last argument.
     */
    public static final List<Module> passengerKoinModules = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection)
            HomeModuleKt.homeModule()
            .plus(AllKoinModulesKt.getAllKoinModules()), CoreKoinModuleKt.coreKoinModule()), ProfileModuleKt.profileModule()), AuthModuleKt.authModule()),
            CreditModuleKt.creditModule()), CreditHistoryModuleKt.creditHistoryModule()), (Iterable) DirectDebitModuleKt.directDebitModule()),
            FavoriteModuleKt.favoriteModule()), FindingDriverModuleKt.findingDriverModule()), PriceLockModuleKt.priceLockModule()), RidePreviewModuleKt.ridePreviewModule()),
            NewRidePreviewModuleKt.newRidePreviewModule()), RideRequestModuleKt.rideRequestModule()), InboxModuleKt.inboxModule()), LoyaltyModuleKt.loyaltyModule()),
            WalkingModuleKt.walkingModule()), CreateLoyaltyModuleKt.createLoyaltyModule()), PrebookModuleKt.prebookModule()),
            (Iterable) RideModuleKt.rideModule()), ChatModuleKt.chatModule()), InRideTopBannerModuleKt.inRideTopBannerModule()), PaymentMethodModuleKt.paymentMethodModule()),
            SafetyModuleKt.createSafetyModule()), (Iterable) NetworkModuleKt.networkModule()), BlockModuleKt.blockModule()), SplashModuleKt.splashModule()),
            MenuModuleKt.menuModule()), SearchModuleKt.createSearchModule()), SocketModuleKt.socketModule()), BnplModuleKt.getBNPLModule()),
            ComponentPreviewModuleKt.getComponentPreviewModule()), ProfitModuleKt.profitModule()), RefreshTokenModuleKt.refreshTokenModule()),
            (Iterable) SuperAppModuleKt.superAppModule()), ArrivingSoonModuleKt.arrivingSoonModule()), InAppNotificationModuleKt.inAppNotificationModule()),
            FabModuleKt.fabModule()), CoRiderJusticeModuleKt.coRiderJusticeModule()), NpsModuleKt.npsModule()), PaymentModuleKt.paymentModule()),
            RideForOthersModuleKt.rideForOthersModule()), RideHistoryModuleKt.rideHistoryModule()), IncentiveModuleKt.incentiveModule()),
            NoisyNetworkModuleKt.noisyNetworkModule()), RideRoutingModulesKt.rideRoutingModules()), SuggestedMapPinsModuleKt.suggestedMapPinsModule()),
            LateCancellationModuleKt.getLateCancellationModule()), (Iterable) AutoUpdateModuleKt.autoUpdateModule()), AppUpdateModuleKt.appUpdateModule()),
            RideRequestModulesKt.rideRequestModules()), EditRideReviewModuleKt.editRideReviewModule()), DiscountModuleKt.discountModule()), DriverCallModuleKt.driverCallModule()),
            OrderHistoryModuleKt.orderHistoryModule()), ReferralModuleKt.referralModule()), DiscountCenterModuleKt.discountCenterModule()),
            PromoModuleKt.promoModule()), VpmModuleKt.vpmModule()), SmartCommuteModuleKt.smartCommuteModule()),
            AddFavoriteModulesKt.addFavoriteModules()), ShareRideModulesKt.shareRideModules()), SafetyModulesKt.safetyModules()),
            AnalyticsModuleKt.getAnalyticsModule()), RidePaymentModulesKt.getRidePaymentModules()), InRidePaymentModulesKt.getInRidePaymentModules()),
            WalletModule.getWalletModule());

    /**
     * Returns the same list instance that was built during class initialization. No new list is
     * built per call.
     */
    public static final List<Module> getPassengerKoinModules() {
        return passengerKoinModules;
    }
}
