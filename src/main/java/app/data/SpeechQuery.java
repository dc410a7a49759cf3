package app.data;

/** A query the voice screen heard and stored. */
public final class SpeechQuery {
    public String text;
}
