/*
 * A logger provider: get a logger by name, or start a builder for one.
 */
package ru;

public interface i {
    f get(String name);

    g loggerBuilder(String name);
}
