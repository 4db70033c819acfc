/*
 * Keeps two composable dialog lambdas as object-held instances created once, so every reference
 * shares the same lambda; each passes visibility, dismiss and confirm to its dialog at full width.
 */
package app.compose.stability

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.directdebit.ui.DirectDebitChangeBankDialog
import app.directdebit.ui.DirectDebitUpgradeDialog

object DirectDebitGraphSingletons {
  /**
   * The dismiss callback fills both the second and fourth dialog arguments.
   */
  internal val changeBankDialogLambda: @Composable (Boolean, () -> Unit, () -> Unit) -> Unit = { visible, dismiss, onConfirm ->
    DirectDebitChangeBankDialog(visible, dismiss, onConfirm, dismiss, Modifier.fillMaxWidth())
  }

  internal val upgradeDialogLambda: @Composable (Boolean, () -> Unit, () -> Unit) -> Unit = { visible, dismiss, onConfirm ->
    DirectDebitUpgradeDialog(visible, dismiss, onConfirm, dismiss, Modifier.fillMaxWidth())
  }
}
