/*
 * Acts as the lazy initializer that resolves a SendFCMTokenAction from Koin for an Android
 * component. invoke gets the Koin instance tied to the captured component. It uses the captured
 * scope, or the registry's root scope when none was given. It then asks that scope for the action
 * with the captured qualifier and parameters. Nothing is resolved until invoke runs.
 */
package taxi.tap30.passenger.service;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import org.koin.core.Koin;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import android.content.ComponentCallbacks;

import interactor.SendFCMTokenAction;

public final class WorkerService$SendFCMTokenActionFactory extends Lambda
    implements Function0 {
  public final ComponentCallbacks $this_inject;
  public final Qualifier $qualifier;
  public final Scope currentScope;
  public final Function0 $parameters;

  @Override
  public final Object invoke() {
    ComponentCallbacks $this$get$iv = this.$this_inject;
    Qualifier qualifier$iv = this.$qualifier;
    Scope scope = this.currentScope;
    Object parameters = this.$parameters;
    Koin koin = ComponentCallbackExtKt.getKoin($this$get$iv);
    KClass kClass = Reflection.getOrCreateKotlinClass(SendFCMTokenAction.class);
    Scope resolvedScope = scope;
    // WorkerService passes null for the scope, qualifier and parameters, so its lookup always goes
    // to the root scope's default binding.
    if (scope == null) {
      resolvedScope = koin.getScopeRegistry().getRootScope();
    }

    return resolvedScope.get(kClass, qualifier$iv, (Function0)parameters);
  }

  public WorkerService$SendFCMTokenActionFactory( ComponentCallbacks $receiver,  Qualifier qualifier$iv,  Scope currentScope,  Function0 parameters) {
    // Zero declares the function's arity, since invoke takes no arguments.
    super(0);
    this.$this_inject = $receiver;
    this.$qualifier = qualifier$iv;
    this.currentScope = currentScope;
    this.$parameters = parameters;
  }
}
