/*
 * Models the leading slot of a row as a closed set of variants, each drawing itself through its
 * own Content composable, so callers pick a variant and call Content. Every variant except None
 * wraps its drawing in LeadingContainer, while None emits only a horizontal gap of
 * CalbevanTheme.paddings.p16. Theme paddings are read inside Content, at composition.
 */
package row

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.ImageResource as DrawableResource
import image.CalbevanAsyncImage
import app.resources.compose.painterResource
import app.shapes.CalbevanTheme

@Immutable
public sealed interface RowLeadingContent {
    @Composable
    public fun Content()

    public sealed class Icon : RowLeadingContent {
        public data class Local(
            val icon: DrawableResource,
            val tint: Color? = null,
            val size: Dp = 24.dp
        ) : Icon() {
            @Composable
            override fun Content() = LeadingContainer {
                // A null tint falls back to the theme's secondary content colour at composition,
                // so the stored value stays null and the fallback follows the current theme.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = CalbevanTheme.paddings.p20)
                        .size(size),
                    colorFilter = ColorFilter.tint(color = tint ?: CalbevanTheme.colors.content.secondary)
                )
            }
        }

        public data class Remote(
            val url: String,
            val size: Dp = 24.dp
        ) : Icon() {
            @Composable
            override fun Content() = LeadingContainer {
                // Unlike Local, no tint or horizontal padding is applied here; the image is only
                // sized.
                CalbevanAsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.size(size)
                )
            }
        }

        // Drawing is left entirely to the caller's lambda; only the container is supplied.
        public data class Dynamic (
            val content: @Composable () -> Unit
        ) : Icon() {
            @Composable
            override fun Content() = LeadingContainer { content() }
        }
    }

    // Instances are created through [withDefaults].
    public data class IconWithBackground private constructor(
        val icon: DrawableResource,
        val tint: Color,
        val backgroundColor: Color
    ) : RowLeadingContent {

        @Composable
        override fun Content() = LeadingContainer {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = CalbevanTheme.paddings.p16)
                    .clip(CalbevanTheme.shapes.pill)
                    .background(backgroundColor)
                    .size(32.dp)
                    .padding(CalbevanTheme.paddings.p6),
                colorFilter = ColorFilter.tint(color = tint)
            )
        }

        companion object {
            /**
             * Composable because the default colours are read from CalbevanTheme, so this must be
             * called from composition.
             */
            @Composable
            fun withDefaults(
                icon: DrawableResource,
                tint: Color = CalbevanTheme.colors.content.secondary,
                backgroundColor: Color = CalbevanTheme.colors.surface.secondary
            ): IconWithBackground {
                // Colours are resolved here, when withDefaults is composed, and stored in the
                // instance; Content does not re-read the theme for them.
                return IconWithBackground(
                    icon = icon,
                    tint = tint,
                    backgroundColor = backgroundColor
                )
            }
        }
    }

    /**
     * Keeps the leading inset as an empty p16 gap rather than collapsing to zero width.
     */
    public object None : RowLeadingContent {
        @Composable
        override fun Content() {
            Spacer(Modifier.width(CalbevanTheme.paddings.p16))
        }
    }
}
