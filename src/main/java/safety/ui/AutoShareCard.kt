/*
 * Lays out the auto-share card as a column: a header, a warning text, then, only while contacts is
 * Success, one row per contact and an add-number button. The enable flag locks editing. When it is
 * true, contact rows get enabled = false and the add button is hidden. Every click is passed
 * upward through the callbacks, and the card holds no state of its own.
 */
package safety.ui

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resource.Resource
import app.resource.Success
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import safety.AutoShareSettingUiModel
import taxi.tap30.passenger.safety.R

@SuppressLint("MemberExtensionConflict")
@Composable
fun AutoShareCard(
    contacts: Resource<AutoShareSettingUiModel>,
    enable: Boolean,
    onDeleteContactClick: (String) -> Unit,
    onAddPhoneNumberClick: () -> Unit,
    onRetryClick : () -> Unit,
    onActivationChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isLoading is always passed as false here, whatever state contacts is in.
        AutoShareHeader(
            contacts = contacts,
            onActivationChanged = onActivationChanged,
            onRetryClick = onRetryClick,
            isLoading = false,
        )
        Text(
            text = stringResource(R.string.auto_ride_share_warning),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = GalrotixTheme.paddings.padding8,
                    horizontal = GalrotixTheme.paddings.padding16,
                ),
            color = GalrotixTheme.colors.content.secondary,
            style = GalrotixTheme.typography.body.small,
        )
        // Animates the list in and out as contacts enters or leaves Success, so other states show
        // only the header and warning.
        AnimatedVisibility(visible = contacts is Success) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Safe calls draw no rows when data or its contacts is null. For example, enable =
                // true gives every row enabled = false.
                contacts.data?.contacts?.forEachIndexed { index ,item ->
                    AutoShareContactRow(
                        contact = item,
                        onDeleteContactClick = onDeleteContactClick,
                        enabled = !enable
                    )
                }
                // Needs both showAddNumberButton true and enable false. A null data fails the ==
                // true check and hides the button.
                AnimatedVisibility(
                    visible = contacts.data?.showAddNumberButton == true
                            && !enable
                ) {
                // A full-width ghost pill with a plus icon, whose click only invokes
                // onAddPhoneNumberClick.
                GalrotixButton(
                    type = ButtonType.Ghost,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.add_phone_number_label) ,
                        iconContent = ButtonIcon.ButtonIconVector(GalrotixTheme.icons.outlined.plus)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(GalrotixTheme.paddings.padding16),
                    onClick = onAddPhoneNumberClick,
                    size = ImageSize.Large
                )
                }
            }
        }

    }
}
