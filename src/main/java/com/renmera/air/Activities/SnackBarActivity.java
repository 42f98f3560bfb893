/*
 * A base activity that reports network changes as a centred snack bar. onNetworkStateChange picks
 * an online or offline message, and showSnackBar styles it and shows it anchored on the view a
 * subclass registers with setSnackBarView, which must be set before a message arrives. A static
 * field exposes the latest instance created.
 */
package com.renmera.air.Activities;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.renmera.air.R;
import com.renmera.air.Utils.Interfaces.NetworkConnectionListener;

public class SnackBarActivity extends AppCompatActivity implements NetworkConnectionListener{



    /**
     * Holds the most recently created instance. Each onCreate overwrites it, and onDestroy
     * clears it when it still refers to the destroyed activity.
     */
    private static SnackBarActivity instance;
    private View snackBarView;

    /**
     * Returns the latest instance created, or null once it is destroyed, so callers must check for
     * null.
     */
    public static SnackBarActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps the destruction of an older activity from clearing a newer
        // instance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNetworkStateChange(boolean isOnline) {
        if (isOnline) {
            String message = "Device is online";
            showSnackBar(message);
        } else {
            String message = "Internet service is unavailable";
            showSnackBar(message);
        }
    }

    /**
     * callFrom is the text shown. The snack bar is anchored on the view from setSnackBarView, so a
     * subclass must register one first.
     */
    public void showSnackBar(String callFrom){
        Snackbar snackbar = Snackbar
                .make(getSnackBarView(), callFrom, Snackbar.LENGTH_SHORT);

        View sakcBarView = snackbar.getView();
        // The background uses the header blue and the message text is white, both read from colour
        // resources.
        sakcBarView.setBackgroundColor(getResources().getColor(R.color.header_title_blue_color));
        TextView textView = sakcBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        // Text alignment needs API 17 (JELLY_BEAN_MR1); older devices fall back to horizontal
        // gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        snackbar.show();
    }

    public View getSnackBarView() {
        return snackBarView;
    }

    public void setSnackBarView(View snackBarView) {
        this.snackBarView = snackBarView;
    }
}
