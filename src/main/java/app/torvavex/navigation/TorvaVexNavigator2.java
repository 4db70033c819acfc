package app.torvavex.navigation;

import androidx.lifecycle.LiveData;

import app.ride.ui.TorvaVexServiceNto;
import app.ride.ui.TorvaVexSubmitButtonData;

import kotlin.Unit;

import app.navigation.routes4.DeepLinkDestination;

import kotlinx.coroutines.flow.Flow;

/**
 * Tracks the current ride preview navigation step, which is readable as a Flow or a plain value,
 * and the submit button state and click events.
 */
public interface TorvaVexNavigator2 {
    void clearSteps();

    void clickHandled();

    LiveData<TorvaVexSubmitButtonData> getButtonState();

    DeepLinkDestination getNextStep(TorvaVexServiceNto service);

    Flow<DeepLinkDestination> getTorvaVexNavigationCurrentStepFlow();

    DeepLinkDestination getTorvaVexNavigationCurrentStepValue();

    void rideRequestFailed();

    void rideRequested();

    void setButtonState(TorvaVexSubmitButtonData value);

    void setCurrentStep(DeepLinkDestination stepValue);

    void submitButtonClicked();

    LiveData<Unit> submitButtonClickedEvents();
}
