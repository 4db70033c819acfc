/*
 * Converts a data-layer Banner into the UI model the banner list shows: an image-only variant when
 * isFullImage is set, and otherwise a text variant with title, text, button and image.
 */
package superapp.banners

import taxi.tap30.passenger.data.Banner

fun Banner.toBannerUiModel(): BannerUiModel {

    return if (isFullImage) {
        Banner2.ImageOnlyBanner(
            id = this.id,
            clickable = this.clickable,
            imageUrl = this.bannerImage,

            link = link,

            backgroundColor = this.bannerStyle.backgroundColor,
            isFullWidth = this.bannerStyle.isFullWidth,
            description = this.bannerText,
            title = bannerTitle,
        )
    } else {
        // Only this branch carries bannerButton; the image-only branch passes the same title and
        // text but has no button.
        Banner2.TextBanner(
            id = this.id,
            clickable = this.clickable,
            title = this.bannerTitle,
            description = this.bannerText,
            button = this.bannerButton,
            link = link,

            backgroundColor = this.bannerStyle.backgroundColor,
            image = this.bannerImage,
            isFullWidth = this.bannerStyle.isFullWidth,
        )
    }
}
