package util;

import java.io.Closeable;
import java.io.IOException;

public final class Streams {
	/** Closes c when it is not null, ignoring a failure. */
	public static void closeQuietly(Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException e) {
			// nothing to do
		}
	}
}
