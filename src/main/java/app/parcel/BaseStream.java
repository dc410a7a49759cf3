/*
 * Declares the typed reads and writes of a stream addressed by int keys: skipTo and startEntry
 * position it on a key, and copy makes another stream.
 */
package app.parcel;

import android.os.Parcelable;

import app.collection.LookupMap;

import java.lang.reflect.Method;

/**
 * A keyed stream of values; the caches are shared with every copy of the stream.
 */
public abstract class BaseStream {
    /**
     * Stored as given, not copied, so streams built from the same maps see each other's entries.
     */
    public final LookupMap<String, Method> readers;
    public final LookupMap<String, Method> writers;
    public final LookupMap<String, Class> classes;

    public BaseStream(LookupMap<String, Method> readers, LookupMap<String, Method> writers, LookupMap<String, Class> classes) {
        this.readers = readers;
        this.writers = writers;
        this.classes = classes;
    }

    public abstract BaseStream copy();

    public abstract boolean skipTo(int key);

    public abstract int readInt();

    public abstract boolean readBoolean();

    public abstract String readString();

    public abstract CharSequence readCharSequence();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract byte[] readByteArray();

    public abstract void startEntry(int key);

    public abstract void writeInt(int value);

    public abstract void writeBoolean(boolean value);

    public abstract void writeString(String value);

    public abstract void writeCharSequence(CharSequence value);

    public abstract void writeParcelable(Parcelable value);

    public abstract void writeByteArray(byte[] value);
}
