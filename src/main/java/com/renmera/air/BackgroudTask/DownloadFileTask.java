/*
 * Downloads a file from a URL into the FileManager directory as AIR_<name>.pdf while a horizontal
 * progress dialog is shown. The URL and the name come from the constructor. The background
 * download publishes percentages to onProgressUpdate, which moves the dialog's bar. onPostExecute
 * dismisses the dialog whether or not the download succeeded.
 */
package com.renmera.air.BackgroudTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;

import com.renmera.air.R;
import com.renmera.air.Utils.FileManager.FileManager;
import com.renmera.air.Utils.FileManager.Security;
import com.renmera.air.Utils.Helper;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileTask extends AsyncTask<String, Integer, String> {
    private String fileName;
    private Context mContext;
    private String downLoadurl;
    private File mDirectiory;
    FileManager mFileManager;
    private int count = 0;
    private ProgressDialog progress;
    Security mSecurity = new Security();
    private String FileLocation;

    public DownloadFileTask(String downLoadurl, String docString, Context mContext) {
        this.fileName = docString;
        this.mContext = mContext;
        this.downLoadurl = downLoadurl;
        mFileManager = new FileManager(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progress = new ProgressDialog(mContext);
        progress.setMessage("Downloading ");
        // The second setProgressStyle call sets the horizontal style, so the bar can show the
        // percentages published by the download loop.
        progress.setProgressStyle(R.style.RedBaseAlertDialogStyle);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setIndeterminate(false);
        progress.getWindow().setGravity(Gravity.BOTTOM);
        progress.show();
    }

    @Override
    protected String doInBackground(String... f_url) {
        try {
            // The constructor's URL is used and f_url is not read. downloadFile handles its own
            // errors, so this catch only sees failures outside it.
            downloadFile(downLoadurl);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (progress != null) {
            if (progress.isShowing()) {
                progress.cancel();
            }
        }

    }

    @Override
    protected void onProgressUpdate(Integer... values) {

        // Runs on the UI thread. values[0] is a percentage from 0 to 100 published by
        // downloadFile.
        progress.setProgress(values[0]);
        Helper.getInstance().Log_debug("% ", "" + values[0]);
        super.onProgressUpdate(values);
    }

    private void downloadFile(String url) {
        InputStream input = null;
        OutputStream output = null;
        File outFile = null;
        try {

            URL downLoadurl = new URL(url);

            // The connection is opened only to read the content length. The bytes themselves are
            // read through a separate openStream call on the same URL.
            URLConnection conexion = downLoadurl.openConnection();
            conexion.connect();
            // downLoadurl file length
            int lenghtOfFile = conexion.getContentLength();

            // input stream to read file - with 8k streamer
            input = new BufferedInputStream(downLoadurl.openStream(), 8192);

            mDirectiory = mFileManager.getDirectory();

            // Output stream to write file
            File target = new File(mDirectiory + "/" + "AIR_" + fileName + ".pdf");
            // FileOutputStream truncates any existing file with the same name, so a repeat
            // download overwrites it.
            output = new FileOutputStream(target);
            outFile = target;

            byte[] data = new byte[1024];

            long total = 0;

            // Reads chunks of up to 1024 bytes until read returns -1. count holds the number of
            // bytes in the current chunk.
            while ((count = input.read(data)) != -1) {
                total += count;

                // content length is unknown (-1) or zero for some responses
                if (lenghtOfFile > 0) {
                    // total is a long, so total * 100 does not overflow for large files. Example:
                    // 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
                    publishProgress((int) ((total * 100) / lenghtOfFile));
                }

                // writing data to file
                output.write(data, 0, count);

            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

        } catch (Exception e) {
            // On failure the output is closed and then the partial file is deleted, so no
            // truncated PDF is left in the directory.
            closeQuietly(output);
            if (outFile != null) {
                outFile.delete();
            }
            Log.e("Error: ", e.getMessage());
        } finally {
            closeQuietly(output);
            closeQuietly(input);
        }

    }

    /**
     * Closes c when it is non-null and swallows any IOException, so the repeated close calls in
     * the catch and finally blocks do no harm.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
