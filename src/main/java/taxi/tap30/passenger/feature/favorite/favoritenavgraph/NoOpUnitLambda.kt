/*
 * Callback that takes Unit and does nothing, for places that need such a handler.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

object NoOpUnitLambda : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {}
}
