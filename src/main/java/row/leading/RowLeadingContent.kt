/*
 * Defines the kinds of leading slot a list row can show, from a fixed gap to icons, remote images,
 * a radio button or any composable. Each variant stores what it needs, and the row calls Content()
 * to draw it. Most variants wrap an Image in LeadingContainer, and their sizes and padding come
 * from GalrotixTheme. Companion factories are composable because they build painters with
 * painterResource, rememberVectorPainter or imagePainter, so they can only be called during
 * composition.
 */
package row.leading

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.conditional
import app.designsystem.extension.imagePainter
import app.designsystem.extension.resetSemantics
import app.designsystem.radio.CheckState
import app.designsystem.radio.GalrotixRadioButton
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.compose.designsystem.R

@Immutable
sealed interface RowLeadingContent {

    /**
     * Called by the host row to emit this variant's UI inside the row's composition.
     */
    @Composable
    fun Content()

    /**
     * Shows an untinted painter at its own colors. The default size is 40dp, larger than the 24dp
     * default of Icon.
     */
    data class Custom(
        private val icon: Painter,
        private val size: Dp = 40.dp,
    ) : RowLeadingContent {
        @Composable
        override fun Content() {
            LeadingContainer {
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding12)
                        .size(size),
                )
            }
        }

        // Each factory turns a different image source into a Painter. Only withResId lets the
        // caller choose a size; the other two keep the 40dp default.
        companion object {
            @Composable
            fun withResId(
                @DrawableRes resId: Int,
                size: Dp = 40.dp,
            ) = Custom(
                icon = painterResource(id = resId),
                size = size,
            )

            @Composable
            fun withUrl(
                url: String,
                @DrawableRes placeholder: Int,
            ) = Custom(
                icon = imagePainter(url = url, placeholder = placeholder),
            )

            @Composable
            fun withImageVector(
                imageVector: ImageVector,
            ) = Custom(
                icon = rememberVectorPainter(imageVector),
            )
        }
    }

    /**
     * The only object variant. It draws nothing but still keeps a gap before the row's main
     * content.
     */
    object None : RowLeadingContent {
        @Composable
        override fun Content() {
            Spacer(modifier = Modifier.width(GalrotixTheme.paddings.padding16))
        }
    }

    /**
     * Shows a painter tinted with one color. An Unspecified tint turns the tint off.
     */
    data class Icon(
        private val icon: Painter,
        private val tint: Color,
        private val size: Dp = 24.dp,
        val contentDescription: String? = null,
    ) : RowLeadingContent {
        @Composable
        override fun Content() {
            LeadingContainer {
                // The color filter is set only when tint is not Color.Unspecified, so passing
                // Unspecified draws the painter in its own colors.
                Image(
                    painter = icon,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding20)
                        .size(size),
                    colorFilter = if (tint != Color.Unspecified)
                        tint.let { ColorFilter.tint(it) }
                    else null,
                )
            }
        }

        /**
         * Overloads accept either an ImageVector, which is wrapped with rememberVectorPainter, or
         * a ready Painter. Both default to the theme's secondary content color at 24dp.
         */
        companion object {
            @Composable
            fun withDefaults(
                icon: ImageVector,
                tint: Color = GalrotixTheme.colors.content.secondary,
                size: Dp = 24.dp,
                contentDescription: String? = null,
            ) = Icon(
                icon = rememberVectorPainter(icon),
                tint = tint,
                size = size,
                contentDescription = contentDescription
            )

            @Composable
            fun withDefaults(
                icon: Painter,
                tint: Color = GalrotixTheme.colors.content.secondary,
                size: Dp = 24.dp,
                contentDescription: String? = null,
            ) = Icon(icon, tint, size, contentDescription)

            /**
             * The painter comes from imagePainter with a placeholder. Size and contentDescription
             * keep the constructor defaults of 24dp and null.
             */
            @Composable
            fun withUrl(
                url: String,
                placeholder: Int = R.drawable.ic_info_transparent,
                tint: Color = GalrotixTheme.colors.content.secondary,
            ) = Icon(icon = imagePainter(url = url, placeholder = placeholder), tint = tint)
        }
    }

    /**
     * Unlike Icon, the tint is applied on every call with no Unspecified check.
     */
    data class IconWithBackground(
        private val icon: ImageVector,
        private val tint: Color,
        private val backgroundColor: Color,
    ) : RowLeadingContent {
        @Composable
        override fun Content() {
            LeadingContainer {
                // Modifier order sets the layout: the outer horizontal padding sits outside the
                // badge. Clip and background then cover the 32dp square that size sets. The inner
                // padding shrinks the drawn icon to 32dp minus twice padding6.
                Image(
                    painter = rememberVectorPainter(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding16)
                        .clip(GalrotixTheme.shapes.pill)
                        .background(backgroundColor)
                        .size(32.dp)
                        .padding(GalrotixTheme.paddings.padding6),
                    colorFilter = tint.let { ColorFilter.tint(it) },
                )
            }
        }

        companion object {
            @Composable
            fun withDefaults(
                icon: ImageVector,
                tint: Color = GalrotixTheme.colors.content.secondary,
                backgroundColor: Color = GalrotixTheme.colors.surface.secondary,
            ) = IconWithBackground(icon, tint, backgroundColor)
        }
    }

    /**
     * Draws GalrotixRadioButton directly without LeadingContainer. Because onCheckedChanged is
     * part of equality, a new lambda on each call gives a different instance.
     */
    data class RadioButton(
        val state: CheckState,
        val enabled: Boolean,
        val onCheckedChanged: (Boolean) -> Unit,
        val isSemanticallyIndependent: Boolean = true,
    ) : RowLeadingContent {
        @Composable
        override fun Content() {
            // resetSemantics is passed to conditional with the flag !isSemanticallyIndependent.
            // Setting isSemanticallyIndependent to false is therefore the case tied to resetting
            // the button's semantics.
            GalrotixRadioButton(
                state = state,
                onCheckedChange = onCheckedChanged,
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding12)
                    .conditional(
                        Modifier.resetSemantics(),
                        !isSemanticallyIndependent
                    ),
                enabled = enabled
            )
        }
    }

    /**
     * serviceImage is typed Any and goes unchanged to RemoteImage as its image model.
     */
    data class Service(
        private val serviceImage: Any,
        private val isRound: Boolean,
    ) : RowLeadingContent {

        @Composable
        override fun Content() {
            // isRound picks the pill shape, otherwise the round8 shape; the same shape clips the
            // background tile.
            val shape = if (isRound) GalrotixTheme.shapes.pill else GalrotixTheme.shapes.round8

            // The tile is 56dp and the image is 48dp, centered by contentAlignment. This leaves a
            // 4dp band of background color on every side.
            Box(
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding12)
                    .size(56.dp)
                    .clip(shape)
                    .background(GalrotixTheme.colors.surface.background),
                contentAlignment = Alignment.Center
            ) {
                RemoteImage(
                    imageModel = {
                        serviceImage
                    },
                    modifier = Modifier
                        .size(48.dp)
                )
            }
        }
    }

    /**
     * A 32dp tinted badge with a rounded background. It can be replaced by an arbitrary preview
     * composable.
     */
    data class SmallIconWithBackground(
        private val icon: Painter,
        private val tint: Color,
        private val backgroundColor: Color,
        private val contentDescription: String?,
        private val preview: (@Composable () -> Unit)?,
    ) : RowLeadingContent {
        @Composable
        override fun Content() {
            LeadingContainer {
                // When preview is present it is drawn instead of the image. The icon, tint,
                // background and description are then ignored, although withUrl still builds the
                // painter.
                if (preview != null) {
                    preview()
                } else {
                    // No outer horizontal padding is applied here, unlike IconWithBackground. Clip
                    // and background again cover the 32dp area before the inner padding insets the
                    // icon.
                    Image(
                        painter = icon,
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .clip(GalrotixTheme.shapes.round20)
                            .background(backgroundColor)
                            .size(32.dp)
                            .padding(GalrotixTheme.paddings.padding6),
                        colorFilter = tint.let { ColorFilter.tint(it) },
                    )
                }
            }
        }

        companion object {
            /**
             * Defaults to the primary content color, and to a placeholder drawable while the URL
             * loads through imagePainter.
             */
            @Composable
            fun withUrl(
                url: String,
                contentDescription: String? = null,
                @DrawableRes placeholder: Int = R.drawable.ride_icon_preview_placeholder,
                tint: Color = GalrotixTheme.colors.content.primary,
                backgroundColor: Color = GalrotixTheme.colors.surface.secondary,
                preview: (@Composable () -> Unit)? = null,
            ) = SmallIconWithBackground(
                icon = imagePainter(url, placeholder),
                tint = tint,
                backgroundColor = backgroundColor,
                contentDescription = contentDescription,
                preview = preview
            )
        }
    }

    /**
     * Runs the caller's composable as is, with no container, padding or size added.
     */
    data class Compose(private val content: @Composable () -> Unit) : RowLeadingContent {
        @Composable
        override fun Content() {
            content.invoke()
        }
    }
}
