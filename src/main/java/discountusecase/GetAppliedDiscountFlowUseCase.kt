package discountusecase

import discountmodel.AppliedDiscount
import kotlinx.coroutines.flow.Flow

/**
 * The discount that applies to the next ride: a new value whenever the rewards change, null while
 * none is active.
 */
interface GetAppliedDiscountFlowUseCase {
    suspend fun execute(): Flow<AppliedDiscount?>
}
