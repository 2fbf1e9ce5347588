/*
 * Keeps a list whose elements may be String, Utf8Helper or byte[] and hands them out as Strings,
 * converting on read. get decodes with UTF-8 and writes the String back into the slot when the
 * bytes check as valid, so later reads skip decoding. Each add, remove and clear calls
 * ensureMutable first and bumps modCount. asList and getUnmodifiableView give read-only access to
 * the same backing ArrayList.
 */
package app.location6;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends BufferUtil implements LazyStringList, RandomAccess {
    /**
     * Backing storage shared with asList and any ReadOnlyStringList view; the second constructor
     * stores the caller's ArrayList as given.
     */
    public final ArrayList list;
    static {
        LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(10);
        lazyStringArrayList.mutable = false;
    }

    public LazyStringArrayList(int n) {
        this(new ArrayList<Object>(n));
    }

    public LazyStringArrayList(ArrayList<Object> arrayList) {
        this.list = arrayList;
    }

    /**
     * Converts without caching; anything neither String nor Utf8Helper is cast to byte[], so other
     * types throw ClassCastException.
     */
    public static String asString(Object object) {
        String string;
        if (object instanceof String) {
            string = (String)object;
        } else if (object instanceof Utf8Helper) {
            Utf8Helper byteString = (Utf8Helper)object;
            Charset charset = Charsets.UTF_8;
            string = byteString.size() == 0 ? "" : byteString.decodeString(charset);
        } else {
            byte[] byArray = (byte[])object;
            string = new String(byArray, Charsets.UTF_8);
        }
        return string;
    }

    @Override
    public final void add(int n, Object object) {
        // The cast rejects non-String values with ClassCastException before the mutability check
        // runs.
        object = (String)object;
        this.ensureMutable();
        this.list.add(n, object);
        ++this.modCount;
    }

    @Override
    public final boolean addAll(int n, Collection iterable) {
        this.ensureMutable();
        Collection collection = iterable;
        // Another LazyStringList is read through its asList view, so its raw elements are added as
        // stored rather than converted.
        if (iterable instanceof LazyStringList) {
            collection = ((LazyStringList)iterable).asList();
        }
        boolean bl = this.list.addAll(n, collection);
        ++this.modCount;
        return bl;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return this.addAll(this.list.size(), collection);
    }

    @Override
    public final List<?> asList() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void addByteString(Utf8Helper object) {
        this.ensureMutable();
        this.list.add(object);
        ++this.modCount;
    }

    @Override
    public final void clear() {
        this.ensureMutable();
        this.list.clear();
        ++this.modCount;
    }

    @Override
    public final Object get(int n) {
        List list = this.list;
        Object object = list.get(n);
        String string;
        if (object instanceof String) {
            string = (String)object;
        } else if (object instanceof Utf8Helper) {
            Utf8Helper byteString = (Utf8Helper)object;
            Charset charset = Charsets.UTF_8;
            string = byteString.size() == 0 ? "" : byteString.decodeString(charset);
            // cache the decoded form only when it round-trips
            if (byteString.isValidUtf8()) {
                list.set(n, string);
            }
        } else {
            byte[] byArray = (byte[])object;
            string = new String(byArray, Charsets.UTF_8);
            Utf8Check.Checker checker = Utf8Check.checker;
            int length = byArray.length;
            // A zero result from partialCheck over the whole array lets the decoded String replace
            // the bytes; otherwise the bytes stay and are decoded again on the next read.
            if (Utf8Check.checker.partialCheck(0, length, byArray) == 0) {
                list.set(n, string);
            }
        }
        return string;
    }

    @Override
    public final Object getRaw(int n) {
        return this.list.get(n);
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // An already immutable list serves as its own view.
        LazyStringList lazyStringList = this.mutable ? new ReadOnlyStringList(this) : this;
        return lazyStringList;
    }

    @Override
    public final Charsets.ProtobufList mutableCopyWithCapacity(int n) {
        List list = this.list;
        // The capacity must hold every current element: with 3 elements, n = 10 gives a copy of
        // capacity 10, while n = 2 throws IllegalArgumentException.
        if (n >= list.size()) {
            ArrayList<Object> arrayList = new ArrayList<Object>(n);
            arrayList.addAll(list);
            return new LazyStringArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object remove(int n) {
        this.ensureMutable();
        Object object = this.list.remove(n);
        ++this.modCount;
        // The removed element is returned in String form even if it was stored as bytes.
        return LazyStringArrayList.asString(object);
    }

    @Override
    public final Object set(int n, Object object) {
        object = (String)object;
        this.ensureMutable();
        return LazyStringArrayList.asString(this.list.set(n, object));
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
