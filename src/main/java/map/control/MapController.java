package map.control;

import android.graphics.Point;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zalrerex.cartographer.CameraPosition;
import com.zalrerex.cartographer.LatLng;

import cartography.map.ApiUsageSource;
import cartography.map.MapController2;

import app.map.overlay2.DelegatingOverlay;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import sollafen.maps.view.MapFragment;

import taxi.tap30.passenger.domain.entity.Coordinates;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Controller interface for managing map interactions and state
 */
public interface MapController {
    /**
     * Unlike the LiveData streams below, this is a StateFlow. A new collector gets the current
     * value at once, and an equal value is not emitted twice in a row.
     */
    StateFlow<Boolean> getMapFlying();

    /**
     * Attaches a MapFragment and its lifecycle owner to the controller
     * @param fragment The MapFragment to attach
     * @param lifecycleOwner The lifecycle owner for the attachment
     */
    void attachTo(MapFragment fragment, LifecycleOwner lifecycleOwner);

    /**
     * Detaches the current fragment and lifecycle owner
     */
    void detach();

    /**
     * Applies an action on the map
     * @param action The action to perform on the map
     */
    void applyOnMap(Function1<? super MapController2, Unit> action);

    /**
     * Forces an action on the map
     * @param action The action to perform on the map
     */
    void forceApplyOnMap(Function1<? super MapController2, Unit> action);

    /**
     * Returns the current camera position
     */
    CameraPosition currentPosition();

    /**
     * Returns the current location coordinates
     */
    LatLng currentLocation();

    /**
     * @return true if the map is in a fixed state
     */
    boolean isMapFixed();

    /**
     * Processes a camera idle event
     * @param position The camera position when idle
     */
    void onCameraIdled(CameraPosition position);

    /**
     * LiveData for camera idle events
     */
    LiveData<CameraPosition> getCameraIdled();

    /**
     * LiveData for map idle events
     */
    LiveData<ApiUsageSource> getMapIdled();

    /**
     * LiveData for map touch events
     */
    LiveData<Boolean> getMapTouchEvents();

    /**
     * LiveData for map tap events
     */
    LiveData<LatLng> getMapTappedEvents();

    /**
     * Updates the map touch state
     * @param touchState true if map is being touched
     */
    void mapTouchChanged(boolean touchState);

    /**
     * LiveData for map movement events
     */
    LiveData<CameraPosition> mapMovementsLiveData();

    /**
     * LiveData for map moving events
     */
    LiveData<ApiUsageSource> getOnMapMoved();

    /**
     * LiveData for map move started events
     */
    LiveData<ApiUsageSource> getMapMoveStarted();

    /**
     * LiveData for map move cancelled events
     */
    LiveData<ApiUsageSource> getMapMoveCancelled();

    /**
     * LiveData for overlay attachment click events
     */
    LiveData<DelegatingOverlay<?>> getOnAttachmentClicked();

    /**
     * Converts map coordinates to screen location
     * @param coordinates The map coordinates
     */
    Object coordinatesToScreen(LatLng coordinates, Continuation<? super Point> continuation);

    /**
     * Converts screen location to map coordinates
     * @param screenLocation The screen point
     */
    Object screenLocationToCoordinates(Point screenLocation, Continuation<? super Coordinates> continuation);

    /**
     * Converts a view's screen location to map coordinates
     * @param view The view to locate
     */
    Object screenLocationToCoordinates(View view, Continuation<? super Coordinates> continuation);
}
