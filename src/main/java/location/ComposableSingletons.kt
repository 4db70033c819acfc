/*
 * Supplies each navigation destination's screen content as a lambda stored once in a singleton, so
 * every read returns the same function instance. Full-screen entries take the AnimatedContentScope
 * receiver that navigation-compose passes to composable destinations. Sheets and dialogs take only
 * the NavBackStackEntry, which is the shape of a navigation-compose dialog destination. No lambda
 * reads its back stack entry: each calls its screen with no arguments, so anything a screen needs
 * must come from elsewhere.
 */
package location

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import favoriteselect.SelectFavoriteDetailBottomSheet
import menu.MenuScreen
import crowdsourcing.CrowdsourcingDialog
import privacy.PrivacyPolicyScreen
import splash.SplashScreen
import home.HomeScreen
import hd.WebScreen
import poicall.PoiCallBottomSheet
import report.DiscardInappropriateReportBottomSheet
import report.InappropriateReportBottomSheet
import preview.PreviewScreen
import review.RatingAndReviewScreen
import routingerror.RoutingFromCurrentLocationErrorDialog
import routing.RoutingScreen
import favorites.FavoriteScreen
import csat.CsatDialog
import favoritedetail.FavoriteDetailBottomSheet
import routingexit.ExitRoutingConfirmationDialog
import mapsearch.MapAndSearchScreen
import favoriteremove.RemoveFavoriteDialog
import setting.SettingScreen

/**
 * Holds no mutable state: each property is set once, when the object is first accessed, and is
 * never reassigned.
 */
internal object ComposableSingletons {

    val splashScreen: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        SplashScreen()
    }

    val home: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        HomeScreen()
    }

    val menu: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        MenuScreen()
    }

    val preview: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        PreviewScreen()
    }

    val routing: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        RoutingScreen()
    }

    val setting: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        SettingScreen()
    }

    val privacyPolicy: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        PrivacyPolicyScreen()
    }

    val web: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        WebScreen()
    }

    val favorite: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        FavoriteScreen()
    }

    /**
     * This is the first entry without the AnimatedContentScope receiver. Moving a property between
     * the two lambda shapes changes which destination builder will accept it.
     */
    val selectFavoriteDetailBottomSheet: @Composable ((NavBackStackEntry) -> Unit) = {
        SelectFavoriteDetailBottomSheet()
    }

    /**
     * The animated-screen type returns here even though it follows a sheet, so check each
     * property's declared type rather than its position.
     */
    val mapAndSearch: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        MapAndSearchScreen()
    }

    val ratingAndReview: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        RatingAndReviewScreen()
    }

    val poiCallBottomSheet: @Composable ((NavBackStackEntry) -> Unit) = {
        PoiCallBottomSheet()
    }

    val inappropriateReportBottomSheet: @Composable ((NavBackStackEntry) -> Unit) = {
        InappropriateReportBottomSheet()
    }

    val discardInappropriateReportBottomSheet: @Composable ((NavBackStackEntry) -> Unit) = {
        DiscardInappropriateReportBottomSheet()
    }

    val favoriteDetailBottomSheet: @Composable ((NavBackStackEntry) -> Unit) = {
        FavoriteDetailBottomSheet()
    }

    val removeFavoriteDialog: @Composable ((NavBackStackEntry) -> Unit) = {
        RemoveFavoriteDialog()
    }

    val exitRoutingConfirmationDialog: @Composable ((NavBackStackEntry) -> Unit) = {
        ExitRoutingConfirmationDialog()
    }

    val routingFromCurrentLocationErrorDialog: @Composable ((NavBackStackEntry) -> Unit) = {
        RoutingFromCurrentLocationErrorDialog()
    }

    val crowdsourcingDialog: @Composable ((NavBackStackEntry) -> Unit) = {
        CrowdsourcingDialog()
    }

    /**
     * This is the last entry. A new destination needs a property here whose lambda shape matches
     * how it is registered.
     */
    val csatDialog: @Composable ((NavBackStackEntry) -> Unit) = {
        CsatDialog()
    }
}
