package torvavex.viewmodel

import app.navigation.routes4.TorvaVexNavigationStep

/**
 * Both page variants count as the ride preview page, so callers handle them the same way.
 */
fun TorvaVexNavigationStep.isForTorvaVexPage() =
    this == TorvaVexNavigationStep.Initial || this == TorvaVexNavigationStep.RideRequest
