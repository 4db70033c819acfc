/*
 * Renders two service tiles side by side, each a rounded, shadowed image card with an optional
 * badge and a one-line title, and passes taps and view events to caller callbacks.
 * NewTwoAverageComponentLayout puts a ServiceViewTracker before each NewAverageCardItem for the
 * same service and gives both cards weight 1, so they split the width left after 16 dp side
 * padding and the theme gap. Each card maps its service status to a FabStyle, which sets the
 * shimmer, the tile image theme and the title alpha, and disables clicks for inactive services.
 */
package superapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.badge.Badge
import app.badge.BadgeSize
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.innerShadow
import app.superservice.ServiceCardClickParams
import app.tile.SuperAppService
import app.theme2.GalrotixTheme
import superapp.ui.FabStyle

/**
 * The modifier has no default, so the caller sets the card's width; the two-card row passes a
 * weight of 1.
 */
@Composable
public fun NewAverageCardItem(
  model: SuperAppService,
  onServiceCardClick: (ServiceCardClickParams) -> Unit,
  modifier: Modifier,
  isFavourite: Boolean = false,
) {

  val badge = model.badge

  // This `when` is an expression, so it must cover every status; a new status will not compile
  // until it gets a branch here.
  val fabStyle = when (model.status) {
    SuperAppService.ServiceStatus.Promoted -> FabStyle.Promoted()
    SuperAppService.ServiceStatus.Active -> FabStyle.Normal()
    SuperAppService.ServiceStatus.Inactive -> FabStyle.Inactive()
  }

  // Merging descendants makes the image, badge and title one accessibility node.
  // ServiceCardClickParams is built from the model on each tap, and the tap handler is off for
  // Inactive services.
  Column(
    modifier = modifier
      .semantics(mergeDescendants = true) {}
      .clickableWithNoRipple(
        enabled = model.status != SuperAppService.ServiceStatus.Inactive,
        onClick = {
          onServiceCardClick(
            ServiceCardClickParams(
              model.serviceType,
              model.serviceKey,
              model.callToActionLink,
              model.isCoreService,
              model.rotationEnabled
            )
          )
        }
      ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {

    // The image card and the badge share this box, so the TopEnd badge overlaps the card's corner.
    Box(
      contentAlignment = Alignment.TopStart, modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.CenterHorizontally)
    )
    {
      // The 8 dp top padding moves the card down so the badge can sit above its top edge. Clip
      // comes before background, so the fill is rounded. The shadow offset of 0.5 divided by
      // density in dp is always half a pixel; at density 2 it is 0.25 dp.
      Box(
        modifier = Modifier
          .padding(top = 8.dp)
          .fillMaxWidth()
          .height(80.dp)
          .align(Alignment.Center)
          .clip(GalrotixTheme.shapes.round20)
          .innerShadow(
            Color.Black.copy(alpha = .2f),
            cornerRadius = 20.dp,
            offsetY = (0.5f / LocalDensity.current.density).dp,
            offsetX = -(0.5f / LocalDensity.current.density).dp)
          .background(GalrotixTheme.colors.surface.secondary),
        contentAlignment = Alignment.TopStart
      ) {
        // The shimmer is drawn first, so the tile image is painted over it.
        PromotedShimmer(fabStyle)

        TileImage(
          model = model,
          modifier = Modifier
            .size(72.dp)
            .align(Alignment.Center),
          imageSize = 72.dp,
          currentTheme = fabStyle,
          moreTileEnabled = isFavourite
        )
      }
      // Without a badge, only the image card fills the box.
      if (badge != null) {
        Row(
          modifier = Modifier
            .align(Alignment.TopEnd),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
        ) {
          Badge(badge, BadgeSize.Small)
        }
      }
    }

    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 2.dp),
      contentAlignment = Alignment.Center
    ) {
      // Long titles are cut to one line with an ellipsis, and they fade with the same FabStyle
      // alpha as the tile.
      Text(
        text = model.title,
        modifier = Modifier
          .alpha(fabStyle.alpha),
        color = GalrotixTheme.colors.content.primary,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = GalrotixTheme.typography.label.xSmall,
      )
    }
  }

}

@Composable
public fun NewTwoAverageComponentLayout(
  first: SuperAppService,
  second: SuperAppService,
  onServiceCardClick: (ServiceCardClickParams) -> Unit,
  onServiceCardView: (String, String, Boolean) -> Unit,
  source: String,
  isFavourite: Boolean = false,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding24),
    verticalAlignment = Alignment.Top
  ) {
    // Each tracker gets the same service and source as the card that follows it, first and then
    // second.
    ServiceViewTracker(first, source, onServiceCardView)
    NewAverageCardItem(first, onServiceCardClick, modifier = Modifier.weight(1f), isFavourite = isFavourite)
    ServiceViewTracker(second, source, onServiceCardView)
    NewAverageCardItem(second, onServiceCardClick, modifier = Modifier.weight(1f), isFavourite = isFavourite)
  }
}
