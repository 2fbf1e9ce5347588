/*
 * Room migration from schema 4 to 5 that adds a nullable TEXT column, eventTarget, to
 * FeatureUseBean; existing rows get NULL.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration4To5 extends Migration {
    public Migration4To5() {
        super(4, 5);
    }

    @Override // Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE FeatureUseBean  ADD COLUMN eventTarget TEXT");
    }
}
