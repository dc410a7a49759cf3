/*
 * Wraps a byte array as one piece of a ByteChain, storing the reference it is given.
 */
package ads;

public final class ByteChunk {
	public final byte[] bytes;
	
	public ByteChunk(byte[] bytes) {
		this.bytes = bytes;
	}
}
