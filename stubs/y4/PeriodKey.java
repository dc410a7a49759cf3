// Stand-in for the media player inside the Google Mobile Ads SDK: the media period an event belongs to.
package y4;

public final class PeriodKey {
}
