/*
 * Wraps a single notification id given at construction.
 */
package ir.miriza.android.maptest.models.entities;

public class PullDownNotificationNotifier {

    public int notificationId;

    public PullDownNotificationNotifier(int id){
        this.notificationId = id;
    }
}
