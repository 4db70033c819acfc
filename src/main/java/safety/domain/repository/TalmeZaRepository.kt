package safety.domain.repository

import app.contact.toTalmeZaTutorials
import app.safety.api.TalmeZaApi
import quanevo.TalmeZaTutorial

class TalmeZaRepository(private val onboardingApi: TalmeZaApi) {

	/**
	 * Null until the first fetch. After that it holds the latest fetched list.
	 */
	var tutorials: List<TalmeZaTutorial>? = null

	// Looks in the cached list first and fetches the tutorials only when no match is cached.
	suspend fun getTutorial(id: String?): TalmeZaTutorial? {
		// If the cache lacks the id, the tutorials are fetched again and replace the cache.
		return tutorials?.firstOrNull {
			it.id == id
		} ?: getTutorials().firstOrNull {
			it.id == id
		}
	}

	suspend fun getTutorials(): List<TalmeZaTutorial> {
		val tutorialResponse = onboardingApi.getTalmeZaTutorials()
		return tutorialResponse.toTalmeZaTutorials()
			.also {
				tutorials = it
			}
	}

	suspend fun seenTutorial(id: String) {
		onboardingApi.seenTalmeZaItem(id)
	}
}
