package payment.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.safeClickable
import app.designsystem.extension.setTagIfNotNull
import app.designsystem.radio.CheckState
import app.payment.ui.MethodStatusUiModel as StatusUiModel
import app.theme2.GalrotixTheme
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeType
import app.ui.badge.GalrotixBadge
import row.leading.RowLeadingContent

@Composable
fun RidePaymentMethodRow(
    label: String,
    description: String,
    badge: StatusUiModel?,
    checked: Boolean,
    enabled: Boolean,
    onCheckChange: (Boolean) -> Unit,
    trailingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    extraContent: @Composable (() -> Unit)? = null,
) {
    val borderWidth: Dp = if (checked) 1.5.dp else 1.dp
    // Checked takes priority over enabled, so a checked but disabled row still draws the selected
    // border.
    val borderColor = when {
        checked -> GalrotixTheme.colors.border.selected
        enabled -> GalrotixTheme.colors.border.primary
        else -> GalrotixTheme.colors.border.secondary
    }

    // The row keeps no state of its own; a tap reports the negated value and the caller must pass
    // the new checked value back.
    fun toggleChecked() {
        onCheckChange(!checked)
    }

    // Clip comes before the click modifier so the ripple keeps the rounded shape. Merged semantics
    // make accessibility read the whole row as one node.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .mergeSemantics()
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round16)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = GalrotixTheme.shapes.round16
            )
            .safeClickable(enabled = enabled, onClick = ::toggleChecked)
    ) {
        // Max intrinsic height gives the children one shared height, so the trailing content can
        // stretch to the tallest child.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio calls onCheckChange directly rather than through toggleChecked, so its
            // callback gets whatever value the radio reports.
            RowLeadingContent.RadioButton(
                state = if (checked) CheckState.Checked else CheckState.UnChecked,
                enabled = enabled,
                onCheckedChanged = onCheckChange
            ).Content()

            // This takes all width left after the radio and trailing content, so those two are
            // never squeezed by long text.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            top = GalrotixTheme.paddings.padding16,
                            bottom = GalrotixTheme.paddings.padding12
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight with fill = false lets a long label shrink and ellipsize so the
                        // badge stays visible, while a short label keeps its own width and the
                        // badge sits right after it.
                        Text(
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .setTagIfNotNull(
                                    ""
                                ),
                            text = label,
                            color = labelColor(enabled),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = GalrotixTheme.typography.label.medium
                        )
                        // This gap is kept even when there is no badge.
                        Spacer(Modifier.size(GalrotixTheme.paddings.padding4))

                        if (badge != null) {
                            GalrotixBadge(
                                badgeContent = BadgeContent(
                                    type = BadgeType.PillBadgeType(
                                        text = badge.label
                                    ),
                                    color = badge.badgeColor
                                ),
                            )
                        }
                    }
                    // No maxLines here, so the description wraps instead of ellipsizing.
                    Text(
                        modifier = Modifier
                            .setTagIfNotNull(
                                "descriptionTag"
                            )
                            .padding(top = GalrotixTheme.paddings.padding8),
                        text = description,
                        color = descriptionColor(enabled),
                        style = GalrotixTheme.typography.body.small
                    )
                }
                Spacer(Modifier.size(8.dp))
            }

            trailingContent()

            Spacer(Modifier.size(GalrotixTheme.paddings.padding12))
        }

        // Extra content sits below the row, inside the bordered and clickable area.
        extraContent?.let { content -> content() }
    }
}

@Composable
private fun labelColor(enabled: Boolean) = when {
    enabled -> GalrotixTheme.colors
        .content.primary
    else -> GalrotixTheme.colors
        .content.disable
}

@Composable
private fun descriptionColor(enabled: Boolean) = when {
    enabled -> GalrotixTheme.colors
        .content.secondary
    else -> GalrotixTheme.colors
        .content.disable
}
