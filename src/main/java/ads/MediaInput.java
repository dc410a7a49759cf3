package ads;

/**
 * A stream held in memory; position is where the next peek starts.
 */
public final class MediaInput {
	public final byte[] data;
	public final long length;
	public long position;
	
	public MediaInput(byte[] data) {
		this.data = data;
		this.length = data.length;
	}
	
	/**
	 * Copies length bytes from position without moving it. Past the end it copies what is there
	 * and returns false.
	 */
	public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
		int n = (int) Math.max(0, Math.min(length, this.length - position));
		System.arraycopy(data, (int) position, target, offset, n);
		return n == length;
	}
}
