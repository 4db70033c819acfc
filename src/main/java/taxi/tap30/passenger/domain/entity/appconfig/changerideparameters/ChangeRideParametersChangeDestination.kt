/*
 * Two text values, multi and single, nested inside ChangeRideParametersTitle.
 */
package taxi.tap30.passenger.domain.entity.appconfig.changerideparameters

data class ChangeRideParametersChangeDestination(
  val multi: String,
  val single: String
) {
  companion object {
    /**
     * Both values are empty strings.
     */
    val default: ChangeRideParametersChangeDestination =
      ChangeRideParametersChangeDestination(
        multi = "",
        single = ""
      )
  }
}
