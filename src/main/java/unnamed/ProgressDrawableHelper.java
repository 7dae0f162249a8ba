/*
 * Reads a ProgressBar's indeterminate and progress drawables from its styled attributes and
 * replaces bitmap images with tiled, round-cornered shapes. convertAnimationDrawable rebuilds
 * animation frames, and convertDrawable recurses through wrappers and layer lists down to bitmaps.
 * Progress and secondary-progress layers, and bitmap animation frames, are wrapped in a
 * ClipDrawable so the level controls how much shows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.graphics.drawable.DrawableWrapper;
import androidx.appcompat.widget.TintTypedArray;

public class ProgressDrawableHelper {

    /**
     * Order matters: applyAttributes reads index 0 as the indeterminate drawable and index 1 as
     * the progress drawable.
     */
    public static final int[] PROGRESS_ATTRS = new int[] {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    public final ProgressBar progressBar;

    /**
     * Set by the first BitmapDrawable convertDrawable meets; later bitmaps do not replace it.
     */
    public Bitmap tileBitmap;

    public ProgressDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final Shape createRoundRectShape() {
        // The eight values are x and y radii for the four corners, all 5; the null inset and inner
        // radii make a filled rounded rectangle.
        float[] roundedCorners = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
        return new RoundRectShape(roundedCorners, null, null);
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray drawableArray = TintTypedArray.obtainStyledAttributes(progressBar.getContext(), attrs,
                PROGRESS_ATTRS, defStyleAttr, 0);
        // A null result skips the setter, so the bar keeps its current drawable.
        Drawable indeterminateDrawable = drawableArray.getDrawableIfKnown(0);
        if (indeterminateDrawable != null) {
            progressBar.setIndeterminateDrawable(convertAnimationDrawable(indeterminateDrawable));
        }
        Drawable progressDrawable = drawableArray.getDrawableIfKnown(1);
        if (progressDrawable != null) {
            progressBar.setProgressDrawable(convertDrawable(progressDrawable, false));
        }
        drawableArray.recycle();
    }

    public Drawable convertDrawable(Drawable progressDrawable, boolean reuseDrawable) {
        // A wrapper is converted in place: its inner drawable is replaced and the same wrapper is
        // returned by the final return.
        if (progressDrawable instanceof DrawableWrapper) {
            DrawableWrapper drawableWrapper = ((DrawableWrapper) progressDrawable);
            Drawable wrappedDrawable = drawableWrapper.getWrappedDrawable();
            if (wrappedDrawable != null) {
                drawableWrapper.setWrappedDrawable(convertDrawable(wrappedDrawable, reuseDrawable));
            }
        } else if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            final Drawable[] drawables = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // Only layers whose id is progress or secondaryProgress get the clip flag; other
                // layers stay unclipped shapes.
                drawables[i] = convertDrawable(layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable newLayerDrawable = new LayerDrawable(drawables);
            // Ids are copied onto the new LayerDrawable because its constructor takes only
            // drawables; without them, lookups by progress id would miss the converted layers.
            // Gravity, size and insets are copied per layer too.
            for (int i = 0; i < numberOfLayers; i++) {
                newLayerDrawable.setId(i, layerDrawable.getId(i));
                LayerPropertiesCopier.copyLayerProperties(layerDrawable, newLayerDrawable, i);
            }
            return newLayerDrawable;
        } else if (progressDrawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) progressDrawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (tileBitmap == null) {
                tileBitmap = bitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(createRoundRectShape());
            // REPEAT tiles the bitmap horizontally along the bar, while CLAMP extends its edge
            // pixels vertically beyond its height.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // With the flag set, a left-anchored horizontal ClipDrawable shows a width
            // proportional to the level, e.g. level 5000 of 10000 shows the left half.
            return (reuseDrawable) ? (new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)) : shapeDrawable;
        }
        // Drawables of any other type pass through unchanged.
        return progressDrawable;
    }

    public final Drawable convertAnimationDrawable(Drawable indeterminateDrawable) {
        if (indeterminateDrawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) indeterminateDrawable;
            int numberOfFrames = animationDrawable.getNumberOfFrames();
            AnimationDrawable newAnimationDrawable = new AnimationDrawable();
            // One-shot mode and each frame's duration are carried over to the rebuilt animation.
            newAnimationDrawable.setOneShot(animationDrawable.isOneShot());
            for (int i = 0; i < numberOfFrames; i++) {
                // Frames are converted with the clip flag, so bitmap frames become ClipDrawables.
                Drawable drawable = convertDrawable(animationDrawable.getFrame(i), true);
                // Level 10000 is the maximum, so a clipped frame shows its full width; at level 0
                // it would show nothing.
                drawable.setLevel(10000);
                newAnimationDrawable.addFrame(drawable, animationDrawable.getDuration(i));
            }
            newAnimationDrawable.setLevel(10000);
            indeterminateDrawable = newAnimationDrawable;
        }
        return indeterminateDrawable;
    }

    public Bitmap getTileBitmap() {
        return tileBitmap;
    }

    public static class LayerPropertiesCopier {

        private LayerPropertiesCopier() {}

        public static void copyLayerProperties(LayerDrawable fromLayerDrawable, LayerDrawable toLayerDrawable, int i) {
            toLayerDrawable.setLayerGravity(i, fromLayerDrawable.getLayerGravity(i));
            toLayerDrawable.setLayerWidth(i, fromLayerDrawable.getLayerWidth(i));
            toLayerDrawable.setLayerHeight(i, fromLayerDrawable.getLayerHeight(i));
            toLayerDrawable.setLayerInsetLeft(i, fromLayerDrawable.getLayerInsetLeft(i));
            toLayerDrawable.setLayerInsetRight(i, fromLayerDrawable.getLayerInsetRight(i));
            toLayerDrawable.setLayerInsetTop(i, fromLayerDrawable.getLayerInsetTop(i));
            toLayerDrawable.setLayerInsetBottom(i, fromLayerDrawable.getLayerInsetBottom(i));
            toLayerDrawable.setLayerInsetStart(i, fromLayerDrawable.getLayerInsetStart(i));
            toLayerDrawable.setLayerInsetEnd(i, fromLayerDrawable.getLayerInsetEnd(i));
        }
    }
}
