/*
 * Answers whether the given app variant is installed by passing the check straight to
 * AppConfigRepository.
 */
package g9

import app.installation.AppVariant
import app.repository.AppConfigRepository

open class IsApplicationInstalledUseCase(
    private val applicationRepository: AppConfigRepository
) {
    open fun execute(applicationPackage: AppVariant): Boolean {
        return applicationRepository.isApplicationInstalled(applicationPackage)
    }
}
