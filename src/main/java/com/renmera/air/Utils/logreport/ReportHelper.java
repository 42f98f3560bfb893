/*
 * Each instance fixes one region's log file path when built and touches the disk only when
 * writing. A write first makes the logreport directory if it is missing. It then opens the file in
 * append mode, writes one UTF-8 line stamped with the current local time, and closes it again, so
 * lines from earlier writes and earlier runs are kept. Any failure comes back to the caller as an
 * IOException.
 */
package com.renmera.air.Utils.logreport;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends report lines to the region's log file, logreport/<region>_log.txt in the app's files
 * directory, one line per entry: time, tag and message.
 */
public class ReportHelper {

    private final File mLogFile;

    public ReportHelper(String regionId, Context context) {
        // Only builds the path: region "eu" gives files/logreport/eu_log.txt, and nothing is
        // created until the first write.
        mLogFile = new File(new File(context.getFilesDir(), "logreport"), regionId + "_log.txt");
    }

    public void writeLogdatatoFile(String tag, String message) throws IOException {
        File dir = mLogFile.getParentFile();
        // isDirectory short-circuits, so mkdirs runs only when the directory is absent, and a
        // false result then means it could not be made.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // A new SimpleDateFormat is made on each call because that class is not thread-safe; it
        // uses the default time zone and US digits.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // true opens the file in append mode; try-with-resources closes and flushes the writer
        // even when write throws.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(mLogFile, true), StandardCharsets.UTF_8)) {
            writer.write(time + " " + tag + ": " + message + "\n");
        }
    }
}
