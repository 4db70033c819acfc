package messaging.readstate;

import java.util.Set;

import w40.i;

public interface MessageIdStore {
    /**
     * Ids come as a Set, so duplicates collapse; the set is wrapped in i.
     */
    i<Set<String>> readMessageIds();
}
