/*
 * Builds the wallet settings sheet: a header with a close icon and a centered title, a divider, a
 * terms-and-conditions row, and a deactivate row that appears only when showDeactivate is true.
 * Both rows report taps through the same onItemClicked callback, each tagged with its SettingType,
 * so the caller decides what each tap does. The local SettingItem overload turns a string resource
 * id into text before handing off to the shared row. The preview renders the sheet with the
 * deactivate row shown and no-op callbacks.
 */
package ui.paymentpreviews

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.LocalNavigation
import app.ui.setting.SettingItem
import app.ui.setting.SettingSpacer
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.inputError
import app.ui.theme.separator
import app.ui.theme.title
import app.ui.theme.title2
import taxi.tap30.wallet.external.R
import tara.payment.SettingType

@Composable
internal fun TaraWalletSettingsBottomSheetPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        TaraWalletSettingsBottomSheet(
            onDismissPressed = {},
            onItemClicked = {},
            showDeactivate = true
        )
    }
}

@Composable
fun TaraWalletSettingsBottomSheet(
    onDismissPressed: () -> Unit,
    onItemClicked: (SettingType) -> Unit,
    showDeactivate: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon and the title are both children of one Box, aligned CenterStart and Center, so
        // the title stays centered on the full sheet width rather than on the space left beside
        // the icon.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable {
                        onDismissPressed()
                    },
                tint = MaterialTheme.colors.title
            )
            Text(
                text = stringResource(R.string.settings),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.title2,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        // A 1dp full-width Spacer painted with the separator color serves as the divider under the
        // header.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.separator)
        )

        Spacer(Modifier.size(8.dp))
        SettingItem(
            iconRes = R.drawable.ic_terms_conditions,
            titleRes = R.string.terms_and_conditions,
            endIconRes = R.drawable.ic_arrow_orange,
            onItemClicked = onItemClicked,
            settingType = SettingType.TermsAndConditions
            )

        // When showDeactivate is false, both the SettingSpacer and the deactivate row are skipped,
        // so the terms row has no trailing divider. The deactivate row overrides tint with
        // inputError, while the terms row keeps the default null.
        if (showDeactivate) {
            SettingSpacer()
            SettingItem(
                iconRes = R.drawable.ic_deactivate,
                titleRes = R.string.deactivate_tara,
                endIconRes = R.drawable.ic_arrow_orange,
                tint = MaterialTheme.colors.inputError,
                onItemClicked = onItemClicked,
                settingType = SettingType.Deactivate
            )
        }
        // Adds 16dp of bottom space after the last row, whichever row that is.
        Spacer(Modifier.size(16.dp))
    }
}

// Resolves the title resource and delegates to the shared setting row.
@Composable
fun SettingItem(
    @DrawableRes iconRes: Int,
    titleRes: Int,
    @DrawableRes endIconRes: Int?,
    tint: Color? = null,
    onItemClicked: (SettingType) -> Unit,
    settingType: SettingType,
) {
    // The second argument is a String, which cannot match this overload's Int titleRes, so the
    // call binds to the other SettingItem instead of recursing. The arguments are positional, so
    // their order must match that overload's parameter order.
    SettingItem(
        iconRes,
        stringResource(titleRes),
        endIconRes,
        tint,
        onItemClicked,
        settingType
    )
}
