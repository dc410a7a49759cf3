/*
 * Writes keyed entries into an Android Parcel and reads them back. On the write side, startEntry
 * writes a placeholder length and the key, and closeEntry later overwrites that placeholder with
 * the entry's real byte length. On the read side, skipTo walks these length-prefixed entries from
 * cursor toward end until it reaches the requested key or passes it. copy opens a nested stream
 * over the same Parcel with a deeper indent, sharing the reader, writer and class maps.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.collection.LookupMap;
import app.text.Strings;

import java.lang.reflect.Method;

public final class ParcelStream extends BaseStream
{
    public final Parcel parcel;
    public final int start;
    public final int end;
    public final String indent;
    /**
     * Offset of the next unread entry header; skipTo advances it by whole entries.
     */
    public int cursor;
    /**
     * Key of the entry skipTo last reached; -1 before any entry has been read.
     */
    public int entryKey;
    /**
     * Maps each entry key to the Parcel offset of its length placeholder, which closeEntry
     * patches.
     */
    public final SparseIntArray positions;
    /**
     * Key of the entry whose length is still unwritten; -1 means none.
     */
    public int pendingKey;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new LookupMap<String, Method>(), new LookupMap<String, Method>(), new LookupMap<String, Class>());
    }

    public ParcelStream(Parcel parcel, int start, int end, String indent, LookupMap<String, Method> readers, LookupMap<String, Method> writers, LookupMap<String, Class> classes)
    {
        super(readers, writers, classes);
        this.positions = new SparseIntArray();
        this.pendingKey = -1;
        this.entryKey = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.cursor = start;
        this.indent = indent;
    }

    /**
     * The nested stream starts at the Parcel's current position. If skipTo has not moved the
     * cursor, the nested stream ends where this stream ends; otherwise it ends at the cursor,
     * which is just past the current entry.
     */
    @Override
    public final ParcelStream copy() {
        Parcel parcel = this.parcel;
        int start = this.start;
        int cursor = this.cursor;
        int end = cursor == start ? this.end : cursor;

        return new ParcelStream(
        		parcel, parcel.dataPosition(), end,
	            Strings.concat(new StringBuilder(), indent, "  "),
                readers, writers, classes);
    }

    /**
     * Overwrites the pending entry's placeholder with the distance from that placeholder to the
     * current write position, so the length counts the length and key ints too. It then restores
     * the position so writing continues. Example: a placeholder at 100 and a current position of
     * 124 give a stored length of 24.
     */
    public final void closeEntry() {
        int key = pendingKey;
        if (key >= 0) {
            int position = positions.get(key);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(position);
            parcel.writeInt(dataPosition - position);
            parcel.setDataPosition(dataPosition);
        }
    }

    /**
     * Returns true with the Parcel positioned at the payload of the matching entry, just after its
     * key, while cursor already points at the next entry.
     */
    @Override
    public final boolean skipTo(int key) {
        while (this.cursor < this.end) {

        	int entryKey = this.entryKey;
            if (entryKey == key) {
                return true;
            }

            // Keys are compared as decimal text, not as numbers, so the scan stops once an entry's
            // key sorts after the requested one. Example: when seeking 9, an entry with key 10
            // does not stop the scan, because "10" sorts before "9".
            if (String.valueOf(this.entryKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }

            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.cursor);
            int length = parcel.readInt();

            this.entryKey = parcel.readInt();
            this.cursor += length;
        }

        // Reached when the entries run out. The last entry read may still carry the requested key.
        return this.entryKey == key;
    }

    @Override
	public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
	public final boolean readBoolean() {
        // Any non-zero int reads as true, matching the 1 or 0 that writeBoolean stores.
        return this.parcel.readInt() != 0;
    }

	@Override
	public final String readString() {
        return this.parcel.readString();
    }

    @Override
	public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
	public final <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
	public final byte[] readByteArray() {
        // A length of -1, which writeByteArray stores for null, gives null.
        int length = this.parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
	public final void startEntry(int key) {
		// The previous entry is closed first, so its length is fixed before the next entry's
		// header is written.
		this.closeEntry();
        this.pendingKey = key;
        this.positions.put(key, this.parcel.dataPosition());
        this.writeInt(0);
        this.writeInt(key);
    }

    @Override
	public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

	@Override
	public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

	@Override
	public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
	public final void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, this.parcel, 0);
    }

    @Override
	public final void writeParcelable(Parcelable value) {
        this.parcel.writeParcelable(value, 0);
    }

    @Override
	public final void writeByteArray(byte[] value) {
        // The length written here comes before Parcel's own length-prefixed array, and
        // readByteArray reads it first.
        if (value != null) {
        	this.parcel.writeInt(value.length);
            this.parcel.writeByteArray(value);
        } else {
            this.parcel.writeInt(-1);
        }
    }
}
