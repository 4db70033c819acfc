/*
 * Property read and written through two receivers, D then E. It joins the ReflectProperty2 read
 * API with DebitState and adds set plus a typed setter reference. get, invoke and getDelegate take
 * both receivers as Object here, though set keeps the types D, E and V. The nested Setter2 is a
 * three-argument Function3 that also carries reflection data and points back to its property.
 */
package app.reflect.model;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function3;

public interface ReflectMutableProperty2<D, E, V> extends ReflectProperty2<D, E, V>, DebitState<V> {
    @Override
    V call(Object... args);

    @Override
    Object callBy(Map args);

    @Override
    Object get(Object d, Object e);

    @Override
    List getAnnotations();

    @Override
    Object getDelegate(Object d, Object e);

    @Override
    PropertyReference.Getter getGetter();

    @Override
    ReflectProperty2.Getter2 getGetterReference();

    @Override
    String getName();

    @Override
    List getParameters();

    @Override
    ReflectedType getReturnType();

    /**
     * getSetter returns the DebitState type, and getSetterReference narrows that to Setter2 with
     * matching D, E and V.
     */
    @Override
    DebitState.CompactNoticeContent getSetter();

    Setter2<D, E, V> getSetterReference();

    @Override
    List getTypeParameters();

    @Override
    ReflectVisibility getVisibility();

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
     * Both receivers come before the value, in the same order get uses, so a call reads set(d, e,
     * newValue).
     */
    void set(D d, E e, V v);

    /**
     * Function3 shape: invoke takes the two receivers followed by the value to store.
     */
    public interface Setter2<D, E, V> extends DebitState.CompactNoticeContent, Function3 {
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
        Object invoke(Object d, Object e, Object v);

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
