/*
 * Creates a folder on external storage from two string resources and returns it, or null when it
 * cannot be made.
 */
package com.renmera.air.Utils.FileManager;

import android.content.Context;
import android.os.Environment;

import com.renmera.air.R;

import java.io.File;

public class FileManager {

    private static String DIRECTOTY_NAME;
    private static String FOLDER_NAME;

    private Context mContext;

    public FileManager(Context context) {
        this.mContext = context;
        // Static names: each constructor call overwrites them for every instance.
        DIRECTOTY_NAME = context.getResources().getString(R.string.app_package_name);
        FOLDER_NAME = context.getResources().getString(R.string.app_folder_name);
    }

    public File getDirectory() {
        File file = null;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                file = new File(Environment.getExternalStorageDirectory(), DIRECTOTY_NAME + "/" + FOLDER_NAME);
                // mkdirs is false for an existing folder too, so only a still-missing folder means
                // failure; unmounted storage also returns null.
                if (!file.mkdirs()) {
                    if (!file.exists())
                        return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
