package com.milaren.asp.room;

import app.tasks.q_2;

/**
 * Database holding the FeatureUseBean table.
 */
public abstract class RoomDB extends q_2 {
    public abstract FeatureUseDao getFeatureUseDao();
}
