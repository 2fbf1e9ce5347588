/*
 * Passes SQLite database creation and upgrade to the DeviceIdentity given at construction, so the
 * helper itself holds no schema logic.
 */
package app.map;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final DeviceIdentity schema;


    public DatabaseHelper(Context context, String name, int version, DeviceIdentity schema) {
        // A null cursor factory makes SQLiteOpenHelper use its default cursors.
        super(context, name, null, version);
        this.schema = schema;
    }


    @Override
    public final void onCreate(SQLiteDatabase db) {
        this.schema.createSchema(db);
    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old and new version numbers are not passed on, so upgradeSchema cannot tell which
        // versions it is moving between.
        this.schema.upgradeSchema();
    }
}
