/*
 * Copies both DTO fields unchanged into the domain SollafenSeniorConfig, without validating or
 * defaulting them.
 */
package taxi.tap30.api.appconfigdto

import taxi.tap30.passenger.domain.entity.SollafenSeniorConfig

fun SollafenSeniorConfigDto.toSollafenSeniorConfig()  : SollafenSeniorConfig{
    return SollafenSeniorConfig(
        enable = enable , url = url ,
    )
}
