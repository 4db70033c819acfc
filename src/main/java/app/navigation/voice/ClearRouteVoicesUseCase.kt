/*
 * Clears every stored route voice by delegating to the voice repository.
 */
package app.navigation.voice

import voice2.VoiceRepository

class ClearRouteVoicesUseCase(private val routeVoiceRepository: VoiceRepository) {

    fun execute() {
        routeVoiceRepository.clearVoices()
    }
}
