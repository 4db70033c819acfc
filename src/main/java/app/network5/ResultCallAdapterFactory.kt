/*
 * Lets service methods declare a return type of Call<Result<X>>. For any other return type, get
 * returns null so that Retrofit can try other factories. For this type it builds an adapter whose
 * responseType is X, so converters parse the body as X, and adapt wraps the raw call in
 * ResultCall.
 */
package app.network5

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<out Any, out Any?>? {
        if (returnType.rawType() != Call::class.java || returnType !is ParameterizedType) return null
        returnType.checkParameterized("Result calls must have a parameter")

        val callType = returnType.firstTypeArgument()
        if (callType.rawType() != Result::class.java || callType !is ParameterizedType) return null
        callType.checkParameterized("Result calls must have a parameter")

        // For Call<Result<User>>, callType is Result<User> and dataType is User.
        val dataType = callType.firstTypeArgument()

        return ResultCallAdapter(dataType)
    }

    private class ResultCallAdapter(private val type: Type) : CallAdapter<Any, Call<Result<Any>>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
    }

internal fun Type.checkParameterized(message: String) {
    check(this is ParameterizedType) {
        message
    }
}

internal fun Type.rawType(): Class<*> {
    return getRawType(this)
}

internal fun Type.firstTypeArgument(): Type {
    // Both callers run this only after an is-check confirms a parameterized type.
    val parameterizedType = this as ParameterizedType

    // Retrofit's helper reduces a wildcard such as out User to its bound, User.
    return getParameterUpperBound(0, parameterizedType)
}
}
