package database;

/**
 * Hands out the SqlDatabase of a database file.
 */
public interface DbProvider {

    SqlDatabase getHelper(int version, String dbName);
}
