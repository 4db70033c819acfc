/*
 * Builds an interactive preview of the GalrotixFab component. Four remembered states drive the
 * fab's icon, trailing action, label visibility and badge. A SettingPanel lists controls whose
 * actions write back into those same states. Each write recomposes FABPreview, which rebuilds the
 * options with the new current values and redraws the fab. FabPreview wraps it in
 * PassengerPreviewTheme for the IDE preview.
 */
package app.preview.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.PassengerPreviewTheme
import designsystem.components.ActionBarButton
import designsystem.components.GalrotixFab
import designsystem.components.ImageSource
import taxi.tap30.passenger.core.compose.R
import app.designsystem.extension.GenericSelectionItem
import app.designsystem.extension.TitledToggleItem
import unnamed.SettingPanel

@Composable
internal fun FABPreview() {
    // Both painters are resolved on every composition. leadingIcon also seeds leadingContent, so
    // the preview starts on the second leading option.
    val leadingIcon: Painter = painterResource(id = R.drawable.ic_warn_fill)
    val trailingIcon: Painter = painterResource(id = R.drawable.ic_arrow_left_fat)
    // remember keeps each state across recompositions; without it, every control change would
    // reset all four values to their defaults.
    val hasTitle = remember { mutableStateOf(false) }
    val trailingContent = remember { mutableStateOf<ActionBarButton>(ActionBarButton.None) }
    val leadingContent =
        remember { mutableStateOf<ImageSource>(ImageSource.Icon(leadingIcon)) }
    val hasBadge = remember { mutableStateOf(false) }

    // Selection callbacks index into the same lists that are shown as options
    val leadingOptions = listOf(
        ImageSource.None,
        ImageSource.Icon(leadingIcon),
    )
    // Position here is the index the panel reports. For example, index 2 sets the trailing content
    // to the Text button.
    val trailingOptions = listOf(
        ActionBarButton.None,
        ActionBarButton.Icon(trailingIcon),
        ActionBarButton.Text("عنوان دکمه")
    )

    // The list is rebuilt on each recomposition, so every item's value reflects the current state
    // rather than the value from first composition.
    val options = listOf(

        GenericSelectionItem(
            title = "Leading Content",
            value = leadingContent.value,
            options = leadingOptions,
            action = { index ->
                leadingContent.value = leadingOptions[index]
            }
        ),

        GenericSelectionItem(
            title = "Trailing Content",
            value = trailingContent.value,
            options = trailingOptions,
            action = { index ->
                trailingContent.value = trailingOptions[index]
            }
        ),

        TitledToggleItem(
            title = "Has Title",
            value = hasTitle.value,
            action = {
                hasTitle.value = it
            }
        ),
        TitledToggleItem(
            title = "Has Badge",
            value = hasBadge.value,
            action = {
                hasBadge.value = it
            }
        ),
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // Inside the Column, weight(1f) hands this box the space left above the settings panel,
        // and contentAlignment keeps the fab centred in it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .weight(1f)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            GalrotixFab(
                icon = leadingContent.value,
                action = trailingContent.value,
                label = "متن را وارد کنید",
                showLabel = hasTitle.value,
                showBadge = hasBadge.value,
                onClick = { }
            )
        }

        // The clip rounds only the top corners, so the panel reads as a sheet attached to the
        // bottom of the preview.
        SettingPanel(
            propertyList = options,
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        )
    }
}

/**
 * heightDp = 800 gives the Column a fixed height, so the weighted box has room above the panel.
 */
@Preview(heightDp = 800)
@Composable
fun FabPreview() {
    PassengerPreviewTheme {
        FABPreview()
    }
}
