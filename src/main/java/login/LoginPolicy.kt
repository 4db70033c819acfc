/*
 * Renders the login privacy-policy sentence with its link phrase tinted in the accent colour and
 * underlined, padded and clipped to a rounded shape. The link range is found by searching for the
 * underline resource inside the title resource. A click anywhere on the text opens the fixed terms
 * URL in a browser.
 */
package login

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.theme2.GalrotixTheme
import app.view.util.openBrowser

@Composable
fun LoginPolicy(modifier: Modifier = Modifier) = with(LocalContext.current) {
    val string = stringResource(id = taxi.tap30.passenger.feature.auth.R.string.read_privacy_policy_title)
    val underlineText = stringResource(id = taxi.tap30.passenger.feature.auth.R.string.read_privacy_policy_Underline)
    // start is the first occurrence of underlineText in string; for example "Read the privacy
    // policy" with "privacy policy" gives start 9 and end 23. The underline text must occur in the
    // title for this range to be valid.
    val annotatedString = buildAnnotatedString {
        val start = string.indexOf(underlineText)
        val end = start + underlineText.length
        val defaultStyle = SpanStyle(
            color = GalrotixTheme.colors.content.tertiary,
            fontWeight = GalrotixTheme.typography.body.medium.fontWeight,
            fontFamily = GalrotixTheme.typography.body.medium.fontFamily,
            textDecoration = TextDecoration.Underline,
        )
        // Whole text without underline; only the link part is underlined and tinted.
        withStyle(defaultStyle.copy(textDecoration = null)) {
            append(string)
        }
        addStyle(
            defaultStyle.copy(
                color = GalrotixTheme.colors.content.accent,
            ),
            start = start,
            end = end,
        )
        // Tags the same range with the terms URL under the "URL" key.
        addStringAnnotation(
            tag = "URL",
            annotation = webViewUrl,
            start = start,
            end = end,
        )
    }
    Text(
        text = annotatedString,
        modifier = modifier
            .padding(horizontal = GalrotixTheme.paddings.padding16)
            .clip(GalrotixTheme.shapes.round12)
            .clickable {
                // this is the Context from the outer with(LocalContext.current), since the
                // clickable lambda has no receiver.
                openTermsPage(this)
            }.padding(GalrotixTheme.paddings.padding8),
    )
}

private fun openTermsPage(context: Context) {
    openBrowser(context, webViewUrl)
}

/**
 * Shared by the string annotation and the click handler, so both point to the same page.
 */
private const val webViewUrl = "https://passenger-app.example/terms/passengers"
