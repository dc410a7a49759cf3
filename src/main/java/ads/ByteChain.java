package ads;

import java.util.List;

/**
 * Bytes kept as a list of chunks until they are joined.
 */
public final class ByteChain {
	public final List<ByteChunk> chunks;
	
	public ByteChain(List<ByteChunk> chunks) {
		this.chunks = chunks;
	}
	
	/** A chunk holding a copy of length bytes from offset. */
	public static ByteChunk copyOf(byte[] bytes, int offset, int length) {
		byte[] b = new byte[length];
		System.arraycopy(bytes, offset, b, 0, length);
		return new ByteChunk(b);
	}
	
	public static ByteChain concat(List<ByteChunk> chunks) {
		return new ByteChain(chunks);
	}
	
	/** All chunks joined in one new array. */
	public byte[] toBytes() {
		int n = 0;
		for (ByteChunk c : chunks) n += c.bytes.length;
		byte[] out = new byte[n];
		n = 0;
		for (ByteChunk c : chunks) {
			System.arraycopy(c.bytes, 0, out, n, c.bytes.length);
			n += c.bytes.length;
		}
		return out;
	}
}
