/*
 * Copies the gRPC enable flag between cache and app model.
 */
package geolocation.cache

import app.config3.GrpcConfig

fun GrpcConfigCacheDto.toGrpcConfig(): GrpcConfig = GrpcConfig(enable)

fun GrpcConfig.toGrpcConfigCacheDto(): GrpcConfigCacheDto = GrpcConfigCacheDto(enable)
