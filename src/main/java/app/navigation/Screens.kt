/*
 * Declares the type-safe Navigation Compose routes of the maps nav graph. Destinations without
 * arguments are data objects. Destinations with arguments are data classes holding one navigation
 * object, and each companion keeps a typeMap that binds that object's KType to a jsonNavType.
 * Navigation needs that typeMap wherever a destination's custom type is registered or rebuilt;
 * otherwise it cannot encode or decode the argument. MapAndSearch also offers from(), which
 * rebuilds the route from a SavedStateHandle.
 */
package app.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import app.route.point.MapAndSearchNto
import app.route.point.FavoriteDetailNto
import app.route.point.InappropriateReportNto
import app.route.point.PoiCallNto
import app.route.point.RatingAndReviewNto
import app.route.point.RemoveFavoriteNto
import app.route.point.SelectFavoriteDetailNto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Typed destinations of the maps mini-app's nav graph. Destinations with arguments carry one
 * navigation object, stored in the back-stack entry as a JSON string under its property name
 * (the screens' view models read it back as `savedStateHandle["nto"]`).
 */
sealed interface Screens {

    /**
     * Each argument-free destination is a data object, so its route has no arguments and all
     * references to it are equal.
     */
    @Serializable
    data object Splash : Screens

    @Serializable
    data object Home : Screens

    @Serializable
    data object Menu : Screens

    @Serializable
    data object Preview2 : Screens

    @Serializable
    data object Routing : Screens

    @Serializable
    data object Setting : Screens

    @Serializable
    data object PrivacyPolicy : Screens

    @Serializable
    data object Favorite2 : Screens

    @Serializable
    data object DiscardInappropriateReport : Screens

    @Serializable
    data object ExitRoutingConfirmation : Screens

    @Serializable
    data object RoutingFromCurrentLocationError : Screens

    @Serializable
    data object Crowdsourcing : Screens

    @Serializable
    data object Csat : Screens

    /**
     * The property here is named calmeVexNto, so this entry's bundle key is calmeVexNto, not nto.
     */
    @Serializable
    data class MapAndSearch(val calmeVexNto: MapAndSearchNto) : Screens {
        companion object {
            /**
             * The key must be the exact declared KType of the property, nullability included; a
             * nullable MapAndSearchNto would be a different KType and would not match this entry.
             */
            val typeMap: Map<KType, NavType<*>> = mapOf(typeOf<MapAndSearchNto>() to jsonNavType<MapAndSearchNto>())

            /**
             * toRoute rebuilds MapAndSearch from the handle's stored arguments and decodes
             * calmeVexNto through the same jsonNavType. It is the only destination here with such
             * a helper; the others expose only their typeMap.
             */
            fun from(savedStateHandle: SavedStateHandle): MapAndSearch = savedStateHandle.toRoute<MapAndSearch>(typeMap)
        }
    }

    @Serializable
    data class RatingAndReview(val nto: RatingAndReviewNto) : Screens {
        companion object {
            val typeMap: Map<KType, NavType<*>> =
                mapOf(typeOf<RatingAndReviewNto>() to jsonNavType<RatingAndReviewNto>())
        }
    }

    @Serializable
    data class PoiCall(val nto: PoiCallNto) : Screens {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(typeOf<PoiCallNto>() to jsonNavType<PoiCallNto>())
        }
    }

    @Serializable
    data class InappropriateReport(val nto: InappropriateReportNto) : Screens {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(typeOf<InappropriateReportNto>() to jsonNavType<InappropriateReportNto>())
        }
    }

    @Serializable
    data class FavoriteDetail(val nto: FavoriteDetailNto) : Screens {
        companion object {
            val typeMap: Map<KType, NavType<*>> =
                mapOf(typeOf<FavoriteDetailNto>() to jsonNavType<FavoriteDetailNto>())
        }
    }

    @Serializable
    data class RemoveFavorite(val nto: RemoveFavoriteNto) : Screens {
        companion object {
            val typeMap: Map<KType, NavType<*>> =
                mapOf(typeOf<RemoveFavoriteNto>() to jsonNavType<RemoveFavoriteNto>())
        }
    }

    @Serializable
    data class SelectFavoriteDetail(val nto: SelectFavoriteDetailNto) : Screens {
        companion object {
            val typeMap: Map<KType, NavType<*>> =
                mapOf(typeOf<SelectFavoriteDetailNto>() to jsonNavType<SelectFavoriteDetailNto>())
        }
    }
}

/**
 * A nav type that keeps the value in the arguments bundle as its JSON text, so a view model can read
 * the raw string from its SavedStateHandle and decode it itself.
 */
private inline fun <reified T : Any> jsonNavType(): NavType<T> = object : NavType<T>(isNullableAllowed = false) {
    // A missing key yields null. Malformed or incompatible JSON makes decodeFromString throw
    // instead of returning null.
    override fun get(bundle: Bundle, key: String): T? =
        bundle.getString(key)?.let { Json.decodeFromString<T>(it) }

    override fun put(bundle: Bundle, key: String, value: T) {
        // The bundle holds the plain JSON text without URI encoding, unlike serializeAsValue. The
        // default Json instance is used, so a decoded string with keys that the class does not
        // declare fails.
        bundle.putString(key, Json.encodeToString(value))
    }

    override fun parseValue(value: String): T = Json.decodeFromString<T>(value)

    // Uri.encode escapes the JSON's quotes, braces, slashes and ampersands, so the value can sit
    // inside a route string without splitting it.
    override fun serializeAsValue(value: T): String = android.net.Uri.encode(Json.encodeToString(value))
}
