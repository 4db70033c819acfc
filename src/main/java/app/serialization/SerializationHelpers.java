/*
 * Final class with no members; it carries no state or behaviour.
 */
package app.serialization;

public final class SerializationHelpers {


}
