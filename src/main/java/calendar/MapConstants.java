/*
 * Holds fixed map settings: zoom levels, marker proximity thresholds, marker sizes and animation
 * durations. The float and literal int fields are compile-time constants. The three size fields
 * are computed once, in the static initializer. INSTANCE gives instance access to them through
 * getters. Values are read as-is and never change after class loading.
 */
package calendar;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.view.DimensionUtils;

import app.android.ext.AndroidUiUtilsKt;

@StabilityInferred(
   parameters = 1
)
public final class MapConstants {
   /**
    * Constant-valued static finals like this are inlined into the code that reads them. Any class
    * using one must be recompiled after the value changes.
    */
   public static final float destinationZoom = 13.0F;
   public static final float neighborhoodZoom = 13.0F;
   public static final float directRideRequestZoom = 18.0F;
   public static final float defaultMapZoom = 15.0F;
   public static final float locationOffMapZoom = 12.0F;
   public static final float minStreetShownZoom = 14.5F;
   public static final float favoriteLocationCutoff = 9.0F;
   public static final float recentLocationCutoff = 9.0F;
   public static final float mapElementsCutOffZoom = 15.0F;
   public static final float suggestedPinsMinimumZoomToShow = 5.0F;
   public static final float originSuggestionCutOffZoom = 16.0F;
   public static final float favoriteLocationZoom = 17.0F;
   public static final float recentLocationZoom = 17.0F;
   public static final float entranceZoom = 17.0F;
   public static final float myLocationMapZoom = 17.0F;
   public static final float searchResultZoom = 17.0F;
   public static final int suggestionPinsShowMarkerThreshold = 5;
   public static final int defaultProximityToShowMarker = 30;
   public static final int originSuggestionProximityToShowMarker = 15;
   /**
    * Not a compile-time constant. It is set in the static block, so readers always see the value
    * computed at class load.
    */
   public static final int carsSize;
   public static final int motorSize;
   public static final int destinationDiffDistance;
   public static final int shakeInCurrentLocationAnimationDuration = 150;
   public static final int mapMoveToMyInitialAnimationDuration = 500;
   public static final int normalAnimationDuration = 500;
   public static final int ridePreviewAnimationDuration = 1000;
   /**
    * Stability marker for Compose. The class has no mutable state.
    */
   public static final int $stable = 0;
   public static final MapConstants INSTANCE;

   public final int getCarsSize() {
      return carsSize;
   }

   public final int getMotorSize() {
      return motorSize;
   }

   public final int getDestinationDiffDistance() {
      return destinationDiffDistance;
   }

   static {
      // INSTANCE is assigned before the sizes. The getters read static fields, so the order does
      // not change what they return.
      MapConstants instance = new MapConstants();
      INSTANCE = instance;
      // Converted by DimensionUtils.getDp from 56; motorSize uses 34 the same way.
      carsSize = DimensionUtils.getDp(56);
      motorSize = DimensionUtils.getDp(34);
      // Converted with AndroidUiUtilsKt.getImperativeUiDp rather than DimensionUtils, from 40.
      destinationDiffDistance = AndroidUiUtilsKt.getImperativeUiDp(40);
   }
}
