/*
 * Captures twenty values for the add-favourite location screen and, when invoked with a composer
 * and an int, passes them all in field order to AddFavoriteSelectLocationScreenEntry, returning
 * whatever that call returns. The object holds no mutable state, so each invocation reuses the
 * same captured values.
 */
package addfavorite;

import androidx.compose.runtime.Composer;

import fare.FareInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import map.MapState;

import ridestate.RideState;

import ridestatus.RideStatus;

/**
 * Field order matches the entry function's parameter order, so adding or reordering a captured
 * value means changing the constructor, the fields and the call in invoke together.
 */
public final class RideRequestComposable implements Function2 {
  public final RideState $rideState;
  public final RideStatus $rideStatus;
  public final FareInfo $fareInfo;
  public final String $pickupText;
  public final boolean $isEnabledFlag;
  public final boolean $isLoadingFlag;
  public final boolean $isVisibleFlag;
  public final String $dropoffText;
  public final MapState $mapState;
  public final Function0 $onPrimaryClick;
  public final Function0 $onSecondaryClick;
  public final Function0 $onCancelClick;
  public final Function0 $onRetryClick;
  public final Function1 $onItemSelect;
  public final Function0 $onBackClick;
  public final Function0 $onDismissClick;
  public final Function1 $onMessageSelect;
  public final Function1 $onRouteSelect;
  public final int $currentStep;
  public final int $totalSteps;

  /**
   * Each argument is stored unchanged in the field at the same position; nothing is validated, so
   * null references reach the entry call as they are.
   */
  public RideRequestComposable(RideState rideState, RideStatus rideStatus, FareInfo fareInfo, String pickupText,
      boolean isEnabledFlag, boolean isLoadingFlag, boolean isVisibleFlag, String dropoffText, MapState mapState,
      Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onCancelClick, Function0 onRetryClick,
      Function1 onItemSelect, Function0 onBackClick, Function0 onDismissClick, Function1 onMessageSelect,
      Function1 onRouteSelect, int currentStep, int totalSteps) {
    this.$rideState = rideState;
    this.$rideStatus = rideStatus;
    this.$fareInfo = fareInfo;
    this.$pickupText = pickupText;
    this.$isEnabledFlag = isEnabledFlag;
    this.$isLoadingFlag = isLoadingFlag;
    this.$isVisibleFlag = isVisibleFlag;
    this.$dropoffText = dropoffText;
    this.$mapState = mapState;
    this.$onPrimaryClick = onPrimaryClick;
    this.$onSecondaryClick = onSecondaryClick;
    this.$onCancelClick = onCancelClick;
    this.$onRetryClick = onRetryClick;
    this.$onItemSelect = onItemSelect;
    this.$onBackClick = onBackClick;
    this.$onDismissClick = onDismissClick;
    this.$onMessageSelect = onMessageSelect;
    this.$onRouteSelect = onRouteSelect;
    this.$currentStep = currentStep;
    this.$totalSteps = totalSteps;
  }

  /**
   * p1 must be a Composer and p2 a boxed Integer; any other type fails with ClassCastException
   * before the entry is called, and a null p2 fails with NullPointerException while unboxing.
   */
  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return AddFavoriteSelectLocationScreenKt.AddFavoriteSelectLocationScreenEntry(
        this.$rideState,
        this.$rideStatus,
        this.$fareInfo,
        this.$pickupText,
        this.$isEnabledFlag,
        this.$isLoadingFlag,
        this.$isVisibleFlag,
        this.$dropoffText,
        this.$mapState,
        this.$onPrimaryClick,
        this.$onSecondaryClick,
        this.$onCancelClick,
        this.$onRetryClick,
        this.$onItemSelect,
        this.$onBackClick,
        this.$onDismissClick,
        this.$onMessageSelect,
        this.$onRouteSelect,
        this.$currentStep,
        this.$totalSteps,
        (Composer) p1,
        ((Integer) p2).intValue());
  }
}
