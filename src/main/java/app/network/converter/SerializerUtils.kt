package app.network.converter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import reflect.typeinfo.TypeInfo

/**
 * Guesses one serializer for all non-null elements of the collection and makes it nullable
 * if the collection contains null. Throws if the elements need serializers with different
 * serial names.
 */
fun Collection<*>.guessElementSerializer(module: SerializersModule): KSerializer<*> {
    // Elements with the same serial name share one serializer, so a list of two Ints yields one
    // Int serializer.
    val serializers = this.filterNotNull().map { guessSerializer(it, module) }.distinctBy { it.descriptor.serialName }

    check(serializers.size <= 1) {
        "Serializing collections of different element types is not yet supported. Selected serializers: ${serializers.map { it.descriptor.serialName }}"
    }

    // An empty or all-null collection falls back to the String serializer.
    val selected = serializers.singleOrNull() ?: String.serializer()

    // An already nullable serializer is returned as it is, so it is never wrapped twice.
    if (selected.descriptor.isNullable) return selected

    for (item in this) {
        if (item == null) {
            // A single null element is enough to make the element serializer nullable.
            return (selected as KSerializer<Any>).nullable
        }
    }

    return selected
}

fun <T : Any> KSerializer<T>.makeNullableIfNeeded(typeInfo: TypeInfo): KSerializer<*> {
    // A missing kotlinType counts as non-nullable.
    return if (typeInfo.kotlinType?.isMarkedNullable == true) this.nullable else this
}

/**
 * Guesses a serializer from the runtime type of [value], preferring a contextual serializer
 * registered in the [module].
 */
fun guessSerializer(value: Any?, module: SerializersModule): KSerializer<Any> {
    val result = when (value) {
        null -> String.serializer().nullable
        is List<*> -> {
            val element = value.guessElementSerializer(module)
            ListSerializer(element)
        }
        is Array<*> -> {
            // TODO handle primitive array?
            val firstItem = value.firstOrNull()
            if (firstItem != null) {
                guessSerializer(firstItem, module)
            } else {
                ListSerializer(String.serializer())
            }
        }
        is Set<*> -> {
            val element = value.guessElementSerializer(module)
            SetSerializer(element)
        }
        is Map<*, *> -> {
            val key = value.keys.guessElementSerializer(module)
            val valueSerializer = value.values.guessElementSerializer(module)
            MapSerializer(key, valueSerializer)
        }
        else -> module.getContextual(value::class) ?: value::class.serializer()
    }
    return result as KSerializer<Any>
}

fun SerializersModule.serializerForTypeInfo(
    typeInfo: TypeInfo
): KSerializer<*> {
    // Search the serializer in the serialization context against kotlinType to have the proper nullability
    typeInfo.kotlinType?.let { kType ->
        // types without type arguments use the class-based lookup below
        if (kType.arguments.isEmpty()) return@let
        // If this lookup returns null, the class-based lookup below is used instead.
        serializerOrNull(kType)?.let { return it }
    }
    // fallback to reflection-based serializer
    return getContextual(typeInfo.type)?.let {
        // Nullability comes from the declared type, not from the contextual serializer.
        it.makeNullableIfNeeded(typeInfo)
    } ?: typeInfo.type.serializer().makeNullableIfNeeded(typeInfo)

}
