/*
 * Checks ParcelStream's keyed entries. A writer starts numbered entries, writes typed values into
 * them and closes the last one. After the parcel is rewound, a reader jumps to an entry by its key
 * with skipTo and reads the values back in written order. The second test covers a null byte array
 * and what copy() carries over.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamTest {

    @Test
    public void entriesWrittenAreReadBackByKey() {
        Parcel parcel = Parcel.obtain();
        ParcelStream writer = new ParcelStream(parcel);
        writer.startEntry(1);
        writer.writeInt(42);
        writer.writeString("hello");
        writer.startEntry(2);
        writer.writeBoolean(true);
        writer.writeByteArray(null);
        writer.startEntry(3);
        writer.writeByteArray(new byte[] {1, 2, 3});
        writer.writeCharSequence("chars");
        // Only the last entry is closed explicitly; each earlier entry is followed directly by the
        // next startEntry.
        writer.closeEntry();
        // Rewinds the parcel so that a new stream reads from the start.
        parcel.setDataPosition(0);

        ParcelStream reader = new ParcelStream(parcel);
        assertTrue(reader.skipTo(1));
        assertEquals(42, reader.readInt());
        assertEquals("hello", reader.readString());
        // Entry 2 is passed over without being read.
        assertTrue(reader.skipTo(3));
        assertArrayEquals(new byte[] {1, 2, 3}, reader.readByteArray());
        assertEquals("chars", reader.readCharSequence().toString());
        // Once the reader is past entry 3, asking for the earlier entry 2 returns false.
        assertFalse(reader.skipTo(2));
        parcel.recycle();
    }

    @Test
    public void nullByteArrayAndCopySharingTheCaches() {
        Parcel parcel = Parcel.obtain();
        ParcelStream writer = new ParcelStream(parcel);
        writer.startEntry(2);
        writer.writeBoolean(true);
        writer.writeByteArray(null);
        writer.closeEntry();
        parcel.setDataPosition(0);

        ParcelStream reader = new ParcelStream(parcel);
        // A copy made before any reading shares the reader's end, has a two-space indent and holds
        // the very same readers object.
        ParcelStream copy = reader.copy();
        assertEquals(reader.end, copy.end);
        assertEquals("  ", copy.indent);
        assertSame(reader.readers, copy.readers);
        assertTrue(reader.skipTo(2));
        assertTrue(reader.readBoolean());
        assertNull(reader.readByteArray());
        // A copy taken after reading uses the reader's current cursor as its end.
        assertEquals(reader.cursor, reader.copy().end);
        parcel.recycle();
    }
}
