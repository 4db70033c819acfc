package app.state4

import taxi.tap30.passenger.domain.entity.PartnerAppsLayout

import kotlin.Unit

interface PartnerAppsRepository {
    fun getPartnerAppsLayout(): PartnerAppsLayout?

    /**
     * Resolves to Unit; read the result afterwards through getPartnerAppsLayout.
     */
    suspend fun fetchPartnerApps()
}
