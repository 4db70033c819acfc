/*
 * A typed key is a string name plus a ParameterType tag.
 */
package parameters;

public interface ParameterKey<T> {
    ParameterType getType();

    String getKey();
}
