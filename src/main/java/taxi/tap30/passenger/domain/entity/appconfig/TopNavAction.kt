/*
 * Sealed set of item actions, so a when over them needs no else branch.
 */
package taxi.tap30.passenger.domain.entity.appconfig

sealed interface TopNavAction {
  data class DeepLink(
    val uri: String,
  ) : TopNavAction

  data class SwitchUrl(
    val url: String,
  ) : TopNavAction

  data object GoToSuperApp : TopNavAction
}
