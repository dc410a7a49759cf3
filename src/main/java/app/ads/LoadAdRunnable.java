/*
 * Carries the arguments of one app-open load so it can run on another thread. It then performs the
 * same sequence as the inline path of AppOpenAdLoader.load: create the manager, set the listener,
 * load. An IllegalStateException goes to the context's error reporter, and a RemoteException is
 * logged.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadRequest;

import com.google.android.gms.ads.internal.client.AdManager;
import com.google.android.gms.ads.internal.client.AdManagerCreator;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.client.AdsRegistry;
import com.google.android.gms.ads.internal.client.ManagerFactory;
import com.google.android.gms.ads.internal.client.ModeParcel;
import com.google.android.gms.ads.internal.client.RequestParams;
import com.google.android.gms.ads.internal.client.RequestParcelFactory;

import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.AdapterFactory;
import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.android.gms.internal.ads.LoadCallbackWrapper;

/**
 * Creates a runnable which may be used for ad request on a background thread.
 *
 */
public final class LoadAdRunnable implements Runnable {
  public final LoadRequest request;
  public final String adUnitId;
  public final Context context;
  public final AppOpenAdLoader.LoadCallback callback;
  /**
   * The constructor fixes this at 1, so run passes it to setMode whenever a manager is created.
   */
  public final int mode;

  public LoadAdRunnable(Context context, String adUnitId, LoadRequest request, AppOpenAdLoader.LoadCallback callback) {
    this.mode = 1;
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      final RequestParams requestParams = request.params;
      AdapterFactory adapterFactory = new AdapterFactory();
      ManagerFactory managerFactory = AdsRegistry.instance.managerFactory;
      // A null manager skips the load entirely, and this runnable then never calls the callback.
      AdManager adManager = (AdManager) new AdManagerCreator(managerFactory, context, AdSizeParcel.create(), adUnitId, adapterFactory).create(context, false);
      if (adManager != null) {
        if (mode != 3) {
          adManager.setMode(new ModeParcel(mode));
        }
        adManager.setLoadListener(new LoadCallbackWrapper(callback, adUnitId));
        adManager.loadAd(RequestParcelFactory.create(context, requestParams));
      }
    }
    catch (IllegalStateException e) {
      // Caught here so a failure during creation or loading does not propagate out of run on the
      // executor thread.
      ErrorReporter.forContext(context).report("AppOpenAd.load", e);
    }
    catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
  }
}
