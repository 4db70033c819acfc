/*
 * Read-only property reached through two receivers, D then E. It extends PropertyReference and
 * Function2. get keeps the typed receivers, while invoke takes and returns plain Object. It adds
 * getDelegate for the same pair of receivers and a typed getter reference. The nested Getter2 is a
 * two-argument Function2 that also carries reflection data and points back to its property.
 */
package app.reflect.model;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public interface ReflectProperty2<D, E, V> extends PropertyReference<V>, Function2<D, E, V> {
    @Override
    V call(Object... args);

    @Override
    Object callBy(Map args);

    /**
     * Both receivers are required and come in declaration order, the same order getDelegate and
     * Getter2.invoke use.
     */
    V get(D d, E e);

    @Override
    List getAnnotations();

    Object getDelegate(D d, E e);

    @Override
    PropertyReference.Getter getGetter();

    /**
     * Narrows the raw PropertyReference.Getter from getGetter to Getter2 with the same D, E and V.
     */
    Getter2<D, E, V> getGetterReference();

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

    /**
     * Untyped form of the Function2 entry point; arguments go in the same receiver order as get.
     */
    @Override
    Object invoke(Object d, Object e);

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
     * Takes the two receivers in order and yields the value; getProperty returns the owning
     * PropertyReference.
     */
    public interface Getter2<D, E, V> extends PropertyReference.Getter<V>, Function2<D, E, V> {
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
        Object invoke(Object d, Object e);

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
