/*
 * Closed set of section layout variants: a plain default, or one of four banner shapes, each of
 * which overrides toString to return a fixed label.
 */
package taxi.tap30.passenger.feature.superapp.discovery.domain.model

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Keep
@Immutable
sealed class SectionVariant {
    @Keep
    data object Default : SectionVariant()

    @Keep
    sealed class BannerType : SectionVariant() {
        data object DefaultBanner : BannerType() {
            /**
             * This banner returns "Default", while the other three banner shapes return upper-case
             * labels.
             */
            override fun toString(): String = "Default"
        }

        data object NarrowBanner : BannerType() {
            override fun toString(): String = "NARROW"
        }

        data object NarrowSmallBanner : BannerType() {
            override fun toString(): String = "NARROW_SMALL"
        }

        data object SquareBanner : BannerType() {
            override fun toString(): String = "SQUARE"
        }
    }
}
