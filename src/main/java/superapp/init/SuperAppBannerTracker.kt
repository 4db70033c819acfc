/*
 * Logs a banner-seen event for the SuperApp top and bottom banner placements and reads the user id
 * at each call. Any other placement logs nothing.
 */
package superapp.init

import app.banner4.BannerEvent
import app.banner4.BannerPlacement
import analytics4.log
import task.IntTask

internal class SuperAppBannerTracker(private val getUserIdUseCase: IntTask) {
    fun execute(event: BannerEvent) {
        when (event.type) {
            // event.value is passed on as the banner id.
            BannerPlacement.SuperAppTopBanner -> {
                log(
                    superAppTopBannerSeen(
                        getUserIdUseCase.execute(),
                        event.value,
                    ),
                )
            }

            BannerPlacement.SuperAppBottomBanner -> {
                log(
                    superAppBottomBannerSeen(
                        getUserIdUseCase.execute(),
                        event.value,
                    ),
                )
            }

            else -> {}
        }
    }
}
