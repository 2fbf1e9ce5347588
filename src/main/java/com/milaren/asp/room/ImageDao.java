/*
 * Declares Image row lookups, in bulk or by id, name or uid arrays, plus bulk insert and deletes.
 */
package com.milaren.asp.room;

import java.util.List;

public interface ImageDao {
    List<Image> getAll();

    List<Image> loadAllByIds(int[] ids);

    List<Image> loadAllByNames(String[] names);

    List<Image> loadAllByUIds(String[] uids);

    void insertAll(Image... images);

    void delete(Image image);

    void deleteByName(String name);
}
