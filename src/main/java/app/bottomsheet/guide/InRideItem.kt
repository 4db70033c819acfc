package app.bottomsheet.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.stringResource
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import components.heading.HeadingRowConfig
import components.heading.ModelMarker
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import taxi.tap30.passenger.feature.ride.R

/**
 * Objects each get one stable key, but a data class shares one key across all its instances, so
 * two ShareRide items produce the same key.
 */
sealed interface InRideItem {
    // Each item is keyed by the name of its implementing class.
    val key: String get() = javaClass.name

    object EmptyItem : InRideItem
    object LoadingItem : InRideItem
    object SpacerItem : InRideItem

    object PlaceholderItem : InRideItem

    object TitleOnlyItem : InRideItem

    @Immutable
    sealed interface HeaderItem : InRideItem {
        @Composable
        fun getHeadingConfig(): HeadingRowConfig

        /**
         * RideDetail and RideOption build identical configs; only their type, and so their key,
         * tells them apart.
         */
        data class RideDetail(
            val title: StringResource
        ) : HeaderItem {
            @Composable
            override fun getHeadingConfig(): HeadingRowConfig {
                return HeadingRowConfig(
                    description = title.value,
                    trailing = ModelMarker.SecondaryModel
                )
            }
        }

        data class RideOption(
            val title: StringResource
        ) : HeaderItem {
            @Composable
            override fun getHeadingConfig(): HeadingRowConfig {
                return HeadingRowConfig(
                    description = title.value,
                    trailing = ModelMarker.SecondaryModel
                )
            }
        }
    }

    data class SafetyShortcut(val isChatAvailable: Boolean) : InRideItem

    object NoticeItem : InRideItem
    object BannerItem : InRideItem

    object DividerItem : InRideItem
    object FooterItem : InRideItem


    /**
     * Icon and text are built inside composition because they read theme values and string
     * resources.
     */
    @Immutable
    sealed interface RideOptionRowItem : InRideItem {
        @Composable
        fun getRowLeadingContent(): RowLeadingContent

        @Composable
        fun getTextFrameContent(): TextFrameContent

        /**
         * Fixed rows are objects with hard-coded string resources, while ShareRide and CancelRide
         * take their title from the caller.
         */
        object TipRow : RideOptionRowItem {
            @Composable
            override fun getRowLeadingContent(): RowLeadingContent {
                return RowLeadingContent.Icon.withDefaults(icon = GalrotixTheme.icons.filled.tip)
            }

            @Composable
            override fun getTextFrameContent(): TextFrameContent {
                return TextFrameContent.JustTitle(stringResource(R.string.in_ride_bottom_sheet_tip_to_driver))
            }
        }

        data class ShareRide(val title: StringResource) : RideOptionRowItem {
            @Composable
            override fun getRowLeadingContent(): RowLeadingContent {
                return RowLeadingContent.Icon.withDefaults(icon = GalrotixTheme.icons.filled.locationShare)
            }

            @Composable
            override fun getTextFrameContent(): TextFrameContent {
                return TextFrameContent.JustTitle(title = title.value)
            }
        }

        /**
         * CancelRide is the only row drawn in the negative content color, applied to both its icon
         * and its title.
         */
        data class CancelRide(val title: StringResource) : RideOptionRowItem {
            @Composable
            override fun getRowLeadingContent(): RowLeadingContent {
                return RowLeadingContent.Icon.withDefaults(
                    icon = GalrotixTheme.icons.filled.carSlash,
                    tint = GalrotixTheme.colors.content.negative
                )
            }

            @Composable
            override fun getTextFrameContent(): TextFrameContent {
                return TextFrameContent.JustTitle(
                    title = title.value,
                    color = GalrotixTheme.colors.content.negative
                )
            }
        }

        object AddWaitingTimeRow : RideOptionRowItem {
            @Composable
            override fun getRowLeadingContent(): RowLeadingContent {
                return RowLeadingContent.Icon.withDefaults(icon = GalrotixTheme.icons.filled.time)
            }

            @Composable
            override fun getTextFrameContent(): TextFrameContent {
                return TextFrameContent.JustTitle(stringResource(R.string.add_waiting_time))
            }
        }

        object VoucherRow : RideOptionRowItem {
            @Composable
            override fun getRowLeadingContent(): RowLeadingContent {
                return RowLeadingContent.Icon.withDefaults(icon = GalrotixTheme.icons.filled.discount)
            }

            @Composable
            override fun getTextFrameContent(): TextFrameContent {
                return TextFrameContent.JustTitle(stringResource(R.string.voucher))
            }
        }
    }
}
