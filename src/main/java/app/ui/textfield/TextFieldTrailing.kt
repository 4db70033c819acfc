/*
 * Describes what sits at the end of a text field and draws it; the only variant, Icon, renders a
 * tinted image that runs onClick when tapped. Content receives the field's TextFieldState so the
 * trailing part can react to it, here by turning clicks off while Disabled.
 */
package app.ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme
import dev.icerock.moko.resources.ImageResource as c_2
import app.resources.compose.painterResource

sealed class TextFieldTrailing {

    @Composable
    abstract fun Content(state: TextFieldState)

    data class Icon(
        val icon: c_2,
        val iconTint: Color? = null,
        val contentDescription: String,
        val onClick: () -> Unit
    ) : TextFieldTrailing() {

        @Composable
        override fun Content(state: TextFieldState) {
            // Without an explicit iconTint the icon takes the theme's primary content colour, even
            // when the field is disabled.
            val tint = iconTint ?: CalbevanTheme.colors.content.primary

            // The 32dp circle is both clip and touch target; wrapContentSize then centres the 20dp
            // image inside it.
            Image(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CalbevanTheme.shapes.circle)
                    .clickable(
                        enabled = state !is TextFieldState.Disabled,
                        onClick = onClick
                    )
                    .wrapContentSize()
                    .size(20.dp),
                colorFilter = ColorFilter.tint(tint)
            )
        }

        override fun toString() = Icon::class.simpleName ?: ""
    }
}
