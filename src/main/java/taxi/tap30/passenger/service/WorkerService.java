/*
 * Runs background work queued through JobIntentService, and sending the FCM token is the only
 * action it handles. startSendFCMToken builds an intent carrying the send action and enqueues it
 * under job id 1. The system then calls onHandleWork off the main thread, which matches the action
 * and executes the SendFCMTokenAction. That action is resolved from Koin on first use and reused
 * for the life of the service instance.
 */
package taxi.tap30.passenger.service;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import interactor.SendFCMTokenAction;

/**
 * A [JobIntentService] subclass for handling asynchronous task requests on a background thread.
 */
public final class WorkerService extends JobIntentService {
  /**
   * Holds reflective metadata for the lazily delegated action property, and getSendFCMTokenAction
   * reads it at index 0.
   */
  public static final KProperty[] $$delegatedProperties = {
    Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkerService.class),
        "sendFCMTokenAction",
        "getSendFCMTokenAction()Ltaxi/tap30/passenger/domain/interactor/user/SendFCMTokenAction;"))
  };

  public final Lazy sendFCMTokenActionLazy;
  public static final WorkerService.Companion Companion = new WorkerService.Companion((DefaultConstructorMarker)null);

  @Override
  public void onHandleWork(Intent intent) {
    String action = intent.getAction();
    // The hashCode comparison is a cheap pre-check, and equals confirms the match. A null action
    // or any other action is ignored without error.
    if (action != null && action.hashCode() == -2001505344 && action.equals("taxi.tap30.passenger.service.action.send_fcm_token")) {
      this.executeSendFCMToken();
    }
  }

  public final void executeSendFCMToken() {
      getSendFCMTokenAction().execute();
  }

  public WorkerService() {
    super();
    // Only the Lazy wrapper is created here. The factory runs on the first getValue, so the Koin
    // lookup happens at first use rather than at construction.
    this.sendFCMTokenActionLazy = LazyKt.lazy((Function0)(new WorkerService$SendFCMTokenActionFactory(this, null, null, null)));
  }

  public static final void startSendFCMToken(Context context) {
    Companion.startSendFCMToken(context);
  }

  public final SendFCMTokenAction getSendFCMTokenAction() {
    Lazy lazy = this.sendFCMTokenActionLazy;
    KProperty property = $$delegatedProperties[0];
    // Kotlin's default lazy is synchronized, so concurrent first calls resolve the action only
    // once.
    return (SendFCMTokenAction)lazy.getValue();
  }

  public static final class Companion {

    public Companion() {}

    public final void enqueue( Context context,  Intent intent) {
      // JobIntentService requires the same job id for all work enqueued for one service class, so
      // every request shares id 1.
      JobIntentService.enqueueWork(context, WorkerService.class, 1, intent);
    }

    public final void startSendFCMToken( Context context) {
      Intent intent = new Intent(context, WorkerService.class);
      // This string must match the one checked in onHandleWork, or the queued work runs but does
      // nothing.
      intent.setAction("taxi.tap30.passenger.service.action.send_fcm_token");
      this.enqueue(context, intent);
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
