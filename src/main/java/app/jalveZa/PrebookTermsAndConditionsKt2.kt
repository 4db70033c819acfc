/*
 * Renders a prebook terms screen in Compose: a header image, a scrollable list of terms, a consent
 * checkbox with a tappable terms link, and a submit button pinned at the bottom. The screen keeps
 * one piece of local state, a remembered Boolean for the checkbox, which the private helpers read,
 * flip and write. That value and the caller's loading flag together decide the button state. A tap
 * on the link passes through onTermsLinkClick to a callback that opens TAC_LINK in a browser,
 * while submission goes back to the caller through onSubmitClick.
 */
package app.jalveZa

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.designsystem.extension.UrlImage
import app.text3.GalrotixCheckbox
import app.text3.SelectionState
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.preview.PrebookTermUiModel
import app.ui.preview.PrebookTermsAndConditionsUiModel
import app.architecture.StringResource
import kotlinx.collections.immutable.persistentListOf
import app.view.util.openBrowser
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import designsystem.button.GalrotixButton
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import taxi.tap30.passenger.core.R

@Composable
fun PrebookTermsAndConditions(
    data: PrebookTermsAndConditionsUiModel,
    isLoading: Boolean,
    onSubmitClick: () -> Unit,
) {
    val context = LocalContext.current
    // Starts unticked, so the button starts disabled unless loading; remember keeps the value
    // across recompositions but not across a configuration change.
    val checked = remember { mutableStateOf(false) }
    // Submit is only enabled once the terms checkbox is ticked
    val buttonState = remember(isLoading, isChecked(checked)) {
        // Loading takes precedence: with isLoading true and the box ticked, the result is Loading,
        // not Enabled. Keying on both values recomputes the state whenever either changes.
        when {
            isLoading -> ButtonState.Loading
            isChecked(checked) -> ButtonState.Enabled
            else -> ButtonState.Disabled
        }
    }
    // The outer column fills the screen so the image sits at the top and the divider and button
    // sit at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(R.drawable.prebook_terms_image),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
        )
        // weight(1f) gives this column only the height left after the image, divider and button,
        // so long term lists scroll while the submit button stays visible.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = data.title.value,
                textAlign = TextAlign.Start,
                style = GalrotixTheme.typography.headline.small
            )
            // A divider is drawn only between terms: with two terms lastIndex is 1, so one divider
            // follows index 0 and none follows the last.
            data.terms.forEachIndexed { index, term ->
                PrebookTerm(term, modifier = Modifier.fillMaxWidth().padding(15.dp))
                if (index != data.terms.lastIndex) {
                    GalrotixDivider(DividerType.Thin(false, false), modifier = Modifier.padding(start = 48.dp))
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The status shown is derived from the shared Boolean on every recomposition, and
                // each change callback flips that Boolean.
                GalrotixCheckbox(
                    status = if (isChecked(checked)) SelectionState.Selected else SelectionState.Unselected,
                    onCheckedChange = { toggleChecked(checked, it) },
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(20.dp),
                    checked = true,
                )
                // The context captured at the top of the screen is reused here so the link can
                // start a browser.
                PrebookTermsCheckboxText(
                    onTermsClick = { openTermsLink(context) },
                )
            }
        }
        GalrotixDivider(DividerType.Medium(false, false))
        // Its enabled, disabled or loading look comes from buttonState, and clicks are handed
        // straight to the caller.
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            content = ButtonContent.Pill(stringResource(R.string.prebook_terms_button_title)),
            state = buttonState,
            onClick = onSubmitClick,
        )
    }
}

/**
 * Preview with two sample terms, each with a subtitle, and loading off, so the button shows as
 * disabled until the box is ticked.
 */
