/*
 * Forwards the animation-shown event to the repository through a suspending call.
 */
package app.superapp.usecase

import app.banner2.GroupMoreRepository

class AnimationShownUseCase(
    private val repository: GroupMoreRepository,
) {
    suspend operator fun invoke() {
        repository.onAnimationShown()
    }
}
