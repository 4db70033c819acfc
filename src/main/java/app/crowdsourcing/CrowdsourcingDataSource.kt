package app.crowdsourcing

/**
 * The crowdsourcing calls as a data source: the module binds CrowdsourcingApi to it, so a reader
 * injects this type rather than the HTTP client.
 */
interface CrowdsourcingDataSource : CrowdsourcingService
