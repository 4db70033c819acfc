/*
 * Picks the gRPC settings: the default when the Grpc flag is off, otherwise the current config's
 * grpc section, falling back to the default when either is null.
 */
package app.config2

import app.api.request.RequestExecutor
import app.config3.GrpcConfig
import app.flags.FeatureFlag
import app.flags.isFeatureEnabled

open class GetGrpcConfigUseCase constructor(private val getAppConfigFlowUseCase : RequestExecutor){
    open fun execute(): GrpcConfig {
        if (!isFeatureEnabled(FeatureFlag.Grpc)) {
            return GrpcConfig.default
        }
        return getAppConfigFlowUseCase.execute().value?.grpc ?: GrpcConfig.default
    }
}
