/*
 * Converts a banner DTO from the discovery data layer into the Banner model, handing the nested
 * button, style and text parts to private helpers. Optional nested parts stay null when absent,
 * while the style is always mapped, and nullable flags default to false.
 */
package discovery.mapper

import ride.notification.BannerButton
import ride.notification.BannerStyle
import ride.notification.BannerText
import taxi.tap30.passenger.data.Banner
import taxi.tap30.passenger.feature.superapp.discovery.data.model.BannerButtonDto
import taxi.tap30.passenger.feature.superapp.discovery.data.model.BannerDto
import taxi.tap30.passenger.feature.superapp.discovery.data.model.BannerStyleDto
import taxi.tap30.passenger.feature.superapp.discovery.data.model.BannerTextDto

/**
 * The one text helper maps both the body text and the title; a null isFullImage becomes false.
 */
internal fun BannerDto.toBanner(): Banner {
    return Banner(
        bannerImage = bannerImage,
        bannerButton = bannerButtonDto?.toBannerButton(),
        clickable = clickable,
        id = id,
        link = link,
        bannerStyle = bannerStyleDto.toBannerStyle(),
        bannerText = bannerTextDto?.toBannerText(),
        bannerTitle = bannerTitleDto?.toBannerText(),
        isFullImage = isFullImage ?: false,
        displayLimit = displayLimit,
    )
}

private fun BannerButtonDto.toBannerButton(): BannerButton {
    return BannerButton(
        backgroundColor = backgroundColor,
        title = title,
        titleColor = titleColor,
    )
}

/**
 * A null isFullWidth is treated as false, so a style sent without that flag is never marked full
 * width.
 */
private fun BannerStyleDto.toBannerStyle(): BannerStyle {
    return BannerStyle(
        backgroundColor = backgroundColor,
        isFullWidth = isFullWidth ?: false,
    )
}

private fun BannerTextDto.toBannerText(): BannerText {
    return BannerText(
        color = color,
        value = value,
    )
}
