package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import databinding.RidePreviewScreenBinding
import kotlin.jvm.internal.Lambda

internal object RidePreviewBindingProvider :
  Lambda<RidePreviewScreenBinding>(1),
  Function1<View, RidePreviewScreenBinding> {

  /**
   * Binds an already inflated view; it does not inflate the layout.
   */
  override fun invoke(view: View): RidePreviewScreenBinding =
    RidePreviewScreenBinding.bind(view)
}
