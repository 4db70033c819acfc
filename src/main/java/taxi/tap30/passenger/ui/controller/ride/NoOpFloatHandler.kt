/*
 * Float callback whose invocation ignores its argument and does nothing.
 */
package taxi.tap30.passenger.ui.controller.ride

  /**
 * No-op float callback.
 */
internal object NoOpFloatHandler : Function1<Float, Unit> {

    override fun invoke(it: Float) {
    }
}
