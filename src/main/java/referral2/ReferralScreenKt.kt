/*
 * Renders the referral screen from the view model's state and turns its actions into Android
 * intents. Tapping the code copies it to the clipboard and shows a toast. Each share option builds
 * an intent for email, Telegram, SMS or a general chooser. A sharePending flag gates sharing, so
 * further taps are ignored until a share attempt reports an error or the screen resumes. The
 * email, Telegram and SMS helpers take an onError callback that re-arms the flag; the general
 * option has none.
 */
package referral2

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.android.ext.isAppAvailable
import app.android.ext.makeLongToast
import app.android.ext.makeShortToast
import app.designsystem.extension.LocalActivity
import compose.extension.LaunchOnResume
import compose.extension.state
import org.koin.androidx.compose.koinViewModel

@Composable
fun ReferralScreen() {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val viewModel: PassengerReferralViewModel = koinViewModel()
    val referralState = viewModel.state().value
    // Starts true so the first share tap is accepted, then stays false until the screen resumes or
    // an error callback sets it back.
    var sharePending by remember { mutableStateOf(true) }

    // Sharing is allowed again once the screen comes back to the foreground.
    LaunchOnResume {
        sharePending = true
    }

    // Does nothing while the share message is still null or a share is already in flight. For
    // example, two quick taps on Email open one chooser, because the first tap sets sharePending
    // to false.
    fun shareReferral(option: ShareOption) {
        referralState.referral.data?.passengerShareMessage?.let { referralText ->
            if (sharePending) {
                // Cleared before any intent is launched, so a repeated tap while the other app is
                // opening is dropped.
                sharePending = false
                when (option) {
                    ShareOption.Email -> shareViaEmail(context, referralText) {
                        sharePending = true
                    }
                    ShareOption.Telegram -> shareViaTelegram(context, referralText) {
                        sharePending = true
                    }
                    ShareOption.Message -> shareViaSms(context, referralText) {
                        sharePending = true
                    }
                    // This option has no failure callback, so sharing is re-enabled only when the
                    // screen resumes.
                    ShareOption.General -> shareAsText(context, referralText)
                }
            }
        }
    }

    ReferralScreenContent(
        title = referralState.referral.data?.title,
        referralCode = referralState.referralCode,
        description = referralState.referral.data?.message,
        onReferralCodeClicked = {
            referralState.referralCode.data?.let { referralCode ->
                copyToClipboard(context, referralCode)
            }
        },
        onClickShareOption = ::shareReferral,
        onBackPressed = { activity?.onBackPressed() }
    )
}

private fun copyToClipboard(context: Context, referral: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("ReferralCode", referral)
    // Replaces whatever was on the clipboard before the toast confirms the copy.
    clipboard.setPrimaryClip(clip)
    context.getString(R.string.message_copy_code).makeLongToast(context)
}

private fun shareViaEmail(context: Context, referralText: String, onError: () -> Unit) {
    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        // The "message/rfc822" type limits the chooser to apps that handle email messages.
        type = "message/rfc822"
        putExtra(Intent.EXTRA_TEXT, referralText)
    }
    try {
        context.startActivity(
            Intent.createChooser(emailIntent, context.getString(R.string.message_share_email))
        )
    } catch (e: ActivityNotFoundException) {
        // Re-arms sharing in ReferralScreen when no activity can handle the intent.
        onError()
    }
}

private const val TELEGRAM_PACKAGE_NAME = "org.telegram.messenger"

private fun shareViaTelegram(context: Context, referralText: String, onError: () -> Unit) {
    // The installed check comes first because setPackage limits the send to that single app. When
    // it is missing, a toast is shown and onError is handed to makeShortToast.
    if (context.isAppAvailable(TELEGRAM_PACKAGE_NAME)) {
        val telegramIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            setPackage(TELEGRAM_PACKAGE_NAME)
            putExtra(Intent.EXTRA_TEXT, referralText)
        }
        context.startActivity(
            Intent.createChooser(telegramIntent, context.getString(R.string.message_share_telegram))
        )
    } else {
        context.getString(R.string.message_telegram_not_installed).makeShortToast(context, onError)
    }
}

private fun shareViaSms(context: Context, referralText: String, onError: () -> Unit) {
    // The "smsto:" URI without a number opens a messaging app with no recipient filled in, and the
    // text goes in the "sms_body" extra.
    val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).apply {
        putExtra("sms_body", referralText)
    }
    try {
        context.startActivity(smsIntent)
    } catch (e: ActivityNotFoundException) {
        onError()
    }
}

private fun shareAsText(context: Context, referralText: String) {
    val otherIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        // The app name is set as the subject for targets that read EXTRA_SUBJECT, such as mail
        // apps.
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        putExtra(Intent.EXTRA_TEXT, referralText)
    }
    context.startActivity(
        Intent.createChooser(
            otherIntent,
            context.getString(R.string.message_share_other)
        )
    )
}
