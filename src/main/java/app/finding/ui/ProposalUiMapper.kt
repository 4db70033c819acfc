/*
 * Maps a possibly null ConversionOffer into the flat UI model for the offer strip and body.
 * Missing fields get defaults through orEmpty, orFalse and orZero, so a null offer still yields a
 * complete model. The badge and image box are the exceptions and stay null when absent. Times are
 * taken at mapping time, so calling the mapper again later gives a smaller remaining time.
 */
package app.finding.ui

import app.android.ext.orFalse
import app.autoopen.InformationSection
import app.autoopen.ConversionOffer
import app.conversionoffer.ImageBoxUiModel
import app.conversionoffer.ConversionOfferBodyUIModel
import app.conversionoffer.ConversionOfferProposalBadgeUIModel
import app.conversionoffer.ConversionOfferStripUIModel
import app.conversionoffer.ConversionOfferUIModel
import app.conversionoffer.TrafficMode
import app.util.orZero
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The strip type is always TrafficMode.Normal whatever the input. The information table's right
 * section feeds the benefit fields, the left section the ETA fields and the bottom section the
 * pollution fields.
 */
fun ConversionOffer?.toUiModel(): ConversionOfferUIModel {
    // TimeEpoch.now() is read separately for proposalStartedAt and for reviewingTime, so the two
    // can differ slightly. For example, expirationTime 90000 with now 30000 gives a reviewingTime
    // of 60000 in TimeEpoch's units.
    return ConversionOfferUIModel(
        token = this?.proposalToken ?: "",
        id = this?.proposalId ?: "",
        strip = ConversionOfferStripUIModel(
            type = TrafficMode.Normal,
            startIcon = this?.garmeLiaView?.preview?.icon.orEmpty(),
            title = this?.garmeLiaView?.preview?.text.orEmpty()
        ),
        body = ConversionOfferBodyUIModel(
            title = this?.garmeLiaView?.detail?.title.orEmpty(),
            description = this?.garmeLiaView?.detail?.description.orEmpty(),
            benefitTitle = this?.garmeLiaView?.detail?.informationTable?.rightSection?.title.orEmpty(),
            benefitUnit = this?.garmeLiaView?.detail?.informationTable?.rightSection?.unit.orEmpty(),
            benefitDescription = this?.garmeLiaView?.detail?.informationTable?.rightSection?.formatDescription().orEmpty(),
            isBenefitDescriptionStrikethrough = this?.garmeLiaView?.detail?.informationTable?.rightSection?.isDescriptionStrikethrough.orFalse(),
            etaTitle = this?.garmeLiaView?.detail?.informationTable?.leftSection?.title.orEmpty(),
            etaUnit = this?.garmeLiaView?.detail?.informationTable?.leftSection?.unit.orEmpty(),
            proposalStartedAt = TimeEpoch.now().value,
            // Time left until the proposal expires
            reviewingTime = this?.expirationTime.orZero() - TimeEpoch.now().value,
            etaDescription = this?.garmeLiaView?.detail?.informationTable?.leftSection?.formatDescription().orEmpty(),
            isEtaDescriptionStrikethrough = this?.garmeLiaView?.detail?.informationTable?.leftSection?.isDescriptionStrikethrough.orFalse(),
            backgroundColor = this?.garmeLiaView?.detail?.backgroundColor.orEmpty(),
            pollutionText = this?.garmeLiaView?.detail?.informationTable?.bottomSection?.text.orEmpty(),
            pollutionIcon = this?.garmeLiaView?.detail?.informationTable?.bottomSection?.icon.orEmpty(),
            buttonText = this?.garmeLiaView?.detail?.acceptText.orEmpty(),
            topImage = this?.garmeLiaView?.detail?.image.orEmpty(),
            proposalBadge = this?.garmeLiaView?.detail?.proposalBadge?.let { proposalBadge ->
                ConversionOfferProposalBadgeUIModel(
                    text = proposalBadge.text,
                    backgroundColor = proposalBadge.backgroundColor
                )
            },
            imageBox = this?.garmeLiaView?.detail?.imageBox?.let { imageBox ->
                ImageBoxUiModel(
                    image = imageBox.image,
                    text = imageBox.text
                )
            }
        ),
        autoOpen = this?.garmeLiaView?.autoOpen.orFalse()
    )
}

/**
 * listOfNotNull drops null parts before joining. Description "5" with unit "min" gives "5 min", a
 * lone "5" gives "5" with no trailing space, and two nulls give an empty string.
 */
fun InformationSection.formatDescription(): String {
    return listOfNotNull(this.description, this.descriptionUnit).joinToString(" ")
}