@Preview
@Composable
fun PrebookTermsAndConditionsPreview() {
    PassengerPreviewTheme {
        PrebookTermsAndConditions(
            data = PrebookTermsAndConditionsUiModel(
                title = StringResource.Text("شرایط و قوانین سفر"),
                terms = persistentListOf(
                    PrebookTermUiModel(
                        title = StringResource.Text("سرویس دهی تاکسی های زمانی"),
                        subTitle = StringResource.Text("برای سفرهایی که در تاریخ ۱۴۰۳/۱۱/۳۰ ساعت ۶:۰۰ صبح ثبت شده‌اند"),
                        iconUrl = "https"
                    ),
                    PrebookTermUiModel(
                        title = StringResource.Text("با بهای خدمات زمانی"),
                        subTitle = StringResource.Text("برای سفرهایی که در تاریخ ۱۴۰۳/۱۱/۳۰ ساعت ۶:۰۰ صبح ثبت شده‌اند"),
                        iconUrl = "https"
                    ),
                )
            ),
            isLoading = false,
            onSubmitClick = {}
        )
    }
}

/**
 * Builds the consent sentence from two string resources and turns the link phrase inside it into a
 * clickable span.
 */
@Composable
fun PrebookTermsCheckboxText(
    onTermsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val fullText = stringResource(id = R.string.prebook_terms_checkbox_title)
    val linkText = stringResource(id = R.string.prebook_terms_link_text)

    // The part of the checkbox title matching the link text becomes a clickable, underlined link
    val annotatedText = buildAnnotatedString {
        val startIndex = fullText.indexOf(linkText)
        val endIndex = startIndex + linkText.length
        append(fullText.substring(0, startIndex))

        // The tag only labels the annotation; clicks go through the listener, which forwards to
        // onTermsClick.
        withLink(
            link = LinkAnnotation.Clickable(
                tag = "TERMS_LINK",
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = GalrotixTheme.colors.content.primary,
                        textDecoration = TextDecoration.Underline,
                    )
                ),
                linkInteractionListener = { onTermsLinkClick(onTermsClick = onTermsClick, it) }
            )
        ) {
            append(linkText)
        }

        // Appends everything after the link phrase, so the full text is rebuilt without losing
        // characters.
        append(fullText.substring(endIndex))
    }

    BasicText(
        text = annotatedText,
        style = GalrotixTheme.typography.body.small,
        modifier = modifier
    )
}

/**
 * Draws one term row: a 24dp icon loaded from its URL, a 16dp gap, then the title with an optional
 * subtitle beneath.
 */
@Composable
fun PrebookTerm(term: PrebookTermUiModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        UrlImage(url = term.iconUrl, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = term.title.value,
                style = GalrotixTheme.typography.label.medium,
            )
            // The subtitle line is left out entirely when subTitle is null, so the row shrinks to
            // the title only.
            term.subTitle?.let {
                Text(
                    text = it.value,
                    style = GalrotixTheme.typography.body.small,
                    color = GalrotixTheme.colors.content.tertiary,
                )
            }
        }
    }
}

/**
 * Reading value during composition subscribes the caller, so a later write triggers recomposition.
 */
private fun isChecked(checked: MutableState<Boolean>) = checked.value

/**
 * Flips the stored value rather than reading the selection passed in; the result depends only on
 * the current Boolean.
 */
private fun toggleChecked(checked: MutableState<Boolean>, selectionState: SelectionState) {

    setChecked(checked, !isChecked(checked))
}

/**
 * Opens the constant terms address in a browser, independent of the link text shown.
 */
private fun openTermsLink(context: Context) {
    openBrowser(context, data = TAC_LINK)
}

/**
 * Writing the MutableState is what makes the checkbox and button recompose.
 */
private fun setChecked(checked: MutableState<Boolean>, value: Boolean) {
    checked.value = value
}

/**
 * Ignores the clicked annotation and simply invokes the supplied callback.
 */
private fun onTermsLinkClick(
    onTermsClick: () -> Unit,
    it: LinkAnnotation,
) {
    onTermsClick()
}

/**
 * The terms address opened by openTermsLink whenever the consent link is tapped.
 */
const val TAC_LINK: String = "https://passenger.example/terms/intercity"
