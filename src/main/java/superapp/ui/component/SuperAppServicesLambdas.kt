/*
 * Holds ready-made composable blocks that draw the services grid from mock data: one loading
 * placeholder for a lazy list item, several grid layouts and a bare loading view. Each grid block
 * calls Services with preview = true, an empty external deep link, 8 dp horizontal padding and
 * click and like handlers that do nothing. It builds its rows from the mock row factories. Each
 * odd-numbered block from lambda-3 on only wraps the block before it in PassengerPreviewTheme, so
 * changing a grid block changes its themed pair too. The blocks are vals in an object, so each
 * lambda is created once and shared.
 */
package superapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import app.tile.ServiceGridUiModel
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import taxi.tap30.passenger.feature.superapp.R

internal object SuperAppServicesLambdas {
    /**
     * Runs inside a lazy list item. It fills the row width on the theme's primary surface colour,
     * so the placeholder covers the slot instead of showing the list behind it.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = { LoadingView(
          modifier = Modifier
              .fillMaxWidth()
              .background(GalrotixTheme.colors.surface.primary)
              .semantics {
                  // Groups the loading content so accessibility services move through its children
                  // together before going on to siblings.
                  this.isTraversalGroup = true
                  // Zero is the default traversal index, so this group keeps its usual order next
                  // to siblings that have no index set.
                  this.traversalIndex = 0f
              },
      ) }

    /**
     * Passing inProgressBadge = null shows the two-card row with no badge, above a row of three
     * average cards using their default arguments.
     */
    val `lambda-2`: @Composable ColumnScope.() -> Unit = { Services(
          serviceGrid = ServiceGridUiModel(
              externalDeepLink = "",
              serviceGridRow = persistentListOf(twoAverageWithBadgeServiceGrid(inProgressBadge = null), threeAverageServiceGrid()),
          ),
          modifier = Modifier.padding(horizontal = 8.dp),
          preview = true,
          onServiceClick = { _, _ -> },
          onToggleLike = { _, _, _ -> },
      ) }

    /**
     * The theme wrapper supplies the colours and typography that Services reads, and the grid
     * content stays in lambda-2.
     */
    val `lambda-3`: @Composable ColumnScope.() -> Unit = { PassengerPreviewTheme {
              `lambda-2`()
          } }

    /**
     * Three identical rows of four small cards show how the grid stacks when it has only small
     * tiles.
     */
    val `lambda-4`: @Composable ColumnScope.() -> Unit = { Services(
          serviceGrid = ServiceGridUiModel(
              externalDeepLink = "",
              serviceGridRow = persistentListOf(fourSmallServiceGrid(), fourSmallServiceGrid(), fourSmallServiceGrid()),
          ),
          modifier = Modifier.padding(horizontal = 8.dp),
          preview = true,
          onServiceClick = { _, _ -> },
          onToggleLike = { _, _, _ -> },
      ) }

    val `lambda-5`: @Composable ColumnScope.() -> Unit = { PassengerPreviewTheme {
              `lambda-4`()
          } }

    /**
     * The two-card row keeps its default badge here. The three-card row overrides its title, uses
     * the school icon and gets a pill badge built by getMockPillBadge.
     */
    val `lambda-6`: @Composable ColumnScope.() -> Unit = { Services(
          serviceGrid = ServiceGridUiModel(
              externalDeepLink = "",
              serviceGridRow = persistentListOf(
                  twoAverageWithBadgeServiceGrid(),
                  threeAverageServiceGrid(
                      cardTitle = "سرویس مدرسه",
                      icon = R.drawable.ic_school,
                      badge = getMockPillBadge("جدید"),
                  ),
              ),
          ),
          modifier = Modifier.padding(horizontal = 8.dp),
          preview = true,
          onServiceClick = { _, _ -> },
          onToggleLike = { _, _, _ -> },
      ) }

    val `lambda-7`: @Composable ColumnScope.() -> Unit = { PassengerPreviewTheme {
              `lambda-6`()
          } }

    /**
     * A two-card row with no badge sits above a four-small row, so the two row heights can be
     * compared.
     */
    val `lambda-8`: @Composable ColumnScope.() -> Unit = { Services(
          serviceGrid = ServiceGridUiModel(
              externalDeepLink = "",
              serviceGridRow = persistentListOf(twoAverageWithBadgeServiceGrid(inProgressBadge = null), fourSmallServiceGrid()),
          ),
          modifier = Modifier.padding(horizontal = 8.dp),
          preview = true,
          onServiceClick = { _, _ -> },
          onToggleLike = { _, _, _ -> },
      ) }

    val `lambda-9`: @Composable ColumnScope.() -> Unit = { PassengerPreviewTheme {
              `lambda-8`()
          } }

    /**
     * Uses the same rows and arguments as lambda-8, so both blocks build equal grid models.
     */
    val `lambda-10`: @Composable ColumnScope.() -> Unit = { Services(
          serviceGrid = ServiceGridUiModel(
              externalDeepLink = "",
              serviceGridRow = persistentListOf(twoAverageWithBadgeServiceGrid(inProgressBadge = null), fourSmallServiceGrid()),
          ),
          modifier = Modifier.padding(horizontal = 8.dp),
          preview = true,
          onServiceClick = { _, _ -> },
          onToggleLike = { _, _, _ -> },
      ) }

    val `lambda-11`: @Composable ColumnScope.() -> Unit = { PassengerPreviewTheme {
              `lambda-10`()
          } }

    /**
     * Overrides both titles and both icons of the two-card row and badges it, and follows it with
     * the four-small row variant that carries badges.
     */
    val `lambda-12`: @Composable ColumnScope.() -> Unit = { Services(
          serviceGrid = ServiceGridUiModel(
              externalDeepLink = "",
              serviceGridRow = persistentListOf(
                  twoAverageWithBadgeServiceGrid(
                      cardTitle = "پیک فوری",
                      icon = R.drawable.ic_car_artwork,
                      cardTitle2 = "سرویس مدرسه",
                      icon2 = R.drawable.ic_bike_artwork,
                      inProgressBadge = getMockPillBadge("جدید"),
                  ),
                  fourSmallWithBadgeServiceGrid(),
              ),
          ),
          modifier = Modifier.padding(horizontal = 8.dp),
          preview = true,
          onServiceClick = { _, _ -> },
          onToggleLike = { _, _, _ -> },
      ) }

    val `lambda-13`: @Composable ColumnScope.() -> Unit = { PassengerPreviewTheme {
              `lambda-12`()
          } }

    /**
     * Starts with the combined three-card row instead of a two-card or three-average row, and puts
     * a four-small row under it.
     */
    val `lambda-14`: @Composable ColumnScope.() -> Unit = { Services(
          serviceGrid = ServiceGridUiModel(
              externalDeepLink = "",
              serviceGridRow = persistentListOf(threeCombinedServiceGrid(), fourSmallServiceGrid()),
          ),
          modifier = Modifier.padding(horizontal = 8.dp),
          preview = true,
          onServiceClick = { _, _ -> },
          onToggleLike = { _, _, _ -> },
      ) }

    val `lambda-15`: @Composable ColumnScope.() -> Unit = { PassengerPreviewTheme {
              `lambda-14`()
          } }

    /**
     * Calls LoadingView with its default modifier, unlike lambda-1, so it gets no full width,
     * surface background or traversal semantics.
     */
    val `lambda-16`: @Composable ColumnScope.() -> Unit = { LoadingView() }

    val `lambda-17`: @Composable ColumnScope.() -> Unit = { PassengerPreviewTheme {
              `lambda-16`()
          } }
}
