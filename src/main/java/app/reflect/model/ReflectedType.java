package app.reflect.model;

import java.util.List;

/**
 * Type description with its arguments, a classifier and a nullable flag.
 */
public interface ReflectedType extends AnnotatedTypeInfo {
    List<NotificationType> getArguments();

    TypeClassifier getClassifier();

    boolean isMarkedNullable();

    @Override
    List getAnnotations();
}
