/*
 * Contract for starting whatever a single target string identifies.
 */
package apkinstall;

public interface AppLauncher {
    public void start(String target);
}
