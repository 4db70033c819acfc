/*
 * Draws the senior-mode settings row: a brand-tinted icon, then a title with an optional pill
 * badge above a description, then a switch at the end. The switch is controlled. The row keeps no
 * state, shows checked exactly as given and passes each toggle to onCheckedChange. So the caller
 * must feed the new value back, or the switch will not move. The badge is shown only when
 * showNewBadge is true, and it defaults to false.
 */
package menu.oneprofile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeSize
import app.ui.badge.GalrotixBadge
import app.ui.badge.BadgeType.PillBadgeType
import designsystem.components.GalrotixSwitch
import taxi.tap30.passenger.menu.R

/**
 * The caller's modifier goes on the outer Box, so any size or placement the caller sets wraps the
 * background-filled row.
 */
@Composable
internal fun OneProfileSeniorModeRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    showNewBadge: Boolean = false,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // fillMaxWidth comes before background, so the surface colour spans the full width the Box
        // provides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppTheme2.colors.surface.primary
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Icon
            Icon(
                imageVector = AppTheme2.icons.filled.sollafen,
                contentDescription = "SeniorToggleRow",
                modifier = Modifier
                    .padding(end = 20.dp)
                    .size(24.dp),
                tint = AppTheme2.colors.surface.brand
            )

            // Text Column
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The enclosing text column has weight(1f), so it takes all the width between the
                // icon and the switch and pushes the switch to the row's end. This inner row keeps
                // the title and the badge on one line, centred against each other.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(R.string.menu_sollafen_senior),
                        style = AppTheme2.typography.label.medium,
                    )
                    // With the default false, neither the spacer nor the badge is emitted, and the
                    // title stands alone on its line.
                    if (showNewBadge) {
                        // An 8dp gap separates the title text from the badge when the badge is
                        // shown.
                        Spacer(modifier = Modifier.size(8.dp))
                        // The enclosing check already decides whether the badge appears.
                        GalrotixBadge(
                            badgeContent = BadgeContent(
                                type = PillBadgeType(text = stringResource(R.string.menu_senior_mode_new_badge)),
                                color = BadgeColor.Blue,
                                size = BadgeSize.SmallBadgeSize
                            ),
                        )
                    }
                }
                // The description sits below the title line in the tertiary content colour with a
                // smaller body style, so the title stays the main label.
                Text(
                    text = stringResource(R.string.menu_senior_mode_description),
                    color = AppTheme2.colors.content.tertiary,
                    style = AppTheme2.typography.body.small
                )
            }

            // Switch
            GalrotixSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = true
            )
        }
    }
}
