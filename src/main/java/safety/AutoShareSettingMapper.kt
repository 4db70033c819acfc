/*
 * Converts an AutoShareSetting to its UI model, copying each contact's id, number and name;
 * isRemoving stays false.
 */
package safety

import kotlinx.collections.immutable.toImmutableList
import autoshare.AutoShareSetting

fun AutoShareSetting.toAutoShareSettingUiModel() =
  AutoShareSettingUiModel(
    contacts = contacts.map {
      ContactUiModel(
        id = it.id,
        phoneNumber = it.phoneNumber,
        name = it.name
      )
    }.toImmutableList(),
    enable = enable
  )
