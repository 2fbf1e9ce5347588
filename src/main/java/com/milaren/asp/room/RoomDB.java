/*
 * Room database base class whose only accessor hands out the FeatureUseDao.
 */
package com.milaren.asp.room;

import androidx.room.RoomDatabase;

public abstract class RoomDB extends RoomDatabase {
    public abstract FeatureUseDao getFeatureUseDao();
}
