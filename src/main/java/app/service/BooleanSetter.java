/*
 * Single-method contract that accepts one boolean value and returns nothing.
 */
package app.service;

public interface BooleanSetter {
     void execute(boolean value);
}
