package ads;

import java.util.Arrays;

/**
 * A map key equal to any other holding the same bytes.
 */
public final class BytesKey {
	public final byte[] bytes;
	
	public BytesKey(byte[] bytes) {
		this.bytes = bytes;
	}
	
	@Override
	public boolean equals(Object o) {
		return o instanceof BytesKey && Arrays.equals(bytes, ((BytesKey) o).bytes);
	}
	
	@Override
	public int hashCode() {
		return Arrays.hashCode(bytes);
	}
}
