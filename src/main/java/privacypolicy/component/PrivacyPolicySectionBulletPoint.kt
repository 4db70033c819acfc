/*
 * Builds one bullet row as a single full-width Text from an annotated string that mixes two span
 * styles. The title part uses headline xSmall and the description uses body medium, both in the
 * secondary content colour. When either part is present, the bullet sign appears exactly once:
 * before the title if there is one, otherwise before the description.
 */
package privacypolicy.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.resource.BulletPoint as PolicyBulletPoint
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaStrings as AppStrings
import app.shapes.CalbevanTheme

@Composable
fun PrivacyPolicySectionBulletPoint(
    bulletPoint: PolicyBulletPoint,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier
            .fillMaxWidth(),
        text = buildAnnotatedString {
            // Null and empty titles are skipped alike, and then the whole title span, including
            // the bullet sign, is left out.
            if (!bulletPoint.title.isNullOrEmpty()) {
                withStyle(
                    CalbevanTheme.typography.headline.xSmall
                        .toSpanStyle()
                        .copy(color = CalbevanTheme.colors.content.secondary)
                ) {
                    // A titled point reads: bullet sign, a space, then the title formatted through
                    // bellaza_value_with_two_points.
                    append(stringResource(AppStrings.bellaza_bullet_point))
                    append(" ")
                    append(
                        stringResource(
                            AppStrings.bellaza_value_with_two_points,
                            bulletPoint.title ?: ""
                        )
                    )
                }
            }
            // The description span follows the title span in the same string, so both wrap
            // together as one paragraph.
            if (!bulletPoint.description.isNullOrEmpty()) {

                withStyle(
                    CalbevanTheme.typography.body.medium
                        .toSpanStyle()
                        .copy(color = CalbevanTheme.colors.content.secondary)
                ) {
                    // Without a title the bullet sign opens the description
                    if (bulletPoint.title.isNullOrEmpty()) {
                        append(stringResource(AppStrings.bellaza_bullet_point))
                    }
                    // The space is appended in both cases. Untitled, it sits after the bullet
                    // sign. Titled, it separates the formatted title from the description, giving
                    // title span, then a space, then the description text.
                    append(" ")
                    append(bulletPoint.description ?: "")
                }
            }
        },
        textAlign = TextAlign.Start,
    )
}
