/*
 * Reads 16-bit values from a window of a ByteBuffer; constructing a reader also creates the shared
 * Holder instance if there is none yet.
 */
package app.buffer;

import app.common.Holder;

import java.nio.ByteBuffer;

public class ShortBufferReader
{
    public int size;
    public ByteBuffer buffer;
    public int offset;
    public int length;

    public ShortBufferReader()
    {
    	if (Holder.instance == null)
    		Holder.instance = new Holder();
    }

    public final int readShort(int i)
    {
        // Any index at or above length returns 0 without touching the buffer.
        if (i < length) {
            return buffer.getShort(offset + i);
        } else return 0;
    }
}
