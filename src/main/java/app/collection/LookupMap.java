package app.collection;

import androidx.collection.ArrayMap;

/**
 * The name-keyed caches a stream shares with its copies.
 */
public final class LookupMap<K, V> extends ArrayMap<K, V> {
}
