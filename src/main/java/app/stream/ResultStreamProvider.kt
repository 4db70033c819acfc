package app.stream

import app.resource.Resource
import kotlinx.coroutines.flow.StateFlow

/**
 * Streams the safety onboarding progress as a resource. Kotlin form of ResultStreamProvider.java,
 * whose StreamResult type stands for [SafetyOnboardingProgress].
 */
interface ResultStreamProvider {
    fun execute(): StateFlow<Resource<SafetyOnboardingProgress>>
}
