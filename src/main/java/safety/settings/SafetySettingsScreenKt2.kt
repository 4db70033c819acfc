/*
 * Lays out the safety settings screen as one full-size column with a fixed top bar, an optional
 * activation card and the auto-share card, stacked from top to bottom. The composable holds no
 * state of its own. It gets every value as a parameter and reports every user action through a
 * callback, so the caller owns the data and decides what each click does.
 */
package safety.settings

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import app.resource.Resource
import safety.AutoShareSettingUiModel
import safety.ui.ActivateSafetyCard
import safety.ui.AutoShareCard
import taxi.tap30.passenger.safety.R

@Composable
@SuppressLint("MemberExtensionConflict")
internal fun SafetySettingsScreenContent(
    contacts: Resource<AutoShareSettingUiModel>,
    isVisible: Boolean,
    isAutoShareEnabled: Boolean,
    onDeleteContactClick: (String) -> Unit,
    onAddPhoneNumberClick: () -> Unit,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
    onSafetyClick: () -> Unit,
    onActivationChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shows a collapsed bar with the safety settings title and a back button wired to
        // onBackClick, with no trailing action.
        GalrotixNewTopAppBar(
            TopAppBarBehavior.Fixed(
                showNavigationButton = true,
                onNavigationButtonClick = onBackClick,
                title = stringResource(R.string.safety_settings_label),
                state = GalrotixNewTopAppBarState.Collapsed,
                trailingType = TopAppTrailingAction.NoTrailingAction
            )
        )
        // The isVisible flag shows or hides the activation card and its divider together, with
        // animation; when it is false the auto-share card sits directly under the top bar.
        AnimatedVisibility(isVisible) {
            Column {
                ActivateSafetyCard(onSafetyClick, Modifier.fillMaxWidth())
                GalrotixDivider(DividerType.Bold(false))
            }
        }
        // The contacts resource, the enabled flag and the delete, add, retry and activation
        // callbacks pass through unchanged; the screen's modifier applies only to the outer
        // column, not to this card.
        AutoShareCard(
            contacts = contacts,
            onDeleteContactClick = onDeleteContactClick,
            onAddPhoneNumberClick = onAddPhoneNumberClick,
            enable = isAutoShareEnabled,
            onRetryClick = onRetryClick,
            onActivationChanged = onActivationChanged,
            modifier = Modifier
        )
    }
}
