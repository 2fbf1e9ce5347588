package app.secure.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 职责：将字符串键值批量写入指定的 SharedPreferences 文件。
 */
public final class PrefsWriter {

    /**
     * 写入并同步提交。
     *
     * @param context 上下文
     * @param name    SharedPreferences 文件名
     * @param map     待写入的键值
     */
    public static void saveAll(Context context, String name, HashMap map) {
        // Each call opens a fresh editor, so keys not in the map keep their stored values.
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (editor == null) {
            return;
        }

        Set keySet = map.keySet();
        Iterator iterator = keySet.iterator();
        while (iterator.hasNext()) {
            // Raw map types: a non-String key or value fails here with ClassCastException.
            String key = (String) iterator.next();
            String value = (String) map.get(key);
            editor.putString(key, value);
        }
        // commit is synchronous and blocks until the file is written; its boolean result is
        // ignored.
        editor.commit();
    }
}
