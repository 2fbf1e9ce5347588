/*
 * Kotlin two-argument function that searches a sequence from a start index for the first character
 * matching any of the given chars. It returns a Pair of that index and a match length of 1, or
 * null if there is no match.
 */
package app.text.util;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CharSearchPredicate extends Lambda implements Function2 {
    public final char[] chars;
    public final boolean ignoreCase;

    public CharSearchPredicate(char[] chars, boolean ignoreCase) {
        super(2);
        this.chars = chars;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CharSequence sequence = (CharSequence) obj;
        int startIndex = ((Number) obj2).intValue();
        int index = StringsKt.indexOfAny(sequence, chars, startIndex, ignoreCase);
        if (index < 0) {
            return null;
        }
        // For example, chars {',', ';'} on "a;b" from index 0 give (1, 1).
        return new Pair(Integer.valueOf(index), 1);
    }
}
