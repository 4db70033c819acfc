package ridepreview.viewmodel

import app.navigation.routes4.RidePreviewNavigationStep

/**
 * Both page variants count as the ride preview page, so callers handle them the same way.
 */
fun RidePreviewNavigationStep.isForRidePreviewPage() =
    this == RidePreviewNavigationStep.Initial || this == RidePreviewNavigationStep.RideRequest
