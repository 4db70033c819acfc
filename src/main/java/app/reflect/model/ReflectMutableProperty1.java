/*
 * Property read and written through one receiver of type T. It combines the ReflectProperty1 read
 * API with DebitState and adds set plus a typed setter reference. get, invoke and getDelegate take
 * the receiver as Object here, while set takes a typed T. The nested Setter1 is a two-argument
 * Function2 that also carries reflection data and points back to its property.
 */
package app.reflect.model;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public interface ReflectMutableProperty1<T, V> extends ReflectProperty1<T, V>, DebitState<V> {
    @Override
    V call(Object... args);

    @Override
    Object callBy(Map args);

    @Override
    Object get(Object t);

    @Override
    List getAnnotations();

    @Override
    Object getDelegate(Object t);

    @Override
    PropertyReference.Getter getGetter();

    @Override
    ReflectProperty1.Getter1 getGetterReference();

    @Override
    String getName();

    @Override
    List getParameters();

    @Override
    ReflectedType getReturnType();

    /**
     * getSetter yields the general DebitState type; getSetterReference narrows it to Setter1 with
     * the same T and V.
     */
    @Override
    DebitState.CompactNoticeContent getSetter();

    Setter1<T, V> getSetterReference();

    @Override
    List getTypeParameters();

    @Override
    ReflectVisibility getVisibility();

    @Override
    Object invoke(Object t);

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
     * Receiver first, then the new value, the same order Setter1.invoke uses.
     */
    void set(T t, V v);

    /**
     * As a Function2 its invoke takes the receiver and the value to store, in that order.
     */
    public interface Setter1<T, V> extends DebitState.CompactNoticeContent, Function2 {
        @Override
        Object call(Object... args);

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
        Object invoke(Object t, Object v);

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
