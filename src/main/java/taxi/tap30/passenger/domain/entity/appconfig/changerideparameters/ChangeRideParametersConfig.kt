/*
 * Root of a nested tree of texts that holds the title and discount-change parts plus the
 * price-change, accept and reject strings.
 */
package taxi.tap30.passenger.domain.entity.appconfig.changerideparameters

data class ChangeRideParametersConfig(
  val title: ChangeRideParametersTitle,
  val discountChange: ChangeRideParametersDiscountChange,
  val priceChangeText: String,
  val acceptText: String,
  val rejectText: String
) {
  companion object {
    /**
     * Built from each child's default plus empty strings, so a complete value exists with no
     * loaded data.
     */
    val default: ChangeRideParametersConfig =
      ChangeRideParametersConfig(
        title = ChangeRideParametersTitle.default,
        discountChange = ChangeRideParametersDiscountChange.default,
        priceChangeText = "",
        acceptText = "",
        rejectText = ""
      )
  }
}
