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

    /**
     * Two items are equal when their paths match ignoring case; time, name and selected are not
     * compared.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            // A null argument passes the cast and then throws NullPointerException in the
            // comparison. A null path throws the same exception.
            FileItem item = (FileItem) obj;
            return path.equalsIgnoreCase(item.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when obj is not a FileItem, and the identity check then returns false.
        return super.equals(obj);
    }
}
