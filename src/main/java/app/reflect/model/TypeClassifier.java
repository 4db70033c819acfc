/*
 * Marker interface with no members; implementers only declare the type.
 */
package app.reflect.model;

public interface TypeClassifier {
}
