package app.location.db;

import java.util.HashMap;

import database.DbProvider;
import database.SqlDatabase;

/**
 * Hands out one LocationDbHelper per database name.
 */
public final class DbHelperProvider implements DbProvider {

    /**
     * 按数据库名缓存 LocationDbHelper 实例
     */
    public static final HashMap helpers = new HashMap();

    /**
     * 根据Db名字获取 LocationDbHelper 对象，已存在则复用
     * @param version 数据版本
     * @param dbName dbName数据名
     * @return 对应的 SqlDatabase 对象
     */
    @Override
    public SqlDatabase getHelper(int version, String dbName) {

        // A cached helper is returned even when the version differs from the one it was built
        // with. The HashMap is not synchronized, so concurrent first calls may create two helpers.
        if (helpers.containsKey(dbName)) {
            return (SqlDatabase) helpers.get(dbName);
        }

        // create instance
        LocationDbHelper locationDbHelper = new LocationDbHelper(dbName, version);
        helpers.put(dbName, locationDbHelper);
        return locationDbHelper;
    }
}
