/*
 * Screen state for the auto-share contacts and the enable flag.
 */
package safety

import kotlinx.collections.immutable.ImmutableList

data class AutoShareSettingUiModel(
  val contacts: ImmutableList<ContactUiModel>,
  val enable: Boolean
) {
  /**
   * Shows for 1 or 2 contacts and is hidden at 0 or 3 or more.
   */
  val showAddNumberButton: Boolean = contacts.isNotEmpty() && contacts.size < 3
}
