/*
 * Shows the referral plan page. It gets ReferralPlanViewModel from Koin for the current
 * ViewModelStoreOwner, observes its state, and draws one view for each of the Success, Loading and
 * Failure cases of the plan resource. The success view copies the referral link to the clipboard
 * and shows a toast, or opens a system share chooser with the share message. The failure view
 * sends retries back to the view model. Each view's back action pops the back stack through the
 * navigator.
 */
package referral.ui.referralplan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.android.ext.makeLongToast
import org.koin.compose.currentKoinScope
import app.referral.ReferralPlanUiModel
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.GalrotixTheme
import app.theme2.PassengerTheme
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.state
import referral.R
import referral.ui.component.ReferralPlanFailed
import referral.ui.component.ReferralPlanShimmer
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.navigator.SollafenNavigator as TapsiNavigator

@Composable
fun ReferralPlanScreen() {
    PassengerTheme {
        // The context is captured during composition so that the click lambdas below can use it
        // later for the clipboard, toasts and starting the chooser.
        val context = LocalContext.current
        // Resolves the view model from the current Koin scope
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModelExtras = defaultExtras(viewModelStoreOwner)
        val koinScope = currentKoinScope()
        // Resolving against the owner's viewModelStore gives back the same view model instance on
        // every recomposition, so loading is not restarted each time the screen redraws.
        val referralPlanViewModel = resolveViewModel(
            ReferralPlanViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            viewModelExtras,
            null,
            koinScope,
            null,
        ) as ReferralPlanViewModel
        // Reading this delegated Compose state during composition subscribes the screen, so each
        // new state from the view model redraws the box below.
        val referralPlanState by referralPlanViewModel.state()
        val navigator = LocalSollafenNavigator.current

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(GalrotixTheme.colors.surface.primary),
            contentAlignment = Alignment.TopStart
        ) {
            // The else branch covers any other resource value, including the initial Idle set by
            // State's default, and leaves the box empty on the surface background.
            when (val referralPlan = referralPlanState.referralPlan) {
                is Success -> ReferralPlanScreenContent(
                    referralPlan.data,
                    onCopyLinkButtonClick = { copyReferralLink(context, referralPlan.data) },
                    onShareButtonClick = { shareReferralLink(context, referralPlan.data) },
                    onBackClick = { navigateBack(navigator) },
                )

                is Loading -> ReferralPlanShimmer(
                    onBackClick = { navigateBack(navigator) },
                )

                is Failure -> ReferralPlanFailed(
                    onRetryClick = { referralPlanViewModel.onRetryClick() },
                    onBackClick = { navigateBack(navigator) },
                )

                else -> {}
            }
        }
    }
}

private fun copyReferralLink(context: Context, plan: ReferralPlanUiModel) {
    copyToClipboard(context, plan.referralLink)
}

private fun shareReferralLink(context: Context, plan: ReferralPlanUiModel) {
    shareText(context, plan.shareMessage)
}

private fun navigateBack(navigator: TapsiNavigator) {
    navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
}

fun copyToClipboard(
    context: Context,
    text: String
) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is only a description. The pasted content is the referral link text.
    val clip = ClipData.newPlainText("ReferralLink", text)
    clipboard.setPrimaryClip(clip)
    // The long toast confirms the copy only after the primary clip has been set.
    val message = context.getString(R.string.referral_copy_link_toasst_title)
    message.makeLongToast(context)

}

fun shareText(context: Context, text: String) {
    // With ACTION_SEND and a text/plain type, the chooser lists apps that accept shared plain
    // text, and the message goes in EXTRA_TEXT.
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // Wrapping the intent in createChooser shows a titled picker every time instead of opening a
    // remembered default app.
    context.startActivity(
        Intent.createChooser(
            shareIntent,
            context.getString(R.string.referral_share_message_title)
        )
    )
}
