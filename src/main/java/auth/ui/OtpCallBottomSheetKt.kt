/*
 * Shows a bottom sheet that asks whether the user wants a phone call to get the verification code.
 * Confirming asks the activity-scoped ConfirmationViewModel to resend the code by robocall, then
 * pops the sheet off the navigation stack. Declining only pops it. The icon, title, prompt and two
 * full-width buttons are stacked from the top and centred horizontally.
 */
package auth.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.component.OutlinedPrimaryButton
import app.compose.component.PrimaryButton
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldTheme
import app.ui.theme.boldBottomSheetTitle
import app.designsystem.extension.getActivity
import app.auth5.ConfirmationViewModel
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.feature.auth.R

@Composable
fun OTPCallBottomSheet(modifier: Modifier = Modifier) {
    val navController = LocalNavigation.current
    val context = LocalContext.current
    // Scoped to the host activity rather than to this destination, so this is the same
    // ConfirmationViewModel instance that other screens get when they use the activity as owner.
    // The cast needs the activity to be a ComponentActivity.
    val viewModel = koinViewModel<ConfirmationViewModel>(
        viewModelStoreOwner = context.getActivity() as ComponentActivity
    )
    PassengerOldTheme {
        // imePadding lifts the content above the soft keyboard while it is open.
        Column(
            modifier = modifier
                .padding(16.dp)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.drawable.ic_phone_call), contentDescription = null)
            Spacer(modifier = Modifier.size(24.dp))
            Text(
                text = stringResource(id = R.string.make_phone_call),
                style = MaterialTheme.typography.boldBottomSheetTitle
            )
            Spacer(modifier = Modifier.size(18.dp))
            Text(stringResource(id = R.string.are_you_ready_to_get_a_call))
            Spacer(modifier = Modifier.size(32.dp))
            // The resend request goes out before popping. The view model outlives this sheet, so
            // the request does not depend on the sheet staying on screen.
            PrimaryButton(
                onClick = {
                    viewModel.resendVerificationCode(OTPOption.RoboCall)
                    navController.popBackStack()
                },
                modifier = Modifier.fillMaxWidth(),
                content = { Text(text = stringResource(id = R.string.make_call)) }
            )

            Spacer(modifier = Modifier.size(16.dp))

            // Dismisses the sheet without requesting a call.
            OutlinedPrimaryButton(
                onClick = { navController.popBackStack() },
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Text(text = stringResource(id = R.string.not_now))
                },
            )
        }
    }
}
