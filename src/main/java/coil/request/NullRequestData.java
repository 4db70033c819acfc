/*
 * Stateless singleton marker with a fixed toString. Every use shares INSTANCE.
 */
package coil.request;

public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public String toString() {
        return "coil.request.NullRequestData";
    }
}
