/*
 * Room database base class; AppDatabase_Impl supplies its Image table schema.
 */
package com.milaren.asp.room;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
}
