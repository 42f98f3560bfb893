/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (not served here), as
 * an androidx Fragment: a plain black frame. Once started it reports a player to the listener given
 * to initialize(); that player plays nothing (there is no YouTube service on this host).
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayer.OnInitializedListener listener;
    private boolean reported;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.listener = listener;
        reported = false;
        if (isResumed()) {
            report();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        report();
    }

    private void report() {
        if (listener != null && !reported) {
            reported = true;
            listener.onInitializationSuccess(this, new SilentPlayer(), false);
        }
    }

    /** A player that plays nothing. */
    private static final class SilentPlayer implements YouTubePlayer {
        @Override public void loadVideo(String videoId) { }
        @Override public void setPlayerStyle(PlayerStyle style) { }
        @Override public void setFullscreenControlFlags(int controlFlags) { }
        @Override public void setPlaybackEventListener(PlaybackEventListener listener) { }
        @Override public void play() { }
    }
}
