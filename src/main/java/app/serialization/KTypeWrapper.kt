/*
 * Wraps a KType and forwards its annotations, arguments, classifier and nullability, while
 * equality, hashing and text are defined by the wrapper itself.
 */
package app.serialization

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

public class KTypeWrapper(private val origin: KType): KType {
    override val annotations: List<Annotation>
        get() = origin.annotations
    override val arguments: List<KTypeProjection>
        get() = origin.arguments
    override val classifier: KClassifier?
        get() = origin.classifier
    override val isMarkedNullable: Boolean
        get() = origin.isMarkedNullable

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // For any other kind of object the as? cast yields null, which never matches the non-null
        // origin, so only another wrapper with an equal origin passes.
        if (origin != (other as? KTypeWrapper)?.origin) return false
        val selfClassifier = classifier
        // Equality also needs both classifiers to be classes backed by the same Java class; any
        // other classifier ends in false.
        if (selfClassifier is KClass<*>) {
            val otherClassifier = (other as? KType)?.classifier
            if (otherClassifier is KClass<*>) {
                return selfClassifier.java == otherClassifier.java
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return origin.hashCode()
    }

    override fun toString(): String {
        return "KTypeWrapper: $origin"
    }
}
