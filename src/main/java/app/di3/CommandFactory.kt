/*
 * Assembles TripCsatSubmitterImpl from a remote data source, a repository and the gRPC config use
 * case, each resolved from the scope by class with no qualifier.
 */
package app.di3

import app.config2.GetGrpcConfigUseCase
import trip.csat2.TripCsatRemoteDataSource
import trip.csat2.TripCsatRepository
import tripcsat.TripCsatSubmitterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CommandFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val tripCsatRemoteDataSource = p1.get<Any>(TripCsatRemoteDataSource::class, null, null) as TripCsatRemoteDataSource
        val tripCsatRepository = p1.get<Any>(TripCsatRepository::class, null, null) as TripCsatRepository
        val getGrpcConfigUseCase = p1.get<Any>(GetGrpcConfigUseCase::class, null, null) as GetGrpcConfigUseCase
        // The arguments are positional, so they must stay in the order the TripCsatSubmitterImpl
        // constructor declares them.
        return TripCsatSubmitterImpl(tripCsatRemoteDataSource, tripCsatRepository, getGrpcConfigUseCase)
    }
}
