/*
 * Renders a titled, numbered list of referral rules with Compose. ReferralRules draws the title,
 * then passes each rule and its 1-based position to RuleItem, which sets the number beside the
 * rule text in one row. PreviewReferralRules feeds two literal rules inside a padded column on the
 * primary surface colour.
 */
package referral.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.designsystem.extension.localized
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import taxi.tap30.R

@Composable
fun ReferralRules(rules: ImmutableList<StringResource>, modifier: Modifier = Modifier) {
    // The caller's modifier goes on the outer Box, while the inner Column always fills the width.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.referral_rules_title),
                style = GalrotixTheme.typography.headline.xSmall,
                color = GalrotixTheme.colors.content.primary
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Numbers are index + 1, so a two-rule list shows 1 and 2. A 16dp spacer follows every
            // rule, the last one included. An empty list shows only the title and its spacer.
            rules.forEachIndexed { index, text ->
                RuleItem(index + 1, text.value)
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun RuleItem(number: Int, text: String) {
    Row(
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The number is formatted through the localized extension and drawn in the secondary
        // content colour.
        Text(
            text = number.localized(),
            style = GalrotixTheme.typography.label.medium,
            color = GalrotixTheme.colors.content.secondary,
            textAlign = TextAlign.Center
        )

        // A fixed 16dp gap separates the number from the rule. Top alignment keeps the number
        // level with the first line of wrapped rule text.
        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = text,
            style = GalrotixTheme.typography.body.medium,
            color = GalrotixTheme.colors.content.primary
        )
    }
}

@Composable
fun PreviewReferralRules() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.primary)
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The two text resources go through toImmutableList because ReferralRules takes an
        // ImmutableList.
        ReferralRules(
            listOf(
                StringResource.TextStringResource("قبلا هدیه دعوت را دریافت نکرده باشد."),
                StringResource.TextStringResource("کد ملی و شماره تلفن باید برای یک نفر باشند."),
                ).toImmutableList()
        )
    }
}
