/*
 * Draws a static loading placeholder that fills the screen: a floating top bar holding only a back
 * arrow, then five rounded bars in the tertiary surface colour, stacked top-left and separated by
 * 16-padding spacers. The back arrow is the only interactive element, and tapping it calls
 * onBackClick. The bars are one 110dp-wide line, two full-width 12dp lines and two full-width 75dp
 * blocks. Nothing in the function animates them.
 */
package wallet.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.topappbar.FloatingContentType
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.TopAppBarBehavior

/**
 * modifier is applied only to the outer Column, ahead of fillMaxSize.
 */
@Composable
fun BNPLWebViewShimmer(
    onBackClick : () -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Of the three Floating slots, only the first is given content; the other two receive
        // FloatingContentType.None2.
        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Floating(
                FloatingContentType.Custom {
                    Icon(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .clickableWithNoRipple {
                                onBackClick.invoke()
                            },
                        imageVector = AppTheme2.icons.filled.arrowBack,
                        contentDescription = null
                    )
                },
                FloatingContentType.None2,
                FloatingContentType.None2
            )
        )
        // Padding is applied first, so this bar takes 110dp plus 16 padding on each side; clip
        // comes before background so that the painted colour gets the round8 corners.
        Box(
            Modifier
                .padding(horizontal = AppTheme2.paddings.padding16)
                .height(12.dp)
                .width(110.dp)
                .clip(AppTheme2.shapes.round8)
                .background(AppTheme2.colors.surface.tertiary)
        )
        // size sets both width and height, but inside a Column only the height separates the bars.
        Spacer(Modifier.size(AppTheme2.paddings.padding16))

        // fillMaxWidth after padding makes the bar span the full width less the 16 padding on each
        // side.
        Box(
            Modifier
                .padding(horizontal = AppTheme2.paddings.padding16)
                .height(12.dp)
                .fillMaxWidth()
                .clip(AppTheme2.shapes.round8)
                .background(AppTheme2.colors.surface.tertiary)
        )
        Spacer(Modifier.size(AppTheme2.paddings.padding16))
        Box(
            Modifier
                .padding(horizontal = AppTheme2.paddings.padding16)
                .height(12.dp)
                .fillMaxWidth()
                .clip(AppTheme2.shapes.round8)
                .background(AppTheme2.colors.surface.tertiary)
        )
        Spacer(Modifier.size(AppTheme2.paddings.padding16))
        // The last two blocks use the same modifier chain but are 75dp tall instead of 12dp.
        Box(
            Modifier
                .padding(horizontal = AppTheme2.paddings.padding16)
                .height(75.dp)
                .fillMaxWidth()
                .clip(AppTheme2.shapes.round8)
                .background(AppTheme2.colors.surface.tertiary)
        )
        Spacer(Modifier.size(AppTheme2.paddings.padding16))
        Box(
            Modifier
                .padding(horizontal = AppTheme2.paddings.padding16)
                .height(75.dp)
                .fillMaxWidth()
                .clip(AppTheme2.shapes.round8)
                .background(AppTheme2.colors.surface.tertiary)
        )
    }

}
