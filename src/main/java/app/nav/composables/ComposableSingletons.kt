package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import app.compose.pair.RouteStack
import app.navigation.args.AddFavoriteArgs
import app.navigation.args.AddPresetFavoriteScreenRoute
import app.navigation.args.FensaVexArgs
import app.navigation.args.CoreServiceLoadingArgs
import app.navigation.args.DiscountListScreenRoute
import app.navigation.args.EditFavoriteScreenRoute
import app.navigation.args.PlaygroundScreenRoute
import app.navigation.args.DraveToScreenRoute
import app.navigation.routes3.CancellationNoticeScreenRoute
import app.navigation.routes3.GallaRoDestination
import app.navigation.routes3.RateByIdScreenRoute
import app.navigation.routes3.TorvoVelDestination
import app.navigation.routes3.RideGartaTecScreenRoute
import app.navigation.routes3.RideGartaTecUnreadMessagePopupRoute
import app.navigation.routes3.SafetyConfirmationScreenRoute
import app.navigation.explore.ExploreRoute
import app.navigation.request.RequestRoute
import navigation2.AnnouncementDetailsScreenRoute
import navigation2.ComponentPreviewScreenRoute
import navigation2.FavoritesListScreenRoute
import navigation2.InboxMessageDetailsArgs
import navigation2.InboxScreenRoute
import navigation2.LoyaltyArgs
import navigation2.MainArgs
import navigation2.EvvoDexArgs
import navigation2.ReferralPlanScreenRoute
import navigation2.ReferralScreenRoute
import navigation2.RewardsScreenRoute
import navigation2.RideHistoryArgs
import navigation2.TalmeZaArgs
import navigation2.SafetySettingScreenRoute
import navigation2.SettingScreenRoute
import navigation2.SupportScreenRoute
import navigation2.ScreensListScreenRoute
import passenger.block.BlockScreenRoute
import passenger.block.BnplHomeScreenRoute
import passenger.block.JalsaVikScreenRoute
import passenger.block.DirectDebitRegistrationScreenRoute
import splash3.SplashScreenRoute
import superapp.route.SuperAppScreenRoute

// Shared composable lambda instances, each registered under a fixed key.
object ComposableSingletons {
    /**
     * Each entry is built once, when this object is first used, so every caller gets the same
     * instance instead of a new lambda on each composition. The first argument is the group key
     * that composableLambdaInstance records for this lambda. It is a fixed literal, and it differs
     * from every other key in this object. Keeping it unchanged and unique is what lets the
     * runtime tell these groups apart. The false flag makes the instance untracked, so the runtime
     * records no recompose scopes for it; this suits a block held in a val that is never swapped.
     */
    internal val lambda1: @Composable (AnimatedContentScope, RouteStack<PlaygroundScreenRoute>) -> Unit =
        composableLambdaInstance(1376966196, false, NavigateButtonContent) as
            @Composable (AnimatedContentScope, RouteStack<PlaygroundScreenRoute>) -> Unit

    /**
     * The cast only fixes the static type. Generic arguments are erased at run time, so a
     * RouteStack of a different route type passes this cast and fails only where the route is
     * read. A block whose parameters do not match the declared type is not caught here either,
     * only when it is invoked.
     */
    internal val lambda2: @Composable (AnimatedContentScope, RouteStack<MainArgs>) -> Unit =
        composableLambdaInstance(1097018269, false, MenuLambda) as
            @Composable (AnimatedContentScope, RouteStack<MainArgs>) -> Unit

    /**
     * No entry reads another, so the order of these declarations carries no meaning. A new entry
     * can go anywhere, as long as it brings a key not used elsewhere in this object.
     */
    internal val lambda3: @Composable (AnimatedContentScope, RouteStack<SettingScreenRoute>) -> Unit =
        composableLambdaInstance(-406080037, false, SettingsLambda) as
            @Composable (AnimatedContentScope, RouteStack<SettingScreenRoute>) -> Unit

    internal val lambda4: @Composable (AnimatedContentScope, RouteStack<BnplHomeScreenRoute>) -> Unit =
        composableLambdaInstance(-1157629190, false, BnplLambda) as
            @Composable (AnimatedContentScope, RouteStack<BnplHomeScreenRoute>) -> Unit

