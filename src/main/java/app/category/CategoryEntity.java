/*
 * Row of CategoryTable; an id of 0 is inserted as NULL.
 */
package app.category;

public final class CategoryEntity {

    public int id;
    public String name;
    public String displayName;
    public String image;
    public String command;
}
