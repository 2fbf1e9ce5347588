package app.ai.task;

import camera.CameraController;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their Integer keys using compareKeys.
 */
public final class EntryKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CameraController.compareKeys((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
    }
}
