package ir.miriza.android.maptest.models.events;

/** Posted to close the app's open screens (the user declined the terms or must update). */
public class ExitEvent extends BaseEvent {
}
