package app.ai.task;

import camera.CameraController;

import java.util.Comparator;
import java.util.Map;

/**
 * Compares the same way as EntryKeyComparator, by Integer entry keys through compareKeys.
 */
public final class EntryKeyDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CameraController.compareKeys((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
    }
}
