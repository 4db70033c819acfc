/*
 * Converts map data between the app's own models, the cartographer library's legacy types, Mapbox
 * types and Google LatLng, and loads drawable resources into Bitmaps. Every function is a
 * stateless extension or helper. IconAnchor2 and AnchorPosition map one to one in both directions,
 * and IconAnchor2 also maps to Mapbox IconAnchor. Camera updates pick a single legacy update kind
 * by a fixed priority of which fields are set.
 */
package app.map.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.map.attachment.MarkerAttachment2
import app.map.attachment.MarkerAttachment
import app.map.attachment.PolygonAttachment
import app.map.attachment.ViewAttachment
import app.map.model2.MapCameraPosition
import app.map.model2.MapCameraSource
import app.map.model2.MapCameraUpdate
import app.map.model2.MapLatLngBounds
import app.map.model2.MapPadding
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.CustomViewHolder
import app.map.overlay2.MultiPolygonOverlay
import cartography.map.AnchorPosition
import cartography.map.ApiUsageSource
import cartography.map.CameraUpdate
import cartography.map.HexColor
import cartography.map.Padding
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import sollafen.maps.models.location.MapLatLng

/**
 * Yields null when getDrawable does; otherwise the drawable is drawn into a width by height
 * Bitmap, so vector resources are rasterized at the caller's size.
 */
fun svgToBitmap(resId: Int, width: Int, height: Int, context: Context): Bitmap? =
    AppCompatResources.getDrawable(context, resId)?.toBitmap(width, height)

fun cartography.map.AnchorPosition.toAnchor(): MarkerAttachment2.IconAnchor2 =
    when (this) {
        AnchorPosition.ANCHOR_CENTER -> MarkerAttachment2.IconAnchor2.Center
        AnchorPosition.ANCHOR_BOTTOM -> MarkerAttachment2.IconAnchor2.Bottom
        AnchorPosition.ANCHOR_RIGHT -> MarkerAttachment2.IconAnchor2.Right
        AnchorPosition.ANCHOR_LEFT -> MarkerAttachment2.IconAnchor2.Left
        AnchorPosition.ANCHOR_TOP -> MarkerAttachment2.IconAnchor2.Top
        AnchorPosition.ANCHOR_BOTTOM_LEFT -> MarkerAttachment2.IconAnchor2.BottomLeft
        AnchorPosition.ANCHOR_TOP_LEFT -> MarkerAttachment2.IconAnchor2.TopLeft
        AnchorPosition.ANCHOR_TOP_RIGHT -> MarkerAttachment2.IconAnchor2.TopRight
        AnchorPosition.ANCHOR_BOTTOM_RIGHT -> MarkerAttachment2.IconAnchor2.BottomRight
    }

/**
 * Decodes the resource at its stored size, with no target dimensions, unlike svgToBitmap.
 */
fun toBitmap(resId: Int, context: Context): Bitmap =
    BitmapFactory.decodeResource(context.resources, resId)

/**
 * Checks fields in a fixed order: position with zoom, position alone, tilt, bounds, then both
 * scroll offsets; the first match wins, so an update with latLng and bounds ignores the bounds,
 * and one with nothing usable returns null.
 */
fun MapCameraUpdate.toCameraUpdate(): CameraUpdate? {
    return when {
        // Zoom is narrowed to Float while tilt and bearing pass through unchanged.
        latLng != null && zoom != null -> CameraUpdate.newLatLngZoom(
            latLng.toCartographerLatLng(),
            zoom.toFloat(),
            tilt,
            bearing
        )

        latLng != null -> {
            val cameraTarget = latLng.toCartographerLatLng()
            CameraUpdate.newLatLng(cameraTarget, tilt, bearing)
        }

        // Reached only without latLng, so a tilt here discards any bounds or scroll set on the
        // same update.
        tilt != null -> CameraUpdate.newTilt(tilt.toFloat())
        bounds != null -> {
            val latLngBounds = bounds.toLatLngBounds()
            // A null padding is passed on as null.
            CameraUpdate.newLatLngBounds(latLngBounds, padding?.toPadding())
        }

        // One scroll axis on its own matches no branch and falls through to null.
        scrollByX != null && scrollByY != null -> CameraUpdate.scrollBy(
            scrollByX,
            scrollByY
        )

        else -> null
    }
}

fun MapLatLng.toCartographerLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * Point reads its coordinates by accessor, so latitude and longitude are taken by name rather than
 * by storage order.
 */
fun Point.toGoogleLatLng(): GoogleLatLng {
    return GoogleLatLng(latitude(), longitude())
}

fun Point.toLatLng(): LatLng {
    return LatLng(latitude(), longitude())
}

/**
 * Each corner is converted separately, keeping southwest first and northeast second.
 */
fun MapLatLngBounds.toLatLngBounds() =
    LatLngBounds(southwest.toCartographerLatLng(), northeast.toCartographerLatLng())

