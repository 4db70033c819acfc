package app.autoupdate

import app.installdialog.DialogState

/**
 * The app-wide auto-update dialog state: the install-permission dialog opens when the flow starts,
 * granting the permission swaps it for the installing dialog, and "remind me later" closes it.
 */
class DialogStateImpl : DialogState() {

    override fun start() {
        showPermissionDialog.value = true
    }

    override fun onModalShown() {
        // The prompt sheet is on screen: the permission dialog waits until the user answers it.
        showPermissionDialog.value = false
    }

    override fun onRemindMeLaterClicked() {
        showPermissionDialog.value = false
        showInstallingDialog.value = false
    }

    override fun onPermissionGranted() {
        showPermissionDialog.value = false
        showInstallingDialog.value = true
    }
}
