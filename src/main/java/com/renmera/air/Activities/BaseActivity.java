/*
 * Base AppCompat activity that reacts to network-state callbacks by showing a long toast with the
 * connectivity flag, and exposes the static mBaseActivity field through getBaseInstance.
 */
package com.renmera.air.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renmera.air.Utils.Interfaces.NetworkConnectionListener;

public class BaseActivity extends AppCompatActivity implements NetworkConnectionListener {


    public static BaseActivity mBaseActivity=null;

    public static Activity getBaseInstance() {
        return mBaseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onNetworkStateChange(boolean isConnected) {
        Toast.makeText(this, "Network Status : "+isConnected, Toast.LENGTH_LONG).show();

    }
}
