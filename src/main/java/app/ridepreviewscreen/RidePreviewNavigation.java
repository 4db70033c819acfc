/*
 * Contract for ride preview navigation: the current step as a value and as a stream, the next step
 * per service, submit-button state as LiveData, click events with a clickHandled callback, and
 * ride-request outcome notices.
 */
package app.ridepreviewscreen;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.LiveData;

import badge.Badge;

import kotlin.Unit;

import ridepreview.RidePreviewService;
import ridepreview.RidePreviewSubmitButtonData;

public interface RidePreviewNavigation {
    Badge getRidePreviewNavigationCurrentStepValue();
    Flow<Badge> getRidePreviewNavigationCurrentStepFlow();
    void setCurrentStep(Badge step);
    Badge getNextStep(RidePreviewService service);
    void clearSteps();
    // UI state
    void setButtonState(RidePreviewSubmitButtonData buttonData);
    LiveData<RidePreviewSubmitButtonData> getButtonState();
    // Trigger
    void submitButtonClicked();
    LiveData<Unit> submitButtonClickedEvents();
    void clickHandled();
    void rideRequested();
    void rideRequestFailed();
}
