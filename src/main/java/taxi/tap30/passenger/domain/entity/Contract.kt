/*
 * Groups recharge, penalty and provider details with optional balance, threshold, debt and due
 * date; settlement defaults to enabled.
 */
package taxi.tap30.passenger.domain.entity

public data class Contract(
  val recharge: Recharge,
  val balance: Long?,
  val threshold: Long?,
  val debt: Long?,
  val dueDate: TimeEpoch?,
  val provider: String,
  val penalty: Penalty?,
  val providerDetails: Details,
  val settlementEnabled: Boolean = true,
  val canSwitch: Boolean? = null,
  val providerHealth: ProviderHealth? = null
) {

  /**
   * Titles, description and icon URL, with optional overlay and profile-card icons.
   */
  public data class Details(
    val title: String,
    val titleFa: String,
    val description: String,
    val iconUrl: String,
    val overlayIcon: String?,
    val profileCardIcon: String? = null,
  )
}
