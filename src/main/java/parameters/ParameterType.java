/*
 * Tags every ParameterKey; the four array kinds pair with List-typed keys.
 */
package parameters;

public enum ParameterType {
    STRING,
    BOOLEAN,
    LONG,
    DOUBLE,
    STRING_ARRAY,
    BOOLEAN_ARRAY,
    LONG_ARRAY,
    DOUBLE_ARRAY
}
