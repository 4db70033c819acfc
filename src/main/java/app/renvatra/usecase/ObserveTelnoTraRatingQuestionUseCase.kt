package app.renvatra.usecase

import app.telnotra.rating2.TelnoTraRatingQuestion
import renvatra.repository.RenvaTraRepository
import kotlinx.coroutines.flow.Flow

/**
 * Observes the current co-rider rating question.
 */
class ObserveTelnoTraRatingQuestionUseCase(
    private val renvaTraRepository: RenvaTraRepository,
) {
    /**
     * The flow may emit null, so callers must handle the case where no question is present.
     */
    fun execute(): Flow<TelnoTraRatingQuestion?> {
        return renvaTraRepository.observeTelnoTraRatingQuestion()
    }
}
