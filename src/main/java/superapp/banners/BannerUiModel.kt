package superapp.banners

import taxi.tap30.passenger.data.Banner

fun Banner.toBannerUiModel(): BannerUiModel {

    // The full-image check alone picks the variant. Both variants keep the image, text, title and
    // style.
    return if (isFullImage()) {
        BannerUiModel.ImageOnlyBanner(
            id = this.id,
            bannerClickable = this.clickable,
            image = this.bannerImage,

            link = link,

            backgroundColor = this.bannerStyle.backgroundColor,
            fullWidth = this.bannerStyle.isFullWidth,
            text = this.bannerText,
            title = bannerTitle,
        )
    } else {
        BannerUiModel.TextBanner(
            id = this.id,
            bannerClickable = this.clickable,
            title = this.bannerTitle,
            text = this.bannerText,
            button = this.bannerButton,
            link = link,

            backgroundColor = this.bannerStyle.backgroundColor,
            image = this.bannerImage,
            fullWidth = this.bannerStyle.isFullWidth,
        )
    }
}
