/*
 * Title texts: a nested pair for changing the destination and one string for adding a destination.
 */
package taxi.tap30.passenger.domain.entity.appconfig.changerideparameters

data class ChangeRideParametersTitle(
  val changeDestination: ChangeRideParametersChangeDestination,
  val addDestination: String
) {
  companion object {
    /**
     * Reuses the nested default, so every string in this tree is empty.
     */
    val default: ChangeRideParametersTitle =
      ChangeRideParametersTitle(
        changeDestination = ChangeRideParametersChangeDestination.default,
        addDestination = ""
      )
  }
}
