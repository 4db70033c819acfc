/*
 * Builds fixed ServiceGridRowUiModel rows for the super-app service grid. Each row pairs a
 * persistent list of TileComponentUiModel tiles with the RowLayout that matches its tile count.
 * Every builder makes its tiles through getMockTileComponent, which fills in a constant status,
 * icon URL and test tag. Badges come from getMockPillBadge, which reads GalrotixTheme colors. Both
 * helpers are @Composable, so every row builder must be called from inside composition.
 */
package superapp.ui.component

import androidx.compose.runtime.Composable
import app.badge.Badge
import app.theme2.GalrotixTheme
import app.tile.ImagePreviewType
import app.tile.ServiceGridRowUiModel
import app.tile.SuperAppService
import app.tile.TileComponentUiModel
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.superapp.R

/**
 * Four tiles, all with ImageSize.Small and no badge, which is the count and size the FourSmall
 * layout name implies.
 */
@Composable
public fun fourSmallServiceGrid(): ServiceGridRowUiModel {
  // persistentListOf yields an immutable list, so the row model cannot be changed after it is
  // built.
  val items = persistentListOf(
      getMockTileComponent(
          title = "سفیر شوید",
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_registration,
              size = ImagePreviewType.ImageSize.Small
          )
      ),
      getMockTileComponent(
          title = "بین شهری",
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_intercity,
              size = ImagePreviewType.ImageSize.Small
          )
      ),
      getMockTileComponent(
          title = "ییک اقتصادی",
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_pack,
              size = ImagePreviewType.ImageSize.Small
          )
      ),
      getMockTileComponent(
          title = "سفر حرفه ای با سفرینو",
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_vip,
              size =  ImagePreviewType.ImageSize.Small
          )
      )
  )
  // The row layout is chosen here, not derived from the items. Changing the number of tiles above
  // without changing FourSmall leaves the two out of step.
  return ServiceGridRowUiModel(
      items = items,
      rowLayout = ServiceGridRowUiModel.RowLayout.FourSmall
  )
}

/**
 * Same FourSmall layout as above, but the last tile carries a pill badge. It must run inside
 * composition because getMockPillBadge reads GalrotixTheme colors.
 */
@Composable
public fun fourSmallWithBadgeServiceGrid(): ServiceGridRowUiModel {
  // The list is identical to fourSmallServiceGrid except for the fourth tile, which has its own
  // title, image and badge.
  val items = persistentListOf(
      getMockTileComponent(
          title = "سفیر شوید",
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_registration,
              size = ImagePreviewType.ImageSize.Small
          )
      ),
      getMockTileComponent(
          title = "بین شهری",
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_intercity,
              size = ImagePreviewType.ImageSize.Small
          )
      ),
      getMockTileComponent(
          title = "پیک اقتصادی",
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_pack,
              size = ImagePreviewType.ImageSize.Small
          )
      ),
      getMockTileComponent(
          title = "از من بپرس!",
          badge = getMockPillBadge(
              text = "آزمایشی"
          ),
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_gpt,
              size =  ImagePreviewType.ImageSize.Small
          )
      )
  )
  // Only the fourth tile carries a badge, so a renderer sees one badged and three plain tiles in
  // one FourSmall row.
  return ServiceGridRowUiModel(
      items = items,
      rowLayout = ServiceGridRowUiModel.RowLayout.FourSmall
  )
}

/**
 * Mixed sizes: the first tile is Large and badged, and the next two are Average, matching the
 * ThreeCombined layout.
 */
@Composable
public fun threeCombinedServiceGrid(): ServiceGridRowUiModel {
  // Item order decides which entry gets the Large image. Swapping entries moves the large image
  // and the badge with them.
  val items = persistentListOf(
      getMockTileComponent(
          title = "درخواست سفرینو",
          badge = getMockPillBadge(
              text = "تخفیف"
          ),
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_two_cars,
              size = ImagePreviewType.ImageSize.Large
          )
      ),
      getMockTileComponent(
          title = "پیک فوری",
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_bike_artwork,
              size =  ImagePreviewType.ImageSize.Average
          )
      ),
      getMockTileComponent(
          title = "سفیر شوید!",
          imagePreviewType = ImagePreviewType(
              image = R.drawable.ic_registration,
              size =  ImagePreviewType.ImageSize.Average
          )
      )
  )
  return ServiceGridRowUiModel(
      items = items,
      rowLayout = ServiceGridRowUiModel.RowLayout.ThreeCombined
  )
}

