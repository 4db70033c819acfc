/*
 * Combines the signature, emulator, root and debuggable checks into one verdict, where true means
 * at least one check flagged the device or app.
 */
package security.integrity

class DeviceIntegrityChecker(
    private val isRunOnEmulatorUseCase: IsRunOnEmulatorUseCase,
    private val isRunOnRootDeviceUseCase: IsRunOnRootDeviceUseCase,
    private val isTamperedUseCase: AppSignatureVerifier,
    private val isReleaseModeUseCase: IsReleaseModeUseCase,
    private val isDebuggableUseCase: IsDebuggableUseCase
) {
    /**
     * An emulator counts only when the build is also in release mode.
     */
    fun isEmulatorOnReleaseBuild(): Boolean {
        return isRunOnEmulatorUseCase.invoke() && isReleaseModeUseCase.invoke()
    }

    fun isReleaseBuildDebuggable(): Boolean {
        return isReleaseModeUseCase.invoke() && isDebuggableUseCase.invoke()
    }

    /**
     * Short-circuit || runs the signature check first. Once one check returns true, the later
     * checks, including the emulator logging, are skipped.
     */
    operator fun invoke(): Boolean {
        return isTamperedUseCase.invoke() ||
                isEmulatorOnReleaseBuild() ||
                isRunOnRootDeviceUseCase.invoke() ||
                isReleaseBuildDebuggable()
    }
}
