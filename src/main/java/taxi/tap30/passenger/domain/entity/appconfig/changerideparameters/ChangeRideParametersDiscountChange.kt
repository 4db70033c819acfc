/*
 * Title and body text pair for the discountChange part of ChangeRideParametersConfig.
 */
package taxi.tap30.passenger.domain.entity.appconfig.changerideparameters

data class ChangeRideParametersDiscountChange(
  val title: String,
  val text: String
) {
  companion object {
    /**
     * Both fields are empty strings.
     */
    val default: ChangeRideParametersDiscountChange =
      ChangeRideParametersDiscountChange(
        title = "",
        text = ""
      )
  }
}
