package com.renmera.air.Application;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.stetho.Stetho;
import com.renmera.air.Utils.TTS.TextToSpeachClient;

/**
 * This class extends the Application for additional facilities
 */

public class AIRApplication extends Application{
    /**
     * If it is 0 or 1 then it should replace the text with default text or else with filtered text
     */
    public int sortType = 0;
    /**
     * This variable is used for getting the filter text.
     */
    public String message ="";

    /**
     * Runs once per process before any activity starts, so these setups apply app-wide.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);

        // The speech client is built with the application context, so it is not tied to any
        // activity's lifetime.
        new TextToSpeachClient(getApplicationContext()).initTTS();


        /**
         *  Here we turn off Night mode in dialogs and app
         */
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
