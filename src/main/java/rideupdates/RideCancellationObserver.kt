package rideupdates

/**
 * Observes ride cancellations; RideCancellationMonitor serves it.
 */
interface RideCancellationObserver