fun MarkerAttachment2.IconAnchor2.toLegacyAnchor(): AnchorPosition = when (this) {
    MarkerAttachment2.IconAnchor2.Center -> AnchorPosition.ANCHOR_CENTER
    MarkerAttachment2.IconAnchor2.Bottom -> AnchorPosition.ANCHOR_BOTTOM
    MarkerAttachment2.IconAnchor2.Right -> AnchorPosition.ANCHOR_RIGHT
    MarkerAttachment2.IconAnchor2.Left -> AnchorPosition.ANCHOR_LEFT
    MarkerAttachment2.IconAnchor2.Top -> AnchorPosition.ANCHOR_TOP
    MarkerAttachment2.IconAnchor2.BottomLeft -> AnchorPosition.ANCHOR_BOTTOM_LEFT
    MarkerAttachment2.IconAnchor2.BottomRight -> AnchorPosition.ANCHOR_BOTTOM_RIGHT
    MarkerAttachment2.IconAnchor2.TopLeft -> AnchorPosition.ANCHOR_TOP_LEFT
    MarkerAttachment2.IconAnchor2.TopRight -> AnchorPosition.ANCHOR_TOP_RIGHT
}

/**
 * All locations go into one overlay; anchor and zIndex are set after construction, and the third
 * constructor argument is left null.
 */
fun MarkerAttachment.toLegacyAttachment() =
    BitmapMarkerOverlay(bitmap, locations.map { it.toCartographerLatLng() }, null).also {
        it.anchor = anchor.toLegacyAnchor()
        it.zIndex = layerPosition.zIndex
    }

/**
 * polygons.first is the colour value turned into HexColor via toInt, and polygons.second lists the
 * rings; each ring's points become cartographer LatLng, paired with that colour.
 */
fun PolygonAttachment.toLegacyMultiPolygon() = MultiPolygonOverlay(
    HexColor.fromInt(polygons.first.toInt()) to polygons.second.map { polygon ->
        polygon.map {
            it.toCartographerLatLng()
        }
    }
).also {
    it.zIndex = layerPosition.zIndex
    it.alpha = alpha
}

fun ViewAttachment.toLegacyView(): CustomViewHolder = CustomViewHolder(view)

/**
 * Only the first marker location survives, so a multi-location overlay loses the rest, and first()
 * throws on an empty list; a missing zIndex becomes 0.
 */
fun BitmapMarkerOverlay.toAttachment(): MarkerAttachment =
    MarkerAttachment.create(
        bitmap = icon, location = markers.first().toMapLatLng(), zIndex = zIndex ?: 0f, anchor = anchor.toAnchor()
    )

fun MarkerAttachment2.IconAnchor2.toMapBoxIconAnchor(): IconAnchor = when (this) {
    MarkerAttachment2.IconAnchor2.Center -> IconAnchor.CENTER
    MarkerAttachment2.IconAnchor2.Bottom -> IconAnchor.BOTTOM
    MarkerAttachment2.IconAnchor2.Right -> IconAnchor.RIGHT
    MarkerAttachment2.IconAnchor2.Left -> IconAnchor.LEFT
    MarkerAttachment2.IconAnchor2.Top -> IconAnchor.TOP
    MarkerAttachment2.IconAnchor2.BottomLeft -> IconAnchor.BOTTOM_LEFT
    MarkerAttachment2.IconAnchor2.BottomRight -> IconAnchor.BOTTOM_RIGHT
    MarkerAttachment2.IconAnchor2.TopLeft -> IconAnchor.TOP_LEFT
    MarkerAttachment2.IconAnchor2.TopRight -> IconAnchor.TOP_RIGHT
}

/**
 * Only the target is converted; zoom, tilt and bearing are copied unchanged.
 */
fun CameraPosition.toMapCameraPosition(): MapCameraPosition {
    return MapCameraPosition(
        target = target.toMapLatLng(), zoom = zoom, tilt = tilt, bearing = bearing
    )
}

/**
 * The when has no else branch, so each ApiUsageSource value needs its own case here.
 */
fun ApiUsageSource.toMapCameraSource(): MapCameraSource {
    return when (this) {
        ApiUsageSource.API_GESTURE -> MapCameraSource.UserGesture
        ApiUsageSource.API -> MapCameraSource.MapCameraMove
        ApiUsageSource.DEVELOPER -> MapCameraSource.Developer
    }
}

fun LatLng.toMapLatLng(): MapLatLng {
    return MapLatLng(latitude, longitude)
}

/**
 * Point.fromLngLat takes longitude first, so the arguments are reversed compared with LatLng.
 */
fun LatLng.toMapboxPoint(): Point {
    return Point.fromLngLat(longitude, latitude)
}

/**
 * Arguments are positional in left, top, right, bottom order and must match Padding's parameter
 * order.
 */
fun MapPadding.toPadding(): Padding {
    return Padding(
        left,
        top,
        right,
        bottom
    )
}

/**
 * Longitude goes first, as fromLngLat expects.
 */
fun MapLatLng.toPoint(): Point {
    return Point.fromLngLat(longitude, latitude)
}

/**
 * true gives VISIBLE and false gives NONE for a Mapbox layer's visibility property.
 */
fun toVisibility(visible: Boolean) = if (visible) Visibility.VISIBLE else Visibility.NONE

fun Point.toMapLatLng(): MapLatLng {
    return MapLatLng(latitude(), longitude())
}
