/*
 * Lets an element store and read back its heap and its index within it.
 */
package coroutines.internal;

public interface HeapNode {
    SuperAppPageKt<?> getHeap();

    int getIndex();

    void setHeap(SuperAppPageKt<?> heap);

    void setIndex(int index);
}
