package taxi.tap30.passenger.compose.designsystem.components.row.selector

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.designsystem.extension.conditional
import app.theme2.GalrotixTheme
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeType
import app.ui.badge.GalrotixBadge
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import ui.progress.GalrotixCircularProgressBar
import taxi.tap30.passenger.compose.designsystem.R

/**
 * Sealed interface defining the trailing content variants for SelectorRow components.
 * Each variant provides a different way to display interactive elements on the trailing side.
 */
@Immutable
public sealed interface SelectorRowTrailingContent {

    /**
     * Renders the content for this trailing variant.
     */
    @Composable
    public fun Content()

    /**
     * Displays an action chip with custom text.
     *
     * @param label The text displayed in the chip
     * @param backgroundColor The background color of the chip
     * @param contentColor The text color of the chip
     */
    public data class ActionChip(
        val label: String,
        val backgroundColor: Color,
        val contentColor: Color,
    ) : SelectorRowTrailingContent {
        @Composable
        override fun Content() {
            // The clip comes before the background so the fill takes the pill shape. The
            // horizontal padding comes after it so the fill also covers the inset.
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .clip(GalrotixTheme.shapes.pill)
                    .background(backgroundColor)
                    .padding(horizontal = GalrotixTheme.paddings.padding8),
                contentAlignment = Alignment.Center,
            ) {
                // One line keeps the label inside the fixed 20dp chip height.
                Text(
                    text = label,
                    style = GalrotixTheme.typography.body.xSmall,
                    color = contentColor,
                    maxLines = 1,
                )
            }
        }

