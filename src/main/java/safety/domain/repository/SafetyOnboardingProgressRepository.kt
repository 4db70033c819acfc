package safety.domain.repository

import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.safety.api.SafetyOnboardingApi
import app.architecture.AppScope
import app.stream.ResultStreamProvider
import app.stream.SafetyOnboardingProgress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SafetyOnboardingProgressRepository(
	private val appScope: AppScope,
	private val onboardingApi: SafetyOnboardingApi,
) : ResultStreamProvider {

	val progress =
		MutableStateFlow<Resource<SafetyOnboardingProgress>>(Idle)

	private fun refreshProgress() {

		// Once a Success is stored, execute never refetches; only updateOnboardingProgress
		// replaces a stored value.
		val currentProgress = progress.value
		if (currentProgress is Success) {
			return
		}

		// Failures are swallowed; the flow keeps its previous state.
		appScope.launch {
			// Stays Idle until a fetch succeeds. Calls to execute before then each launch another
			// fetch.
			runCatching {
				onboardingApi
					.getSafetyOnboardingProgress()
					.let {
						progress.value = Success(
							SafetyOnboardingProgress(
								fulfilled = it.fulfilled,
								total = it.total,
							)
						)
					}
			}
		}
	}

	override fun execute(): StateFlow<Resource<SafetyOnboardingProgress>> {
		refreshProgress()

		return progress
	}

	/**
	 * Fetches even after a Success, and an API exception reaches the caller.
	 */
	suspend fun updateOnboardingProgress() {
		onboardingApi.getSafetyOnboardingProgress().let { response ->
			progress.value = Success(
				SafetyOnboardingProgress(
					fulfilled = response.fulfilled,
					total = response.total,
				)
			)
		}
	}
}
