/*
 * Room migration from schema 3 to 4 that adds a nullable TEXT column, edition, to FeatureUseBean,
 * so existing rows read NULL there.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override // Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE FeatureUseBean  ADD COLUMN edition TEXT");
    }
}
