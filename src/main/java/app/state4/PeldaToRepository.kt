package app.state4

import taxi.tap30.passenger.domain.entity.PeldaToLayout

import kotlin.Unit

interface PeldaToRepository {
    fun getPeldaToLayout(): PeldaToLayout?

    /**
     * Resolves to Unit; read the result afterwards through getPeldaToLayout.
     */
    suspend fun fetchPeldaTo()
}
