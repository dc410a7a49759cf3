package db.statements;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** Recyclable bind-value container, pooled by capacity. */
public final class BindValues implements app.cache.Query, Closeable {

    /**
     * Keyed by capacity, so the pool keeps at most one idle instance per capacity; recycling a
     * second one of the same capacity replaces the first.
     */
    public static final TreeMap<Integer, BindValues> POOL = new TreeMap<>();

    // Takes a pooled instance with at least argCount slots, or creates a new one
    public static BindValues obtain(String sql, int argCount) {
        synchronized (POOL) {
            // Picks the smallest pooled capacity that is at least argCount; e.g. asking for 3 with
            // 2, 4 and 8 pooled returns the 4.
            Map.Entry<Integer, BindValues> e = POOL.ceilingEntry(argCount);
            if (e != null) {
                // Removed while holding the lock, so two callers never receive the same instance.
                POOL.remove(e.getKey());
                BindValues bv = e.getValue();
                bv.sql = sql;
                bv.argCount = argCount;
                return bv;
            }
        }
        BindValues bv = new BindValues(argCount);
        bv.sql = sql;
        bv.argCount = argCount;
        return bv;
    }

    public final void recycle() {
        // Cleared first, so a later statement that leaves a position unset binds nothing there and
        // the pool holds no old strings or blobs.
        Arrays.fill(types, 0);
        Arrays.fill(strings, null);
        Arrays.fill(blobs, null);
        synchronized (POOL) {
            POOL.put(capacity, this);
            // Past 15 entries the pool is cut back to 10 by dropping the largest capacities first;
            // e.g. 16 entries lose the 6 largest.
            if (POOL.size() > 15) {
                Iterator<Integer> i = POOL.descendingKeySet().iterator();
                int n = POOL.size() - 10;
                while (n-- > 0) { i.next(); i.remove(); }
            }
        }
    }

    // ---- fields ----
    public volatile String sql;
    public int argCount;
    public final int capacity;

    // Parallel arrays indexed by bind position (1-based, index 0 unused)
    public final int[]    types;    // bind type code per position
    public final long[]   longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    // ---- ctor ----
    public BindValues(int cap) {
        capacity = cap;
        // Arrays are cap + 1 long because bind positions start at 1 and slot 0 stays unused.
        types   = new int[cap + 1];
        longs   = new long[cap + 1];
        doubles = new double[cap + 1];
        strings = new String[cap + 1];
        blobs   = new byte[cap + 1][];
    }

    @Override public final String getValue() { return sql; }

    @Override public final void bindTo(db.sqlite.Program stmt) {
        // Only positions 1 to argCount are bound. A type code of 0 (never set) matches no case and
        // binds nothing.
        for (int i = 1; i <= argCount; i++) {
            switch (types[i]) {
                case TYPE_LONG   -> stmt.bindLong(i, longs[i]);
                case TYPE_DOUBLE -> stmt.bindDouble(doubles[i], i);
                case TYPE_STRING -> stmt.bindString(strings[i], i);
                case TYPE_BLOB   -> stmt.bindBlob(i, blobs[i]);
                case TYPE_NULL   -> stmt.bindNull(i);
            }
        }
    }

    @Override public final void close() { /* no-op */ }

    // ---- type constants ----
    private static final int TYPE_NULL   = 1;
    private static final int TYPE_LONG   = 2;
    private static final int TYPE_DOUBLE = 3;
    private static final int TYPE_STRING = 4;
    private static final int TYPE_BLOB   = 5;

    public final void bindLong  (int pos, long v)  { types[pos] = TYPE_LONG;   longs[pos]   = v; }
    public final void bindNull  (int pos)           { types[pos] = TYPE_NULL; }
    public final void bindString(String v, int pos) { types[pos] = TYPE_STRING; strings[pos] = v; }
}
