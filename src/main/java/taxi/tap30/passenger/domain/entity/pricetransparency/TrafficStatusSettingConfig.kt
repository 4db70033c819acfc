/*
 * Holds one string for each traffic level: low, normal and high.
 */
package taxi.tap30.passenger.domain.entity.pricetransparency

data class TrafficStatusSettingConfig(
  val low: String,
  val normal: String,
  val high: String,

  )
