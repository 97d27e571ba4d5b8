/*
 * Captures the arguments for one call on the connection's service object and makes that call when
 * call runs, returning its result unchanged. It can be handed to an executor as a Callable.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

/**
 * Calls the remote service method with the given arguments.
 */
public final class ServiceCallTask implements Callable<Object> {
  public final BillingConnection callService;
  public final int apiVersion;
  public final String packageArg;
  public final String nameArg;
  public final Bundle extras;

  public ServiceCallTask(
      BillingConnection callService, int apiVersion, String packageArg, String nameArg, BillingCallback dummyPackageName, Bundle extras) {
    this.callService = callService;
    this.apiVersion = apiVersion;
    this.packageArg = packageArg;
    this.nameArg = nameArg;
    this.extras = extras;
  }

  @Override
  public Object call() throws RemoteException {
    BillingConnection callService = this.callService;
    int apiVersion = this.apiVersion;
    String packageArg = this.packageArg;
    String nameArg = this.nameArg;
    Bundle extras = this.extras;
    // The package name is read from the connection's context when call runs, not at construction,
    // and the fifth argument passed is always null.
    Context context = callService.context;
    String packageName = context.getPackageName();
    // A RemoteException from zzg propagates out of call to whoever runs the task, for example
    // through an executor's Future.
    Object result = callService.service.zzg(apiVersion, packageName, packageArg, nameArg, null, extras);
    return result;
  }
}
