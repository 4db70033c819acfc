package app.findingdriver

import app.autoopen.AttachmentHandler
import app.autoopen.BottomSection
import app.autoopen.InformationSection
import app.autoopen.ImageBox
import app.autoopen.ConversionOffer
import app.autoopen.ConversionOfferInformationTable
import app.autoopen.ConversionOfferProposalBadge
import app.autoopen.ConversionOfferView
import app.autoopen.ConversionOfferViewDetails
import taxi.tap30.passenger.feature.data.BottomSectionDto
import taxi.tap30.passenger.feature.data.ImageBoxDto
import taxi.tap30.passenger.feature.data.ConversionOfferDto
import taxi.tap30.passenger.feature.data.ConversionOfferInformationTableDto
import taxi.tap30.passenger.feature.data.ConversionOfferPreviewDto
import taxi.tap30.passenger.feature.data.ConversionOfferViewDetailsDto
import taxi.tap30.passenger.feature.data.ConversionOfferViewDto
import taxi.tap30.passenger.feature.data.ProposalBadgeDto
import taxi.tap30.passenger.feature.data.SectionDto

private fun BottomSectionDto.toBottomSection(): BottomSection {
    return BottomSection(
        icon = icon,
        text = text,
    )
}


/**
 * openMode is taken from the detail's autoOpen field, not from the view itself.
 */
private fun ConversionOfferViewDto.toConversionOfferView(): ConversionOfferView {
    return ConversionOfferView(
        preview = this.preview.toPreview(), detail = this.detail.toViewDetails(),
        autoOpen = detail.autoOpen
    )
}

private fun ImageBoxDto.toImageBox(): ImageBox = ImageBox(image = image, text = text)


private fun ConversionOfferInformationTableDto.toInformationTable(): ConversionOfferInformationTable {
    return ConversionOfferInformationTable(
        rightSection = this.rightSection.toSection(),
        leftSection = this.leftSection.toSection(),
        bottomSection = this.bottomSection.toBottomSection()
    )
}

/**
 * The preview icon and text are carried over unchanged into an AttachmentHandler.
 */
private fun ConversionOfferPreviewDto.toPreview(): AttachmentHandler = AttachmentHandler(
    icon = this.icon,
    text = this.text
)

private fun ConversionOfferViewDetailsDto.toViewDetails(): ConversionOfferViewDetails {
    // The DTO's acceptButtonText becomes acceptText.
    return ConversionOfferViewDetails(
        image = this.image,
        title = this.title,
        description = this.description,
        backgroundColor = this.backgroundColor,
        acceptText = this.acceptButtonText,
        informationTable = this.informationTable.toInformationTable(),
        proposalBadge = this.proposalBadge?.toProposalBadge(),
        imageBox = imageBox?.toImageBox()
    )
}

private fun ProposalBadgeDto.toProposalBadge(): ConversionOfferProposalBadge? {
    // A null or blank text yields no badge, and a blank background colour is normalized to null,
    // so the UI sees either a real value or null.
    if (text.isNullOrBlank()) {
        return null
    }
    return ConversionOfferProposalBadge(
        text = text,
        backgroundColor = backgroundColor?.takeIf { it.isNotBlank() },
    )
}

/**
 * titleUnit is mapped to unit, and a blank descriptionUnit becomes null.
 */
private fun SectionDto.toSection(): InformationSection {
    return InformationSection(
        title = this.title,
        unit = this.titleUnit,
        description = this.description,
        descriptionUnit = this.descriptionUnit?.takeIf { it.isNotBlank() },
        isDescriptionStrikethrough = isDescriptionStrikethrough == true
    )
}

/**
 * currentRequestId is mapped to requestId; the other identifiers keep their names.
 */
fun ConversionOfferDto.toConversionOffer(): ConversionOffer {
    return ConversionOffer(
        proposalId = this.proposalId,
        requestId = this.currentRequestId,
        proposalToken = this.proposalToken,
        expirationTime = this.expirationTime,
        garmeLiaView = this.conversionOfferViewDto.toConversionOfferView()
    )
}
