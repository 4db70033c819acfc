/*
 * Wraps the service-key config as a read-write property; clearServiceKey stores null, the same as
 * assigning null to serviceKey.
 */
package app.superapp.usecase

import app.service.config.ServiceKeyConfig

class ServiceKeyHolder(
    private val serviceKeyRepository: ServiceKeyConfig
) {
    var serviceKey: String?
        get() = serviceKeyRepository.getServiceKey()
        set(value) = serviceKeyRepository.setServiceKey(value)

    fun clearServiceKey() {
        serviceKeyRepository.setServiceKey(null)
    }
}
