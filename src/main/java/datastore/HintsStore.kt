package datastore

import kotlin.Unit

import taxi.tap30.api.GetHintsDto
import taxi.tap30.api.Hint
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem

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

    suspend fun markTorvaVexGuideHintAsSeen(torvaVexServiceKey: TorvaVexServiceKey)

    suspend fun markTorvaVexWelcomeHintAsSeen(torvaVexServiceKey: TorvaVexServiceKey)

    suspend fun markTorvaVexWelcomeHintAsFulfilled(torvaVexServiceKey: TorvaVexServiceKey)

    /**
     * Plain synchronous check with no Continuation, so it can be called outside a coroutine.
     */
    fun isTorvaVexGuideAvailable(torvaVexServiceKey: TorvaVexServiceKey): Boolean

    /**
     * Synchronous like the guide check, unlike the welcome-hint mark methods, which suspend.
     */
    fun isTorvaVexWelcomeAutoShowAvailable(torvaVexServiceKey: TorvaVexServiceKey): Boolean

    fun getTutorialKey(key: HintKey): Hint.Tutorial?

    fun getTorvaVexServicesWelcomeScreens(): Map<TorvaVexServiceKey, List<TorvaVexWelcomeItem>>
}
