/*
 * Holds the views of the item_training layout: a LinearLayout root with a description, an image
 * and a title, found by ID in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class ItemTrainingBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView description;

    public final ImageView image;

    public final TextView title;

    public ItemTrainingBinding(LinearLayout rootView, TextView description, ImageView image, TextView title) {
        this.root = rootView;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ItemTrainingBinding inflate(LayoutInflater inflater) {
        // Form without a parent, so nothing is attached and the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ItemTrainingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does so only when asked, and then a null parent
        // throws.
        View root = inflater.inflate(R.layout.item_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTrainingBinding bind(View rootView) {
        int id;
        // The three required views are checked in the order description, image, title, each only
        // once the one before it is found. id keeps the last ID tried, so if image is missing, id
        // is R.id.image and the message names image whether or not title exists.
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new ItemTrainingBinding((LinearLayout) rootView, description, image, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
