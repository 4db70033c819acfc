/*
 * Lays out the bottom bar of the walking onboarding: a page counter on the left, flexible space,
 * then a primary pill button that reports taps through onNextClicked. The caller owns index and
 * decides what a click does; this row only picks the button label from index.
 */
package walking.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

import passenger.feature.walking.R

@Composable
fun WalkingOnboardingBottomRow(
    modifier: Modifier = Modifier,
    items: ImmutableList<WalkingOnboardingUiModel>,
    index: Int,
    onNextClicked: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Only the final page shows the ok label: with 3 items lastIndex is 2. An empty list gives
        // lastIndex -1, so index 0 still shows next.
        val buttonTextId =
            if (index == items.lastIndex) R.string.ok else R.string.next
        WalkingOnboardingCounter(
            index = index,
            count = items.size
        )
        // The weighted spacer takes all leftover width and pushes the button to the row's far end.
        Spacer(modifier = Modifier.weight(1f))

        // Forces left-to-right only for the button's content, while the row itself still follows
        // the surrounding layout direction.
        CompositionLocalProvider(LocalLayoutDirection provides  LayoutDirection.Ltr) {
            GalrotixButton(
                type = ButtonType.Primary,
                size = ImageSize.Large,
                content = ButtonContent.Pill(title = stringResource(buttonTextId)),
                modifier = Modifier
                    .padding(vertical = 12.dp),
                onClick = onNextClicked,
            )
        }
    }
}