/**
 * Defaults give two Medium tiles where only the second has a pill badge. Kotlin evaluates default
 * expressions at each call, so badge2's default calls getMockPillBadge inside composition. Pass
 * null for badge2 to drop that badge, or a Badge for badge1 to add one.
 */
@Composable
public fun twoAverageWithBadgeServiceGrid(
    title1: String = "درخواست سفرینو",
    icon1: Int = R.drawable.ic_car_artwork,
    badge1: Badge? = null,
    title2: String = "پیک فوری",
    icon2: Int = R.drawable.ic_bike_artwork,
    badge2: Badge? = getMockPillBadge(
        text = "تخفیف"
    )
): ServiceGridRowUiModel {
  // Both tiles use ImageSize.Medium although the layout is named TwoAverage. Size and layout are
  // set independently here.
  val items = persistentListOf(
      getMockTileComponent(
          title = title1,
          badge = badge1,
          imagePreviewType = ImagePreviewType(
              image = icon1,
              size =  ImagePreviewType.ImageSize.Medium
          )
      ),
      getMockTileComponent(
          title = title2,
          badge = badge2,
          imagePreviewType = ImagePreviewType(
              image = icon2,
              size =  ImagePreviewType.ImageSize.Medium
          )
      )
  )
  return ServiceGridRowUiModel(
      items = items,
      rowLayout = ServiceGridRowUiModel.RowLayout.TwoAverage
  )
}

/**
 * Every title, icon and badge can be overridden. By default all three badges are null and every
 * image is Average.
 */
@Composable
public fun threeAverageServiceGrid(
    title1: String = "بین شهری",
    icon1: Int = R.drawable.ic_intercity,
    badge1: Badge? = null,
    title2: String = "پیک اقتصادی",
    icon2: Int = R.drawable.ic_pack,
    badge2: Badge? = null,
    title3: String = "VIP",
    icon3: Int = R.drawable.ic_vip,
    badge3: Badge? = null
): ServiceGridRowUiModel {
  // No tile argument is passed, so all three tiles take getMockTileComponent's default of Cab.
  val items = persistentListOf(
      getMockTileComponent(
          title = title1,
          badge = badge1,
          imagePreviewType = ImagePreviewType(
              image = icon1,
              size =  ImagePreviewType.ImageSize.Average
          )
      ),
      getMockTileComponent(
          title = title2,
          badge = badge2,
          imagePreviewType = ImagePreviewType(
              image = icon2,
              size =  ImagePreviewType.ImageSize.Average
          )
      ),
      getMockTileComponent(
          title = title3,
          badge = badge3,
          imagePreviewType = ImagePreviewType(
              image = icon3,
              size =  ImagePreviewType.ImageSize.Average
          )
      )
  )
  return ServiceGridRowUiModel(
      items = items,
      rowLayout = ServiceGridRowUiModel.RowLayout.ThreeAverage
  )
}

/**
 * Only title and imagePreviewType are required. tile is nullable and defaults to Cab, and badge
 * defaults to none.
 */
@Composable
public fun getMockTileComponent(
    title: String,
    badge: Badge? = null,
    tile: AppServiceType.Tile? = AppServiceType.Tile.Cab,
    imagePreviewType: ImagePreviewType,
): TileComponentUiModel {
  // The unnamed null fills whatever parameter follows badge in TileComponentUiModel's declared
  // order. Reordering that constructor would silently shift it. subtitle, iconUrl, status,
  // updateStatus and testTag are the same for every tile, whatever tile value is passed.
  return TileComponentUiModel(
      tile = tile,
      title = title,
      subtitle ="",
      iconUrl = "https://static.preview.example/ride-preview/v2/delivery.png",
      status = SuperAppService.ServiceStatus.Active,
      updateStatus = false,
      imageIsLoading = false,
      badge = badge,
      null,
      imagePreviewType = imagePreviewType,
      testTag = "cab"
  )
}

/**
 * Reads GalrotixTheme.colors, so this only works inside composition. The row builders inherit that
 * constraint.
 */
@Composable
public fun getMockPillBadge(text: String): Badge.Pill {
  // The label text becomes pillItem. Accent is used as the background and primary for the text,
  // and testTag is left null.
  return Badge.Pill(
      pillItem = text,
      background = GalrotixTheme.colors.surface.accent,
      labelColor = GalrotixTheme.colors.surface.primary,
      testTag = null
  )
}
