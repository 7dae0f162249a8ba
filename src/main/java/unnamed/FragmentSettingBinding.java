/*
 * Binds the fragment_setting layout: an ad container and three ConstraintLayout rows. inflate
 * creates the views and calls bind. bind checks the four children in order, building the binding
 * only when all exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class FragmentSettingBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout adViewContainer;

    public final ConstraintLayout clPolicy;

    public final ConstraintLayout clPremium;

    public final ConstraintLayout clReviewApp;

    public FragmentSettingBinding(LinearLayout rootView, FrameLayout adViewContainer, ConstraintLayout clPolicy, ConstraintLayout clPremium, ConstraintLayout clReviewApp) {
        this.root = rootView;
        this.adViewContainer = adViewContainer;
        this.clPolicy = clPolicy;
        this.clPremium = clPremium;
        this.clReviewApp = clReviewApp;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false and adding by hand means attachToParent true requires a non-null
     * parent.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is adViewContainer, clPolicy, clPremium, clReviewApp. Since id is updated
     * before each search, a layout lacking clPremium fails at the third check and reports
     * R.id.clPremium. clReviewApp is then never looked up.
     */
    public static FragmentSettingBinding bind(View rootView) {
        int id;
        id = R.id.adViewContainer;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (adViewContainer != null) {
            id = R.id.clPolicy;
            ConstraintLayout clPolicy = ViewBindings.findChildViewById(rootView, id);
            if (clPolicy != null) {
                id = R.id.clPremium;
                ConstraintLayout clPremium = ViewBindings.findChildViewById(rootView, id);
                if (clPremium != null) {
                    id = R.id.clReviewApp;
                    ConstraintLayout clReviewApp = ViewBindings.findChildViewById(rootView, id);
                    if (clReviewApp != null) {
                        // The root must be a LinearLayout, or the cast throws.
                        return new FragmentSettingBinding((LinearLayout) rootView, adViewContainer, clPolicy, clPremium, clReviewApp);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
