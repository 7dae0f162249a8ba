/*
 * Holds the views of the sounds layout, a RecyclerView under a FrameLayout root. inflate inflates
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class SoundsBinding implements ViewBinding {
    public final FrameLayout root;

    public final RecyclerView recyclerView;

    public SoundsBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static SoundsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SoundsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sounds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException that names recyclerView when that child is missing. It fails
     * with ClassCastException when the root is not a FrameLayout.
     */
    public static SoundsBinding bind(View rootView) {
        int id;
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            return new SoundsBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
