/*
 * Keeps an in-memory map from item key to CacheEntry, filled in the constructor from an encrypted,
 * gzip-handled file and written back by saveTask. Subclasses supply the key, code, timestamp and
 * size cap. putEntry keeps an item's time stable while its code stays the same, and stamps a new
 * time when the code changes; replaceAll feeds a whole batch through it. Once saveTask is posted
 * to the handler, it reposts itself every 60 s while enabled, pruning stale and excess entries
 * before each write when dirty. lastAccess values are SystemClock.elapsedRealtime readings.
 */
package cache.store;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.location6.TextCodec;

import crypto.CryptoUtils;

import storage.GzipUtils;

// Each line of the file is an encrypted, encoded "key,code,time,lastAccess" record.
public abstract class PersistentCache<T> {
    public File file;
    public Handler handler;
    public String cipherKey = null;
    public boolean enabled = false;
    /**
     * Set by putEntry and replaceAll, and cleared after saveTask writes.
     */
    public boolean dirty;

    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public final Runnable saveTask = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            if (PersistentCache.this.enabled) {
                if (PersistentCache.this.dirty) {
                    if (PersistentCache.this.getMaxSize() > 0) {
                        PersistentCache.this.entries.size();
                        // Entries not accessed within the type's maximum age are dropped.
                        int type = ((MultiTypeCache) PersistentCache.this).type;
                        // Example: type 0 drops entries idle for more than 120000 ms; other types
                        // drop them after 60000 ms.
                        int maxAge = type != 0 ? 60000 : 120000;
                        if (maxAge > 0) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Iterator it = PersistentCache.this.entries.entrySet().iterator();
                            while (it.hasNext()) {
                                Object key = ((Map.Entry) it.next()).getKey();
                                if (elapsedRealtime - ((CacheEntry) PersistentCache.this.entries.get(key)).lastAccess > maxAge) {
                                    it.remove();
                                }
                            }
                        }
                        // After sorting newest first, every key from index maxSize on is removed;
                        // with 1003 entries and a cap of 1000, the 3 least recently accessed go.
                        if (PersistentCache.this.entries.size() > PersistentCache.this.getMaxSize()) {
                            ArrayList arrayList = new ArrayList(PersistentCache.this.entries.keySet());
                            Collections.sort(arrayList, new EntryTimeComparator(PersistentCache.this));
                            for (int maxSize = (int) PersistentCache.this.getMaxSize(); maxSize < arrayList.size(); maxSize++) {
                                PersistentCache.this.entries.remove(arrayList.get(maxSize));
                            }
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry entry : (Set<Map.Entry>) PersistentCache.this.entries.entrySet()) {
                        String line = ((String) entry.getKey()) + "," + ((CacheEntry) entry.getValue()).code + "," + ((CacheEntry) entry.getValue()).time + "," + ((CacheEntry) entry.getValue()).lastAccess;
                        try {
                            String encoded = TextCodec.encode(CryptoUtils.encrypt(PersistentCache.this.cipherKey, line.getBytes("UTF-8")));
                            sb.append(encoded + "\n");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    String text = sb.toString();
                    // An empty map writes nothing, so the file keeps its earlier content.
                    if (!TextUtils.isEmpty(text)) {
                        GzipUtils.writeText(PersistentCache.this.file, text);
                    }
                    PersistentCache.this.dirty = false;
                }
                // The task is rescheduled even when nothing was dirty, and stops only when enabled
                // is false or there is no handler.
                Handler currentHandler = PersistentCache.this.handler;
                if (currentHandler != null) {
                    currentHandler.postDelayed(this, 60000);
                }
            }
        }
    };

    public PersistentCache(Context context, String name, Handler handler) {
        // A null context leaves file, handler and cipherKey unset.
        if (context == null) {
            return;
        }
        this.handler = handler;
        if (TextUtils.isEmpty(name)) {
            name = "unknow";
        }
        this.cipherKey = GzipUtils.getCipherKey(context);
        String path = context.getFilesDir().getPath();
        try {
            this.file = new File(path, name);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        File file = this.file;
        try {
            Iterator<String> it = GzipUtils.readLines(file).iterator();
            while (it.hasNext()) {
                try {
                    String[] split = new String(CryptoUtils.decrypt(this.cipherKey, TextCodec.decode(it.next())), "UTF-8").split(",");
                    // Records with only three fields get the current elapsedRealtime as
                    // lastAccess.
                    this.entries.put(split[0], new CacheEntry(Integer.parseInt(split[1]), Long.parseLong(split[2]), split.length >= 4 ? Long.parseLong(split[3]) : SystemClock.elapsedRealtime()));
                } catch (Throwable e) {
                    // One bad line deletes the file, but entries already read stay in memory and
                    // the remaining lines are still tried.
                    if (file.exists()) {
                        file.delete();
                    }
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void putEntry(long now, Object item) {
        // Items with a negative time are ignored.
        if (item == null || getTime((T) item) < 0) {
            return;
        }
        String key = getKey2((T) item);
        CacheEntry cacheEntry = (CacheEntry) this.entries.get(key);
        if (cacheEntry == null) {
            // A new entry gets now as its time, written into the item before being read back.
            setTime(now, item);
            this.entries.put(key, new CacheEntry(getCode((T) item), getTime((T) item), now));
        } else {
            cacheEntry.lastAccess = now;
            // Example: a stored code of 5 with time T and an incoming code of 5 gives the item
            // time T and leaves dirty unchanged; an incoming code of 7 stamps now and updates the
            // entry.
            if (cacheEntry.code == getCode((T) item)) {
                setTime(cacheEntry.time, item);
                return;
            }
            setTime(now, item);
            cacheEntry.code = getCode((T) item);
            cacheEntry.time = getTime((T) item);
        }
        this.dirty = true;
    }

    public final void replaceAll(ArrayList<T> arrayList) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Iterator<T> it = arrayList.iterator();
        while (it.hasNext()) {
            putEntry(elapsedRealtime, (Object) it.next());
        }
        // The map is marked dirty when it holds at least as many entries as the batch.
        if (this.entries.size() >= arrayList.size()) {
            this.dirty = true;
        }
        // Past 16384 entries, or with no size cap, the map is rebuilt from this batch alone, and
        // every lastAccess becomes the batch time.
        if (this.entries.size() > 16384 || getMaxSize() <= 0) {
            this.entries.clear();
            Iterator<T> it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Object item = (Object) it2.next();
                this.entries.put(getKey2((T) item), new CacheEntry(getCode((T) item), getTime((T) item), elapsedRealtime));
            }
        }
    }

    public abstract int getCode(T t);

    public abstract long getMaxSize();

    public abstract void setTime(long time, Object obj);

    public abstract long getTime(T t);

    public abstract String getKey2(T t);

    /**
     * time is in the item's own units; lastAccess is an elapsedRealtime reading used for pruning
     * and sorting.
     */
    public static final class CacheEntry {
        public int code;
        public long lastAccess;
        public long time;

        public CacheEntry(int code, long time, long lastAccess) {
            this.code = code;
            this.time = time;
            this.lastAccess = lastAccess;
        }
    }
}
