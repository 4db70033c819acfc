package app.crowdsourcing

/**
 * Serves CrowdsourcingDataSource by handing every call to the bound CrowdsourcingService.
 */
class CrowdsourcingApi(
    private val crowdsourcingService: CrowdsourcingService,
) : CrowdsourcingDataSource, CrowdsourcingService by crowdsourcingService
