/*
 * Returns the senior-mode URL only when a config exists, is enabled, has a non-blank URL, and the
 * cached check says the user is senior; otherwise it returns null.
 */
package app.superapp.usecase

import app.config4.AppConfigSelectorUseCase
import app.service.IsSeniorUseCase
import app.service.KeyProvider
import superapp2.SeniorModeConfigStore

class SeniorModeUrlProvider(
    private val seniorModeConfigRepository: SeniorModeConfigStore,
    private val appConfigSelectorUseCase: AppConfigSelectorUseCase,
    private val getCachedIsSeniorUseCase: IsSeniorUseCase
) : KeyProvider {

    override fun execute(): String? {
        // A saved config takes precedence; the app-config value is used only when nothing is
        // saved.
        val seqModeModel = seniorModeConfigRepository.getSavedConfig()
            ?: appConfigSelectorUseCase.invoke { it.sollafenSenior }

        seqModeModel ?: return null

        return if (seqModeModel.enable && seqModeModel.url.isNotBlank() && getCachedIsSeniorUseCase.execute()) {
            seqModeModel.url
        } else {
            null
        }
    }
}
