package superapp.banners

/**
 * The display model of a banner: the same type as [Banner2] (text banner or image-only banner),
 * under the name the banner view models and discovery sections use.
 */
typealias BannerUiModel = Banner2
