/*
 * Wires the loyalty screens into one navigation host. Each screen body is stored as a composable
 * lambda, and the host lambda at the end registers them against their routes, starting from the
 * home route. Five routes go through the typed screen helper, which hands its lambda a RouteStack.
 * The other five declare a single string argument named "args", which each lambda decodes back
 * into an object with Gson. Two of these are full-screen destinations and three are bottom sheets,
 * whose content runs in a ColumnScope rather than an AnimatedContentScope.
 */
package loyalty.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.google.accompanist.navigation.material.bottomSheet
import com.google.gson.Gson

import app.compose.pair.RouteStack

import app.loyalty.ui.LoyaltyConfirmPurchaseScreen
import app.loyalty.ui.LoyaltySuccessfulPurchaseScreen
import app.loyalty.ui.LoyaltyTierUpgradeScreen
import app.loyalty.ui.LoyaltyTransactionScreen

import compose.extension.SollafenAnimatedNavHost

import feature.loyalty.starguide.LoyaltyStarGuideComposable

import loyalty.navigation.HomeRoute
import loyalty.navigation.LoyaltyConfirmPurchaseScreenRoute
import loyalty.navigation.LoyaltyPurchaseItemArgs
import loyalty.navigation.LoyaltyPurchaseItemScreenRoute
import loyalty.navigation.LoyaltyPurchasedItemScreenRoute
import loyalty.navigation.LoyaltyStarGuideScreenRoute
import loyalty.navigation.LoyaltySuccessfulPurchaseScreenRoute
import loyalty.navigation.LoyaltyTierUpgradeArgs
import loyalty.navigation.PurchaseListRoute
import loyalty.navigation.StoreRoute
import loyalty.navigation.TransactionRoute
import routes3.navigationRoute
import routes3.screen

import loyalty.ui.compose.LoyaltyHomeLoadingScreen
import loyalty.ui.compose.LoyaltyPurchaseItemScreen
import loyalty.ui.compose.LoyaltyPurchaseListScreen
import loyalty.ui.compose.LoyaltyPurchasedItemScreen
import loyalty.ui.compose.LoyaltyStoreScreen

import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import taxi.tap30.passenger.datastore.LoyaltyItemDetail

/**
 * Each lambda is a field initialised once with the object, so the host passes the same instances
 * on every recomposition instead of building new ones.
 */
public object ComposableSingletons {
    /**
     * The RouteStack argument is ignored, and the home route shows only the loading screen.
     */
    internal val homeLoadingLambda: @Composable AnimatedContentScope.(RouteStack<HomeRoute>) -> Unit = {
        LoyaltyHomeLoadingScreen()
    }

    internal val storeScreenLambda: @Composable AnimatedContentScope.(RouteStack<StoreRoute>) -> Unit = {
        LoyaltyStoreScreen()
    }

    internal val transactionScreenLambda: @Composable AnimatedContentScope.(
            RouteStack<TransactionRoute>) -> Unit = {
        LoyaltyTransactionScreen()
    }

    internal val purchaseListScreenLambda: @Composable AnimatedContentScope.(
            RouteStack<PurchaseListRoute>) -> Unit = {
        LoyaltyPurchaseListScreen()
    }

    /**
     * The tier and season change come from the typed argument carried by the RouteStack, so no
     * JSON parsing happens here.
     */
    internal val tierUpgradeScreenLambda: @Composable AnimatedContentScope.(
            RouteStack<LoyaltyTierUpgradeArgs>) -> Unit = { entry ->
        LoyaltyTierUpgradeScreen(seasonChange = entry.argument.seasonChange,
            tierType = entry.argument.tierType)
    }

