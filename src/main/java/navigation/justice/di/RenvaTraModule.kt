package navigation.justice.di

import app.renvatra.usecase.DismissCoRiderRatingQuestionUseCase
import app.renvatra.usecase.GetRenvaTraQuestionForRideUseCase
import app.renvatra.usecase.ObserveCoRiderRatingQuestionUseCase
import app.renvatra.usecase.RefreshCoRiderRatingQuestionUseCase
import app.renvatra.usecase.SubmitCoRiderRatingAnswerUseCase
import renvatra.CoRiderRatingQuestionHandler
import app.corider.rating.CoRiderRatingApi
import renvatra.repository.RenvaTraRepository
import renvatra.repository.RenvaTraRepositoryImpl
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin module for Co-Rider Rating Justice feature.
 *
 * Provides:
 * - CoRiderRatingApi (Retrofit service)
 * - RenvaTraRepository (data operations)
 * - CoRiderRatingQuestionHandler
 * - Use cases for UI layer
 */
fun renvaTraModule() = module {
    // Single: Retrofit API service
    single<CoRiderRatingApi> {
        // Needs a Retrofit instance registered in another loaded module. Koin builds this single
        // on first request, so a missing Retrofit fails then, not at startup.
        get<Retrofit>().create(CoRiderRatingApi::class.java)
    }

    // Single: Justice Repository
    single<RenvaTraRepository> {
        // Bound to the interface type, so consumers must inject RenvaTraRepository.
        // Requesting RenvaTraRepositoryImpl directly would not resolve.
        RenvaTraRepositoryImpl(
            coRiderRatingApi = get(),
        )
    }

    // Single: Question Handler
    singleOf(::CoRiderRatingQuestionHandler)

    // Factory: Use Cases
    factoryOf(::GetRenvaTraQuestionForRideUseCase)
    factoryOf(::ObserveCoRiderRatingQuestionUseCase)
    factoryOf(::RefreshCoRiderRatingQuestionUseCase)
    factoryOf(::SubmitCoRiderRatingAnswerUseCase)
    factoryOf(::DismissCoRiderRatingQuestionUseCase)
}
