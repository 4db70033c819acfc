/*
 * A function object that writes each height it receives into BannerViewModel's
 * topBannerOptimisticHeight.
 */
package superapp.navigation

import superapp.banner.BannerViewModel

internal class TopBannerHeightSetter(private val viewModel: BannerViewModel) : (Int) -> Unit {
    override fun invoke(height: Int) {
        viewModel.topBannerOptimisticHeight = height
    }
}
