/*
 * Callback with no arguments, invoked when the user becomes distracted.
 */
package app.container;

public interface UserDistractionListener {
    void onUserDistracted();
}
