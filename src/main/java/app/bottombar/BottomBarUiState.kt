/*
 * Immutable bottom-bar state with an optional road name and a follow-button flag, defaulting to
 * null and hidden.
 */
package app.bottombar

data class BottomBarUiState(
    val currentRoadName: String? = null,
    val isFollowingButtonVisible: Boolean = false,
) {

    companion object {
        const val PROGRESS_ANIMATION_DURATION = 10_000
    }

    override fun toString(): String {
        return "BottomBarUiState(currentRoadName=$currentRoadName, isFollowingButtonVisible=$isFollowingButtonVisible)"
    }
}
