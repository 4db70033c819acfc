/*
 * Supplies the user id from the app config repository as a suspending string task.
 */
package app.user

import app.repository.AppConfigRepository
import app.task.StringTask

class UserIdProvider2(
    private val applicationRepository: AppConfigRepository,
) : StringTask {
    override suspend fun execute() = applicationRepository.getUserId()
}
