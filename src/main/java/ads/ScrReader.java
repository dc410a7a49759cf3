package ads;

/**
 * Reads the system clock reference (90 kHz) of an MPEG-2 pack header.
 */
public final class ScrReader {
	/**
	 * From the byte after the pack start code, without moving the position. Long.MIN_VALUE + 1
	 * when fewer than 9 bytes are left or a marker bit is wrong.
	 */
	public static long readScr(ParsableBytes buffer) {
		if (buffer.limit - buffer.position < 9) return -9223372036854775807L;
		byte[] d = buffer.data;
		int p = buffer.position;
		// markers: 01xxx1xx, xxxxx1xx, xxxxx1xx, xxxxxxx1 and xxxxxx11 in bytes 0, 2, 4, 5, 8
		if ((d[p] & 0xC4) != 0x44 || (d[p + 2] & 4) == 0 || (d[p + 4] & 4) == 0 || (d[p + 5] & 1) == 0 || (d[p + 8] & 3) != 3) {
			return -9223372036854775807L;
		}
		return (d[p] & 0x38L) << 27 | (d[p] & 3L) << 28 | (d[p + 1] & 0xFFL) << 20 | (d[p + 2] & 0xF8L) << 12
				| (d[p + 2] & 3L) << 13 | (d[p + 3] & 0xFFL) << 5 | (d[p + 4] & 0xF8L) >> 3;
	}
}
