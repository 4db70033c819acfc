package superapp.banner

import androidx.compose.runtime.Composable

/** Preview content of the general content banner: the default top banner with no image. */
@Composable
internal fun BannerPreviewData() =
    GeneralAppContentBanner(defaultTopBanner(), {}, {}, {}, imagePlaceholder = {})
