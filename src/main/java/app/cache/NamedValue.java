/*
 * Wraps a fixed query string; bindTo binds nothing, so no arguments are supplied for it.
 */
package app.cache;

import db.sqlite.Program;

public final class NamedValue implements Query {
  public final String value;

  public NamedValue(String property) {
    this.value = property;
  }

  @Override public final void bindTo(Program statement) {}

  @Override public final String getValue() {
    return value;
  }
}