    // Screens below read their JSON "args" argument once per argument value.
    internal val purchaseItemLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val purchaseItemArgs: LoyaltyPurchaseItemArgs? = remember(it.arguments?.getString("args")) {
            // Because the remember is keyed on the raw string, Gson parses again only when that
            // string changes. A missing argument yields null, and the !! below then throws a
            // NullPointerException instead of drawing the screen.
            it.arguments?.getString("args")?.let {
                Gson()
                    .fromJson(
                        it,
                        LoyaltyPurchaseItemArgs::class.java,
                    )
            }
        }
        LoyaltyPurchaseItemScreen(purchaseItemArgs!!)
    }

    /**
     * This follows the same pattern as the purchase item screen but decodes a
     * LoyaltyPurchasedItem. The successful-purchase sheet decodes the same type, so both
     * destinations expect the same JSON shape.
     */
    internal val purchasedItemLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val purchasedItem: LoyaltyPurchasedItem? = remember(it.arguments?.getString("args")) { it.arguments?.getString("args")?.let { Gson().fromJson(it, LoyaltyPurchasedItem::class.java) }
        }
        LoyaltyPurchasedItemScreen(purchasedItem!!)
    }

    /**
     * Bottom-sheet content receives a ColumnScope, so this lambda and the two after it have a
     * different receiver from the full-screen lambdas and cannot be swapped with them.
     */
    internal val confirmPurchaseLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        val itemDetail: LoyaltyItemDetail? = remember(it.arguments?.getString("args")) { it.arguments?.getString("args")?.let { Gson().fromJson(it, LoyaltyItemDetail::class.java) }
        }
        LoyaltyConfirmPurchaseScreen(itemDetail!!)
    }

    internal val successfulPurchaseLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        val purchasedItem: LoyaltyPurchasedItem? = remember(it.arguments?.getString("args")) { it.arguments?.getString("args")?.let { Gson().fromJson(it, LoyaltyPurchasedItem::class.java) }
        }
        LoyaltySuccessfulPurchaseScreen(purchasedItem!!)
    }

    internal val starGuideLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        val seasonsNto: LoyaltySeasonsNto? = remember(it.arguments?.getString("args")) { it.arguments?.getString("args")?.let {
                // The decoded seasons object is handed whole to the star guide, so its JSON must
                // match LoyaltySeasonsNto's field names for Gson to fill it.
                Gson().fromJson(it, LoyaltySeasonsNto::class.java) }
        }
        LoyaltyStarGuideComposable(seasonsNto!!)
    }

    /**
     * The second argument makes HomeRoute the start destination. Every destination is registered
     * in the builder block, and a route not listed there is unknown to this host.
     */
    internal val navHostLambda: @Composable (NavHostController) -> Unit = { navController ->
        SollafenAnimatedNavHost(
            navController,
            HomeRoute.navigationRoute(),
        ) {
            HomeRoute.screen(this, content = homeLoadingLambda)
            StoreRoute.screen(this, content = storeScreenLambda)
            TransactionRoute.screen(this, content = transactionScreenLambda)
            PurchaseListRoute.screen(this, content = purchaseListScreenLambda)
            // LoyaltyTierUpgradeArgs serves as the route itself, so its fields travel as the typed
            // argument read by tierUpgradeScreenLambda.
            LoyaltyTierUpgradeArgs.screen(this, content = tierUpgradeScreenLambda)
            // The argument name "args" must match the key that the content lambdas read from the
            // back stack entry's arguments.
            composable(route = LoyaltyPurchaseItemScreenRoute
                .route(),
                arguments = listOf(navArgument("args") {
                    type = NavType.StringType
                    // Declaring the argument non-nullable means the destination expects the JSON
                    // string to be present each time it is navigated to.
                    nullable = false
                }),
                content = purchaseItemLambda)
            composable(route = LoyaltyPurchasedItemScreenRoute
                .route(),
                arguments = listOf(navArgument("args") {
                    type = NavType.StringType
                    nullable = false
                }),
                content = purchasedItemLambda)
            // The last three destinations open as bottom sheets and use the same single "args"
            // JSON string convention.
            bottomSheet(route = LoyaltyConfirmPurchaseScreenRoute
                .route(),
                arguments = listOf(navArgument("args") { type = NavType.StringType; nullable = false }),
                content = confirmPurchaseLambda)
            bottomSheet(route = LoyaltySuccessfulPurchaseScreenRoute
                .route(),
                arguments = listOf(navArgument("args") { type = NavType.StringType; nullable = false }),
                content = successfulPurchaseLambda)
            bottomSheet(route = LoyaltyStarGuideScreenRoute
                .route(),
                arguments = listOf(navArgument("args") { type = NavType.StringType; nullable = false }),
                content = starGuideLambda)
        }
    }
}
