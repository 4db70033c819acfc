package app.state4

import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData
import taxi.tap30.passenger.domain.entity.SubmitPreBook

import kotlin.Unit

interface PreBookRepository {
    suspend fun getPreBooks(): List<PreBook>

    /**
     * A lookup by id still resolves to a List, so callers must handle zero or several matches.
     */
    suspend fun getPrebookById(id: String): List<PreBook>

    suspend fun estimatePrice(data: PreBookEstimatePriceData): EstimatedPrice

    /**
     * Resolves to the PreBook created from the submitted data.
     */
    suspend fun submitPreBook(book: SubmitPreBook): PreBook

    /**
     * Resolves to Unit, so no updated pre-book comes back; refetch if the list is needed.
     */
    suspend fun cancelPreBook(id: String)
}
