package partnerapps.ui

import taxi.tap30.passenger.domain.entity.PartnerApp

/**
 * Maps a domain [PartnerApp] to its UI model.
 */
fun PartnerApp.toUiModel(): PartnerAppUiModel =
    PartnerAppUiModel(
        id = id,
        title = title,
        imageUrl = imageUrl,
        ctaLink = ctaLink,
    )
