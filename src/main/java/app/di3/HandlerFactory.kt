/*
 * Builds RoutingRepositoryImp from five scope lookups: a ReaderSource, the GrpcRouteApi, the gRPC
 * config use case, an ActionExecutor and a ValueLoader. The result is a concrete routing
 * repository, while several other factories here ask the scope for the RoutingRepository type.
 */
package app.di3

import app.route.annotator.RoutingRepositoryImp
import app.config2.GetGrpcConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import route3.GrpcRouteApi
import route3.ReaderSource

internal class HandlerFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val readerSource = p1.get<Any>(ReaderSource::class, null, null) as ReaderSource
        val grpcRouteApi = p1.get<Any>(GrpcRouteApi::class, null, null) as GrpcRouteApi
        val getGrpcConfigUseCase = p1.get<Any>(GetGrpcConfigUseCase::class, null, null) as GetGrpcConfigUseCase
        val actionExecutor = p1.get<Any>(ActionExecutor::class, null, null) as ActionExecutor
        val valueLoader = p1.get<Any>(ValueLoader::class, null, null) as ValueLoader
        // All five values are passed positionally, so their order must match the constructor.
        return RoutingRepositoryImp(readerSource, grpcRouteApi, getGrpcConfigUseCase, actionExecutor, valueLoader)
    }
}
