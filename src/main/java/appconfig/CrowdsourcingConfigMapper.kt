/*
 * Converts the serialized crowdsourcing config to the domain type; the out-ride part stays null
 * when absent.
 */
package appconfig

import domain.CrowdsourcingConfig

fun CrowdsourcingConfigDto.toCrowdsourcingConfig() =
    CrowdsourcingConfig(
        gallaRoConfig = gallaRoConfig.toInRideCrowdsourcingConfig(),
        outRideConfig = outRideConfig?.let {
            it.toOutRideCrowdsourcingConfig()
        }
    )
