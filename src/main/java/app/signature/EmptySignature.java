/*
 * Glide cache key that adds nothing to the disk cache digest, so it leaves any cache key it joins
 * unchanged.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * 空的签名，忽略所有更新
 */
public final class EmptySignature implements Key {
    /**
     * Shared single instance.
     */
    public static final EmptySignature b = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // 忽略
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

}
