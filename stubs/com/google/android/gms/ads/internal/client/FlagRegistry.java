// Stand-in for the Google Mobile Ads SDK: the flags' values by key.
package com.google.android.gms.ads.internal.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<String, Object> values = new ConcurrentHashMap<>();
}
