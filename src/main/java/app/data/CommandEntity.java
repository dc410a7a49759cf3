package app.data;

/** A command of a category; selected is 1 for a favorite, 0 otherwise. */
public final class CommandEntity {
    public String category;
    public String command;
    public int selected;
}
