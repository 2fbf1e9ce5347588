/*
 * Declares the operations RoomDB hands out through getFeatureUseDao for FeatureUseBean rows:
 * lookups, counts, deletes, inserts and updates. DefaultImpls.update walks a list and passes each
 * bean alone to the varargs update.
 */
package com.milaren.asp.room;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface FeatureUseDao {

    final class DefaultImpls {
        /**
         * An empty list makes no calls; a null list fails the check before any update, while a
         * null dao only fails once a bean is reached.
         */
        public static void update(FeatureUseDao dao, List<FeatureUseBean> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            Iterator iterator = list.iterator();
            while(true) {
                if(!iterator.hasNext()) {
                    return;
                }
                dao.update(((FeatureUseBean)iterator.next()));
            }
        }
    }

    List<FeatureUseBean> getAll();

    List<FeatureUseBean> getUnLoad4Asp(int limit);

    List<FeatureUseBean> getUnLoad4Lite(int limit);

    List<FeatureUseBean> getUnLoad(int limit);

    int queryCount4IsUpload();

    int getAll4Data(long time, String event);

    void delete(FeatureUseBean bean);

    int deleteOldDate(long time);

    int deleterIsUpload();

    void insertAll(FeatureUseBean bean);

    void update(FeatureUseBean... beans);

    void update(List<FeatureUseBean> list);
}
