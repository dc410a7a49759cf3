/*
 * Holds five untyped fields whose meaning depends on the constructor that filled them, so each
 * method works only with the matching constructor. The map-based constructor feeds findList, which
 * looks lists up by a byte-array key. The provider-based constructor feeds get, which assembles an
 * EventRuntime from two clocks and three providers. The view-based constructor only stores its
 * views.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import transport.EventRuntime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import ads.BytesKey;
import ads.SetAnnotations;
import ads.SetEntry;

public final class ByteKeyedCache implements factories.InstanceFactory {
	public final Object cache, factory, settings, sourceProvider, strategy;
	
	public ByteKeyedCache(RelativeLayout scope, FrameLayout config, ShapeableImageView dispatchers, 
	RecyclerView ioExecutor, RelativeLayout registry) {
		this.cache = scope;
		this.sourceProvider = config;
		this.factory = dispatchers;
		this.settings = ioExecutor;
		this.strategy = registry;
	}
	
	public ByteKeyedCache(scheduling.SchedulerProvider schedulerProvider, jobs.UploaderProvider uploaderProvider, init.InitializerProvider initializerProvider) {
		this.cache = clock.WallClockProvider.Holder.instance;
		this.strategy = clock.UptimeClockProvider.Holder.instance;
		this.sourceProvider = schedulerProvider;
		this.factory = uploaderProvider;
		this.settings = initializerProvider;
	}
	
	public ByteKeyedCache(ConcurrentMap entries, ArrayList entriesInOrder, SetEntry primary, SetAnnotations annotations, Class entryClass) {
		this.cache = entries;
		this.strategy = entriesInOrder;
		this.sourceProvider = primary;
		this.factory = entryClass;
		this.settings = annotations;
	}
	
	/**
	 * Wraps the bytes in a BytesKey for the map lookup; an absent key yields an immutable empty
	 * list, never null, so callers can iterate without a check.
	 */
	public final List findList(byte[] bytes) {
		BytesKey key = new BytesKey(bytes);
		List l = (List) ((ConcurrentMap) this.cache).get(key);
		if (l != null) {
			return l;
		} else {
			return Collections.emptyList();
		}
	}
	
	@Override
	public final Object get() {
		// Each field must hold a deps.DependencyProvider, as set by the three-provider
		// constructor; values from the other constructors make these casts throw
		// ClassCastException. The providers are resolved in this order and passed straight to the
		// EventRuntime.
		clock.Clock wallClock = (clock.Clock)((deps.DependencyProvider) this.cache).get();
		clock.Clock uptimeClock = (clock.Clock)((deps.DependencyProvider) this.strategy).get();
		scheduling.Scheduler scheduler = (scheduling.Scheduler)((deps.DependencyProvider) this.sourceProvider).get();
		jobs.Uploader uploader = (jobs.Uploader)((deps.DependencyProvider) this.factory).get();
		jobs.WorkInitializer initializer = (jobs.WorkInitializer)((deps.DependencyProvider) this.settings).get();
		return new EventRuntime(wallClock, uptimeClock, scheduler, uploader, initializer);
	}
}
