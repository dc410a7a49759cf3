/*
 * Plays several unrelated roles chosen by constructor, with the two untyped fields cast to
 * whatever each method needs. As a TimestampSeeker it scans peeked MPEG program-stream bytes for a
 * pack whose adjusted clock reference is near a target time, and onSeekFinished resets that
 * buffer. lookupSetting reads one named setting through a shared, versioned cache. onSuccess,
 * onFailure and call forward tracking URLs or a registration to collaborators. Calling a method on
 * an instance built for another role fails the cast.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import modules.HelperModule;

import settings.SettingsObserver;
import settings.SettingsReader;
import settings.SettingsStore;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ads.AdConfiguration;
import ads.AdResponse;
import ads.AdService;
import ads.ByteArrays;
import ads.ByteReader;
import ads.ClickTracker;
import ads.DefaultParams;
import ads.MediaInput;
import ads.ParsableBytes;
import ads.Pinger;
import ads.ResultCallback;
import ads.ScrReader;
import ads.ServiceCall;
import ads.TimeAdjuster;
import ads.TimestampSearchResult;
import ads.TimestampSeeker;
import ads.UrlBuilder;

public final class MpegPsExtractor implements TimestampSeeker, ServiceCall, ResultCallback {
	public final Object buffer, timestampAdjuster;
	
	public MpegPsExtractor(Object timestampAdjuster, Object buffer) {
		this.timestampAdjuster = timestampAdjuster;
		this.buffer = buffer;
	}
	
	public MpegPsExtractor(Object buffer, Object timestampAdjuster, int variant) {
		this.buffer = buffer;
		this.timestampAdjuster = timestampAdjuster;
	}
	
	public MpegPsExtractor(TimeAdjuster timestampAdjuster) {
		this.timestampAdjuster = timestampAdjuster;
		this.buffer = new ParsableBytes();
	}
	
	public MpegPsExtractor(store.DataSource timestampAdjuster) {
		this.buffer = Collections.synchronizedMap(new HashMap<Object,Object>());
		this.timestampAdjuster = timestampAdjuster;
	}
	
	/**
	 * Builds an instance whose fields hold a DefaultParams and a HelperModule; the int argument
	 * only selects the overload and is not stored.
	 */
	public static MpegPsExtractor create() {
		return new MpegPsExtractor(new DefaultParams(), new HelperModule(), 0);
	}
	
	@Override
	public final TimestampSearchResult searchForTimestamp(MediaInput input, long targetTime) {
		long pos = input.position;
		int p = (int) Math.min(20000L, input.length - pos);
		((ParsableBytes)this.buffer).reset(p);
		input.peekFully(((ParsableBytes)this.buffer).data, 0, p, false);
		int i = -1;
		// This value marks that no timestamp has been recorded yet.
		long timeUs = -9223372036854775807L;
		int pktPos = -1;
		while (true) {
			ParsableBytes buffer = (ParsableBytes) this.buffer;
			int lim = buffer.limit;
			int pos0 = buffer.position;
			if (lim - pos0 < 4) {
				return timeUs != -9223372036854775807L ? new TimestampSearchResult(-2, timeUs, pos + i) : TimestampSearchResult.noTimestampInRange;
			}
			
			// 442: pack start code
			if (ByteReader.peekInt(pos0, buffer.data) != 442) {
				buffer.skipBytes(1);
				continue;
			}
			buffer.skipBytes(4);
			long scr = ScrReader.readScr(buffer);
			if (scr != -9223372036854775807L) {
			
				long tim = ((TimeAdjuster)this.timestampAdjuster).adjust(scr);
				if (tim > targetTime) {
					
					if (timeUs == -9223372036854775807L) {
						return new TimestampSearchResult(-1, tim, pos);
					}
					
					return TimestampSearchResult.targetFound(pos + pktPos);
				}
				// Example: with a target of 1000000, a pack adjusted to 950000 lands here and
				// returns its position, while one at 800000 is remembered and the scan continues.
				if (100000L + tim > targetTime) {
					
					return TimestampSearchResult.targetFound(pos + buffer.position);
				}
				
				pktPos = buffer.position;
				timeUs = tim;
			}
			// skip to the end of the current pack
			int lim0 = buffer.limit;
			packEnd: {
				truncated: {
					if (lim0 - buffer.position >= 10) {
						
						buffer.skipBytes(9);
						// Only the low three bits of this byte give the number of stuffing bytes
						// to skip.
						int pad = buffer.readUnsignedByte() & 7;
						if (buffer.limit - buffer.position >= pad) {
							
							buffer.skipBytes(pad);
							if (buffer.limit - buffer.position >= 4) {
								
								// 443: system header start code
								if (ByteReader.peekInt(buffer.position, buffer.data) == 443) {
									
									buffer.skipBytes(4);
									int sz = buffer.readUnsignedShort();
									if (buffer.limit - buffer.position < sz) {
										break truncated;
									}
									
									buffer.skipBytes(sz);
								}
								while (true) {
									if (buffer.limit - buffer.position < 4) {
										break packEnd;
									}
									int nxt = ByteReader.peekInt(buffer.position, buffer.data);
									// stop at the next pack, at the program end code or at anything that is no PES packet
									if (nxt == 442 || nxt == 441 || nxt >>> 8 != 1) {
										break packEnd;
									}
									buffer.skipBytes(4);
									if (buffer.limit - buffer.position < 2) {
										break;
									}
									int sz = buffer.readUnsignedShort();
									buffer.setPosition(Math.min(buffer.limit, buffer.position + sz));
								}
							}
						}
					}
				}
				
				buffer.setPosition(lim0);
			}
			i = buffer.position;
		}
	}
	
	/**
	 * Uses timestampAdjuster as the SettingsReader and buffer as the setting name. Under the
	 * SettingsStore lock, first use creates the cache and registers the observer. If the
	 * invalidated flag was set, every cache is cleared and a new version object is issued. A
	 * cached entry, even a null one, is returned without a query.
	 */
	public final Object lookupSetting() {
		SettingsReader reader = (SettingsReader) this.timestampAdjuster;
		String name = (String) this.buffer;
		ContentResolver resolver = reader.context.getContentResolver();
		Uri uri = SettingsStore.contentUri;
		Object token;
		String value;
		synchronized (SettingsStore.class) {
			if (SettingsStore.values == null) {
				
				SettingsStore.invalidated.set(false);
				SettingsStore.values = new HashMap();
				SettingsStore.version = new Object();
				resolver.registerContentObserver(SettingsStore.contentUri, true, new SettingsObserver());
			} else if (SettingsStore.invalidated.getAndSet(false)) {
				
				SettingsStore.values.clear();
				SettingsStore.booleanCache.clear();
				SettingsStore.intCache.clear();
				SettingsStore.longCache.clear();
				SettingsStore.floatCache.clear();
				SettingsStore.version = new Object();
				
			}
			token = SettingsStore.version;
			
			if (SettingsStore.values.containsKey(name)) {
				
				value = (String)SettingsStore.values.get(name);
				return value != null ? value : null;
			}
			
			int len = SettingsStore.prefixes.length;
		}
		// The query runs outside the lock; the version object captured above lets the later put
		// notice an invalidation in between. A null cursor returns null without caching.
		Cursor c = resolver.query(SettingsStore.contentUri, null, null, new String[] {name}, null);
		if (c != null) {
			try {
				if (!c.moveToFirst()) {
					
					synchronized (SettingsStore.class) {
						
						// only cache when no invalidation happened meanwhile
						if (token == SettingsStore.version) {
							SettingsStore.values.put(name, null);
						}
					}
					return null;
				}
				value = c.getString(1);
				synchronized (SettingsStore.class) {
					
					if (token == SettingsStore.version) {
						SettingsStore.values.put(name, value != null && value.equals(null) ? null : value);
					}
				}
				return value != null ? value : null;
			} finally {
				c.close();
			}
		}
		return null;
	}
	
	@Override
	public final void onSuccess(Object result) {
		// Requires buffer to hold a ClickTracker and timestampAdjuster a String; the result string
		// goes to buildUrls, where onFailure passes null instead.
		ClickTracker tracker = (ClickTracker) this.buffer;
		String str = (String) result;
		Pinger pinger = tracker.pinger;
		UrlBuilder urlBuilder = tracker.urlBuilder;
		AdResponse response = tracker.adResponse;
		AdConfiguration configuration = tracker.configuration;
		List urls = configuration.trackingUrls;
		pinger.send(
		urlBuilder.buildUrls(response, configuration, false, (String) this.timestampAdjuster, str, urls));
	}
	
	@Override
	public final void call(AdService service) {
		// Requires timestampAdjuster to hold a Context and buffer a String; the context is wrapped
		// in an ObjectHolder and sent with its package name.
		Context c = (Context) this.timestampAdjuster;
		service.register(
		new wrapper.ObjectHolder<>(c), (String) this.buffer, 
		c.getPackageName());
	}
	
	@Override
	public final void onSeekFinished() {
		// Loads the shared default array at position zero, replacing the bytes peeked by the last
		// search.
		byte[] arr = ByteArrays.defaultArray;
		int length = arr.length;
		((ParsableBytes)this.buffer).load(0, arr);
	}
	
	@Override
	public final void onFailure(Throwable error) {
		ClickTracker tracker = (ClickTracker) this.buffer;
		Pinger pinger = tracker.pinger;
		UrlBuilder urlBuilder = tracker.urlBuilder;
		AdResponse response = tracker.adResponse;
		AdConfiguration configuration = tracker.configuration;
		List urls = configuration.trackingUrls;
		pinger.send(
		urlBuilder.buildUrls(response, configuration, false, (String) this.timestampAdjuster, null, urls));
	}
}
