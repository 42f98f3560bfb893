/*
 * Stand-in for the obfuscated Play services helper com.google.android.gms.internal.zzahn (its
 * package is not served): runOnUiThread runs the task on the main thread, at once when called
 * there, else posted to the main looper.
 */
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public class zzahn {

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
