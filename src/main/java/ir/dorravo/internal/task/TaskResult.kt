/*
 * Wraps three callbacks so a caller reports one outcome by method name.
 */
package ir.dorravo.internal.task

class TaskResult(
    private val onSuccess: () -> Unit,
    private val onRetry: () -> Unit,
    private val onFailure: () -> Unit,
) {
    fun failure() { onFailure() }
    fun retry() { onRetry() }
    fun success() { onSuccess() }
}
