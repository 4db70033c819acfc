/*
 * Lets an implementing type return a copy typed as its own Self.
 */
package app.property;

public interface Copyable<Self> {
    public abstract Self copy();
}
