package ir.dorravo.utils.common

/**
 * MultiStepLifecycleState is a utility which has one simple task, figure out when all of provided list of tasks are done.
 * Fundamentally its usage is nearly same as [LifecycleState] but in this class you have to provide a list of steps first,
 * and then complete those steps whenever any of them were done, as soon all steps are completed [wait] method listeners will be notified.
 */
class MultiStepLifecycleState(steps: List<String>) {
    private val states: Map<String, LifecycleState> = steps.associateWith { LifecycleState() }
    private val mergedLifecycleState = LifecycleState()

    fun complete(step: String) {
        // Unknown step names are ignored, but they still trigger the all-completed check below.
        states[step]?.let { lifecycleState -> lifecycleState.complete() }
        // With an empty steps list, the first complete call of any name completes the merged
        // state. Duplicate step names collapse into one entry.
        if (states.all { it.value.isCompleted() }) mergedLifecycleState.complete()
    }

    /**
     * Wait until lifecycle is completed
     * [todo] function will be executed once the given [step] is completed, or once all steps
     * are completed if no known step is given. It runs immediately if that has happened already.
     */
    fun wait(step: String? = null, todo: () -> Unit) {
        // A null or unknown step falls back to waiting for all steps.
        val stepState = step?.let { states[it] }
        if (stepState != null) stepState.wait(todo)
        else mergedLifecycleState.wait(todo)
    }
}
