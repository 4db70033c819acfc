package app.banner3

import announcement2.TalvoLiaHolder
import app.resource.Resource
import app.resource.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import taxi.tap30.passenger.data.TalvoLia

/**
 * The full-page announcement held for this session. Emits it once as a Success; while none is
 * held, nothing is emitted.
 */
class GetTalvoLiaUseCase(
    private val talvoLiaHolder: TalvoLiaHolder,
) {
    fun execute(): Flow<Resource<TalvoLia>> = flow {
        talvoLiaHolder.fullPage?.let { emit(Success(it)) }
    }
}
