/*
 * Reflection view of a callable that is also a kotlin.Function. It re-declares the ReflectCallable
 * members, several with raw types, and adds four modifier flags.
 */
package app.reflect.model;

import java.util.List;
import java.util.Map;

public interface ActionCallback<R> extends ReflectCallable<R>, kotlin.Function<R> {
    @Override
    R call(Object... args);

    @Override
    Object callBy(Map args);

    @Override
    List getAnnotations();

    @Override
    String getName();

    @Override
    List getParameters();

    @Override
    ReflectedType getReturnType();

    @Override
    List getTypeParameters();

    @Override
    ReflectVisibility getVisibility();

    @Override
    boolean isAbstract();

    /**
     * isExternal, isInfix, isInline and isOperator are declared here and not inherited from
     * ReflectCallable.
     */
    boolean isExternal();

    @Override
    boolean isFinal();

    boolean isInfix();

    boolean isInline();

    @Override
    boolean isOpen();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
