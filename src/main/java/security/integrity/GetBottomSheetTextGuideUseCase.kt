package security.integrity

import java.io.File

/**
 * Emulator traces on the file system: the QEMU pipes and the emulator's property files. Used by
 * IsRunOnEmulatorUseCase beside its Build checks.
 */
object GetBottomSheetTextGuideUseCase {
    private val emulatorFiles = listOf(
        "/dev/socket/qemud",
        "/dev/qemu_pipe",
        "/system/lib/libc_malloc_debug_qemu.so",
        "/sys/qemu_trace",
        "/system/bin/qemu-props",
        "/dev/socket/genyd",
        "/dev/socket/baseband_genyd",
    )

    fun isEmulatorDetected(): Boolean =
        emulatorFiles.any { path -> runCatching { File(path).exists() }.getOrDefault(false) }
}
