/*
 * Database callback that has its DbHelper create tables when the database is created or upgraded;
 * opening does nothing.
 */
package app.tunnel.db;

import app.database.DatabaseCallback;

public final class DbOpenListener implements DatabaseCallback {
    public final DbHelper owner;

    public DbOpenListener(DbHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpgrade() {
        this.owner.createTables();
    }

    @Override
    public final void onOpen() {
    }

    @Override
    public final void onCreate() {
        this.owner.createTables();
    }
}
