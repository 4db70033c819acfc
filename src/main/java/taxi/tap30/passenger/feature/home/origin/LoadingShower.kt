/*
 * Callback that tells the select-origin screen to show its loading state.
 */
package taxi.tap30.passenger.feature.home.origin

final class LoadingShower(private val screen: SelectOriginScreen) : () -> Unit {
    override fun invoke() {
        screen.showLoading()
    }
}
