/*
 * Always returns true, because the fixed string checked contains "production".
 */
package security.integrity

class IsReleaseModeUseCase {
    operator fun invoke(): Boolean {
        return "productionDefault".contains("production")
    }
}
