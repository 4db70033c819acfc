/*
 * A lock-free linked list node that carries one int bitmask, set once in the constructor and never
 * changed.
 */
package coroutines.internal;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class ElementMaskNode extends LockFreeLinkedListNode {
    public final int forbiddenElementsBitmask;

    public ElementMaskNode(int forbiddenElementsBitmask) {
        this.forbiddenElementsBitmask = forbiddenElementsBitmask;
    }
}
