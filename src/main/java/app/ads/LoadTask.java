/*
 * Packs four untyped objects and an integer kind into one Runnable, and run casts them according
 * to kind. Kind 1 sends a paired index and period key, plus a load event and its data, to the
 * player's listener. Kind 2 hands an event to a MediaEventListener with index 0. Kind 0 repeats
 * the app-open load sequence without setting a mode. Every other kind, including the 3 set by the
 * service constructor, logs a measurement event. Callers must put each object in the slot its kind
 * expects, or the casts throw ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.measurement.internal.EventParcel;
import com.google.android.gms.measurement.internal.EventUtils;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.ServiceHolder;

import com.google.android.gms.ads.LoadRequest;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.ads.internal.client.AdManager;
import com.google.android.gms.ads.internal.client.AdManagerCreator;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.client.AdsRegistry;
import com.google.android.gms.ads.internal.client.ManagerFactory;
import com.google.android.gms.ads.internal.client.RequestParams;
import com.google.android.gms.ads.internal.client.RequestParcelFactory;

import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.AdapterFactory;
import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.android.gms.internal.ads.EventSource;
import com.google.android.gms.internal.ads.LoadCallbackWrapper;
import com.google.android.gms.internal.ads.LoadData;
import com.google.android.gms.internal.ads.LoadEvent;
import com.google.android.gms.internal.ads.MediaEventListener;
import com.google.android.gms.internal.ads.PeriodKey;
import com.google.android.gms.internal.ads.PlaybackEventDispatcher;
import com.google.android.gms.internal.ads.PlaybackListener;
import com.google.android.gms.internal.ads.PlayerHolder;

public final class LoadTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object name;
    public final Object extra;
    public final Object payload;

    /**
     * Argument order differs from field order: extra comes first and target fourth, so callers
     * must match the slots that run reads.
     */
    public LoadTask(Object extra,Object name,Object payload,Object target,int kind) {
        this.kind = kind;
        this.extra = extra;
        this.name = name;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets kind 3, which run handles in its default branch. "_err" becomes the event name, and
     * name is later passed to logEvent.
     */
    public LoadTask(ServiceHolder target, String name, Bundle payload) {
        this.kind = 3;
        this.target = target;
        this.name = name;
        this.extra = "_err";
        this.payload = payload;
    }

    @Override
    public void run() {

        switch (kind){
            case 1: {

            Pair pair = (Pair) name;
            PlaybackListener listener = ((PlayerHolder) extra).player.listener;
            // Unboxes the pair's first element; a null first element throws NullPointerException
            // here.
            int intValue = (int) pair.first;
            PeriodKey periodKey = (PeriodKey) pair.second;
            LoadEvent event = (LoadEvent) payload;
            LoadData loadData = (LoadData) target;
            // The listener field is typed as PlaybackListener but used as a dispatcher, so it must
            // be that subtype.
            PlaybackEventDispatcher dispatcher = (PlaybackEventDispatcher) listener;
            dispatcher.dispatch(intValue, periodKey, event,loadData);
            break;
            }

            case 2: {

            PeriodKey periodKey = ((EventSource) extra).periodKey;
            LoadEvent event = (LoadEvent) payload;
            MediaEventListener eventListener = (MediaEventListener) name;
            // Index 0 is passed where kind 1 passes the pair's first value.
            eventListener.onEvent(0, periodKey, event, (LoadData) target);

            break;
            }

            case 0:
                final Context context = (Context) extra;
                final String adUnitId = (String) name;
                final LoadRequest adRequest = (LoadRequest) payload;
                // Slots for kind 0: extra is the context, name the ad unit, payload the request
                // and target the callback.
                final AppOpenAdLoader.LoadCallback loadCallback = (AppOpenAdLoader.LoadCallback) target;
                try {
                final RequestParams requestParams = adRequest.params;
                final AdapterFactory adapterFactory = new AdapterFactory();
                final ManagerFactory managerFactory = AdsRegistry.instance.managerFactory;
                // No setMode call follows, unlike in AppOpenAdLoader.load and LoadAdRunnable.
                AdManager adManager = (AdManager) new AdManagerCreator(managerFactory, context, AdSizeParcel.create(), adUnitId, adapterFactory).create(context, false);
                if (adManager != null) {
                    adManager.setLoadListener(new LoadCallbackWrapper(loadCallback, adUnitId));
                    adManager.loadAd(RequestParcelFactory.create(context, requestParams));
                }
            } catch (IllegalStateException e) {
                ErrorReporter.forContext(context).report("AppOpenAd.load", e);
            } catch (RemoteException e2) {
                AdLog.error("#007 Could not call remote method.", e2);
                break;
            }
                break;
            // Handles kind 3 and any unlisted kind alike; target must hold a ServiceHolder for the
            // casts below.
            default:
                EventUtils utils = ((ServiceHolder) target).service.getUtils();
                String eventName = (String) extra;
                // This local shadows the name field, which is why the logEvent call below reads
                // this.name.
                Bundle name = (Bundle) payload;
                ((ServiceHolder) target).service.getClock().getClass();
                // The timestamp comes from System.currentTimeMillis, not from the service clock
                // fetched just above.
                EventParcel event = utils.createEvent(eventName, name, "auto", System.currentTimeMillis(), false);
                MeasurementService service = ((ServiceHolder) target).service;
                Preconditions.checkNotNull(event);
                service.logEvent(event, (String) this.name);

                break;
        }

    }

}
