/*
 * Maps pre-booking terms and conditions into UI models by wrapping each plain string in
 * StringResource.Text, and the section mapper runs the single-term mapper on every term, keeping
 * their order.
 */
package app.ui.preview

import app.ride.ui.PrebookTerm
import app.ride.ui.PrebookTermsAndConditions
import app.architecture.StringResource
import kotlinx.collections.immutable.toPersistentList

fun PrebookTerm.toPrebookTermUiModel(): PrebookTermUiModel {
    // A null subtitle stays null rather than becoming a text resource, and the icon URL passes
    // through unchanged.
    return PrebookTermUiModel(
        title = StringResource.Text(this.title),
        subTitle = subTitle?.let { StringResource.Text(it) },
        iconUrl = this.iconUrl
    )
}

fun PrebookTermsAndConditions.toPrebookTermsAndConditionsUiModel(): PrebookTermsAndConditionsUiModel {
    return PrebookTermsAndConditionsUiModel(
        title = StringResource.Text(this.title),
        terms = this.terms.map(PrebookTerm::toPrebookTermUiModel).toPersistentList()
    )
}
