/*
 * Describes a callable member. It can be called positionally with call or by a keyed map with
 * callBy, and exposes its name, parameters, return type, type parameters, visibility and modifier
 * flags.
 */
package app.reflect.model;

import java.util.List;
import java.util.Map;

public interface ReflectCallable<R> extends AnnotatedTypeInfo {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    @Override
    List getAnnotations();

    String getName();

    List<Object> getParameters();

    ReflectedType getReturnType();

    List<TypeParameterInfo> getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
