// Stand-in for the media player inside the Google Mobile Ads SDK: the data of a media load.
package y4;

public final class LoadData {
}
