package gpsstatus

/**
 * Gives the GPS status; GpsStatusRepository serves it.
 */
interface GpsStatusProvider
