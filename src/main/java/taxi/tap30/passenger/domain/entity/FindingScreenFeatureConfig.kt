/*
 * Wraps a single screen state, and its companion offers a default config that selects the
 * redesigned bottom sheet.
 */
package taxi.tap30.passenger.domain.entity

data class FindingScreenFeatureConfig(
    val state: FindingScreenState
) {
    companion object {
        val default = FindingScreenFeatureConfig(
            state = FindingScreenState.RedesignedBottomSheet
        )
    }
}
