/*
 * Renders the phone-number row of a preview detail screen from a Loadable list of numbers,
 * cross-fading whenever the load state changes. The public composable switches on that state:
 * Loading shows a placeholder, Loaded builds the row, and NotLoaded or Failed show nothing. The
 * row holds a call icon, a title with a description of the numbers, and a trailing element. The
 * description and the trailing element each decide what to show from the list size alone. Tapping
 * the row calls onCallClicked only when at least one number exists, while onAddPhoneNumberClicked
 * is reachable only through the trailing button for an empty list.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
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
import kotlinx.collections.immutable.ImmutableList
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.common.icons.CommonIcons
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import app.compose.layout.WithLtr
import app.designsystem.extension.toPersianDigits
import text.persian.toPersianDigits

@Composable
internal fun NewPreviewDetailPhoneNumbersContent(
    phoneNumbers: Loadable<ImmutableList<String>>,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onCallClicked: () -> Unit,
    onAddPhoneNumberClicked: () -> Unit,
) {
    // The target is the whole Loadable, so any change of it, including a Loaded with different
    // data, runs the 200 ms fade. The content lambda must read its loadable argument rather than
    // phoneNumbers, so the outgoing content keeps drawing its old state during the fade.
    AnimatedContent(
        targetState = phoneNumbers,
        modifier = modifier,
        transitionSpec = { fadeTransform() },
        contentAlignment = Alignment.TopStart,
        label = "new-preview-phone-numbers",
    ) { loadable ->
        when (loadable) {
            Loading -> {
                NewPreviewDetailItemLoadingContent()
            }

            is Loaded -> {
                NewPreviewDetailPhoneNumbersRow(
                    phoneNumbers = loadable.data,
                    isExpanded = isExpanded,
                    onCallClicked = onCallClicked,
                    onAddPhoneNumberClicked = onAddPhoneNumberClicked,
                )
            }

            // These states draw no content, so the row fades out to empty space instead of showing
            // an error or a retry.
            NotLoaded,
            is Failed,
            -> Unit
        }
    }
}

// Cross-fade without animating the content size.
private fun AnimatedContentTransitionScope<out Loadable<ImmutableList<String>?>>.fadeTransform() =
    fadeIn(animationSpec = tween(durationMillis = 200)) togetherWith fadeOut(
        animationSpec = tween(durationMillis = 200),
    ) using null

@Composable
private fun NewPreviewDetailPhoneNumbersRow(
    phoneNumbers: ImmutableList<String>,
    isExpanded: Boolean,
    onCallClicked: () -> Unit,
    onAddPhoneNumberClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable sits before heightIn and padding, so the touch target and ripple cover the padded
    // area, and the 76 dp minimum height already includes the vertical padding.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .then(
                    if (phoneNumbers.isNotEmpty()) {
                        // Without numbers there is nothing to call, so the row gets no click
                        // handler and no ripple.
                        Modifier.clickable(onClick = onCallClicked)
                    } else {
                        Modifier
                    },
                ).heightIn(min = 76.dp)
                .padding(
                    horizontal = CalbevanTheme.paddings.p16,
                    vertical = CalbevanTheme.paddings.p12,
                ),
        horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 24 dp icon is centered in a 32 dp box, leaving 4 dp on each side, so the icon slot
        // keeps a fixed width.
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(BellazaIcons.ic_bellaza_call_left),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = CalbevanTheme.colors.content.secondary,
            )
        }
        // weight(1f) gives the text column all the width left after the icon and the trailing
        // element, which pushes the trailing element to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(BellazaStrings.bellaza_phone_number),
                color = CalbevanTheme.colors.content.primary,
                style = CalbevanTheme.typography.body.medium,
            )
            PhoneNumbersDescription(phoneNumbers = phoneNumbers)
        }
        PhoneNumbersTrailingContent(
            phoneCount = phoneNumbers.size,
            isExpanded = isExpanded,
            onClick = onAddPhoneNumberClicked,
        )
    }
}

@Composable
private fun PhoneNumbersDescription(phoneNumbers: ImmutableList<String>) {
    // An empty list shows the not-registered text and returns early, so the number and "more"
    // lines below never run with zero items.
    if (phoneNumbers.isEmpty()) {
        Text(
            text = stringResource(BellazaStrings.bellaza_not_registered),
            color = CalbevanTheme.colors.content.tertiary,
            style = CalbevanTheme.typography.body.small,
        )
        return
    }

    // Two numbers are shown in full; otherwise only the first one plus a "more" line.
    val visiblePhoneNumbers = phoneNumbers.take(if (phoneNumbers.size == 2) 2 else 1)
    // Examples: 1 number leaves 0 remaining; 2 numbers leave 0; 3 show the first and leave 2; 5
    // show the first and leave 4.
    val remainingCount = phoneNumbers.size - visiblePhoneNumbers.size

    WithLtr {
        // The visible numbers are joined with newlines into one Text, so two numbers stack in a
        // single block, each converted to Persian digits on its own.
        Text(
            text =
                visiblePhoneNumbers.joinToString(separator = "\n") { it.toPersianDigits() },
            modifier = Modifier.fillMaxWidth(),
            color = CalbevanTheme.colors.content.tertiary,
            textAlign = TextAlign.End,
            style = CalbevanTheme.typography.body.small,
        )
    }

    // Only lists of three or more reach this branch, since sizes 1 and 2 leave nothing remaining.
    // The count is converted to Persian digits before it is formatted into the string resource.
    if (remainingCount > 0) {
        Text(
            text = stringResource(BellazaStrings.bellaza_more_phone_numbers_with_value, remainingCount.toPersianDigits()),
            color = CalbevanTheme.colors.content.tertiary,
            style = CalbevanTheme.typography.body.small,
        )
    }
}

@Composable
private fun PhoneNumbersTrailingContent(
    phoneCount: Int,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    // The chevron appears only for two or more numbers; no number gets the add button when the
    // place can be edited, and one number gets no trailing element.
    if (phoneCount > 1) {
        // With exactly 2 numbers both are already visible, yet the chevron still shows, so it
        // marks any list of several numbers rather than hidden ones.
        Icon(
            painter = painterResource(CommonIcons.ic_bellaza_chevron_left),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = CalbevanTheme.colors.content.tertiary,
        )
    } else if (phoneCount == 0 && isExpanded) {
        // This button is the only place the add callback is wired. The row itself is not clickable
        // here because the list is empty.
        CalbevanButton(
            type = ButtonType.Ghost,
            size = SizeLevel.Small,
            buttonContent = ButtonIconStyle.PillIconStyle(title = stringResource(BellazaStrings.bellaza_add)),
            backgroundColor = CalbevanTheme.colors.surface.tertiary,
            onClick = onClick,
        )
    }
}
