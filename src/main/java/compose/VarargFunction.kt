package compose

import kotlin.jvm.internal.FunctionBase

// A function that takes any number of arguments.
interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    /**
     * Implementers report their argument count here, since invoke takes its arguments as one
     * array.
     */
    override val arity: Int

    fun invoke(vararg args: Any?): R
}
