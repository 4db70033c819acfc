/*
 * Contract for hint and tutorial state: hints returns a StateFlow holding the current GetHintsDto,
 * observeHints a plain Flow of it, and suspending mark calls record seen or fulfilled status for
 * hints, tutorials and per-service ride preview screens. The boolean checks and the tutorial-key
 * lookup are synchronous, so callers can use them outside a coroutine.
 */
package datastore;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import taxi.tap30.api.GetHintsDto;
import taxi.tap30.api.Hint;
import taxi.tap30.passenger.datastore.RidePreviewServiceKey;
import taxi.tap30.passenger.datastore.RidePreviewWelcomeItem;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface HintsStore {

    void acceptedOnboardingTutorial();

    void shownOnboardingTutorial();

    void userLoggedOut();

    StateFlow<GetHintsDto> hints();

    Flow<GetHintsDto> observeHints();

    /**
     * Suspending like every mark call here, taking a Continuation and completing with Unit.
     */
    Object fetchHintsIfNeeded(Continuation<? super Unit> continuation);

    Object markHintAsSeen_4LnUdAI(String hint, Continuation<? super Unit> continuation);

    Object markTutorialAsSeen_4LnUdAI(String key, Continuation<? super Unit> continuation);

    Object markTutorialAsFulfilled_4LnUdAI(String key, Continuation<? super Unit> continuation);

    Object markRidePreviewGuideHintAsSeen_lBm4pvI(String serviceId, Continuation<? super Unit> continuation);

    Object markRidePreviewWelcomeHintAsSeen_lBm4pvI(String serviceId, Continuation<? super Unit> continuation);

    Object markRidePreviewWelcomeHintAsFulfilled_lBm4pvI(String serviceId, Continuation<? super Unit> continuation);

    boolean isRidePreviewGuideAvailable_d9AT0eE(String serviceId);

    boolean isRidePreviewWelcomeAutoShowAvailable_d9AT0eE(String serviceId);

    Hint.Tutorial getTutorialKey_iXQpalk(String tutorial);

    Map<RidePreviewServiceKey, List<RidePreviewWelcomeItem>> getRidePreviewServicesWelcomeScreens();
}
