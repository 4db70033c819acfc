/*
 * Holds shared composable lambdas for the edit-destination screen: a 24 dp cross icon tinted with
 * the theme's subtitle2 color, a record-and-continue button label in the h1 style, and a preview
 * that renders InRidePeykInfo with fresh FieldState values and callbacks that do nothing. Each
 * lambda is a @JvmField on a singleton object, so every caller gets the same instance and it is
 * not rebuilt for each composition.
 */
package ui.editdestination

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.field.FieldState
import app.ui.theme.buttonTextPrimary
import app.ui.theme.subtitle2
import taxi.tap30.passenger.feature.ride.R

internal object ComposableSingletons {

    /**
     * The content description is null, so accessibility services treat this icon as decorative and
     * the surrounding control must carry any label.
     */
    @JvmField
    internal val crossIconLambda: @Composable () -> Unit = {
        androidx.compose.material.Icon(
            painter = painterResource(R.drawable.ic_cross),
            modifier = Modifier
                .size(24.dp),
            tint = MaterialTheme.colors.subtitle2,
            contentDescription = null
        )
    }

    @JvmField
    internal val recordButtonLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.record_and_continue),
            style = MaterialTheme.typography.h1,
            color = MaterialTheme.colors.buttonTextPrimary
        )
    }

    /**
     * Arguments are passed by position, so their order must match InRidePeykInfo's parameter list:
     * each FieldState is followed by its change handler, then come the swap, add-stop and submit
     * handlers, and finally the plain Modifier.
     */
    @JvmField
    internal val previewLambda: @Composable ColumnScope.() -> Unit = {
        InRidePeykInfo(
            FieldState(),
            ::onOriginChanged,
            FieldState(),
            ::onDestinationChanged,
            FieldState(),
            ::onPlaceSelected,
            FieldState(),
            ::onNoteChanged,
            FieldState(),
            ::onContactChanged,
            ::onSwapClick,
            ::onAddStop,
            ::onSubmit,
            Modifier
        )

    }

    /**
     * These empty handlers satisfy InRidePeykInfo's callback parameters in the preview, and typing
     * or clicking there changes no state.
     */
    private fun onOriginChanged(text: String) {

    }

    private fun onDestinationChanged(text: String) {

    }

    private fun onPlaceSelected(text: String) {

    }

    private fun onNoteChanged(text: String) {

    }

    private fun onContactChanged(text: String) {

    }

    private fun onSwapClick() {

    }

    private fun onAddStop() {

    }

    private fun onSubmit() {

    }
}