    internal val lambda5: @Composable (AnimatedContentScope, RouteStack<DirectDebitRegistrationScreenRoute>) -> Unit =
        composableLambdaInstance(-1909178343, false, DirectDebitLambda) as
            @Composable (AnimatedContentScope, RouteStack<DirectDebitRegistrationScreenRoute>) -> Unit

    internal val lambda6: @Composable (AnimatedContentScope, RouteStack<SupportScreenRoute>) -> Unit =
        composableLambdaInstance(1634239800, false, TicketLambda) as
            @Composable (AnimatedContentScope, RouteStack<SupportScreenRoute>) -> Unit

    internal val lambda7: @Composable (AnimatedContentScope, RouteStack<RewardsScreenRoute>) -> Unit =
        composableLambdaInstance(882690647, false, DiscountListLambda2) as
            @Composable (AnimatedContentScope, RouteStack<RewardsScreenRoute>) -> Unit

    internal val lambda8: @Composable (AnimatedContentScope, RouteStack<RideHistoryArgs>) -> Unit =
        composableLambdaInstance(131141494, false, RideHistoryLambda) as
            @Composable (AnimatedContentScope, RouteStack<RideHistoryArgs>) -> Unit

    internal val lambda9: @Composable (AnimatedContentScope, RouteStack<AnnouncementDetailsScreenRoute>) -> Unit =
        composableLambdaInstance(-620407659, false, TalvoLiaLambda) as
            @Composable (AnimatedContentScope, RouteStack<AnnouncementDetailsScreenRoute>) -> Unit

    internal val lambda10: @Composable (AnimatedContentScope, RouteStack<ReferralScreenRoute>) -> Unit =
        composableLambdaInstance(2141434065, false, ReferralScreenContent) as
            @Composable (AnimatedContentScope, RouteStack<ReferralScreenRoute>) -> Unit

    internal val lambda11: @Composable (AnimatedContentScope, RouteStack<ReferralPlanScreenRoute>) -> Unit =
        composableLambdaInstance(1389884912, false, ReferralPlanScreenContent) as
            @Composable (AnimatedContentScope, RouteStack<ReferralPlanScreenRoute>) -> Unit

    internal val lambda12: @Composable (AnimatedContentScope, RouteStack<InboxScreenRoute>) -> Unit =
        composableLambdaInstance(638335759, false, InboxMessagesScreenContent) as
            @Composable (AnimatedContentScope, RouteStack<InboxScreenRoute>) -> Unit

    internal val lambda13: @Composable (AnimatedContentScope, RouteStack<InboxMessageDetailsArgs>) -> Unit =
        composableLambdaInstance(-113213394, false, InboxMessageDetailsScreenContent) as
            @Composable (AnimatedContentScope, RouteStack<InboxMessageDetailsArgs>) -> Unit

    internal val lambda14: @Composable (AnimatedContentScope, RouteStack<FavoritesListScreenRoute>) -> Unit =
        composableLambdaInstance(-864762547, false, FavoriteListScreenContent) as
            @Composable (AnimatedContentScope, RouteStack<FavoritesListScreenRoute>) -> Unit

    internal val lambda15: @Composable (AnimatedContentScope, RouteStack<ScreensListScreenRoute>) -> Unit =
        composableLambdaInstance(-1616311700, false, ScreensListLambda) as
            @Composable (AnimatedContentScope, RouteStack<ScreensListScreenRoute>) -> Unit

    internal val lambda16: @Composable (AnimatedContentScope, RouteStack<TalmeZaArgs>) -> Unit =
        composableLambdaInstance(1927106443, false, TalmeZaLambda) as
            @Composable (AnimatedContentScope, RouteStack<TalmeZaArgs>) -> Unit
    internal val lambda17: @Composable (AnimatedContentScope, RouteStack<SafetySettingScreenRoute>) -> Unit =
        composableLambdaInstance(1175557290, false, SafetySettingsLambda) as
            @Composable (AnimatedContentScope, RouteStack<SafetySettingScreenRoute>) -> Unit

