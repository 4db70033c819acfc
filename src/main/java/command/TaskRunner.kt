/*
 * Declares a suspendable task that takes optional string input.
 */
package command

interface TaskRunner {
    suspend fun execute(input: String? = null)
}
