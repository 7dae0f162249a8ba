/*
 * Adapts Glide's Transformation contract so subclasses only supply transformBitmap, which gets
 * Glide's shared BitmapPool, the source bitmap and concrete target sizes. transform checks the
 * requested size and resolves Target.SIZE_ORIGINAL to the source's own width or height. It then
 * calls transformBitmap and wraps any new bitmap in a pooled BitmapResource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    /**
     * Implementations may take reusable bitmaps from pool. Returning toTransform itself tells
     * transform to hand back the incoming resource unchanged.
     */
    public abstract Bitmap transformBitmap(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);


    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource,
                                            int outWidth, int outHeight) {
        // Util.isValidDimensions accepts positive sizes or Target.SIZE_ORIGINAL, so a width of 0
        // or -5 fails here before any bitmap work.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: "
                            + outWidth
                            + " or height: "
                            + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        Resource<Bitmap> result;
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // For Target.SIZE_ORIGINAL the source bitmap's own size is used.
        int targetWidth =
                (outWidth == Target.SIZE_ORIGINAL) ? toTransform.getWidth() : outWidth;
        int targetHeight =
                (outHeight == Target.SIZE_ORIGINAL) ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transformBitmap(bitmapPool, toTransform, targetWidth, targetHeight);
        // When the input bitmap comes back, the caller's resource is reused. A different bitmap is
        // wrapped in a new resource backed by the pool, so it returns there when released.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = BitmapResource.obtain(transformed, bitmapPool);
        }
        return result;
    }
}
