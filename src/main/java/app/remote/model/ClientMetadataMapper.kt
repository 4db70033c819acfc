/*
 * Copies domain client metadata into its DTO, converting osType only when present.
 */
package app.remote.model

import app.model3.ClientMetadata

fun ClientMetadata.toClientMetadataDto() = ClientMetadataDto(
    osType = osType?.toOsTypeDto(),
    appVersion = appVersion,
    osVersion = osVersion,
    deviceModel = deviceModel,
    clientType = clientType,
)
