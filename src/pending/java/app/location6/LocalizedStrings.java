/*
 * Loads key/value strings for the device's chosen language from an asset file into a shared cache
 * and serves lookups from it. getString first calls refreshLanguage, which reads the language
 * index under the Settings lock, maps it to a language name and reloads when nothing is loaded yet
 * or the name changed. Reloading runs under a class-level lock with a re-check, so one thread
 * reloads while others see the volatile loaded flag. The static context must be set before any
 * load, since loadLanguageFile reads assets through it.
 */
package app.location6;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalizedStrings {
    public static Context context;
    /**
     * Emptied at the start of each reload and refilled by loadLanguageFile; a concurrent map
     * because lookups read it without the class lock.
     */
    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();
    public static volatile boolean loaded = false;
    public static String currentLanguage = null;

    public static void refreshLanguage() {
        Settings settings = DeviceIdentity.settings;
        int languageIndex;
        synchronized (settings) {
            languageIndex = settings.language;
        }
        String language = "";
        switch (languageIndex) {
            case 0: {
                language = "zh-Hans";
                break;
            }
            case 1: {
                language = "";
                break;
            }
            case 3: {
                language = "";
                break;
            }
            case 4: {
                language = "";
                break;
            }
            case 5: {
                language = "";
                break;
            }
            case 6: {
                language = "";
                break;
            }
            case 7: {
                language = "";
                break;
            }
            case 8: {
                language = "";
                break;
            }
            case 9: {
                language = "";
                break;
            }
            case 10: {
                language = "";
                break;
            }
            case 11: {
                language = "";
                break;
            }
            case 12: {
                language = "";
                break;
            }
            case 13: {
                language = "";
                break;
            }
            case 14: {
                language = "";
                break;
            }
            case 15: {
                language = "";
                break;
            }
            case 16: {
                language = "";
                break;
            }
            case 17: {
                language = "";
                break;
            }
            case 18: {
                language = "";
                break;
            }
            case 19: {
                language = "";
                break;
            }
            case 20: {
                language = "";
                break;
            }
            case 21: {
                language = "";
                break;
            }
            default:
                break;
        }

        // With no language name chosen, the method returns before touching the cache or the loaded
        // flag.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        // The unlocked test skips the lock on the common path; it is repeated inside because
        // another thread may have finished the same reload while this one waited.
        if (!loaded || !language.equals(currentLanguage)) {
            synchronized (LocalizedStrings.class) {
                if (!loaded || !language.equals(currentLanguage)) {
                    // loaded is reset first so a failed load leaves nothing marked loaded and the
                    // next call retries; currentLanguage changes only on success.
                    loaded = false;
                    cache.clear();
                    try {
                        if (loadLanguageFile(language)) {
                            currentLanguage = language;
                            loaded = true;
                        }
                    } catch (Exception e) {
                        Log2.error("DynamicStringManager", "loadLanguage error", e);
                    }
                }
            }
        }
    }

    public static String getString(String key) {
        // Null or empty keys return null without triggering a language refresh.
        if (TextUtils.isEmpty(key)) return null;
        refreshLanguage();
        String value = cache.get(key);
        if (!TextUtils.isEmpty(value) && value.contains("")) {
            value = value.replace("", "\n");
        }
        return value;
    }

    public static boolean loadLanguageFile(String language) {
        try {
            String path = "Localizable/strings/" + language + "/Localizable_location.strings";
            String content = null;
            Context context = LocalizedStrings.context;
            try {
                InputStream is = context.getAssets().open(path);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                content = new String(buffer, "UTF-8");
            } catch (IOException e) {
                // On failure content stays null, so the split below throws and the outer catch
                // returns false.
                e.printStackTrace();
            }

            // Each piece must look like "key"="value with no spaces around the equals sign; for
            // "title"="Map the quote is at 0 and "=" at 6, giving key title (1 to 6) and value Map
            // (from 9).
            String[] lines = content.split("\";");

            for (String line : lines) {
                if (!line.isEmpty()) {
                    int startQuote = line.indexOf("\"");
                    int equalQuote = line.indexOf("\"=\"");

                    // Pieces lacking a quote or the "=" marker, or with an empty key or value, are
                    // skipped.
                    if (startQuote >= 0 && equalQuote >= 0) {
                        String key = line.substring(startQuote + 1, equalQuote);
                        String value = line.substring(equalQuote + 3);

                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            cache.put(key, value);
                        }
                    }
                }
            }
            // True is returned even when no entry was parsed.
            return true;
        } catch (Exception e) {
            Log2.error("DynamicStringManager", "loadLanguageFile error)", e);
            return false;
        }
    }
}
