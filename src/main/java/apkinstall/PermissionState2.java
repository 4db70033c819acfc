/*
 * Reports, as one boolean, whether a permission is granted.
 */
package apkinstall;

public interface PermissionState2 {
    public boolean isGranted();
}
