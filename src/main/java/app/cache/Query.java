package app.cache;

import db.sqlite.Program;

/** SQL text and the values bound to its placeholders. */
public interface Query {
    String getValue();

    void bindTo(Program program);
}
