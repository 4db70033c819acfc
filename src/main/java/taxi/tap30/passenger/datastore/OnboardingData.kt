/*
 * Holds one onboarding screen's image URL, title and paragraphs as OnboardingContent.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import onboarding.OnboardingContent

@Keep
data class OnboardingData(
    override val imageUrl: String,
    override val title: String,
    override val paragraphs: List<Paragraph>
) : OnboardingContent
