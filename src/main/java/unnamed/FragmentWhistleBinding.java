/*
 * Binds the fragment_whistle layout: a material Slider, a frequency TextView and btnToggle, which
 * is typed as a TextView. inflate creates the views and bind resolves the three children in that
 * order. bind returns the binding, or throws a NullPointerException with the first missing view's
 * resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.sentineldev.dogtranslator.R;

public final class FragmentWhistleBinding implements ViewBinding {
    public final LinearLayout root;

    public final Slider slider;

    public final TextView tvFrequency;

    public final TextView btnToggle;

    public FragmentWhistleBinding(LinearLayout rootView, Slider slider, TextView tvFrequency,
                                  TextView btnToggle) {
        this.root = rootView;
        this.slider = slider;
        this.tvFrequency = tvFrequency;
        this.btnToggle = btnToggle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FragmentWhistleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. A root is added to the parent only when attachToParent
     * is true, and then the parent must not be null.
     */
    public static FragmentWhistleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_whistle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, a layout missing tvFrequency passes the slider check and fails the second one
     * with id equal to R.id.tvFrequency. btnToggle is then never looked up.
     */
    public static FragmentWhistleBinding bind(View rootView) {
        int id;
        id = R.id.slider;
        Slider slider = ViewBindings.findChildViewById(rootView, id);
        if (slider != null) {
            id = R.id.tvFrequency;
            TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequency != null) {
                id = R.id.btnToggle;
                TextView btnToggle = ViewBindings.findChildViewById(rootView, id);
                if (btnToggle != null) {
                    // The cast requires a LinearLayout root.
                    return new FragmentWhistleBinding((LinearLayout) rootView, slider, tvFrequency, btnToggle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
