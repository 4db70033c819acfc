/*
 * Renders one PolicySection inside a padded column: an optional title, an optional description,
 * then one PrivacyPolicySectionBulletPoint row per bullet point. Null and empty strings are
 * treated alike, and either one drops that text. For the title, it also drops the gap after it.
 * Bullet rows follow the description directly, with no spacer between them.
 */
package privacypolicy.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resource.PolicySection
import app.shapes.CalbevanTheme

@Composable
fun PrivacyPolicySection(
    section: PolicySection,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = CalbevanTheme.paddings.p24,
                vertical = CalbevanTheme.paddings.p20,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is drawn only when it is non-null and non-empty, so its elvis fallback to an
        // empty string is not reached after this check.
        if (!section.title.isNullOrEmpty()) {
            Text(
                text = section.title ?: "",
                modifier = Modifier
                    .fillMaxWidth(),
                color = CalbevanTheme.colors.content.primary,
                textAlign = TextAlign.Start,
                style = CalbevanTheme.typography.label.medium,
            )
        }
        // Gap below the title only when something follows it
        if (!section.title.isNullOrEmpty()) {
            // Worked cases for a titled section. With bullets present, there is one 8 dp gap
            // whether or not a description exists. With no bullets but a description, the gap
            // appears too. With no bullets and no description, there is none, so a lone title adds
            // no trailing space.
            if (section.bulletPoints.isEmpty()) {
                if (!section.description.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            } else {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        if (!section.description.isNullOrEmpty()) {
            Text(
                text = section.description ?: "",
                modifier = Modifier
                    .fillMaxWidth(),
                color = CalbevanTheme.colors.content.secondary,
                textAlign = TextAlign.Start,
                style = CalbevanTheme.typography.body.medium,
            )
        }
        // Rows keep the list's order, and an empty list adds nothing.
        section.bulletPoints.forEach { bulletPoint ->
            PrivacyPolicySectionBulletPoint(bulletPoint)
        }
    }
}
