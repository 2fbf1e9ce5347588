/*
 * Room migration from schema 5 to 6 that only adds indexes to FeatureUseBean, leaving its columns
 * and data untouched.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends Migration {
    public Migration5To6() {
        super(5, 6);
    }

    @Override // Migration
    public final void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS lets these statements run on a table that already has the indexes. Both
        // composite indexes start with IsUpload, and the edition one needs the column added by the
        // 3-to-4 migration.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FeatureUseBean_IsUpload ON FeatureUseBean(IsUpload)");
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FeatureUseBean_IsUpload_edition_statsDay ON FeatureUseBean(IsUpload, edition, statsDay)");
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FeatureUseBean_IsUpload_event_statsDay ON FeatureUseBean(IsUpload, event, statsDay)");
    }
}
