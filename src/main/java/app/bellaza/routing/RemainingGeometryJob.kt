/*
 * Truncates the polyline at the given fraction and passes the result to the
 * remaining-route-geometry use case.
 */
package app.bellaza.routing

internal suspend fun RoutingViewModel.remainingGeometryJob(polyline: String, fraction: Float) {
    val remainingPolyline = polyline.truncatePolyline(fraction)
    setRemainingRouteGeometryUseCase.execute(remainingPolyline)
}
