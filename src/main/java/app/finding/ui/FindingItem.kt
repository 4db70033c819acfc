/*
 * Models list entries as a sealed hierarchy under FindingItem: plain marker objects for banner,
 * footer, hidden, divider and spacer entries, headers that build a heading row config, and option
 * rows that supply a leading icon and a title frame. The getters are composable because they read
 * theme values and string resources during composition. An item's key comes from its runtime
 * class, so the key ignores property values.
 */
package app.finding.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.stringResource
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import components.heading.HeadingRowConfig
import components.heading.ModelMarker
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import taxi.tap30.passenger.feature.findingdriver.R

@Immutable
sealed interface Header2 : FindingItem {
    /**
     * Details and Options build the same config with a secondary trailing marker, and differ only
     * by class, which is what gives them separate keys.
     */
    data class Details(val title: StringResource) : Header2 {
        @Composable
        override fun getHeadingConfig(): HeadingRowConfig = HeadingRowConfig(
            description = title.value,
            trailing = ModelMarker.SecondaryModel
        )
    }

    data class Options(val title: StringResource) : Header2 {
        @Composable
        override fun getHeadingConfig(): HeadingRowConfig = HeadingRowConfig(
            description = title.value,
            trailing = ModelMarker.SecondaryModel
        )
    }

    @Composable
    fun getHeadingConfig(): HeadingRowConfig
}

/**
 * Each option row is a singleton, so its key and content are fixed per type.
 */
@Immutable
sealed interface FindingOptionRow : FindingItem {
    @Composable
    fun getRowLeadingContent(): RowLeadingContent

    @Composable
    fun getTextFrameContent(): TextFrameContent

    /**
     * The icon keeps the default tint from withDefaults.
     */
    object Urgent : FindingOptionRow {
        @Composable
        override fun getRowLeadingContent(): RowLeadingContent = RowLeadingContent.Icon.withDefaults(
            icon = GalrotixTheme.icons.filled.thunder
        )

        @Composable
        override fun getTextFrameContent(): TextFrameContent =
            TextFrameContent.JustTitle(
                title = stringResource(R.string.dorrevan_title)
            )
    }

    /**
     * Unlike Urgent, the icon is tinted with the theme's negative content color.
     */
    object CancelRequest : FindingOptionRow {
        @Composable
        override fun getRowLeadingContent(): RowLeadingContent = RowLeadingContent.Icon.withDefaults(
            icon = GalrotixTheme.icons.filled.carSlash,
            tint = GalrotixTheme.colors.content.negative
        )

        @Composable
        override fun getTextFrameContent(): TextFrameContent =
            TextFrameContent.JustTitle(
                title = stringResource(R.string.finding_cancel_accept)
            )
    }
}

sealed interface FindingItem {
    object BannerItem : FindingItem

    object FooterItem : FindingItem

    object HiddenItem : FindingItem

    object DividerItem : FindingItem

    object SpacerItem : FindingItem

    // The class name serves as a unique key for each item type
    fun getKey(): String = this::class.java.name
}
