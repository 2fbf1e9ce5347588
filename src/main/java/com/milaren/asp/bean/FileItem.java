/*
 * Describes one file by path, name, time and a selection flag, with equality and hashing keyed on
 * the path compared ignoring case.
 */
package com.milaren.asp.bean;

public final class FileItem {
    public FileItem() {
    }

    public FileItem(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    public String path;
    public long time;
    public boolean selected = false;
    public String name;

    @Override
    public boolean equals(Object obj) {
        // Paths match ignoring case. A non-FileItem argument prints a stack trace, then falls back
        // to identity comparison.
        try {
            FileItem item = (FileItem) obj;
            return path.equalsIgnoreCase(item.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    /**
     * Consistent with equals: the hash depends only on the path, ignoring case.
     */
    @Override
    public int hashCode() {
        if (path == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Folding each char upper then lower matches how equalsIgnoreCase compares chars, so
            // "A" and "a" both contribute 97.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
