/*
 * Draws one selectable wallet card: a title, a fixed colored icon, and a border whose color
 * animates between three theme colors depending on selection and error. Tapping the card calls
 * onClick. Below it, an error line slides in only when the item is selected, has an error and has
 * a message. The caller owns the selection and error state, and this composable keeps only the
 * color animation state.
 */
package app.compose.lazy

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.wallet.external.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TaraWalletSelectionItem(
    title: String,
    isSelected: Boolean,
    hasError: Boolean,
    errorMessage: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Branch order matters: the negative border needs both flags, so an unselected item with
    // hasError=true still gets the primary border. The result is read through .value in
    // BorderStroke, so each frame of the animation recomposes the border.
    val borderColor = animateColorAsState(
        targetValue = when {
            hasError && isSelected -> GalrotixTheme.colors.border.negative
            isSelected -> {
                GalrotixTheme.colors.border.inversePrimary
            }
            else -> {
                GalrotixTheme.colors.border.primary
            }
        }
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clickable Card overload is experimental, which is why the function opts in to
        // ExperimentalMaterialApi. Zero elevation leaves the border as the only selection cue.
        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = GalrotixTheme.colors.surface.primary,
            shape = GalrotixTheme.shapes.round12,
            border = BorderStroke(
                1.dp,
                borderColor.value
            ),
            elevation = 0.dp,
            onClick = onClick
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    style = GalrotixTheme.typography.label.medium,
                    modifier = Modifier.padding(start = 4.dp),
                    text = title,
                )

                Spacer(modifier = Modifier.size(16.dp))

                // The drawable is the same for every item, so contentDescription reuses title to
                // let accessibility services tell items apart.
                Image(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(32.dp),
                    painter = painterResource(R.drawable.ic_tara_colored),
                    contentDescription = title
                )
            }
        }

        // A null errorMessage keeps the line hidden even when the item is selected and has an
        // error.
        AnimatedVisibility(
            visible = hasError && isSelected && errorMessage != null
        ) {
            Column {
                GalrotixSpacer(SpacerSize.Type4)
                Text(
                    style = GalrotixTheme.typography.label.xSmall,
                    text = errorMessage ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = GalrotixTheme.paddings.padding16),
                    color = GalrotixTheme.colors.content.negative,
                )
            }
        }
    }
}
