/*
 * Stateless function object binding an inflated sheet view to OriginSheetBinding; binding fails if
 * the view lacks the expected children.
 */
package taxi.tap30.passenger.feature.home.origin

import android.view.View
import databinding.OriginSheetBinding

object SheetViewFactory : (View) -> OriginSheetBinding {
    override fun invoke(view: View): OriginSheetBinding {
        return OriginSheetBinding.bind(view)
    }
}
