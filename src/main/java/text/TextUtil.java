package text;

/** Null-safe text checks used by screens and listeners (empty/non-empty text, mainland mobile number). */
public final class TextUtil {

    private TextUtil() {
    }

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text has at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True for an 11-digit number starting with 1, the form the app checks phone numbers against. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("^[1]\\d{10}$");
    }
}
