/*
 * Checks that canExecuteCommand reports false for a which lookup of a nonexistent program.
 */
package app.device

import org.junit.Assert.assertFalse
import org.junit.Test

class DeviceInfo2Test {

    @Test
    fun aLookupThatFindsNothingIsNotAnExecutableCommand() {
        assertFalse(DeviceInfo2.canExecuteCommand("which no-such-program-here"))
    }
}
