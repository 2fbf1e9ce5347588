package app.map;

import android.database.sqlite.SQLiteDatabase;

/**
 * Describes one entity database for SqlEntityStore and DatabaseHelper: its file name, a step run
 * before the helper is built, and how its tables are created and upgraded.
 */
public abstract class DeviceIdentity {

    /** The database file name. */
    public abstract String getName();

    /** Runs before the open helper is built (for example, to make the database's folder). */
    public abstract void prepare();

    /** Creates the tables in a new database. */
    public abstract void createSchema(SQLiteDatabase db);

    /** Brings the tables of an older database up to date. */
    public abstract void upgradeSchema();
}
