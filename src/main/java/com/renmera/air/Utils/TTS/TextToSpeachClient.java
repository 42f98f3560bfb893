package com.renmera.air.Utils.TTS;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * Holds the app's one text-to-speech engine: AIRApplication starts it with the application context
 * (initTTS), and the article screens take it with getTTS() to read articles aloud.
 */
public class TextToSpeachClient implements TextToSpeech.OnInitListener {

    private static final String TAG = "TextToSpeachClient";
    private static TextToSpeech sTextToSpeech;

    private final Context mContext;

    public TextToSpeachClient(Context context) {
        mContext = context;
    }

    /** Starts the engine once; later calls keep the one already started. */
    public void initTTS() {
        if (sTextToSpeech == null) {
            sTextToSpeech = new TextToSpeech(mContext, this);
        }
    }

    /** The engine, or null before initTTS(). */
    public static TextToSpeech getTTS() {
        return sTextToSpeech;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS && sTextToSpeech != null) {
            int result = sTextToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e(TAG, "US English is not supported");
            }
        } else {
            Log.e(TAG, "text-to-speech failed to start: " + status);
        }
    }
}
