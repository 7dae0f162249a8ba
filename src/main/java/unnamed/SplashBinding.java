/*
 * Holds the views of the splash layout, a version text under a LinearLayout root. inflate inflates
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class SplashBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView tvVersion;

    public SplashBinding(LinearLayout rootView, TextView tvVersion) {
        this.root = rootView;
        this.tvVersion = tvVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException that names tvVersion when that child is missing. It fails
     * with ClassCastException when the root is not a LinearLayout.
     */
    public static SplashBinding bind(View rootView) {
        int id;
        id = R.id.tvVersion;
        TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvVersion != null) {
            return new SplashBinding((LinearLayout) rootView, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
