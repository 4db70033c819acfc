/*
 * Keeps the Tara wallet activation screen's small composable pieces as stored lambda values in one
 * object, so each lambda is created once and reused across recompositions instead of being rebuilt
 * by the caller. Each piece reads its colors and text styles from MaterialTheme, so it only looks
 * right inside a theme that supplies the onButton, subTitle2, disableGray, h1Bold and
 * disabledSubtitle extensions. The last value renders the full registration screen with
 * placeholder inputs for previewing.
 */
package wallet.ui.tara

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resource.Idle
import app.ui.theme.disableGray
import app.ui.theme.disabledSubtitle
import app.ui.theme.h1Bold
import app.ui.theme.onButton
import app.ui.theme.subTitle2
import taxi.tap30.wallet.external.R

object ComposableSingletons {
    /**
     * The content description is null, so accessibility services treat the arrow as decorative;
     * the surrounding button must supply any label.
     */
    internal val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_primary),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }
    internal val activationTitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.activation_of_tara_wallet),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onButton,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1Bold
        )
    }
    internal val phoneNumberLabelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.phone_number),
            color = MaterialTheme.colors.subTitle2,
            style = MaterialTheme.typography.disabledSubtitle
        )
    }
    /**
     * The phone number string is reused as the description, so a screen reader announces the
     * field's meaning even though the icon is drawn in a disabled gray at a fixed 24 dp.
     */
    internal val disabledPhoneIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_phone_number_disabled),
            contentDescription = stringResource(id = R.string.phone_number),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.disableGray
        )
    }
    /**
     * Has a ColumnScope receiver so it can be passed where column content is expected; an empty
     * phone number, the Idle state and no-op callbacks show the form before any input or request.
     */
    internal val previewContentLambda: @Composable ColumnScope.() -> Unit = {
        TaraWalletRegistration(
            phoneNumber = "",
            registerState = Idle,
            modifier = Modifier,
            onBackPressed = { },
            onActivatePressed = { },
            onTACClicked = { }
        )
    }
}
