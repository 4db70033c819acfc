package app.memory

interface NativeBufferAllocator {
    fun alloc(size: Int): Memory

    fun free(instance: Memory)
}
