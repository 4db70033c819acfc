/*
 * Tells the origin screen to show its loading state each time it is invoked.
 */
package taxi.tap30.passenger.feature.home.origin.new_

class ShowLoadingAction(private val screen: OriginScreen) : () -> Unit {
    override fun invoke() {
        screen.showLoading();
    }
}
