/*
 * Builds TypeInfo from a reified type parameter and adds two small helpers: a KType-to-JVM-Type
 * property and a runtime instance check. typeInfo reads typeOf<T>() once, gets the Java type from
 * it and passes both, with T::class, to typeInfoImpl.
 */
package reflect.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
public val KType.platformType: Type
    get() = javaType

public fun Any.instanceOf(type: KClass<*>): Boolean = type
    .java
    .isInstance(this)

/**
 * For example, typeInfo<List<String>>() keeps the String argument in kotlinType and reifiedType,
 * but type is only List::class.
 */
@OptIn(ExperimentalStdlibApi::class)
public inline fun <reified T> typeInfo(): TypeInfo {
    val kotlinType = typeOf<T>()
    val reifiedType = kotlinType.javaType
    return typeInfoImpl(
        reifiedType = reifiedType,
        kClass = T::class,
        kotlinType = kotlinType,
    )
}

public fun typeInfoImpl(
    reifiedType: Type,
    kClass: KClass<*>,
    kotlinType: KType?,
): TypeInfo {
    return TypeInfo(
        type = kClass,
        reifiedType = reifiedType,
        kotlinType = kotlinType,
    )
}
