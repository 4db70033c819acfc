/*
 * Registers a contract screen and three warning dialogs on a navigation graph for viewing and
 * editing a direct debit contract. The screen gets its view model and analytics from Koin. It
 * collects the view model's event flows to open URLs, show error toasts, pop back to the start or
 * open a dialog route. It renders the contract content once data is present. Each dialog route
 * wraps a content dialog in a wrapper that takes the nav controller and supplies loading state
 * plus dismiss and confirm callbacks.
 */
package app.compose.stability

import analytics.DirectDebitContractAnalytics
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.directdebit.ui.DirectDebitChangeBankDialog
import app.directdebit.ui.DirectDebitDeleteContractDialog
import app.directdebit.ui.DirectDebitUpgradeDialog as DirectDebitUpgradeContractDialog
import app.designsystem.extension.LocalActivity
import compose.extension.LaunchOnce
import compose.extension.state
import directdebit.model.DirectDebitContract
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import routes.warning.dialog
import routes.warning.navigator
import ui.snackbar.localToast as LocalToast
import directdebit.ui2.DirectDebitContractContent
import directdebit.ui2.DirectDebitContractDeletionDialog
import directdebit.ui2.DirectDebitContractUpgradeDialog
import app.view.util.openUrl
import directdebit.viewmodel.DirectDebitContractViewModel

/**
 * Shared by all three dialog routes; disabling the platform default width lets each dialog's
 * fillMaxWidth modifier span the whole window.
 */
private val dialogProperties = DialogProperties(usePlatformDefaultWidth = false)

/**
 * rootName is the route of the contract screen. onNavigateToBeginning is given to the screen's pop
 * event and to the change-bank and delete dialog wrappers, while the upgrade wrapper receives only
 * the nav controller.
 */
fun NavGraphBuilder.directDebitContractNavGraph(
    rootName: String,
    navHostController: NavHostController,
    onNavigateToBeginning: () -> Unit
) {
    composable(rootName) {
        val viewModel = koinViewModel<DirectDebitContractViewModel>()
        val state = viewModel.state()
        val toast by LocalToast.current
        val context = LocalContext.current
        val analytics = koinInject<DirectDebitContractAnalytics>()
        val activity = LocalActivity.current
        // Kept out of the composable body, where a plain call would run again on every
        // recomposition.
        LaunchOnce {
            analytics.updateContractOpened()
        }

        // Each flow has its own block because collect suspends, so a second collect in the same
        // block would only start after the first flow completed.
        LaunchOnce {
            viewModel.popScreenFlow
                .collect { onNavigateToBeginning() }
        }

        // openUrl needs the Android context read from LocalContext above.
        LaunchOnce {
            viewModel.redirectUrlFlow
                .collect {
                    openUrl(context, it)
                }
        }

        // toast is read through a delegate, so each error message goes to the toast value current
        // at collection time.
        LaunchOnce {
            viewModel.errorMessageFlow
                .collect { toast.error(it) }
        }

        // The change-bank and delete dialogs open only from view model events, unlike the upgrade
        // dialog, which the edit click opens directly.
        LaunchOnce {
            viewModel
                .navigateToChangeBankDialogFlow
                .collect { navHostController.navigate(ChangeBankWarningRoute.navigator()) }
        }

        LaunchOnce {
            viewModel
                .navigateToDeleteDialogFlow
                .collect { navHostController.navigate(DeleteContractWarningRoute.navigator()) }
        }

        // Nothing is drawn while the contract data is null. The early return comes after the
        // collectors above, so they are still set up while data loads.
        val data = state.value.contract.data ?: return@composable

        // Analytics uses the data captured in this composition: statusToggled gets true when
        // data.state is Deactivated at click time, and editAutoPayClicked gets the opposite of
        // autoRidePay, e.g. false when it is on. Back pops the nav stack and falls back to the
        // activity's back handling when popBackStack returns false.
        DirectDebitContractContent(
            contract = data,
            onBackClick = {
                analytics.directDebitBackClicked()
                if (!navHostController.popBackStack()) activity?.onBackPressed()
            },
            onNoticeButtonClick = viewModel::noticeButtonClicked,
            onDeleteClick = {
                analytics.deleteContractClicked()
                viewModel.deleteButtonClicked()
            },
            onNoticeDismissClick = viewModel::noticeDismissClicked,
            onSwitchChange = {
                analytics.statusToggled(data.state == DirectDebitContract.State.Deactivated)
                viewModel.contractSwitchChanged()
            },
            onChangeBankClick = viewModel::changeBankClicked,
            onAutoRidePayChange = {
                analytics.editAutoPayClicked(!data.autoRidePay)
                viewModel.autoRidePaySwitchChanged()
            },
            onEditAutoChargeClick = {
                analytics.editContractClicked()
                navHostController.navigate(NeedsUpgradeWarningRoute.navigator())
            },
            isNoticeActionEnabled = state.value.noticeLoading,
            isChecked = state.value.updateStateLoading,
            isAutoRidePayEnabled = state.value.autoRidePayLoading,
            hideNotice = state.value.isNoticeDismissed,
        )
    }

    ChangeBankWarningRoute.dialog(
        this,
        dialogProperties = dialogProperties
    ) {
        DirectDebitContractDeletionDialog(
            navHostController,
            onNavigateToBeginning,
        ) { showDialog, dismiss, onConfirm ->
            DirectDebitChangeBankDialog(
                isLoading = showDialog,
                onDismissClick = dismiss,
                onConfirmClick = onConfirm,
                onDimClick = dismiss,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    NeedsUpgradeWarningRoute.dialog(
        this,
        dialogProperties = dialogProperties
    ) {
        DirectDebitContractUpgradeDialog(
            navHostController,
        ) { showDialog, dismiss, onConfirm ->
            DirectDebitUpgradeContractDialog(
                isLoading = showDialog,
                onDismissClick = dismiss,
                onConfirmClick = onConfirm,
                onDimClick = dismiss,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    DeleteContractWarningRoute.dialog(
        this,
        dialogProperties = dialogProperties,
    ) {
        // Injected again because this destination is a separate composable lambda and cannot reach
        // the screen's local analytics value.
        val analytics = koinInject<DirectDebitContractAnalytics>()
        // Dismiss and dim taps both log deleteContractCanceled before dismissing, and confirm logs
        // deleteContractConfirmClicked before calling onConfirm.
        DirectDebitContractDeletionDialog(
            navHostController,
            onNavigateToBeginning
        ) { showDialog, dismiss, onConfirm ->
            DirectDebitDeleteContractDialog(
                isLoading = showDialog,
                onDismissClick = {
                    analytics.deleteContractCanceled()
                    dismiss.invoke()
                },
                onConfirmClick = {
                    analytics.deleteContractConfirmClicked()
                    onConfirm.invoke()
                },
                onDimClick = {
                    analytics.deleteContractCanceled()
                    dismiss.invoke()
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
