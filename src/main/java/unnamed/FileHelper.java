/*
 * Reads and appends UTF-8 text in the app's private files directory, and swallows I/O failures.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Small text files in the app's private files directory. */
public final class FileHelper {

    public static String readText(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // A missing file and a failed read both return an empty string, so callers cannot tell
        // either apart from an empty file.
        if (!file.exists()) return "";
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Appends a line (text, then lineEnd) to the file. */
    public static void writeText(Context context, String fileName, String text, String lineEnd) {
        // The true flag opens the file for appending and creates it if absent.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName), true)) {
            out.write((text + lineEnd).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only printed; the caller is not told.
            e.printStackTrace();
        }
    }
}
