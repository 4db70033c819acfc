package serviceavailability

import app.state4.AppConfigRepository
import app.state4.ServiceCategoriesRepository
import network.NetworkStatusNotifier

/**
 * Checks whether the app's services can be reached: the service categories, the app config and the
 * network state.
 */
class ServiceAvailabilityChecker(
    private val serviceCategoriesRepository: ServiceCategoriesRepository,
    private val appConfigRepository: AppConfigRepository,
    private val networkStatusNotifier: NetworkStatusNotifier,
)
