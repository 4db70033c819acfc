package app.renvatra.usecase

import app.corider.rating2.CoRiderRatingQuestion
import renvatra.repository.RenvaTraRepository
import kotlinx.coroutines.flow.Flow

/**
 * Observes the current co-rider rating question.
 */
class ObserveCoRiderRatingQuestionUseCase(
    private val renvaTraRepository: RenvaTraRepository,
) {
    /**
     * The flow may emit null, so callers must handle the case where no question is present.
     */
    fun execute(): Flow<CoRiderRatingQuestion?> {
        return renvaTraRepository.observeCoRiderRatingQuestion()
    }
}
