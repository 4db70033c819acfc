package locationstatus

/**
 * Gives the location status (permission, GPS, fix); LocationStatusProviderImpl serves it.
 */
interface LocationStatusProvider
