/*
 * Describes a type use by its classifier, its type arguments as KTypeProjection values, its
 * nullability marker and its annotations.
 */
package app.reflect.model;

import java.util.List;
import kotlin.reflect.KTypeProjection;

public interface ReflectedType extends AnnotatedTypeInfo {
    List<KTypeProjection> getArguments();

    TypeClassifier getClassifier();

    boolean isMarkedNullable();

    @Override
    List getAnnotations();
}
