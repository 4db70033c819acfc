/*
 * Listens for SMS Retriever user-consent broadcasts while in composition and passes the approved
 * message text to code. The consent intent from each broadcast is launched through an
 * activity-result launcher, and SmsCodeContract turns the result into a string. The receiver is
 * registered once on entry and unregistered on exit, and results that arrive after that are
 * dropped.
 */
package auth.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.phone.SmsRetriever
import taxi.tap30.passenger.feature.auth.interactor.SmsBroadcastReceiver
import app.designsystem.extension.LocalActivity
import app.utils.SmsCodeContract

@SuppressLint("UnspecifiedRegisterReceiverFlag")
@Composable
fun ConfirmationCodeSMSReceiver(code: (String) -> Unit) {
    val activity = LocalActivity.current
    val context = LocalContext.current

    // Cleared when the effect is disposed so late results are ignored
    var dismissed by remember { mutableStateOf(true) }

    val launcher = rememberLauncherForActivityResult(remember { SmsCodeContract() }) {
        if (it != null && dismissed) code(it)
    }

    // Remembered so that the instance registered in the effect is the same one unregistered on
    // dispose.
    val smsBroadcastReceiver = remember {
        SmsBroadcastReceiver().apply {
            smsBroadcastReceiverListener = (
                object : SmsBroadcastReceiver.SmsRetrieverListener {
                    override fun onSuccess(intent: Intent?) {
                        intent?.let { launcher.launch(intent) }
                    }

                    override fun onFailure() {}
                }
            )
        }
    }

    DisposableEffect(Unit) {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // From Android 13 an export flag must be given when registering. The broadcast comes from
        // Google Play services, and SEND_PERMISSION limits which senders are accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity?.registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        else activity?.registerReceiver(
            smsBroadcastReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )

        // A null sender lets a message from any number trigger the consent prompt.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
        onDispose {
            dismissed = false
            activity?.unregisterReceiver(smsBroadcastReceiver)
        }
    }
}
