/*
 * Adds a new YouTubePlayerSupportFragment to the frame and initialises it; the result comes back
 * through this activity as the OnInitializedListener. On success, the video id read in onCreate is
 * loaded, or playback resumes if the player was restored. On failure, the user gets the library's
 * recovery dialog or a toast with the error.
 */
package com.renmera.air.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.renmera.air.R;

/**
 * Plays one YouTube video full screen. The video id comes in the extra "video_id" (news and
 * magazine articles); the player fragment is initialised with the app's key and loads it.
 */
public class YoutubePlayerActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * This is the request code for the recovery dialog shown by onInitializationFailure.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        // This is stored in a field because loadVideo runs later, in the initialisation callback.
        // It is null when the extra is absent.
        videoId = getIntent().getExtras() != null ? getIntent().getExtras().getString("video_id") : null;
        YouTubePlayerSupportFragment playerFragment = new YouTubePlayerSupportFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, playerFragment).commit();
        // Initialisation is asynchronous, and videoId is already set by this point, so the
        // callback can use it.
        playerFragment.initialize(getString(R.string.youtube_api_key), this);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player already has its video and position, so it only resumes. A fresh player
        // gets the default controls and loads the video.
        if (!wasRestored) {
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            player.loadVideo(videoId);
        } else {
            player.play();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Errors the user can recover from get the library's dialog. Other errors are shown as
        // text through the error_player format string.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this, String.format(getString(R.string.error_player), result.toString()), Toast.LENGTH_LONG).show();
        }
    }
}
