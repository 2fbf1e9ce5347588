/*
 * Groups image files under a name and path with a cover. equals matches groups whose paths are
 * equal ignoring case, and falls back to Object equality for other types.
 */
package com.milaren.asp.bean;

import java.util.List;

public final class ImageGroup {
    public FileItem cover;
    public List<FileItem> imageInfos;
    public String name;
    public String path;

    public boolean equals(Object o) {
        try {
            return path.equalsIgnoreCase(((ImageGroup) o).path);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(o);
        }
    }
}
