/*
 * Holds fixed composable lambdas as properties of one object, so each is created once and the same
 * instance is reused on every use. The first draws a `Type24` spacer inside a lazy list item. The
 * other two render `RiderListBottomSheet` with sample riders and callbacks that do nothing, so the
 * sheet can be shown without a view model.
 */
package app.riderlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.domain.entity.Rider

@Suppress("ObjectPropertyName", "ClassName", "TopLevelPropertyNaming")
internal object ComposableSingletons {
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    GalrotixSpacer(SpacerSize.Type24)
  }

  /**
   * A single rider whose id matches `selectedRiderId`, so that row shows as selected, with the
   * add-rider entry shown.
   */
  val lambda2: @Composable ColumnScope.() -> Unit = {
    RiderListBottomSheet(
      riderList = persistentListOf(
        Rider(
          id = "1",
          fullName = "نگار رحیمی",
          phoneNumber = ""
        )
      ),
      selectedRiderId = "1",
      showAddRider = true,
      onRiderSelected = {},
      onRiderOptionsClick = {},
      onAddRiderClick = {},
      onDismissClick = {}
    )
  }

  /**
   * Three riders at a fixed 250.dp height with add-rider hidden; `selectedRiderId` "1" picks the
   * middle one.
   */
  val lambda3: @Composable ColumnScope.() -> Unit = {
    RiderListBottomSheet(
      riderList = persistentListOf(
        *(0..2).map {
          // Each field is the index as text, so ids run "0", "1", "2".
          Rider(
            id = it.toString(),
            fullName = it.toString(),
            phoneNumber = it.toString()
          )
        }.toTypedArray()
      ),
      showAddRider = false,
      selectedRiderId = "1",
      onRiderSelected = {},
      onRiderOptionsClick = {},
      onAddRiderClick = {},
      onDismissClick = {},
      modifier = Modifier.height(250.dp)
    )
  }
}
