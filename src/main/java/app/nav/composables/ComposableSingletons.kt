/*
 * Holds fixed composable lambdas that adapt each destination's content function to one shared
 * signature, which is an animation scope plus that destination's route stack. Every entry only
 * forwards its arguments, so all behaviour lives in the function it calls. Of the forty-two
 * entries, thirty-nine pair AnimatedContentScope with a typed RouteStack, two take a raw
 * NavBackStackEntry, and one runs with a ColumnScope receiver. None captures outside variables, so
 * one instance can serve every composition without carrying state between them.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.compose.pair.RouteStack
import app.navigation.args.AddFavoriteArgs
import app.navigation.args.AddPresetFavoriteScreenRoute
import app.navigation.args.AppStoreRatingArgs
import app.navigation.args.CoreServiceLoadingArgs
import app.navigation.args.DiscountListScreenRoute
import app.navigation.args.EditFavoriteScreenRoute
import app.navigation.args.PlaygroundScreenRoute
import app.navigation.args.SmartCommuteScreenRoute
import app.navigation.routes3.CancellationNoticeScreenRoute
import app.navigation.routes3.InRideDestination
import app.navigation.routes3.RateByIdScreenRoute
import app.navigation.routes3.RidePaymentDestination
import app.navigation.routes3.RideSafetyChatScreenRoute
import app.navigation.routes3.RideSafetyChatUnreadMessagePopupRoute
import app.navigation.routes3.SafetyConfirmationScreenRoute
import routes.ExploreRoute
import request.RequestRoute
import navigation2.AnnouncementDetailsScreenRoute
import navigation2.ComponentPreviewScreenRoute
import navigation2.FavoritesListScreenRoute
import navigation2.InboxMessageDetailsArgs
import navigation2.InboxScreenRoute
import navigation2.LoyaltyArgs
import navigation2.MainArgs
import navigation2.PriceLockArgs
import navigation2.ReferralPlanScreenRoute
import navigation2.ReferralScreenRoute
import navigation2.RewardsScreenRoute
import navigation2.RideHistoryArgs
import navigation2.SafetyOnboardingArgs
import navigation2.SafetySettingScreenRoute
import navigation2.SettingScreenRoute
import navigation2.SupportScreenRoute
import navigation2.SollafenScreensListScreenRoute as ScreensListScreenRoute
import passenger.block.BlockScreenRoute
import passenger.block.BNPLHomeScreenRoute as BnplHomeScreenRoute
import passenger.block.DirectDebitHubScreenRoute
import passenger.block.DirectDebitRegistrationScreenRoute
import splash3.SplashScreenRoute
import superapp.route.SuperAppScreenRoute

// Shared composable content lambdas, one per destination of the top-level graph.
object ComposableSingletons {
    /**
     * Each entry is built once, when this object is first used, so every caller gets the same
     * instance instead of a new lambda on each composition. Each forwards the animation scope and
     * the route stack to the destination's content.
     */
    internal val lambda1: @Composable (AnimatedContentScope, RouteStack<PlaygroundScreenRoute>) -> Unit =
        { scope, arg -> NavigateButtonContent(scope, arg) }

    /**
     * The callee is invoked as an extension on the scope, so inside MenuLambda the
     * AnimatedContentScope is the receiver; the values passed are the same as for entries that
     * take the scope as an ordinary first argument.
     */
    internal val lambda2: @Composable (AnimatedContentScope, RouteStack<MainArgs>) -> Unit =
        { scope, arg -> scope.MenuLambda(arg) }

    /**
     * Here the scope is passed positionally instead of as a receiver, so SettingsLambda must
     * declare AnimatedContentScope as its first parameter.
     */
    internal val lambda3: @Composable (AnimatedContentScope, RouteStack<SettingScreenRoute>) -> Unit =
        { scope, arg -> SettingsLambda(scope, arg) }

    /**
     * The route type is fixed by the type parameter, so this entry can only be invoked with a
     * stack of BnplHomeScreenRoute, the local alias of the imported BNPLHomeScreenRoute.
     */
    internal val lambda4: @Composable (AnimatedContentScope, RouteStack<BnplHomeScreenRoute>) -> Unit =
        { scope, arg -> scope.BnplLambda(arg) }

    internal val lambda5: @Composable (AnimatedContentScope, RouteStack<DirectDebitRegistrationScreenRoute>) -> Unit =
        { scope, arg -> scope.DirectDebitLambda(arg) }

    internal val lambda6: @Composable (AnimatedContentScope, RouteStack<SupportScreenRoute>) -> Unit =
        { scope, arg -> scope.TicketLambda(arg) }

    /**
     * The callee's name does not match the route type; what binds this entry is
     * RouteStack<RewardsScreenRoute>, and DiscountListLambda2 must accept that type for the file
     * to compile.
     */
    internal val lambda7: @Composable (AnimatedContentScope, RouteStack<RewardsScreenRoute>) -> Unit =
        { scope, arg -> DiscountListLambda2(scope, arg) }

    internal val lambda8: @Composable (AnimatedContentScope, RouteStack<RideHistoryArgs>) -> Unit =
        { scope, arg -> RideHistoryLambda(scope, arg) }

    internal val lambda9: @Composable (AnimatedContentScope, RouteStack<AnnouncementDetailsScreenRoute>) -> Unit =
        { scope, arg -> FullPageAnnouncementLambda(scope, arg) }

    internal val lambda10: @Composable (AnimatedContentScope, RouteStack<ReferralScreenRoute>) -> Unit =
        { scope, arg -> ReferralScreenContent(scope, arg) }

    internal val lambda11: @Composable (AnimatedContentScope, RouteStack<ReferralPlanScreenRoute>) -> Unit =
        { scope, arg -> ReferralPlanScreenContent(scope, arg) }

    internal val lambda12: @Composable (AnimatedContentScope, RouteStack<InboxScreenRoute>) -> Unit =
        { scope, arg -> InboxMessagesScreenContent(scope, arg) }

    internal val lambda13: @Composable (AnimatedContentScope, RouteStack<InboxMessageDetailsArgs>) -> Unit =
        { scope, arg -> InboxMessageDetailsScreenContent(scope, arg) }

    internal val lambda14: @Composable (AnimatedContentScope, RouteStack<FavoritesListScreenRoute>) -> Unit =
        { scope, arg -> FavoriteListScreenContent(scope, arg) }

    /**
     * ScreensListScreenRoute is a local alias of the imported SollafenScreensListScreenRoute, so
     * both names refer to the same route type.
     */
    internal val lambda15: @Composable (AnimatedContentScope, RouteStack<ScreensListScreenRoute>) -> Unit =
        { scope, arg -> scope.ScreensListLambda(arg) }

    internal val lambda16: @Composable (AnimatedContentScope, RouteStack<SafetyOnboardingArgs>) -> Unit =
        { scope, arg -> scope.SafetyOnboardingLambda(arg) }
    internal val lambda17: @Composable (AnimatedContentScope, RouteStack<SafetySettingScreenRoute>) -> Unit =
        { scope, arg -> scope.SafetySettingsLambda(arg) }

    internal val lambda18: @Composable (AnimatedContentScope, RouteStack<LoyaltyArgs>) -> Unit =
        { scope, arg -> scope.LoyaltyLambda(arg) }

    internal val lambda19: @Composable (AnimatedContentScope, RouteStack<ComponentPreviewScreenRoute>) -> Unit =
        { scope, arg -> scope.ComponentPreviewLambda(arg) }

    internal val lambda20: @Composable (AnimatedContentScope, RouteStack<PriceLockArgs>) -> Unit =
        { scope, arg -> scope.PriceLockLambda(arg) }
    internal val lambda21: @Composable (AnimatedContentScope, RouteStack<BlockScreenRoute>) -> Unit =
        { scope, arg -> BlockScreenLambda(scope, arg) }

    internal val lambda22: @Composable (AnimatedContentScope, RouteStack<DirectDebitHubScreenRoute>) -> Unit =
        { scope, arg -> DirectDebitHubLambda(scope, arg) }

    internal val lambda23: @Composable (AnimatedContentScope, RouteStack<InRideDestination>) -> Unit =
        { scope, arg -> InRideComposeLambda(scope, arg) }

    /**
     * Takes the NavBackStackEntry itself rather than a typed RouteStack, so EditDestinationLambda
     * receives the entry unparsed and any reading of its arguments happens there.
     */
    internal val lambda24: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { scope, arg -> EditDestinationLambda(scope, arg) }

    internal val lambda25: @Composable (AnimatedContentScope, RouteStack<RidePaymentDestination>) -> Unit =
        { scope, arg -> RidePaymentLambda(scope, arg) }
    internal val lambda26: @Composable (AnimatedContentScope, RouteStack<SafetyConfirmationScreenRoute>) -> Unit =
        { scope, arg -> SafetyConfirmationLambda(scope, arg) }

    /**
     * The route type alone decides which stack reaches NpsLambda, whatever the callee's name
     * suggests.
     */
    internal val lambda27: @Composable (AnimatedContentScope, RouteStack<RateByIdScreenRoute>) -> Unit =
        { scope, arg -> NpsLambda(scope, arg) }

    internal val lambda28: @Composable (AnimatedContentScope, RouteStack<CancellationNoticeScreenRoute>) -> Unit =
        { scope, arg -> LateCancellationLambda(scope, arg) }

    internal val lambda29: @Composable (AnimatedContentScope, RouteStack<RideSafetyChatScreenRoute>) -> Unit =
        { scope, arg -> SafetyChatLambda(scope, arg) }

    /**
     * This entry has a ColumnScope receiver and one parameter, so it runs inside a column rather
     * than an animated transition and has no AnimatedContentScope; the receiver is forwarded
     * explicitly as this. Kotlin allows both lambda30(columnScope, stack) and calling it inside a
     * ColumnScope block.
     */
    internal val lambda30: @Composable (ColumnScope.(RouteStack<RideSafetyChatUnreadMessagePopupRoute>) -> Unit) =
        { arg -> SafetyChatUnreadLambda(this, arg) }

    internal val lambda31: @Composable (AnimatedContentScope, RouteStack<SuperAppScreenRoute>) -> Unit =
        { scope, arg -> scope.SuperAppScreenLambda(arg) }

    internal val lambda32: @Composable (AnimatedContentScope, RouteStack<SplashScreenRoute>) -> Unit =
        { scope, arg -> scope.SplashScreenLambda(arg) }

    /**
     * A RouteStack<RequestRoute> is handed to HomeNavGraphContent, so that function's parameter
     * must accept this route type.
     */
    internal val lambda33: @Composable (AnimatedContentScope, RouteStack<RequestRoute>) -> Unit =
        { scope, arg -> HomeNavGraphContent(scope, arg) }

    /**
     * Pairs ExploreRoute with FindingDriverScreenContent, and the type parameter is what the
     * compiler checks here, not the names.
     */
    internal val lambda34: @Composable (AnimatedContentScope, RouteStack<ExploreRoute>) -> Unit =
        { scope, arg -> FindingDriverScreenContent(scope, arg) }

    /**
     * Like lambda24, this passes the raw NavBackStackEntry, so AuthNavGraphContent gets no typed
     * route and must work from the entry directly.
     */
    internal val lambda35: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { scope, arg -> AuthNavGraphContent(scope, arg) }

    internal val lambda36: @Composable (AnimatedContentScope, RouteStack<AppStoreRatingArgs>) -> Unit =
        { scope, arg -> AppStoreRatingScreenContent(scope, arg) }

    internal val lambda37: @Composable (AnimatedContentScope, RouteStack<AddFavoriteArgs>) -> Unit =
        { scope, arg -> AddFavoriteScreenContent(scope, arg) }

    /**
     * The stack is typed as EditFavoriteScreenRoute even though the callee is named for adding a
     * favourite; only that route type can be passed in.
     */
    internal val lambda38: @Composable (AnimatedContentScope, RouteStack<EditFavoriteScreenRoute>) -> Unit =
        { scope, arg -> AddFavoriteDeepLinkContent(scope, arg) }

    /**
     * Uses the receiver form, so AddFavoriteLambda is an extension on AnimatedContentScope, unlike
     * AddFavoriteScreenContent and AddFavoriteDeepLinkContent above, which take the scope
     * positionally.
     */
    internal val lambda39: @Composable (AnimatedContentScope, RouteStack<AddPresetFavoriteScreenRoute>) -> Unit =
        { scope, arg -> scope.AddFavoriteLambda(arg) }

    /**
     * The route here is DiscountListScreenRoute, a different type from the RewardsScreenRoute used
     * by lambda7, so the two entries cannot be swapped without a type error.
     */
    internal val lambda40: @Composable (AnimatedContentScope, RouteStack<DiscountListScreenRoute>) -> Unit =
        { scope, arg -> scope.DiscountListLambda(arg) }

    internal val lambda41: @Composable (AnimatedContentScope, RouteStack<SmartCommuteScreenRoute>) -> Unit =
        { scope, arg -> scope.SmartCommuteLambda(arg) }

    /**
     * Like every other entry, this forwards its arguments unchanged and adds no logic; a new
     * destination needs its own field with its own route type.
     */
    internal val lambda42: @Composable (AnimatedContentScope, RouteStack<CoreServiceLoadingArgs>) -> Unit =
        { scope, arg -> scope.CoreServiceLoadingLambda(arg) }
}
