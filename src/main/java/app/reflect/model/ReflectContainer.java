/*
 * Exposes a collection of callable members, each with any result type.
 */
package app.reflect.model;

import java.util.Collection;

public interface ReflectContainer {
    Collection<ReflectCallable<?>> getMembers();
}
