package app.category;

/** Access to the categories table; CategoryDaoImpl holds its database and insert adapter. */
public interface CategoryDao {
}
