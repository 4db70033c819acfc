/*
 * Shows a confirmation sheet and turns the accept action's Resource state into side effects. A
 * LaunchedEffect keyed on that state handles the Success and Failure outcomes. The same state also
 * sets the two buttons' states on every composition. Because of this, the caller drives the whole
 * flow by passing in new Resource values after onAcceptClicked.
 */
package favorite.ui.confirmation

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ui.theme.mediumTitle
import app.ui.theme.regularTitle
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

/**
 * A confirmation sheet for a favorite action: title, description and a dismiss and an accept
 * button. While [acceptButtonResource] is loading the accept button shows its loading state. A
 * success closes the sheet through [onDismissClicked]; a failure shows its message (when it has
 * one) and reports it through [onErrorsShown], so the accept button can be pressed again.
 */
@Composable
fun FavoriteConfirmation(
    title: String,
    description: AnnotatedString,
    acceptButtonText: String,
    dismissButtonText: String,
    acceptButtonResource: Resource<Unit>,
    onAcceptClicked: () -> Unit,
    onDismissClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onErrorsShown: () -> Unit,
) {
    // Read here during composition because the LaunchedEffect block cannot read composition
    // locals, and the Toast needs a context.
    val context = LocalContext.current
    // While this sheet is composed, system back goes to onBackPressed instead of onDismissClicked,
    // and Loading does not block it.
    BackHandler(onBack = onBackPressed)
    // LaunchedEffect compares keys with equals. The effect reruns only when a different Resource
    // value arrives, so recomposing with the same Success does not call onDismissClicked twice.
    LaunchedEffect(acceptButtonResource) {
        when (acceptButtonResource) {
            is Success -> onDismissClicked()
            is Failure -> {
                // A Failure with a null title shows no toast, but onErrorsShown is still called.
                acceptButtonResource.title?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                onErrorsShown()
            }
            else -> Unit
        }
    }
    // The column fills the width with 16dp padding; the description sits 8dp below the title and
    // the buttons 24dp below that.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = title, style = MaterialTheme.typography.mediumTitle)
        Text(
            text = description,
            style = MaterialTheme.typography.regularTitle,
            modifier = Modifier.padding(top = 8.dp),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only Loading puts this button in its loading state. Success and Failure both render
            // as Enabled, so after a failure the button can be tapped again.
            GalrotixButton(
                type = ButtonType.Destructive,
                size = ImageSize.Large,
                content = ButtonContent.Pill(title = acceptButtonText),
                modifier = Modifier.weight(1f),
                onClick = onAcceptClicked,
                state = if (acceptButtonResource is Loading) ButtonState.Loading else ButtonState.Enabled,
            )
            // Both buttons have weight 1f, so they split the width left after this 12dp gap
            // equally.
            Spacer(modifier = Modifier.size(12.dp))
            // This button is disabled during Loading, so it cannot close the sheet while the
            // accept action runs. Back still can, through BackHandler.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(title = dismissButtonText),
                modifier = Modifier.weight(1f),
                onClick = onDismissClicked,
                state = if (acceptButtonResource is Loading) ButtonState.Disabled else ButtonState.Enabled,
            )
        }
    }
}
