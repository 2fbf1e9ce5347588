package app.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The location stack's file helpers: baseDir is the folder its caches and fence files live under
 * (set when the stack starts); the text of a file, whole or by lines.
 */
public final class StringUtils {
    public static volatile String baseDir;

    private StringUtils() {
    }

    /** The file's text (UTF-8), or null when it can't be read. */
    public static String readFileToString(File file) {
        ArrayList<String> lines = readLines(file);
        return lines == null ? null : String.join("\n", lines);
    }

    /** The file's lines (UTF-8), or null when it can't be read. */
    public static ArrayList<String> readLines(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception e) {
            return null;
        }
        return lines;
    }
}
