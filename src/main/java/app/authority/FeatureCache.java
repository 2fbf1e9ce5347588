package app.authority;

import com.milaren.asp.bean.SubjectsBody;

import java.util.HashMap;

/**
 * Process-wide map from a string key to SubjectsBody. HashMap is not synchronized, so callers must
 * keep access on one thread.
 */
public final class FeatureCache {
    public static final HashMap<String, SubjectsBody> cache = new HashMap<>();
}
