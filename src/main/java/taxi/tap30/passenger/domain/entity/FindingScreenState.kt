package taxi.tap30.passenger.domain.entity

/**
 * Which finding-driver experience is shown while a ride is being matched.
 */
enum class FindingScreenState {
    OldGame,
    NewGame,
    RedesignedBottomSheet
}
