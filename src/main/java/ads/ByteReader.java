package ads;

public final class ByteReader {
	/** The big-endian int at pos. */
	public static int peekInt(int pos, byte[] data) {
		return (data[pos] & 0xFF) << 24 | (data[pos + 1] & 0xFF) << 16 | (data[pos + 2] & 0xFF) << 8 | data[pos + 3] & 0xFF;
	}
}
