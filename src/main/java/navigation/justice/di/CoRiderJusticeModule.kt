package navigation.justice.di

import app.coriderjustice.usecase.DismissCoRiderRatingQuestionUseCase
import app.coriderjustice.usecase.GetCoRiderJusticeQuestionForRideUseCase
import app.coriderjustice.usecase.ObserveCoRiderRatingQuestionUseCase
import app.coriderjustice.usecase.RefreshCoRiderRatingQuestionUseCase
import app.coriderjustice.usecase.SubmitCoRiderRatingAnswerUseCase
import coriderjustice.CoRiderRatingQuestionHandler
import app.corider.rating.CoRiderRatingApi
import coriderjustice.repository.CoRiderJusticeRepository
import coriderjustice.repository.CoRiderJusticeRepositoryImpl
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin module for Co-Rider Rating Justice feature.
 *
 * Provides:
 * - CoRiderRatingApi (Retrofit service)
 * - CoRiderJusticeRepository (data operations)
 * - CoRiderRatingQuestionHandler
 * - Use cases for UI layer
 */
fun coRiderJusticeModule() = module {
    // Single: Retrofit API service
    single<CoRiderRatingApi> {
        // Needs a Retrofit instance registered in another loaded module. Koin builds this single
        // on first request, so a missing Retrofit fails then, not at startup.
        get<Retrofit>().create(CoRiderRatingApi::class.java)
    }

    // Single: Justice Repository
    single<CoRiderJusticeRepository> {
        // Bound to the interface type, so consumers must inject CoRiderJusticeRepository.
        // Requesting CoRiderJusticeRepositoryImpl directly would not resolve.
        CoRiderJusticeRepositoryImpl(
            coRiderRatingApi = get(),
        )
    }

    // Single: Question Handler
    singleOf(::CoRiderRatingQuestionHandler)

    // Factory: Use Cases
    factoryOf(::GetCoRiderJusticeQuestionForRideUseCase)
    factoryOf(::ObserveCoRiderRatingQuestionUseCase)
    factoryOf(::RefreshCoRiderRatingQuestionUseCase)
    factoryOf(::SubmitCoRiderRatingAnswerUseCase)
    factoryOf(::DismissCoRiderRatingQuestionUseCase)
}
