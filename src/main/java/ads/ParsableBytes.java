package ads;

/**
 * A byte array read from position up to limit.
 */
public final class ParsableBytes {
	public byte[] data = ByteArrays.defaultArray;
	public int position, limit;
	
	/** Makes room for limit bytes (keeping the array when it is big enough) and rewinds. */
	public void reset(int limit) {
		if (data.length < limit) data = new byte[limit];
		this.position = 0;
		this.limit = limit;
	}
	
	/** Takes data as the whole content, read from position. */
	public void load(int position, byte[] data) {
		this.data = data;
		this.limit = data.length;
		this.position = position;
	}
	
	public void setPosition(int position) {
		this.position = position;
	}
	
	public void skipBytes(int n) {
		position += n;
	}
	
	public int readUnsignedByte() {
		return data[position++] & 0xFF;
	}
	
	public int readUnsignedShort() {
		position += 2;
		return (data[position - 2] & 0xFF) << 8 | data[position - 1] & 0xFF;
	}
}
