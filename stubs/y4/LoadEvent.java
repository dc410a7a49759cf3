// Stand-in for the media player inside the Google Mobile Ads SDK: one media load event.
package y4;

public final class LoadEvent {
}