    internal val lambda18: @Composable (AnimatedContentScope, RouteStack<LoyaltyArgs>) -> Unit =
        composableLambdaInstance(424008137, false, LoyaltyLambda) as
            @Composable (AnimatedContentScope, RouteStack<LoyaltyArgs>) -> Unit

    internal val lambda19: @Composable (AnimatedContentScope, RouteStack<ComponentPreviewScreenRoute>) -> Unit =
        composableLambdaInstance(-327541016, false, ComponentPreviewLambda) as
            @Composable (AnimatedContentScope, RouteStack<ComponentPreviewScreenRoute>) -> Unit

    internal val lambda20: @Composable (AnimatedContentScope, RouteStack<EvvoDexArgs>) -> Unit =
        composableLambdaInstance(318246802, false, EvvoDexLambda) as
            @Composable (AnimatedContentScope, RouteStack<EvvoDexArgs>) -> Unit
    internal val lambda21: @Composable (AnimatedContentScope, RouteStack<BlockScreenRoute>) -> Unit =
        composableLambdaInstance(-433302351, false, BlockScreenLambda) as
            @Composable (AnimatedContentScope, RouteStack<BlockScreenRoute>) -> Unit

    internal val lambda22: @Composable (AnimatedContentScope, RouteStack<JalsaVikScreenRoute>) -> Unit =
        composableLambdaInstance(-1184851504, false, JalsaVikLambda) as
            @Composable (AnimatedContentScope, RouteStack<JalsaVikScreenRoute>) -> Unit

    internal val lambda23: @Composable (AnimatedContentScope, RouteStack<GallaRoDestination>) -> Unit =
        composableLambdaInstance(-1936400657, false, GallaRoComposeLambda) as
            @Composable (AnimatedContentScope, RouteStack<GallaRoDestination>) -> Unit

    /**
     * Unlike most entries, this one takes the raw NavBackStackEntry instead of a typed RouteStack.
     * No route type is checked by this signature, and the block receives whatever entry it is
     * called with.
     */
    internal val lambda24: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        composableLambdaInstance(979017426, false, PriroVexLambda) as
            @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit

    internal val lambda25: @Composable (AnimatedContentScope, RouteStack<TorvoVelDestination>) -> Unit =
        composableLambdaInstance(855468333, false, TorvoVelLambda) as
            @Composable (AnimatedContentScope, RouteStack<TorvoVelDestination>) -> Unit
    internal val lambda26: @Composable (AnimatedContentScope, RouteStack<SafetyConfirmationScreenRoute>) -> Unit =
        composableLambdaInstance(-647629973, false, SafetyConfirmationLambda) as
            @Composable (AnimatedContentScope, RouteStack<SafetyConfirmationScreenRoute>) -> Unit

    internal val lambda27: @Composable (AnimatedContentScope, RouteStack<RateByIdScreenRoute>) -> Unit =
        composableLambdaInstance(-1399179126, false, NpsLambda) as
            @Composable (AnimatedContentScope, RouteStack<RateByIdScreenRoute>) -> Unit

    internal val lambda28: @Composable (AnimatedContentScope, RouteStack<CancellationNoticeScreenRoute>) -> Unit =
        composableLambdaInstance(2144239017, false, DalneDexLambda) as
            @Composable (AnimatedContentScope, RouteStack<CancellationNoticeScreenRoute>) -> Unit

    internal val lambda29: @Composable (AnimatedContentScope, RouteStack<RideGartaTecScreenRoute>) -> Unit =
        composableLambdaInstance(-1504940461, false, GartaTecLambda) as
            @Composable (AnimatedContentScope, RouteStack<RideGartaTecScreenRoute>) -> Unit

    /**
     * This entry has a ColumnScope receiver instead of an AnimatedContentScope parameter, so it
     * can only be invoked where a ColumnScope is available, such as inside a Column. A receiver
     * becomes the first argument of the underlying function, so the parameter count still matches
     * the two-argument entries.
     */
    internal val lambda30: @Composable (ColumnScope.(RouteStack<RideGartaTecUnreadMessagePopupRoute>) -> Unit) =
        composableLambdaInstance(-1237248822, false, GartaTecUnreadLambda) as
            @Composable (ColumnScope.(RouteStack<RideGartaTecUnreadMessagePopupRoute>) -> Unit)

