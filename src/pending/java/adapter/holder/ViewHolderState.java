/*
 * Extends ViewHolderBase with a byte array that starts as null and an Extras object holding a
 * title, boxed position and flag, and a map.
 */
package adapter.holder;

import ic.ViewHolderBase;

import java.util.HashMap;

public final class ViewHolderState extends ViewHolderBase {
    public byte[] data = null;
    public final Extras extras = new Extras();

    public static final class Extras {
        public String title;
        public Short position;
        public Byte flag = null;
        public final HashMap values = new HashMap<>();
    }
}
