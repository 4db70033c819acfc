/*
 * Describes a type parameter as a classifier with a name, a variance, a reified flag and a list of
 * upper bounds.
 */
package app.reflect.model;

import java.util.List;

public interface TypeParameterInfo extends TypeClassifier {
    String getName();

    TypeVariance getVariance();

    boolean isReified();

    List<ReflectedType> getUpperBounds();
}
