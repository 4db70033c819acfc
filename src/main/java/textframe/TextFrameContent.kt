package textframe

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Each variant returns a ColumnScope lambda. The TextFrameType passed in picks the text styles and
 * spacing, so one content value can render in different frame types.
 */
@Immutable
sealed interface TextFrameContent {

    @Composable
    fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit

    data class JustTitle(val title: String, val color: Color? = null) : TextFrameContent {
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit {
            return {
                Title(title = title, textStyle = type.titleTextStyle(), color = color, modifier = Modifier)
            }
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
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit {
            return {
                // The top padding is fixed at zero because no title sits above this description.
                Description(
                    description = description,
                    supportMultiline = supportMultilineDescription,
                    topPadding = 0.dp,
                    color = color,
                    textStyle = type.descriptionTextStyle(),
                    modifier = Modifier,
                    icon = icon,
                    iconTint = iconTint,
                    onIconClick = onIconClick
                )
            }
        }
    }

    data class TitleAndDescription(
        val title: String,
        val description: String,
        val supportMultilineDescription: Boolean = false,
        val titleColor: Color? = null,
        val descriptionColor: Color? = null,
    ) : TextFrameContent {
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit {
            // The title is emitted before the description, so the column stacks them in that
            // order. The gap between them comes from type.descriptionTopPadding().
            return {
                Title(title = title, textStyle = type.titleTextStyle(), color = titleColor, modifier = Modifier)
                Description(
                    description,
                    supportMultilineDescription,
                    topPadding = type.descriptionTopPadding(),
                    color = descriptionColor,
                    textStyle = type.descriptionTextStyle(),
                    modifier = Modifier,
                )
            }
        }
    }
}
