/*
 * Lets an implementer report the set of serial names it answers to.
 */
package app.serialization;

import java.util.Set;

public interface SerialNamesProvider {
    public Set<String> getSerialNames();
}
