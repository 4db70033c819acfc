/*
 * Read-only property with no receiver. It extends PropertyReference and Function0, so get and
 * invoke both produce V without arguments. Alongside the inherited reflection data it adds
 * getDelegate and a typed getter reference. The nested Getter0 is itself a Function0 that carries
 * reflection data and links back to its property.
 */
package app.reflect.model;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface ReflectProperty0<V> extends PropertyReference<V>, Function0<V> {
    @Override
    V call(Object... args);

    @Override
    Object callBy(Map args);

    /**
     * Declared here rather than inherited, and takes no argument because the property has no
     * receiver.
     */
    V get();

    @Override
    List getAnnotations();

    /**
     * Takes no receiver, like get; returns an untyped Object.
     */
    Object getDelegate();

    @Override
    PropertyReference.Getter getGetter();

    /**
     * Narrower than getGetter: returns Getter0 with the property's own V instead of the raw
     * PropertyReference.Getter.
     */
    Getter0<V> getGetterReference();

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
    V invoke();

    @Override
    boolean isAbstract();

    @Override
    boolean isConst();

    @Override
    boolean isFinal();

    @Override
    boolean isLateinit();

    @Override
    boolean isOpen();

    @Override
    boolean isSuspend();

    /**
     * A zero-argument function whose invoke yields the property value. getProperty leads back to
     * the owning PropertyReference.
     */
    public interface Getter0<V> extends PropertyReference.Getter<V>, Function0<V> {
        @Override
        V call(Object... args);

        @Override
        Object callBy(Map args);

        @Override
        List getAnnotations();

        @Override
        String getName();

        @Override
        List getParameters();

        @Override
        PropertyReference getProperty();

        @Override
        ReflectedType getReturnType();

        @Override
        List getTypeParameters();

        @Override
        ReflectVisibility getVisibility();

        @Override
        V invoke();

        @Override
        boolean isAbstract();

        @Override
        boolean isExternal();

        @Override
        boolean isFinal();

        @Override
        boolean isInfix();

        @Override
        boolean isInline();

        @Override
        boolean isOpen();

        @Override
        boolean isOperator();

        @Override
        boolean isSuspend();
    }
}
