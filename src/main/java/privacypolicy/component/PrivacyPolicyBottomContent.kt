package privacypolicy.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme

/**
 * Shows the thank-you line. The app name is resolved first, with isCalbevan choosing which name, and
 * is then passed as the format argument of the outer string, so the brand is never fixed.
 */
@Composable
fun PrivacyPolicyBottomContent(modifier: Modifier = Modifier, isCalbevan: Boolean) {
    Text(
      modifier = modifier
        .fillMaxWidth()
        .padding(
          horizontal = CalbevanTheme.paddings.p24,
          vertical = CalbevanTheme.paddings.p28
        ),
      text = stringResource(
        BellazaStrings.bellaza_thank_you_for_using_app_name_value_navigation_app,
        stringResource(
          if (isCalbevan) BellazaStrings.bellaza_calbevan_app_name_fa else BellazaStrings.bellaza_app_name_fa
        )
      ),
      style = CalbevanTheme.typography.body.medium,
      color = CalbevanTheme.colors.content.secondary,
      textAlign = TextAlign.Start,
    )
}
