package app.ridepreview.navigation;

import androidx.lifecycle.LiveData;

import app.ride.ui.RidePreviewServiceNto;
import app.ride.ui.RidePreviewSubmitButtonData;

import kotlin.Unit;

import app.navigation.routes4.DeepLinkDestination;

import kotlinx.coroutines.flow.Flow;

/**
 * Tracks the current ride preview navigation step, which is readable as a Flow or a plain value,
 * and the submit button state and click events.
 */
public interface RidePreviewNavigator2 {
    void clearSteps();

    void clickHandled();

    LiveData<RidePreviewSubmitButtonData> getButtonState();

    DeepLinkDestination getNextStep(RidePreviewServiceNto service);

    Flow<DeepLinkDestination> getRidePreviewNavigationCurrentStepFlow();

    DeepLinkDestination getRidePreviewNavigationCurrentStepValue();

    void rideRequestFailed();

    void rideRequested();

    void setButtonState(RidePreviewSubmitButtonData value);

    void setCurrentStep(DeepLinkDestination stepValue);

    void submitButtonClicked();

    LiveData<Unit> submitButtonClickedEvents();
}
