package com.renmera.air.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renmera.air.R;

/**
 * Shows one article image over the whole screen. The image URL comes in the extra "NEWS_IMAGE"
 * (news and magazine articles); the close button goes back to the article.
 */
public class FullScreenImageActivity extends AppCompatActivity {

    private ImageView mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        mImage = findViewById(R.id.expandedImage);
        String imageUrl = getIntent().getExtras() != null ? getIntent().getExtras().getString("NEWS_IMAGE") : null;
        Glide.with(this)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(mImage);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
