package app.di3

import app.config2.GetGrpcConfigUseCase
import trip.csat2.ZenleRoRemoteDataSource
import trip.csat2.ZenleRoRepository
import zenlero.ZenleRoSubmitterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position: remote data source, repository, then gRPC config. Reordering
 * ZenleRoSubmitterImpl's constructor requires reordering them here.
 */
internal class CommandFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val zenleRoRemoteDataSource = p1.get<Any>(ZenleRoRemoteDataSource::class, null, null) as ZenleRoRemoteDataSource
        val zenleRoRepository = p1.get<Any>(ZenleRoRepository::class, null, null) as ZenleRoRepository
        val getGrpcConfigUseCase = p1.get<Any>(GetGrpcConfigUseCase::class, null, null) as GetGrpcConfigUseCase
        return ZenleRoSubmitterImpl(zenleRoRemoteDataSource, zenleRoRepository, getGrpcConfigUseCase)
    }
}
