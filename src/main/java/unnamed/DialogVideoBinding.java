/*
 * Binds the dialog_video layout, whose root is a ConstraintLayout holding a subtitle TextView, an
 * ImageView and a close button. inflate turns the layout into views, then bind checks each
 * required child and builds the binding. If any child is absent, bind throws with that child's
 * resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class DialogVideoBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView subtitleView;

    public final ImageView imageView;

    public final Button closeButton;

    public DialogVideoBinding(ConstraintLayout rootView, TextView subtitleView, ImageView imageView,
                              Button closeButton) {
        this.root = rootView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static DialogVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used only for layout parameters during inflation. The root is
     * added to it afterwards only if attachToParent is true, which then requires a non-null
     * parent.
     */
    public static DialogVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Search order is subtitleView, imageView, closeButton. For example, a layout without
     * imageView passes the first check, fails the second, and reports R.id.imageView.
     */
    public static DialogVideoBinding bind(View rootView) {
        int id;
        id = R.id.subtitleView;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView != null) {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.closeButton;
                Button closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    // The cast requires a ConstraintLayout root, unlike the LinearLayout roots of
                    // most other bindings here.
                    return new DialogVideoBinding((ConstraintLayout) rootView, subtitleView, imageView, closeButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
