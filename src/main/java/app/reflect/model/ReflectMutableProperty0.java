/*
 * Property with no receiver that can be both read and written. It joins the ReflectProperty0 read
 * API with DebitState and adds set plus a typed setter reference. Most members only re-declare
 * inherited ones, several with raw types. The nested Setter0 is a one-argument Function1 that also
 * carries reflection data and points back to its property through getProperty.
 */
package app.reflect.model;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface ReflectMutableProperty0<V> extends ReflectProperty0<V>, DebitState<V> {
    @Override
    V call(Object... args);

    @Override
    Object callBy(Map args);

    @Override
    V get();

    @Override
    List getAnnotations();

    @Override
    Object getDelegate();

    @Override
    PropertyReference.Getter getGetter();

    @Override
    ReflectProperty0.Getter0 getGetterReference();

    @Override
    String getName();

    @Override
    List getParameters();

    @Override
    ReflectedType getReturnType();

    /**
     * getSetter returns the general DebitState type, while getSetterReference narrows the result
     * to Setter0 with the same V.
     */
    @Override
    DebitState.CompactNoticeContent getSetter();

    Setter0<V> getSetterReference();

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
     * Takes only the new value, matching the argument-free get and invoke.
     */
    void set(V v);

    /**
     * Setter counterpart of Getter0. As a Function1 it takes exactly one argument, the value to
     * store.
     */
    public interface Setter0<V> extends DebitState.CompactNoticeContent, Function1 {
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

        /**
         * The single argument is the new value; the return type is Object, as Function1 requires.
         */
        @Override
        Object invoke(Object v);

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
