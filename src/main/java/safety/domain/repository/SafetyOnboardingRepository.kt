package safety.domain.repository

import app.contact.toSafetyOnboardingTutorials
import app.safety.api.SafetyOnboardingApi
import autoshare.SafetyOnboardingTutorial

class SafetyOnboardingRepository(private val onboardingApi: SafetyOnboardingApi) {

	/**
	 * Null until the first fetch. After that it holds the latest fetched list.
	 */
	var tutorials: List<SafetyOnboardingTutorial>? = null

	// Looks in the cached list first and fetches the tutorials only when no match is cached.
	suspend fun getTutorial(id: String?): SafetyOnboardingTutorial? {
		// If the cache lacks the id, the tutorials are fetched again and replace the cache.
		return tutorials?.firstOrNull {
			it.id == id
		} ?: getTutorials().firstOrNull {
			it.id == id
		}
	}

	suspend fun getTutorials(): List<SafetyOnboardingTutorial> {
		val tutorialResponse = onboardingApi.getSafetyOnboardingTutorials()
		return tutorialResponse.toSafetyOnboardingTutorials()
			.also {
				tutorials = it
			}
	}

	suspend fun seenTutorial(id: String) {
		onboardingApi.seenSafetyOnboardingItem(id)
	}
}
