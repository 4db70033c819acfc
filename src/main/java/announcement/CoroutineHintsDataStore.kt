/*
 * Caches the hints returned by HintApi in memory, publishes them as flows and answers questions
 * about ride preview welcome screens, guides and tutorials. fetchHintsIfNeeded loads hints once
 * per session, drops dismissed welcomes and filters tutorials, then stores the result through
 * updateHints. The mark methods first remove a hint from the cached copy and then report it to the
 * API as seen or fulfilled. Service keys become hint keys by adding the "guide_" or "welcome_"
 * prefix. userLoggedOut empties the cache so the next fetch calls the API again.
 */
package announcement

import datastore.HintsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.api.GetHintsDto
import taxi.tap30.api.Hint
import taxi.tap30.api.HintApi
import taxi.tap30.api.HintKey
import taxi.tap30.api.ViewHintsRequest
import taxi.tap30.passenger.data.preferences.intPref
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.datastore.RidePreviewWelcomeItem

class CoroutineHintsDataStore(private val hintApi: HintApi) : HintsStore {

    /**
     * Falls back to an all-null GetHintsDto before the first fetch or after logout, so callers
     * never see null and the copy-based updates start from empty lists.
     */
    val currentHints get() = hintsState.value ?: GetHintsDto(null, null, null, null)

    /**
     * Backs currentHints and observeHints; hintsFlow below backs hints() and the fetch guard, and
     * both always change together.
     */
    private val hintsState = MutableStateFlow<GetHintsDto?>(null)

    private val hintsFlow = MutableStateFlow<GetHintsDto?>(null)

    // Welcome hint keys of the last fetch that may still be reported as fulfilled; cleared on logout.
    private val fulfilledHintKeys = mutableListOf<HintKey>()

    /**
     * Tutorial keys marked seen in this process; filter reads them on every fetch, and logout does
     * not clear them.
     */
    private val seenTutorialKeys = mutableSetOf<HintKey>()

    /**
     * Welcome keys removed by a seen or fulfilled call; later fetches, including those after
     * logout, keep them out of the cache.
     */
    private val dismissedWelcomeKeys = mutableSetOf<HintKey>()

    /**
     * Persisted counter; each shownOnboardingTutorial call adds one, and
     * acceptedOnboardingTutorial sets it to Int.MAX_VALUE.
     */
    private val shownOnboardingTutorialCountPref = intPref(key = "ShownOnboardingTutorialCount", defaultValue = 0)

    private var showOnboardingTutorialCount by shownOnboardingTutorialCountPref

    private fun shownOnboardingTutorialCountOrDefault() =
        showOnboardingTutorialCount

    private var shownOnboardingTutorial = false

    override suspend fun markRidePreviewWelcomeHintAsFulfilled(ridePreviewServiceKey: RidePreviewServiceKey) {
        // Read before removeWelcomeHint, because that call takes the key out of fulfilledHintKeys;
        // checked afterwards it would always be false and nothing would be sent.
        val isFulfillable = fulfilledHintKeys.contains(ridePreviewServiceKey.toWelcomeKey())
        removeWelcomeHint(ridePreviewServiceKey)

        if (isFulfillable) {
            fulfilledHintKeys.remove(ridePreviewServiceKey.toWelcomeKey())
            markHintsAsFulfilled(listOf(ridePreviewServiceKey.toWelcomeKey()))
        }
    }

    override suspend fun markRidePreviewWelcomeHintAsSeen(ridePreviewServiceKey: RidePreviewServiceKey) {
        // Unlike fulfilment, the seen report is sent even when the welcome was not in the last
        // fetch.
        removeWelcomeHint(ridePreviewServiceKey)
        markHintsAsSeen(listOf(ridePreviewServiceKey.toWelcomeKey()))
    }

    override suspend fun markRidePreviewGuideHintAsSeen(ridePreviewServiceKey: RidePreviewServiceKey) {
        // For service key "bike" this drops every guide hint keyed "guide_bike", publishes the
        // shorter list, then reports that key as seen.
        val guide = currentHints.guide.orEmpty().toMutableList().apply {
            removeAll { it.matchesGuideHint(ridePreviewServiceKey) }
        }
        updateHints(currentHints.copy(guide = guide))
        markHintsAsSeen(listOf(ridePreviewServiceKey.toGuideKey()))
    }

    override fun getRidePreviewServicesWelcomeScreens(): Map<RidePreviewServiceKey, List<RidePreviewWelcomeItem>> {
        // Keys are turned back into service keys by stripping "welcome_"; if two welcomes share a
        // key, associate keeps the last one.
        return currentHints.welcome.orEmpty().associate {
            it.key.toRidePreviewServiceKey() to it.payload.welcomeScreens
        }
    }

    override fun isRidePreviewGuideAvailable(ridePreviewServiceKey: RidePreviewServiceKey): Boolean {
        return currentHints.guide.orEmpty().any {
            it.matchesGuideHint(ridePreviewServiceKey)
        }
    }

    override fun isRidePreviewWelcomeAutoShowAvailable(ridePreviewServiceKey: RidePreviewServiceKey): Boolean {
        return currentHints.welcome.orEmpty().any { it.matchesWelcomeHint(ridePreviewServiceKey) }
    }

    override suspend fun markHintAsSeen(hintKey: HintKey) {
        // Only reports to the API; the cached hints are left as they are.
        hintApi.viewHints(ViewHintsRequest(listOf(hintKey.value)))
    }

