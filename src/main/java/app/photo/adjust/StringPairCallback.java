/*
 * Callback that receives two strings at once through its single method.
 */
package app.photo.adjust;

public interface StringPairCallback {
    void onStringPair(String str, String str2);
}
