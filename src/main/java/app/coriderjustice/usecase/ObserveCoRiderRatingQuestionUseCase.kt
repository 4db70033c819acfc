package app.coriderjustice.usecase

import app.corider.rating2.CoRiderRatingQuestion
import coriderjustice.repository.CoRiderJusticeRepository
import kotlinx.coroutines.flow.Flow

/**
 * Observes the current co-rider rating question.
 */
class ObserveCoRiderRatingQuestionUseCase(
    private val coRiderJusticeRepository: CoRiderJusticeRepository,
) {
    /**
     * The flow may emit null, so callers must handle the case where no question is present.
     */
    fun execute(): Flow<CoRiderRatingQuestion?> {
        return coRiderJusticeRepository.observeCoRiderRatingQuestion()
    }
}
