package ir.miriza.android.maptest.models.events;

/** The phone's call state (TelephonyManager.EXTRA_STATE) as the receiver got it. */
public class PhoneStateEvent extends BaseEvent {

    public final String state;

    public PhoneStateEvent(String state) {
        this.state = state;
    }
}
