/*
 * Holds the views of the sound_item layout: a name text and two images under a FrameLayout root.
 * The inflate methods inflate that layout and pass its root to bind, which finds each child by id
 * and fails on the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class SoundItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView tvName;

    public final ImageView ivImage;

    public final ImageView ivPremium;

    public SoundItemBinding(FrameLayout rootView, TextView tvName, ImageView ivImage,
                            ImageView ivPremium) {
        this.root = rootView;
        this.tvName = tvName;
        this.ivImage = ivImage;
        this.ivPremium = ivPremium;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static SoundItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching it and is added by hand afterwards, so bind gets
     * the inflated root either way. A true attachToParent needs a non-null parent.
     */
    public static SoundItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sound_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up tvName, then ivImage, then ivPremium. id keeps the last id tried, so the exception
     * names the first view not found. The root is cast to FrameLayout, so a layout with a
     * different root type fails with ClassCastException.
     */
    public static SoundItemBinding bind(View rootView) {
        int id;
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName != null) {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage != null) {
                id = R.id.ivPremium;
                ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
                if (ivPremium != null) {
                    return new SoundItemBinding((FrameLayout) rootView, tvName, ivImage, ivPremium);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
