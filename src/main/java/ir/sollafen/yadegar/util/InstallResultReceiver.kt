/*
 * Turns a PackageInstaller commit broadcast into an InstallResult handed to the
 * InstallGateSettings.onResult callback. onReceive reads the status and message and logs them. On
 * a pending user action it relaunches the system confirmation screen, reports UNKNOWN and returns
 * early. Otherwise it deletes the file named by the apk_path extra after a success, maps the
 * status to a confirmation type and reports it. One install can therefore trigger the callback
 * twice, once while pending and once with the final status.
 */
package ir.sollafen.yadegar.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.util.Log
import installgate.InstallGateSettings
import java.io.File

/**
 * Receives the result of a [PackageInstaller.Session.commit] operation.
 */
class InstallResultReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored, so the PendingIntent given to the session
        // must carry ACTION_INSTALL_RESULT.
        if (intent.action != ACTION_INSTALL_RESULT) return

        // A missing status extra defaults to STATUS_FAILURE, which falls to UNKNOWN in the mapping
        // below and never counts as success.
        val status = intent.getIntExtra(
            PackageInstaller.EXTRA_STATUS,
            PackageInstaller.STATUS_FAILURE
        )

        val message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
        // If this extra is absent, a successful install deletes nothing.
        val apkPath = intent.getStringExtra("apk_path")

        val statusName = when (status) {
            PackageInstaller.STATUS_SUCCESS               -> "SUCCESS"
            PackageInstaller.STATUS_FAILURE               -> "FAILURE"
            PackageInstaller.STATUS_FAILURE_BLOCKED       -> "FAILURE_BLOCKED"
            PackageInstaller.STATUS_FAILURE_ABORTED       -> "FAILURE_ABORTED"
            PackageInstaller.STATUS_FAILURE_INVALID       -> "FAILURE_INVALID"
            PackageInstaller.STATUS_FAILURE_CONFLICT      -> "FAILURE_CONFLICT"
            PackageInstaller.STATUS_FAILURE_STORAGE       -> "FAILURE_STORAGE"
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE  -> "FAILURE_INCOMPATIBLE"
            PackageInstaller.STATUS_PENDING_USER_ACTION   -> "PENDING_USER_ACTION"
            else                                          -> "UNKNOWN($status)"
        }
        Log.e("YadegarDebug", "InstallResultReceiver | status=$statusName($status) | message=$message | apkPath=$apkPath")

        // A pending status is not final: the caller gets UNKNOWN now, and the final outcome
        // arrives in a later broadcast for the same session.
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // Re-launch the system dialog so the user can confirm.
            val confirmIntent = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            if (confirmIntent != null) {
                // NEW_TASK is required because the activity is started from a receiver Context
                // rather than from an Activity.
                confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(confirmIntent)
            }
            // The confirmation outcome is not known yet.
            InstallGateSettings.onResult?.invoke(
                InstallResult(status, message, InstallResult.ConfirmationType.UNKNOWN)
            )
            // Returning here skips both the file deletion and the confirmation mapping below.
            return
        }

        // Delete the temporary patched APK once it has been installed successfully.
        if (status == PackageInstaller.STATUS_SUCCESS && apkPath != null) {
            // delete() returns false instead of throwing when the file is missing, and that result
            // is only logged.
            val deleted = File(apkPath).delete()
            Log.e("YadegarDebug", "InstallResultReceiver | deleted patched apk=$deleted | path=$apkPath")
        }

        // Determine confirmation level
        val confirmationType = when (status) {
            PackageInstaller.STATUS_SUCCESS -> {
                // From Android 12 (S) onward, a success is reported as needing no prompt; on older
                // releases, a success is taken as confirmed by the user.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    InstallResult.ConfirmationType.NOT_REQUIRED
                else
                    InstallResult.ConfirmationType.CONFIRMED
            }
            PackageInstaller.STATUS_FAILURE_BLOCKED -> InstallResult.ConfirmationType.BLOCKED
            PackageInstaller.STATUS_FAILURE_ABORTED ->
                if (message?.contains("Permission denied", ignoreCase = true) == true)
                    InstallResult.ConfirmationType.BLOCKED
                else
                    InstallResult.ConfirmationType.CANCELLED
            else -> InstallResult.ConfirmationType.UNKNOWN         // Indeterminate (INVALID, CONFLICT, STORAGE, etc.)
        }

        // onResult is nullable, so with no callback registered the result is only logged.
        InstallGateSettings.onResult?.invoke(
            InstallResult(status, message, confirmationType)
        )
    }

    companion object {
        const val ACTION_INSTALL_RESULT = "ir.sollafen.yadegar.INSTALL_RESULT"
    }
}
