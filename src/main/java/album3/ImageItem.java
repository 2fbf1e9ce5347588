package album3;

import android.net.Uri;

import java.io.File;

/**
 * One photo or video of the album picker: where it lives (path, content uri), what it is
 * (mediaType 1 image, 2 video; type 3 for an item known only by its file path, such as a camera
 * shot) and its place in the grid. Items are matched by id, which is the file path.
 */
public class ImageItem {
    private String id;
    private String path;
    private String realPath;
    private String thumbnail;
    private Uri uri;
    private long time;
    private long dateTaken;
    private long duration;
    private int mediaType;
    private int type;
    private int position;

    public ImageItem() {
    }

    public ImageItem(long time, String path, long duration, int mediaType) {
        this.time = time;
        this.path = path;
        this.id = path;
        this.duration = duration;
        this.mediaType = mediaType;
        this.type = mediaType;
    }

    /**
     * Re-reads what follows from the path after it was set: the id, the file time and, for an item
     * without a content uri, type 3 (shown from its path) as an image.
     */
    public void refresh() {
        this.id = path;
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                this.time = file.lastModified();
            }
        }
        if (uri == null) {
            this.type = 3;
            if (mediaType == 0) {
                this.mediaType = 1;
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
