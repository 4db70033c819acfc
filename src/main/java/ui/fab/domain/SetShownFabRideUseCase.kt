package ui.fab.domain

class SetShownFabRideUseCase(
  private val fabRepo: BadgeType
) {

  fun execute(rideId: String) {
    // Rides with this id are then skipped by GetGallaRoFabUseCase.
    fabRepo.shownFabRideId = rideId
  }
}
