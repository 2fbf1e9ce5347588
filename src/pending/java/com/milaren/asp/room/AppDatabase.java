package com.milaren.asp.room;

import app.tasks.q_2;

/**
 * Base type for the database that holds the Image table.
 */
public abstract class AppDatabase extends q_2 {
}
