package datastore

import kotlin.Unit

import taxi.tap30.api.GetHintsDto
import taxi.tap30.api.Hint
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.datastore.RidePreviewWelcomeItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.api.HintKey

/**
 * Suspending members take a Continuation last and return Object, because they may suspend instead
 * of finishing at once.
 */
interface HintsStore {
    fun acceptedOnboardingTutorial()

    fun shownOnboardingTutorial()

    fun userLoggedOut()

    fun hints(): StateFlow<GetHintsDto?>

    fun observeHints(): Flow<GetHintsDto>

    suspend fun fetchHintsIfNeeded()

    /**
     * Suspends until the hint is recorded. Unit is the only completed result.
     */
    suspend fun markHintAsSeen(hintKey: HintKey)

    suspend fun markTutorialAsSeen(key: HintKey)

    suspend fun markTutorialAsFulfilled(key: HintKey)

    suspend fun markRidePreviewGuideHintAsSeen(ridePreviewServiceKey: RidePreviewServiceKey)

    suspend fun markRidePreviewWelcomeHintAsSeen(ridePreviewServiceKey: RidePreviewServiceKey)

    suspend fun markRidePreviewWelcomeHintAsFulfilled(ridePreviewServiceKey: RidePreviewServiceKey)

    /**
     * Plain synchronous check with no Continuation, so it can be called outside a coroutine.
     */
    fun isRidePreviewGuideAvailable(ridePreviewServiceKey: RidePreviewServiceKey): Boolean

    /**
     * Synchronous like the guide check, unlike the welcome-hint mark methods, which suspend.
     */
    fun isRidePreviewWelcomeAutoShowAvailable(ridePreviewServiceKey: RidePreviewServiceKey): Boolean

    fun getTutorialKey(key: HintKey): Hint.Tutorial?

    fun getRidePreviewServicesWelcomeScreens(): Map<RidePreviewServiceKey, List<RidePreviewWelcomeItem>>
}
