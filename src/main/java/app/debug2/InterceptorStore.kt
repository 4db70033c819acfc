/*
 * Keeps registered interceptors in an insertion-ordered set, so equal interceptors are stored once
 * and lookups return matches in registration order.
 */
package app.debug2

internal class InterceptorStore {

    private val registeredInterceptors = mutableSetOf<DebugCommand>()

    val interceptors: List<DebugCommand>
        get() = registeredInterceptors.toList()

    var defaultInterceptor: DebugCommand? = null
        set(value) {
            // Swapping the default removes the old one from the set and registers the new one, so
            // getInterceptors also finds the default by its command.
            field?.let { registeredInterceptors.remove(it) }
            value?.let { addInterceptors(it) }
            field = value
        }

    init {
        defaultInterceptor = BodyTextStyles()
    }

    fun addInterceptors(vararg interceptors: DebugCommand) =
         this.registeredInterceptors.addAll(interceptors)

    fun getInterceptors(command:String) = registeredInterceptors.filter {
        it.command() == command
    }

    fun removeInterceptors(vararg commands: DebugCommand) {
        commands.filter {
            it == defaultInterceptor
        }.forEach { _ ->
            defaultInterceptor = null
        }
        registeredInterceptors.removeAll(commands.toSet())
    }
}
