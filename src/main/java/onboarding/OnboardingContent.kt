/*
 * Data of an onboarding item: image URL, title and body paragraphs.
 */
package onboarding

import taxi.tap30.passenger.datastore.Paragraph

interface OnboardingContent {
    val imageUrl: String
    val title: String
    val paragraphs: List<Paragraph>
}
