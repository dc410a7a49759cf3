package ads;

/**
 * Finds where in a stream a target time lies, one window of bytes at a time.
 */
public interface TimestampSeeker {
	TimestampSearchResult searchForTimestamp(MediaInput input, long targetTime);
	
	void onSeekFinished();
}
