/*
 * Lazily builds one Room database for the current user and caches it in a public field, so later
 * calls return the same instance until that field is set back to null. getDatabase builds it on
 * first use with main-thread queries allowed and three migrations for the FeatureUseBean table
 * registered, then returns the cached value.
 */
package app.database

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.featureusage.user
import com.easy.core.AppConfig
import com.milaren.asp.room.RoomDB

object DatabaseHolder {

    // Public for FindAuthorityRepository.logout, which drops it after closing the database; a
    // plain field, so it does not clash with getDatabase() on the JVM.
    @JvmField
    var database: RoomDB? = null

    @JvmStatic
    fun getDatabase(): RoomDB {
        if (database == null) {
            val context = AppConfig.instance.application.applicationContext
            val builder: RoomDatabase.Builder<RoomDB> = Room.databaseBuilder(
                context,
                RoomDB::class.java,
                "asp_${user?.userName}.db"
            )
            // Without this, Room throws IllegalStateException when a query runs on the main
            // thread.
            builder.allowMainThreadQueries()
            // Each Migration covers one version step, and Room chains them in order: opening a
            // version-4 file for a version-6 schema runs 4→5, then 5→6.
            builder.addMigrations(object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE FeatureUseBean  ADD COLUMN edition TEXT")
                }
            })
            builder.addMigrations(object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE FeatureUseBean  ADD COLUMN eventTarget TEXT")
                }
            })
            builder.addMigrations(object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // IF NOT EXISTS makes each index statement a no-op when the index is already
                    // there.
                    database.execSQL("CREATE INDEX IF NOT EXISTS index_FeatureUseBean_IsUpload ON FeatureUseBean(IsUpload)")
                    database.execSQL("CREATE INDEX IF NOT EXISTS index_FeatureUseBean_IsUpload_edition_statsDay ON FeatureUseBean(IsUpload, edition, statsDay)")
                    database.execSQL("CREATE INDEX IF NOT EXISTS index_FeatureUseBean_IsUpload_event_statsDay ON FeatureUseBean(IsUpload, event, statsDay)")
                }
            })
            database = builder.build()
        }
        // The field is a nullable var, so a cast is needed even though it was just assigned.
        return database as RoomDB
    }
}
