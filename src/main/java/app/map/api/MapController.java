/*
 * Contract for driving a map view. It covers reading, moving and animating the camera, padding,
 * style loading, the user-location marker and map attachments. It also registers listeners for
 * attachment clicks, camera moves and an idle camera. Callbacks are Kotlin Function1 or Function2
 * values returning Unit, and every listener type comes with an add and a remove method.
 */
package app.map.api;

import com.mapbox.maps.Style;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import sollafen.maps.models.location.MapLatLng;

import app.map.attachment.Attachment;

import app.map.model2.MapCameraSource;

import app.map.model2.MapCameraPosition;

import app.map.model2.MapCameraUpdate;

import map.config.MapConfig;

import app.attribution.AttributionConfig;

import app.map.location.MapProjection;

import kotlin.jvm.functions.Function2;

public interface MapController {
    /**
     * The listener receives the controller itself as its argument.
     */
    void onInitialized(Function1<? super MapController, Unit> listener);

    /**
     * Insets are ordered start, top, end, bottom.
     */
    void setMapPadding(int start, int top, int end, int bottom);

    MapCameraPosition getCameraPosition();

    /**
     * durationMillis is a boxed Integer, so callers may pass null.
     */
    void animateCamera(MapCameraUpdate cameraUpdate, Integer durationMillis);

    void updateAttributionConfig(Function1<? super AttributionConfig, Unit> update);

    void moveCamera(MapCameraUpdate cameraUpdate);

    void toggleUserLocationMarker(boolean show);

    void toggleMapVisibility(boolean visible);

    void setMapStyle(String styleUri, Function1<? super Style, Unit> callback);

    void attach(Attachment attachment);

    void detach(Attachment attachment);

    void clearCurrentAttachments();

    void addOnAttachmentClickListener(Function1<? super Attachment, Unit> listener);

    void removeOnAttachmentClickListener(Function1<? super Attachment, Unit> listener);

    /**
     * Each move listener gets the new MapCameraPosition together with a MapCameraSource value.
     */
    void addOnMoveChangedListener(Function2<? super MapCameraPosition, ? super MapCameraSource, Unit> listener);

    void removeOnMoveChangedListener(Function2<? super MapCameraPosition, ? super MapCameraSource, Unit> listener);

    void addOnCameraIdled(Function1<? super MapCameraPosition, Unit> listener);

    void removeOnCameraIdled(Function1<? super MapCameraPosition, Unit> listener);

    MapProjection getProjectionHandler();

    void setUserLocation(MapLatLng latLng);

    MapConfig getMapConfig();

    void configureMap(MapConfig config);
}
