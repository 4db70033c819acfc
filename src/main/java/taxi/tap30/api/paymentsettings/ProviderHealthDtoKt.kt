/*
 * Maps provider-health wire data to the domain ProviderHealth and gives each nullable field a
 * defined value.
 */
package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.ProviderHealth

/**
 * A blank or whitespace-only title or description becomes null, and a null flag reads as false.
 */
fun ProviderHealthDto.toProviderHealth(): ProviderHealth =
    ProviderHealth(
        when (status) {
            // The match is exact and case-sensitive, so null, "error" or any unknown status falls
            // to Info.
            StatusWarning -> ProviderHealth.HealthStatus.Warning
            StatusError -> ProviderHealth.HealthStatus.Error
            StatusNeutral -> ProviderHealth.HealthStatus.Neutral
            else -> ProviderHealth.HealthStatus.Info
        },
        badgeTitle.takeIf { it.isNullOrBlank().not() },
        description.takeIf { it.isNullOrBlank().not() },
        isDisable == true,
        overrideCydeNixBadge == true,
    )

private const val StatusError = "ERROR"
private const val StatusWarning = "WARNING"
private const val StatusNeutral = "NEUTRAL"
