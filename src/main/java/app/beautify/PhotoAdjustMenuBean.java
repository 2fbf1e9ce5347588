/*
 * Wraps one menu key string; equality and hash code depend only on that key, so beans rebuilt from
 * the same key by PhotoAdjustMenuRepository compare equal.
 */
package app.beautify;

public final class PhotoAdjustMenuBean {
    public static final int $stable = 8;

    private String keyId;

    public PhotoAdjustMenuBean() {
        this("");
    }

    /**
     * Builds a new bean with the same key; since strings are immutable, the copy shares nothing
     * changeable with its source.
     */
    public static PhotoAdjustMenuBean copyBean(PhotoAdjustMenuBean bean) {
        return new PhotoAdjustMenuBean(bean.keyId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotoAdjustMenuBean(");

        sb.append("keyId=");
        sb.append(this.keyId);
        sb.append(')');

        return sb.toString();
    }

    public PhotoAdjustMenuBean(String string) {
        this.keyId = string;
    }

    public final String getKeyId() {
        return this.keyId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PhotoAdjustMenuBean == false) {
            return false;
        }
        PhotoAdjustMenuBean bean = (PhotoAdjustMenuBean) o;
        // keyId must not be null here and in hashCode, as both call methods on it; only the String
        // constructor can store a null.
        if (!keyId.equals(bean.keyId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.keyId.hashCode();
    }
}
