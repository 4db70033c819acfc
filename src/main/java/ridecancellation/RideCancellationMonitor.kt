package ridecancellation

import rideupdates.RideCancellationObserver

/**
 * Watches for ride cancellations; one instance serves as the [RideCancellationObserver] too.
 */
class RideCancellationMonitor : RideCancellationObserver
