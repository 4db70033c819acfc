/*
 * Draws a full-width tappable row for reporting an inappropriate place, with a flag icon, a label
 * and a trailing chevron. The whole row is a single click target with the Button role, and it
 * calls onInappropriateReportClicked. The caller's modifier comes first in the chain, ahead of the
 * row's own sizing, click and padding.
 */
package app.settings.row

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.common.icons.CommonIcons
import app.bellaza.icons.BellazaIcons as AppIcons
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme as AppTheme

@Composable
fun NewPreviewDetailInappropriateReportContent(
  onInappropriateReportClicked: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // clickable comes before heightIn and padding, so the touch area and ripple cover the padded
  // area and the row's minimum height of 52dp.
  Row(
    modifier = modifier.fillMaxWidth()
      .clickable(
        role = Role.Button,
        onClick = onInappropriateReportClicked,
      )
      .heightIn(52.dp)
      .padding(
        horizontal = AppTheme.paddings.p16,
        vertical = AppTheme.paddings.p8,
      ),
    horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.p16),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The 32dp box centres the 24dp flag, leaving 4dp on each side.
    Box(
      modifier = Modifier.size(32.dp),
      contentAlignment = Alignment.Center,
    ) {
      // Both icons have a null content description, so the label text alone describes the row for
      // accessibility.
      Icon(
        painter = painterResource(
          imageResource = AppIcons.ic_bellaza_flag_fill,
        ),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = AppTheme.colors.content.secondary,
      )
    }
    // Weight 1f lets the label fill the space between the two icons, which pushes the chevron to
    // the row's end.
    Text(
      text = stringResource(resource = AppStrings.bellaza_inappropriate_place_report),
      modifier = Modifier.weight(1f),
      color = AppTheme.colors.content.primary,
      style = AppTheme.typography.body.medium,
    )
    // The trailing chevron is tinted with the disable content colour, so it looks fainter than the
    // secondary-tinted flag.
    Icon(
      painter = painterResource(
        imageResource = CommonIcons.ic_bellaza_chevron_left,
      ),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = AppTheme.colors.content.disable,
    )
  }
}
