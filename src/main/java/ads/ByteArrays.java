/*
 * One shared zero-length array, the starting data of every ParsableBytes.
 */
package ads;

public final class ByteArrays {
	public static final byte[] defaultArray = new byte[0];
}
