/*
 * Renders the phone-number row of a detail screen from a Loadable holding the numbers.
 * NewPreviewDetailPhoneNumbersContent fades between states: it shows a loading placeholder for
 * EmptyState, shows PhoneNumbersRow once the data is Loaded, and shows nothing otherwise.
 * PhoneNumbersRow lays out a call icon, a title with PhoneNumbersDescription under it, and
 * PhoneNumbersTrailingContent at the end. The description and the trailing slot each branch on how
 * many numbers there are, so the row's look for zero, one, two or more numbers comes from both
 * together. Callbacks are only passed down, and no state is held here.
 */
package newpreview.ui.detail

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.button.ButtonContent
import designsystem.button.ButtonSize
import designsystem.button.ButtonVariant
import designsystem.button.CalbevanButton
import designsystem.icons.IconResources
import app.shapes.CalbevanTheme as AppTheme
import app.compose.layout.WithLtr
import formatting.toPersianDigits
import gr.painterResource
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaIcons as AppIcons
import app.bellaza.icons.BellazaStrings as AppStrings
import kotlinx.collections.immutable.ImmutableList as c_2
import state.EmptyState
import state.EmptyState2
import state.ErrorState
import map.state.Loadable
import map.state.Loaded

/**
 * Shows the phone numbers, cross-fading between the loading and loaded states,
 * or indicating that no phone number has been registered yet.
 */
@Composable
fun NewPreviewDetailPhoneNumbersContent(
    phoneNumbers: Loadable<c_2<String>>,
    isLoggedIn: Boolean,
    isVerified: Boolean,
    modifier: Modifier = Modifier,
    onCallClicked: () -> Unit,
    onAddPhoneNumberClicked: () -> Unit,
) {
    // The animation is keyed on the whole Loadable, so a move from loading to loaded starts the
    // 200 ms cross-fade. So does a new Loaded value that is not equal to the old one.
    AnimatedContent(
        targetState = phoneNumbers,
        modifier = modifier,
        transitionSpec = {
            // No size animation between states.
            fadeIn(tween(200)).togetherWith(fadeOut(tween(200))).using(null)
        },
        contentAlignment = Alignment.TopStart,
        label = "new-preview-phone-numbers",
    ) { loadable ->
        when (loadable) {
            EmptyState -> NewPreviewDetailItemLoadingContent()

            is Loaded -> PhoneNumbersRow(
                phoneNumbers = loadable.data,
                isLoggedIn = isLoggedIn,
                isVerified = isVerified,
                onCallClicked = onCallClicked,
                onAddPhoneNumberClicked = onAddPhoneNumberClicked,
            )

            // EmptyState2 and an error both render nothing, so the row disappears instead of
            // showing an error message.
            EmptyState2, is ErrorState -> Unit
        }
    }
}

@Composable
fun PhoneNumbersRow(
    phoneNumbers: c_2<String>,
    isLoggedIn: Boolean,
    isVerified: Boolean,
    onCallClicked: () -> Unit,
    onAddPhoneNumberClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only a row with at least one number gets a click handler, so an empty row never calls
    // onCallClicked.
    val hasPhoneNumber = !phoneNumbers.isEmpty()

    // The clickable modifier comes before the padding, so the whole padded row is the tap target
    // and not just its inner content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (hasPhoneNumber) Modifier.clickable(onClick = onCallClicked)
                else Modifier,
            )
            .heightIn(min = 76.dp)
            .padding(horizontal = AppTheme.paddings.p16, vertical = AppTheme.paddings.p12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.p16),
    ) {
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(AppIcons.ic_bellaza_call_left),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.content.secondary,
            )
        }

        // The weight lets the text column take whatever width is left between the fixed 32 dp icon
        // box and the trailing content.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(AppStrings.bellaza_phone_number),
                style = AppTheme.typography.body.medium,
                color = AppTheme.colors.content.primary,
            )

            PhoneNumbersDescription(phoneNumbers = phoneNumbers)
        }

        PhoneNumbersTrailingContent(
            phoneNumbersSize = phoneNumbers.size,
            canAddPhoneNumber = canShowCrowdsourcingOptions(isLoggedIn, isVerified),
            onAddPhoneNumberClicked = onAddPhoneNumberClicked,
        )
    }
}

@Composable
fun PhoneNumbersDescription(phoneNumbers: c_2<String>) {
    if (phoneNumbers.isEmpty()) {
        Text(
            text = stringResource(AppStrings.bellaza_not_registered),
            style = AppTheme.typography.body.small,
            color = AppTheme.colors.content.tertiary,
        )
        // Returning early skips the number list and the "more" line, so an empty list shows only
        // the not-registered text.
        return
    }

    // Exactly two numbers are both shown, and any other count shows only the first. For example,
    // size 2 gives displayCount 2 and remainingCount 0. Size 3 gives 1 and 2, and size 1 gives 1
    // and 0.
    val displayCount = if (phoneNumbers.size == 2) 2 else 1
    val remainingCount = phoneNumbers.size - displayCount

    // The numbers are laid out left to right so their digit order holds. TextAlign.End inside this
    // scope pins them to the right edge of the full-width text.
    WithLtr {
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
            text = phoneNumbers
                .take(displayCount)
                .joinToString(separator = "\n") { it.toPersianDigits() },
            style = AppTheme.typography.body.small,
            color = AppTheme.colors.content.tertiary,
        )
    }

    // This is reached only when there are three or more numbers, since a size of 2 shows both
    // numbers and a size of 1 leaves none over.
    if (remainingCount > 0) {
        Text(
            text = stringResource(
                AppStrings.bellaza_more_phone_numbers_with_value,
                remainingCount.toPersianDigits(),
            ),
            style = AppTheme.typography.body.small,
            color = AppTheme.colors.content.tertiary,
        )
    }
}

@Composable
fun PhoneNumbersTrailingContent(
    phoneNumbersSize: Int,
    canAddPhoneNumber: Boolean,
    onAddPhoneNumberClicked: () -> Unit,
) {
    // More than one number shows a chevron. No numbers shows the add button, but only when
    // canAddPhoneNumber is true. Exactly one number shows nothing here. So two numbers show both
    // lines plus a chevron, and one number shows just that number with no trailing element.
    when {
        phoneNumbersSize > 1 -> {
            Icon(
                painter = painterResource(IconResources.ic_bellaza_chevron_left),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.content.tertiary,
            )
        }

        phoneNumbersSize == 0 && canAddPhoneNumber -> {
            CalbevanButton(
                variant = ButtonVariant.Ghost,
                size = ButtonSize.Small,
                content = ButtonContent.ButtonTextLabel(stringResource(AppStrings.bellaza_add)),
                backgroundColor = AppTheme.colors.surface.tertiary,
                onClick = onAddPhoneNumberClicked,
            )
        }
    }
}