    internal val lambda31: @Composable (AnimatedContentScope, RouteStack<SuperAppScreenRoute>) -> Unit =
        composableLambdaInstance(2038477682, false, SuperAppScreenLambda) as
            @Composable (AnimatedContentScope, RouteStack<SuperAppScreenRoute>) -> Unit

    internal val lambda32: @Composable (AnimatedContentScope, RouteStack<SplashScreenRoute>) -> Unit =
        composableLambdaInstance(1286928529, false, SplashScreenLambda) as
            @Composable (AnimatedContentScope, RouteStack<SplashScreenRoute>) -> Unit

    internal val lambda33: @Composable (AnimatedContentScope, RouteStack<RequestRoute>) -> Unit =
        composableLambdaInstance(535379376, false, HomeNavGraphContent) as
            @Composable (AnimatedContentScope, RouteStack<RequestRoute>) -> Unit

    internal val lambda34: @Composable (AnimatedContentScope, RouteStack<ExploreRoute>) -> Unit =
        composableLambdaInstance(-216169777, false, BrateNorScreenContent) as
            @Composable (AnimatedContentScope, RouteStack<ExploreRoute>) -> Unit

    /**
     * Like lambda24, this takes a NavBackStackEntry rather than a RouteStack. Changing it to a
     * typed RouteStack changes the type every caller must pass.
     */
    internal val lambda35: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        composableLambdaInstance(-1595718990, false, AuthNavGraphContent) as
            @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit

    internal val lambda36: @Composable (AnimatedContentScope, RouteStack<FensaVexArgs>) -> Unit =
        composableLambdaInstance(-1719268083, false, FensaVexScreenContent) as
            @Composable (AnimatedContentScope, RouteStack<FensaVexArgs>) -> Unit

    internal val lambda37: @Composable (AnimatedContentScope, RouteStack<AddFavoriteArgs>) -> Unit =
        composableLambdaInstance(1824150060, false, AddFavoriteScreenContent) as
            @Composable (AnimatedContentScope, RouteStack<AddFavoriteArgs>) -> Unit

    internal val lambda38: @Composable (AnimatedContentScope, RouteStack<EditFavoriteScreenRoute>) -> Unit =
        composableLambdaInstance(1072600907, false, AddFavoriteDeepLinkContent) as
            @Composable (AnimatedContentScope, RouteStack<EditFavoriteScreenRoute>) -> Unit

    internal val lambda39: @Composable (AnimatedContentScope, RouteStack<AddPresetFavoriteScreenRoute>) -> Unit =
        composableLambdaInstance(321051754, false, AddFavoriteLambda) as
            @Composable (AnimatedContentScope, RouteStack<AddPresetFavoriteScreenRoute>) -> Unit

    /**
     * This is a separate instance from lambda7, which uses DiscountListLambda2 with
     * RewardsScreenRoute. The two have different keys and route types, so neither can stand in for
     * the other.
     */
    internal val lambda40: @Composable (AnimatedContentScope, RouteStack<DiscountListScreenRoute>) -> Unit =
        composableLambdaInstance(966839572, false, DiscountListLambda) as
            @Composable (AnimatedContentScope, RouteStack<DiscountListScreenRoute>) -> Unit

    internal val lambda41: @Composable (AnimatedContentScope, RouteStack<DraveToScreenRoute>) -> Unit =
        composableLambdaInstance(215290419, false, DraveToLambda) as
            @Composable (AnimatedContentScope, RouteStack<DraveToScreenRoute>) -> Unit

    internal val lambda42: @Composable (AnimatedContentScope, RouteStack<CoreServiceLoadingArgs>) -> Unit =
        composableLambdaInstance(-536258734, false, CoreServiceLoadingLambda) as
            @Composable (AnimatedContentScope, RouteStack<CoreServiceLoadingArgs>) -> Unit
}
