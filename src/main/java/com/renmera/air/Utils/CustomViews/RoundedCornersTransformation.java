/*
 * A Glide transformation that paints the source bitmap, through a clamped shader, into a round
 * rectangle inset by the margin. It reuses a pooled bitmap where one is free. The result has the
 * source's own size. The id string lets Glide keep results with different radii or margins apart.
 */
package com.renmera.air.Utils.CustomViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Glide transformation that draws the image with rounded corners of the given radius, inset by
 * the given margin on every side (speaker photos).
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    private final BitmapPool mBitmapPool;
    private final int mRadius;
    private final int mMargin;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        mRadius = radius;
        mMargin = margin;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // The pool can return null when it holds no bitmap of this size and config, hence the
        // fallback below.
        Bitmap bitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP paints the source at its own coordinates, so the rectangle shows the matching part
        // of the image, not a scaled copy.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200x200 source with margin 10 and radius 16 is drawn into 10..190 on both
        // axes with 16 px corners. The 10 px border and the corner areas are not painted.
        new Canvas(bitmap).drawRoundRect(new RectF(mMargin, mMargin, width - mMargin, height - mMargin),
                mRadius, mRadius, paint);
        // The result is wrapped so that Glide can return the bitmap to the same pool when it is
        // released.
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public String getId() {
        // Glide uses this as part of the cache key, so it has to change whenever radius or margin
        // does.
        return "RoundedTransformation(radius=" + mRadius + ", margin=" + mMargin + ")";
    }
}
