/*
 * Declares the contract for a loaded app-open ad (show it, attach a full-screen callback, read its
 * info) and a static loader. load checks its arguments on the main thread and initialises flags.
 * It then either hands the request to a LoadAdRunnable on a background executor or builds an
 * AdManager inline. In both paths the manager gets a listener that wraps the caller's
 * LoadCallback, so results reach the caller through that callback rather than a return value.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdInfo;
import com.google.android.gms.ads.LoadCallbackBase;
import com.google.android.gms.ads.LoadRequest;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.ads.internal.client.AdManager;
import com.google.android.gms.ads.internal.client.AdManagerCreator;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.client.AdsRegistry;
import com.google.android.gms.ads.internal.client.FlagRegistry;
import com.google.android.gms.ads.internal.client.ManagerFactory;
import com.google.android.gms.ads.internal.client.ModeParcel;
import com.google.android.gms.ads.internal.client.RequestParams;
import com.google.android.gms.ads.internal.client.RequestParcelFactory;

import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.AdapterFactory;
import com.google.android.gms.internal.ads.LoadCallbackWrapper;
import com.google.android.gms.internal.ads.LoadSwitches;

public abstract class AppOpenAdLoader{

  public abstract void show(Activity activity);

  public abstract void setListener(FullScreenContentCallback callback);

  public abstract AdInfo getInfo();

  /**
   * Typed callback base, so load results are delivered as AppOpenAdLoader instances.
   */
  public static abstract class LoadCallback extends LoadCallbackBase<AppOpenAdLoader> {}

  @Deprecated
  public static void load(final Context context, final String adUnitId, final LoadRequest adRequest, final LoadCallback loadCallback) {
    if (context == null) {
      throw new NullPointerException("Context cannot be null.");
    }
    if (adUnitId == null) {
      throw new NullPointerException("adUnitId cannot be null.");
    }
    // The thread check runs before any flag lookup, so an off-main-thread call fails here with
    // this message.
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
    // Initialises the flags before the switch and registry values on the next line are read.
    AdFlags.init(context);
    // Background loading needs both the load switch and the registry flag to be true; if either is
    // false, the request is built synchronously on this thread.
    if (((Boolean) LoadSwitches.backgroundLoad.value()).booleanValue() && ((Boolean) FlagRegistry.instance.values.get(AdFlags.backgroundLoading)).booleanValue()) {
      AdExecutors.background.execute(new LoadAdRunnable(context, adUnitId, adRequest, loadCallback));
    } else {
      final RequestParams requestParams = adRequest.params;
      try {
        AdapterFactory adapterFactory = new AdapterFactory();
        ManagerFactory managerFactory = AdsRegistry.instance.managerFactory;
        // Creation can return null, and in that case this method registers no listener and starts
        // no load.
        AdManager adManager = (AdManager) new AdManagerCreator(managerFactory, context, AdSizeParcel.create(), adUnitId, adapterFactory).create(context, false);
        if (adManager != null) {
          adManager.setMode(new ModeParcel(1));
          // The listener is registered before loadAd, so the result of that load has somewhere to
          // go.
          adManager.setLoadListener(new LoadCallbackWrapper(loadCallback, adUnitId));
          adManager.loadAd(RequestParcelFactory.create(context, requestParams));
        }
      } catch (RemoteException e) {
        // Remote failures are only logged here; the caller's callback is not invoked from this
        // branch.
        AdLog.error("#007 Could not call remote method.", e);
      }
    }
  }
}
