/*
 * Holds twenty fixed composable lambdas, each rendering one screen, bottom sheet or dialog for a
 * navigation back-stack entry. Lambdas 1–8, 10 and 11 take an AnimatedContentScope receiver, the
 * content shape of navigation-compose's composable() destination. The rest are plain
 * (NavBackStackEntry) -> Unit, the shape dialog() takes. No lambda reads its entry or scope, so
 * every destination is drawn with no arguments passed from here.
 */
package app.location.viewmodel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.splash.ui.SplashScreen
import favorite.ui.selectfavoritedetail.SelectFavoriteDetailBottomSheet
import menu.MenuScreen
import d7.PrivacyPolicyScreen
import home2.HomeScreen
import inappropriatereport.DiscardInappropriateReportBottomSheet
import inappropriatereport.InappropriateReportBottomSheet
import bottomsheetscaffold.PreviewScreen
import app.compose.PoiCallBottomSheet
import ratingandreview.RatingAndReviewScreen
import routingerror.RoutingFromCurrentLocationErrorDialog
import app.bellaza.routing.RoutingScreen
import app.favorite.ui.FavoriteScreen
import csat2.CsatDialog
import app.favorite3.FavoriteDetailBottomSheet
import wb.ExitRoutingConfirmationDialog
import mapandsearch.MapAndSearchScreen
import crowdsourcingdialog.CrowdsourcingDialog
import app.favorite.remove2.RemoveFavoriteDialog
import settingscreen.SettingScreen

/**
 * Because this is an object, each val is built once and the same instance is returned on every
 * read, so callers never get a fresh lambda per recomposition.
 */
internal object ComposableSingletons {
    /**
     * The entry arrives as the implicit it and is ignored, and SplashScreen is called with no
     * arguments.
     */
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SplashScreen() }
    val lambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HomeScreen() }
    val lambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MenuScreen()
    }
    val lambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PreviewScreen()
    }
    val lambda5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RoutingScreen()
    }
    val lambda6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SettingScreen()
    }
    val lambda7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PrivacyPolicyScreen()
    }
    val lambda8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { FavoriteScreen() }
    /**
     * This is the first plain-signature entry. Without the AnimatedContentScope receiver it cannot
     * be passed where receiver-typed content is required, and a receiver-typed lambda cannot be
     * passed here.
     */
    val lambda9: @Composable (NavBackStackEntry) -> Unit = { SelectFavoriteDetailBottomSheet() }
    val lambda10: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MapAndSearchScreen()
    }
    val lambda11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RatingAndReviewScreen()
    }
    val lambda12: @Composable (NavBackStackEntry) -> Unit = { PoiCallBottomSheet() }
    val lambda13: @Composable (NavBackStackEntry) -> Unit = { InappropriateReportBottomSheet() }
    val lambda14: @Composable (NavBackStackEntry) -> Unit = { DiscardInappropriateReportBottomSheet() }
    val lambda15: @Composable (NavBackStackEntry) -> Unit = { FavoriteDetailBottomSheet() }
    val lambda16: @Composable (NavBackStackEntry) -> Unit = { RemoveFavoriteDialog() }
    val lambda17: @Composable (NavBackStackEntry) -> Unit = { ExitRoutingConfirmationDialog() }
    val lambda18: @Composable (NavBackStackEntry) -> Unit = {
        RoutingFromCurrentLocationErrorDialog()
    }
    val lambda19: @Composable (NavBackStackEntry) -> Unit = { CrowdsourcingDialog() }
    /**
     * A new destination added to this object needs the receiver or plain form, whichever matches
     * the function it is registered with.
     */
    val lambda20: @Composable (NavBackStackEntry) -> Unit = { CsatDialog() }
}
