/*
 * Shows one crowdsourcing item as a vertical tile, with its icon drawn by CalbevanAsyncImage in a
 * fixed square above its centred title.
 */
package app.crowdsourcing.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme
import image.CalbevanAsyncImage
import app.crowdsourcing.model.CrowdsourcingItem

@Composable
fun CrowdSourcingItem(
    crowdsourcingItem: CrowdsourcingItem,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this outer Column, while the children start from a
    // fresh Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before size, so the theme padding wraps a 64 dp inner square, and the slot
        // grows to 64 dp plus twice that padding.
        Box(modifier = Modifier
            .padding(CalbevanTheme.paddings.p8)
            .size(64.dp),
            contentAlignment = Alignment.TopStart) {
            // A null contentDescription leaves the icon out of accessibility descriptions, so the
            // title text carries the meaning.
            CalbevanAsyncImage(
                model = crowdsourcingItem.icon,
                modifier = Modifier
                    .fillMaxSize(),
                contentDescription = null
            )

        }
        // Filling the width lets TextAlign.Center centre each wrapped line, not just the text
        // block.
        Text(
            text = crowdsourcingItem.title,
            modifier = Modifier
                .fillMaxWidth(),
            color = CalbevanTheme.colors.content.primary,
            textAlign = TextAlign.Center,
            style = CalbevanTheme.typography.body.small
        )
    }
}
