/*
 * Passes data deletion link requests straight to the repository, either as one suspended fetch or
 * as a flow of values.
 */
package app.deletion

import app.dataDeletion.data.DataDeletionLinkRepository
import datadeletion.DataDeletionLink
import kotlinx.coroutines.flow.Flow

class DataDeletionLinkUseCase(private val repository: DataDeletionLinkRepository) {
    suspend fun execute(): DataDeletionLink {
        return repository.getDataDeletionLink()
    }

    fun getDataDeletionLinkFlow(): Flow<DataDeletionLink> {
        return repository.getDataDeletionLinkFlow()
    }
}
