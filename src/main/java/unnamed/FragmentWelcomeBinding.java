/*
 * Binds the fragment_welcome layout, a LinearLayout with a single get-started button. inflate
 * turns the layout into views and bind looks up that button. bind returns the binding, or throws
 * naming R.id.btnGetStarted when the button is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class FragmentWelcomeBinding implements ViewBinding {
    public final LinearLayout root;

    public final Button btnGetStarted;

    public FragmentWelcomeBinding(LinearLayout rootView, Button btnGetStarted) {
        this.root = rootView;
        this.btnGetStarted = btnGetStarted;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FragmentWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters, and attaching is manual, so attachToParent
     * true needs a non-null parent.
     */
    public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelcomeBinding bind(View rootView) {
        int id;
        id = R.id.btnGetStarted;
        Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
        if (btnGetStarted != null) {
            // The root is cast to LinearLayout, which throws if the layout's root differs.
            return new FragmentWelcomeBinding((LinearLayout) rootView, btnGetStarted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
