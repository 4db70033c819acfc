/*
 * Copies the gRPC enable flag unchanged into the domain GrpcConfig.
 */
package app.config.dto

import app.config3.GrpcConfig

internal fun GrpcConfigDto.toGrpcConfig() = GrpcConfig(
    enable = enable
)
