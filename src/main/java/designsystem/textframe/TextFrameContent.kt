/*
 * Describes the text layouts a text frame can show. Each variant holds its own strings, colours
 * and tags, and content(type) returns a ColumnScope lambda for the caller to run inside a column.
 * The TextFrameType supplies the title and description text styles and the description top
 * padding, so the type decides the styling and the variant decides the wording. Variants differ
 * only in which Title, Description and badge composables they emit and in what order.
 */
package designsystem.textframe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.designsystem.extension.setTagIfNotNull
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeSize
import app.ui.badge.BadgeType
import app.ui.badge.GalrotixBadge

@Immutable
interface TextFrameContent {
    /**
     * The style lookups on type sit inside the returned lambda, so they run when the caller
     * invokes it within a ColumnScope, not when content itself is called.
     */
    @Composable
    fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit

    data class JustTitle(
        val title: String,
        val color: Color? = null,
        val tag: String? = null,
    ) : TextFrameContent {
        /**
         * The tag modifier comes before fillMaxWidth in the chain, so the title spans the full
         * column width. A null color is passed through unchanged to Title.
         */
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit = {
            Title(
                modifier = Modifier
                    .setTagIfNotNull(tag)
                    .fillMaxWidth(),
                title = title,
                titleTextStyle = type.titleTextStyle(),
                color = color,
            )
        }
    }

    data class JustDescription(
        val description: String,
        val supportMultilineDescription: Boolean = false,
        val color: Color? = null,
        val tag: String? = null,
        val icon: ImageVector? = null,
        val iconTint: Color? = null,
        val onIconClick: () -> Unit = {},
    ) : TextFrameContent {
        // The top padding is fixed at 0.dp because no title sits above it. The icon, its tint and
        // the click callback go straight to Description. The default onIconClick is an empty
        // lambda, so a click does nothing unless a handler is given.
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit = {
            Description(
                modifier = Modifier.setTagIfNotNull(tag),
                description = description,
                supportMultilineDescription = supportMultilineDescription,
                topPadding = 0.dp,
                descriptionColor = color,
                descriptionTextStyle = type.descriptionTextStyle(),
                descriptionIconVector = icon,
                descriptionIconColor = iconTint,
                onIconClick = onIconClick,
            )
        }
    }

    data class TitleAndDescription(
        val title: String,
        val description: String,
        val supportMultilineDescription: Boolean = false,
        val titleColor: Color? = null,
        val descriptionColor: Color? = null,
        val titleTag: String? = null,
        val descriptionTag: String? = null,
        val descriptionDirection: LayoutDirection? = null,
    ) : TextFrameContent {
        /**
         * Title comes first, then Description, with the type's descriptionTopPadding between them.
         * A null descriptionDirection is forwarded as it is.
         */
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit = {
            Title(
                modifier = Modifier
                    .setTagIfNotNull(titleTag)
                    .fillMaxWidth(),
                title = title,
                titleTextStyle = type.titleTextStyle(),
                color = titleColor,
            )
            Description(
                modifier = Modifier.setTagIfNotNull(descriptionTag),
                description = description,
                supportMultilineDescription = supportMultilineDescription,
                topPadding = type.descriptionTopPadding(),
                descriptionColor = descriptionColor,
                descriptionTextStyle = type.descriptionTextStyle(),
                descriptionDirection = descriptionDirection,
            )
        }
    }

    data class TitleWithStatus(
        val title: String,
        val badge: String,
        val badgeColor: BadgeColor,
        val color: Color? = null,
        val tag: String? = null,
    ) : TextFrameContent {
        /**
         * The title, a 4.dp spacer and the badge sit side by side in a Row, each centred
         * vertically.
         */
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike the other variants, this title gets no fillMaxWidth, so it takes only its
                // text width and the badge follows right after it. Its font weight is forced to
                // Bold.
                Title(
                    modifier = Modifier.setTagIfNotNull(tag),
                    title = title,
                    titleTextStyle = type.titleTextStyle(),
                    color = color,
                    titleFontWeight = FontWeight.Bold,
                )
                // size sets both width and height to 4.dp, but inside the Row only the width opens
                // a gap.
                Spacer(modifier = Modifier.size(4.dp))
                // The badge string is shown as a small pill badge in badgeColor.
                GalrotixBadge(
                    badgeContent = BadgeContent(BadgeType.PillBadgeType(badge), badgeColor, BadgeSize.SmallBadgeSize),
                )
            }
        }
    }

    /**
     * Each line is a Text, so the title and both descriptions get their own colour, tag and line
     * limit, while supportMultilineDescription applies to both descriptions.
     */
    data class TitleWithTwoDescriptions(
        val title: Text,
        val firstDescription: Text,
        val secondDescription: Text,
        val supportMultilineDescription: Boolean = false,
    ) : TextFrameContent {
        /**
         * Both descriptions get the same descriptionTopPadding from type, so the gap from the
         * title to the first description equals the gap between the two descriptions.
         */
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit = {
            Title(
                modifier = Modifier
                    .setTagIfNotNull(title.tag)
                    .fillMaxWidth(),
                title = title.text,
                titleTextStyle = type.titleTextStyle(),
                color = title.color,
                numberOfLines = title.maxLines,
            )

            Description(
                modifier = Modifier.setTagIfNotNull(firstDescription.tag),
                description = firstDescription.text,
                supportMultilineDescription = supportMultilineDescription,
                topPadding = type.descriptionTopPadding(),
                descriptionColor = firstDescription.color,
                descriptionTextStyle = type.descriptionTextStyle(),
                numberOfLines = firstDescription.maxLines,
            )

            Description(
                modifier = Modifier.setTagIfNotNull(secondDescription.tag),
                description = secondDescription.text,
                supportMultilineDescription = supportMultilineDescription,
                topPadding = type.descriptionTopPadding(),
                descriptionColor = secondDescription.color,
                descriptionTextStyle = type.descriptionTextStyle(),
                numberOfLines = secondDescription.maxLines,
            )
        }
    }

    /**
     * Bundles one line's text with its optional colour and tag and a line limit for Title or
     * Description. For example, Text("Total") gives one line with no colour and no tag, since
     * maxLines defaults to 1.
     */
    data class Text(
        val text: String,
        val color: Color? = null,
        val tag: String? = null,
        val maxLines: Int = 1,
    )
}