        public companion object {
            /**
             * Composable only so the defaults can read GalrotixTheme, which the plain constructor
             * cannot reach outside composition.
             */
            @Composable
            public fun withDefaults(
                label: String,
                backgroundColor: Color = GalrotixTheme.colors.surface.accent,
                contentColor: Color = GalrotixTheme.colors.content.onAccent,
            ): ActionChip = ActionChip(
                label = label,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
            )
        }
    }

    /**
     * Allows composing custom trailing content.
     *
     * @param content The composable content to display
     */
    public data class Compose(val content: @Composable () -> Unit) : SelectorRowTrailingContent {
        @Composable
        override fun Content() {
            // The start inset is padding16 while the other sides use padding8, which separates
            // caller content from the row body more than from the edge.
            Box(
                modifier = Modifier.padding(
                    start = GalrotixTheme.paddings.padding16,
                    top = GalrotixTheme.paddings.padding8,
                    end = GalrotixTheme.paddings.padding8,
                    bottom = GalrotixTheme.paddings.padding8,
                ),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
        }
    }

    /**
     * Displays a custom badge with flexible content configuration.
     *
     * @param badgeContent The content configuration of the badge
     * @param lightBadge Whether to display the badge in light mode
     */
    public data class CustomBadge(
        val badgeContent: BadgeContent,
        val lightBadge: Boolean = false,
    ) : SelectorRowTrailingContent {
        @Composable
        override fun Content() {
            // lightBadge defaults to false, so the badge uses its non-light style unless the
            // caller asks otherwise.
            GalrotixBadge(
                badgeContent = badgeContent,
                withFocus = lightBadge,
            )
        }
    }

    /**
     * Shows a simple dot badge indicator.
     */
    public object DotBadge : SelectorRowTrailingContent {
        @Composable
        override fun Content() {
            // Always an empty red badge, so no count or text is shown.
            GalrotixBadge(
                badgeContent = BadgeContent(
                    type = BadgeType.EmptyBadgeType,
                    color = BadgeColor.Red,
                ),
            )
        }
    }

    /**
     * Displays an icon with optional tint and click handler.
     *
     * @param painter The icon painter
     * @param tint The tint color for the icon
     * @param onClick Optional click handler for the icon
     */
    public data class Icon(
        private val painter: Painter,
        val tint: Color,
        private val onClick: (() -> Unit)? = null,
    ) : SelectorRowTrailingContent {
        @Composable
        override fun Content() {
            // A null description leaves the icon without its own accessibility label.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .clip(shape = GalrotixTheme.shapes.pill)
                    .conditional(
                        modifier = Modifier.clickable { onClick?.invoke() },
                        condition = onClick != null,
                    )
                    .padding(GalrotixTheme.paddings.padding10),
                colorFilter = ColorFilter.tint(color = tint),
            )
        }
    }

    /**
     * Represents a trailing content variant with no visible content.
     * Used when only spacing is needed.
     */
    public object None : SelectorRowTrailingContent {
        @Composable
        override fun Content() {
            // Renders a SpacerSize.Type20 gap rather than nothing, so the row keeps a trailing
            // margin.
            GalrotixSpacer(SpacerSize.Type20)
        }
    }

    /**
     * Displays a numeric badge with accessibility support.
     *
     * @param number The numeric value to display
     */
    public data class NumeralBadge(
        val number: Int,
    ) : SelectorRowTrailingContent {
        @Composable
        override fun Content() {
            // Resolved here because stringResource is composable and cannot be called inside the
            // semantics block. The number fills the string's format argument.
            val description = stringResource(
                R.string.badge_content_description,
                number,
            )
            GalrotixBadge(
                badgeContent = BadgeContent(
                    type = BadgeType.NumeralBadgeType(number = number),
                    color = BadgeColor.Red,
                ),
                modifier = Modifier
                    .semantics {
                        // The spoken label comes from the formatted string rather than only from
                        // the badge's drawn digits.
                        contentDescription = description
                    }
                    .padding(
                        horizontal = GalrotixTheme.paddings.padding16,
                    ),
            )
        }
    }

    /**
     * Represents a circular progress bar trailing variant in the SelectorRow component.
     *
     * The size of the circular progress bar is customizable, while providing proper constraints
     * and validation for the input values.
     *
     * @property current The current progress value. Must not exceed the `total` value.
     * @property total The total progress value. Defines the maximum range of the progress bar.
     * @property size The diameter of the circular progress bar in dp. Defaults to 56.
     *
     * @see SelectorRowTrailingContent
     * @see GalrotixCircularProgressBar
     */
    public data class ProgressBar(
        val current: Int?,
        val total: Int?,
        val size: Int = 56,
    ) : SelectorRowTrailingContent {
        init {
            // Checked only when both values are present, so a null on either side skips
            // validation. current = 5 with total = 3 throws IllegalArgumentException at
            // construction, while current = 3 with total = 3 passes.
            if (current != null && total != null) require(current <= total)
        }

        @Composable
        override fun Content() {
            // The padding comes before size, so size sets the bar's own diameter. The full
            // footprint is size plus two padding16 insets vertically, and size plus padding8 and
            // padding16 horizontally.
            GalrotixCircularProgressBar(
                total = total,
                current = current,
                modifier = Modifier
                    .padding(vertical = GalrotixTheme.paddings.padding16)
                    .padding(
                        start = GalrotixTheme.paddings.padding8,
                        end = GalrotixTheme.paddings.padding16,
                    )
                    .size(size.dp),
                strokeWidth = 4.dp,
            )
        }
    }

    /**
     * Represents a trailing content variant for the SelectorRow component that combines text
     * and an optional icon.
     *
     * @property title The text value to display as the title. Must be non-null.
     * @property color The color applied to both the text and icon.
     * @property icon The optional icon to display. If `null`, only the text will be rendered.
     */
    public data class ValueWithOptionalIcon(
        val title: String,
        val color: Color,
        val icon: ImageVector? = null,
    ) : SelectorRowTrailingContent {
        @Composable
        override fun Content() {
            Row(
                modifier = Modifier
                    .padding(start = GalrotixTheme.paddings.padding20),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Drawn only when an icon is given, and always placed before the title.
                icon?.let { vector ->
                    Icon(
                        painter = rememberVectorPainter(vector),
                        contentDescription = title,
                        tint = color,
                    )
                }
                Text(
                    text = title,
                    style = GalrotixTheme.typography.body.medium,
                    color = color,
                )
            }
        }

        public companion object {
            /**
             * Composable so the default color can come from GalrotixTheme.
             */
            @Composable
            public fun withDefaults(
                title: String,
                color: Color = GalrotixTheme.colors.content.tertiary,
                icon: ImageVector? = null,
            ): ValueWithOptionalIcon = ValueWithOptionalIcon(
                title = title,
                color = color,
                icon = icon,
            )
        }
    }
}