    override suspend fun markTutorialAsSeen(key: HintKey) {
        val tutorials = currentHints.tutorials.orEmpty().toMutableList().apply {
            removeAll { it.matchesTutorial(key) }
        }
        updateHints(
            currentHints.copy(
                tutorials = tutorials,
            ),
        )
        // Kept so that a later fetch can keep the tutorials once dalraToTutorial has been
        // seen.
        seenTutorialKeys += key
        // The cache and seenTutorialKeys are already updated here, so if viewHints throws the
        // tutorial stays hidden locally.
        hintApi.viewHints(ViewHintsRequest(listOf(key.value)))
    }

    override fun getTutorialKey(key: HintKey) =
        currentHints.tutorials.orEmpty().find { it.key == key }

    override suspend fun markTutorialAsFulfilled(key: HintKey) {
        // Reports only; the cached tutorials are not changed.
        hintApi.fulfillHints(key.value)
    }

    override suspend fun fetchHintsIfNeeded() {
        // Only the first call after startup or logout reaches the network; later calls return at
        // once, even if hints changed on the server.
        if (hintsFlow.value != null) return

        val getHintsResponse = hintApi.getHints()
        // Cleared and refilled so only welcome keys from this response can be fulfilled, including
        // keys that filter then drops as dismissed.
        fulfilledHintKeys.clear()

        getHintsResponse.data.welcome?.let { welcomeHints ->
            fulfilledHintKeys.addAll(
                welcomeHints.map { it.key },
            )
        }

        updateHints(
            getHintsResponse.data.filter(
                dismissedHints = dismissedWelcomeKeys,
                seenTutorialKeys = seenTutorialKeys,
            ),
        )
    }

    override fun observeHints(): Flow<GetHintsDto> {
        return hintsState.filterNotNull()
    }

    override fun hints(): StateFlow<GetHintsDto?> = hintsFlow

    private suspend fun markHintsAsFulfilled(hints: List<HintKey>) {
        for (key in hints) {
            hintApi.fulfillHints(key.value)
        }
    }

    private suspend fun markHintsAsSeen(hints: List<HintKey>) {
        hintApi.viewHints(ViewHintsRequest(hints.map { it.value }))
    }

    /**
     * Every change to the cache goes through here or userLoggedOut, so hintsState and hintsFlow
     * always hold the same value.
     */
    private fun updateHints(hints: GetHintsDto) {
        hintsState.value = hints
        publishHints(hints)
    }

    private fun RidePreviewServiceKey.toGuideKey(): HintKey {
        return HintKey("$guideServicePrefix$value")
    }

    private fun RidePreviewServiceKey.toWelcomeKey(): HintKey {
        return HintKey("$welcomeServicePrefix$value")
    }

    private fun Hint.GuideHint.matchesGuideHint(ridePreviewServiceKey: RidePreviewServiceKey): Boolean {
        return key == ridePreviewServiceKey.toGuideKey()
    }

    private fun Hint.WelcomeHint.matchesWelcomeHint(ridePreviewServiceKey: RidePreviewServiceKey): Boolean {
        return key == ridePreviewServiceKey.toWelcomeKey()
    }

    private fun Hint.Tutorial.matchesTutorial(key: HintKey): Boolean {
        return this.key == key
    }

    private fun HintKey.toRidePreviewServiceKey(): RidePreviewServiceKey {
        return RidePreviewServiceKey(value.removePrefix(welcomeServicePrefix))
    }

    private fun GetHintsDto.filter(
        dismissedHints: Set<HintKey>,
        seenTutorialKeys: Set<HintKey>,
    ): GetHintsDto {
        val nonDismissedWelcomes = welcome?.filterNot { it.key in dismissedHints }
        // The ride suggestion tutorial is dropped, and tutorials are kept only once it has been seen.
        val filteredTutorials = tutorials?.filterNot { it.key.value == "dalraToTutorial" }
        // With tutorials [dalraToTutorial, X], the result is null until dalraToTutorial is in
        // seenTutorialKeys, and [X] after that.
        val tutorials = filteredTutorials.takeIf {
            seenTutorialKeys.any { key -> key.value == "dalraToTutorial" }
        }
        return copy(welcome = nonDismissedWelcomes, tutorials = tutorials)
    }

    private fun removeWelcomeHint(ridePreviewServiceKey: RidePreviewServiceKey) {
        val welcome = currentHints.welcome.orEmpty().toMutableList().apply {
            removeAll { it.matchesWelcomeHint(ridePreviewServiceKey) }
        }
        // Recorded so that fetches after logout still hide this welcome, and taken out of the
        // fulfillable keys.
        dismissedWelcomeKeys += ridePreviewServiceKey.toWelcomeKey()
        fulfilledHintKeys.remove(ridePreviewServiceKey.toWelcomeKey())
        updateHints(currentHints.copy(welcome = welcome))
    }

    private fun publishHints(hints: GetHintsDto?) {
        hintsFlow.value = hints
    }

    private fun setShownOnboardingTutorialCount(count: Int) {
        showOnboardingTutorialCount = count
    }

    override fun shownOnboardingTutorial() {
        // Reads the persisted count, adds one and writes it back; the boolean flag lives only in
        // memory.
        setShownOnboardingTutorialCount(shownOnboardingTutorialCountOrDefault() + 1)
        shownOnboardingTutorial = true
    }

    override fun acceptedOnboardingTutorial() {
        setShownOnboardingTutorialCount(Int.MAX_VALUE)
    }

    override fun userLoggedOut() {
        // dismissedWelcomeKeys and seenTutorialKeys are kept, so the next login's fetch still
        // hides those welcomes and keeps the same tutorial rule.
        hintsState.value = null
        fulfilledHintKeys.clear()
        publishHints(null)
    }

    companion object {
        @Deprecated("This is on backend side.")
        const val guideServicePrefix = "guide_"

        @Deprecated("This is on backend side.")
        const val welcomeServicePrefix = "welcome_"
    }
}
