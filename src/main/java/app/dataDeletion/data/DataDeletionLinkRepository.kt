package app.dataDeletion.data

import datadeletion.DataDeletionLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Fetches the data-deletion link and keeps the last one fetched; the flow emits every newly
 * fetched link.
 */
class DataDeletionLinkRepository(private val dataDeletionLinkApi: DataDeletionLinkApi) {

    private val lastLink = MutableStateFlow<DataDeletionLink?>(null)

    suspend fun getDataDeletionLink(): DataDeletionLink {
        val link = DataDeletionLink(link = dataDeletionLinkApi.getDataDeletionLink().data.link)
        lastLink.value = link
        return link
    }

    fun getDataDeletionLinkFlow(): Flow<DataDeletionLink> = lastLink.filterNotNull()
}
