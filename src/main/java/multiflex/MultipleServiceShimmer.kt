/*
 * Builds a loading placeholder shaped like a modal card anchored to the bottom of the screen.
 * Every shape is a grey Shimmer with the gray200 base and the gray100 highlight.
 * MultipleServiceModalShimmer lays the card out from top to bottom: a round icon placeholder, two
 * text lines, two full-width rows from MultipleServiceShimmer, another text line, and a row of two
 * equal blocks. TextShimmer supplies each text-line placeholder, and the preview function only
 * places the modal on a background-colored surface.
 */
package multiflex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import unnamed.Shimmer

/**
 * The outer 16dp padding keeps the card away from the screen edges. BottomCenter alignment pushes
 * the card to the bottom when it is shorter than the screen.
 */
@Composable
public fun MultipleServiceModalShimmer() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.BottomCenter,

        ) {
        // Padding comes before verticalScroll, so the 16dp inset stays fixed while content taller
        // than the card scrolls inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round16)
                .background(GalrotixTheme.colors.surface.primary)
                .padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {

            Shimmer(
                width = 64.dp, height = 64.dp,
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                backgroundColor = ColorPalette.gray200, highlight = ColorPalette.gray100,
                shape = GalrotixTheme.shapes.circle
            )

            // The 48dp height includes the 8dp top and bottom padding, which leaves 32dp for the
            // shimmer itself.
            TextShimmer(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp).padding(horizontal = 32.dp, vertical = 8.dp)
            )
            TextShimmer(Modifier.padding(bottom = 8.dp))

            repeat(2) {
                MultipleServiceShimmer()
            }
            TextShimmer(Modifier.padding(horizontal = 32.dp).padding(top = 8.dp, bottom = 24.dp))


            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight is available here because the modifier is built inside the Row's scope.
                // With two weights of 1, each block takes half of the width left after the 16dp
                // spacer.
                TextShimmer(
                    Modifier.height(56.dp)
                        .weight(weight = 1f)

                )
                Spacer(modifier = Modifier.width(16.dp))
                TextShimmer(
                    Modifier.height(56.dp)
                        .weight(weight = 1f)

                )
            }
        }
    }


}

@Composable
internal fun MultipleServiceShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Shimmer(
            width = 64.dp, height = 72.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            backgroundColor = ColorPalette.gray200, highlight = ColorPalette.gray100,
            shape = GalrotixTheme.shapes.round16
        )
    }
}

@Composable
internal fun PreviewMultipleServiceShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = GalrotixTheme.colors.surface.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MultipleServiceModalShimmer()

    }
}

/**
 * The caller's modifier comes first and fillMaxWidth is added after it, so the caller's padding
 * and height apply before the width is filled.
 */
@Composable
private fun TextShimmer(modifier: Modifier = Modifier) {
    Shimmer(
        width = 120.dp, height = 24.dp,
        modifier = modifier
            .fillMaxWidth(),
        backgroundColor = ColorPalette.gray200, highlight = ColorPalette.gray100,
        shape = GalrotixTheme.shapes.circle
    )
}
