/*
 * Implements FieldOperations for map fields held as MapField values, so generic field code can
 * create, merge, freeze and pass maps on. Merging copies a frozen target before writing, so a
 * frozen map is never changed in place. makeImmutable changes the flag on the given map itself.
 * The remaining operations cast the value and return or inspect it.
 */
package app.location6;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public final class MapFieldHelper implements FieldOperations {

    @Override
    public final MapField copyOf(Object value) {
        // Returns the argument itself, so caller and result share one map object; finish below
        // does the same.
        return (MapField) value;
    }

    @Override
    public final void readInto(Object value, Object target) {
        MapField mapField = (MapField) value;
        Callback callback = (Callback) target;
        if (!mapField.isEmpty()) {
            Iterator iterator = mapField.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                callback.getClass();
                Logger logger = CodedOutput.logger;
                throw null;
            }
        }

    }

    @Override
    public final void validate(Object target) {
        ((Callback) target).getClass();
    }

    @Override
    public final MapField finish(Object value) {
        return (MapField) value;
    }

    @Override
    public final boolean isMutable(Object value) {
        return !((MapField) value).mutable;
    }

    @Override
    public final MapField newEmptyInstance() {
        AbstractMap emptyMap = MapField.emptyMapField;
        // If the shared emptyMapField holds entries they are copied into the new map; otherwise a
        // fresh empty map is made, so the shared object is never returned.
        return emptyMap.isEmpty() ? new MapField<>() : new MapField<>(emptyMap);
    }

    @Override
    public final Object makeImmutable(Object value) {
        ((MapField) value).mutable = false;
        // The same object comes back with its flag cleared; no copy is made.
        return value;
    }

    @Override
    public final MapField mergeFrom(Object target, Object source) {
        // Example: a frozen target holding two entries merged with a one-entry source is copied,
        // the entry is added to the copy and the copy is returned, so callers must keep the return
        // value; an empty source returns the target unchanged.
        MapField result = (MapField) target;
        AbstractMap other = (MapField) source;
        if (!other.isEmpty()) {
            if (!result.mutable) {
                if (result.isEmpty()) {
                    result = new MapField<>();
                } else {
                    result = new MapField<>(result);
                }
            }

            // Runs after any copy, so putAll writes into the map that will be returned.
            result.ensureMutable();
            if (!other.isEmpty()) {
                result.putAll(other);
            }
        }

        return result;
    }
}
