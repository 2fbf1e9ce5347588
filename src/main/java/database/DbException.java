package database;

/**
 * A SqlDatabase error its caller can repair (a missing table); the message names the table.
 */
public class DbException extends RuntimeException {

    public DbException(String table) {
        super(table);
    }
}
