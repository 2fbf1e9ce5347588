/*
 * Holds entries that each pair a source resource class and a target class with a transcoder, and
 * reports which target classes a given resource class can reach.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> resourceClass;
        public final Class<R> transcodedClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> resourceClass2, Class<R> transcodedClass2, ResourceTranscoder<Z, R> transcoder2) {
            this.resourceClass = resourceClass2;
            this.transcodedClass = transcodedClass2;
            this.transcoder = transcoder2;
        }
    }

    /**
     * Returns cls2 once if cls2 is already assignable from cls, else cls2 once per entry that
     * accepts cls and produces a subtype of cls2. An empty list means no route, and two matching
     * entries give [cls2, cls2].
     */
    public final synchronized ArrayList getResourceClasses(Class cls, Class cls2) {
        ArrayList result = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            result.add(cls2);
        } else {
            Iterator ed = this.entries.iterator();
            while (ed.hasNext()) {
                TranscoderEntry elem = (TranscoderEntry) ed.next();
                if (elem.resourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(elem.transcodedClass)) {
                    result.add(cls2);
                }
            }
        }
        return result;
    }
}
