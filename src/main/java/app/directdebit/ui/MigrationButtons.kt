/*
 * Renders a vertical two-action bar for the contract upgrade screen, with a naked settings button
 * carrying a chevron icon and a brand migrate button below it. The caller supplies both click
 * callbacks. The composable keeps no state and reads only the migrating flag from
 * ContractUpgradeData, which decides whether the migrate button is loading or enabled.
 */
package app.directdebit.ui

import app.contract.ContractUpgradeData
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import taxi.tap30.passenger.feature.directdebit.R

/**
 * The modifier applies to the whole action bar, while each button always fills the bar's width on
 * its own.
 */
@Composable
fun MigrationButtons(
  state: ContractUpgradeData,
  onContractSettingsClick: () -> Unit,
  onMigrateClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The two false positional arguments go to TwoActionVertical unchanged. The migrate button's
  // state maps migrating true to Loading and false to Enabled. onMigrateClick stays attached in
  // both cases.
  GalrotixActionBar(
    galrotixActionBarConfig =
      ActionBarConfig.TwoActionVertical(
        false,
        false,
        firstAction = {
          GalrotixButton(
            type = ButtonType.Naked,
            size = ImageSize.Large,
            modifier = Modifier.fillMaxWidth(),
            onClick = onContractSettingsClick,
            content =
              ButtonContent.Pill(
                title = stringResource(R.string.direct_debit_contract_settings_label),
                iconContent =
                  ButtonIcon
                    .ButtonIconVector(GalrotixTheme.icons.outlined.chevronRight),
              ),
          )
        },
        secondAction = {
          GalrotixButton(
            type = ButtonType.Brand,
            size = ImageSize.Large,
            modifier = Modifier.fillMaxWidth(),
            state = state.migrating.takeIf { it }?.let { ButtonState.Loading } ?: ButtonState.Enabled,
            onClick = onMigrateClick,
            content =
              ButtonContent.Pill(
                title = stringResource(R.string.direct_debit_contract_migrate_label),
              ),
          )
        },
      ),
    modifier = modifier,
  )
}
