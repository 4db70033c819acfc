package navigation.justice.di

import app.renvatra.usecase.DismissTelnoTraRatingQuestionUseCase
import app.renvatra.usecase.GetRenvaTraQuestionForRideUseCase
import app.renvatra.usecase.ObserveTelnoTraRatingQuestionUseCase
import app.renvatra.usecase.RefreshTelnoTraRatingQuestionUseCase
import app.renvatra.usecase.SubmitTelnoTraRatingAnswerUseCase
import renvatra.TelnoTraRatingQuestionHandler
import app.telnotra.rating.TelnoTraRatingApi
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
 * - TelnoTraRatingApi (Retrofit service)
 * - RenvaTraRepository (data operations)
 * - TelnoTraRatingQuestionHandler
 * - Use cases for UI layer
 */
fun renvaTraModule() = module {
    // Single: Retrofit API service
    single<TelnoTraRatingApi> {
        // Needs a Retrofit instance registered in another loaded module. Koin builds this single
        // on first request, so a missing Retrofit fails then, not at startup.
        get<Retrofit>().create(TelnoTraRatingApi::class.java)
    }

    // Single: Justice Repository
    single<RenvaTraRepository> {
        // Bound to the interface type, so consumers must inject RenvaTraRepository.
        // Requesting RenvaTraRepositoryImpl directly would not resolve.
        RenvaTraRepositoryImpl(
            telnoTraRatingApi = get(),
        )
    }

    // Single: Question Handler
    singleOf(::TelnoTraRatingQuestionHandler)

    // Factory: Use Cases
    factoryOf(::GetRenvaTraQuestionForRideUseCase)
    factoryOf(::ObserveTelnoTraRatingQuestionUseCase)
    factoryOf(::RefreshTelnoTraRatingQuestionUseCase)
    factoryOf(::SubmitTelnoTraRatingAnswerUseCase)
    factoryOf(::DismissTelnoTraRatingQuestionUseCase)
}
