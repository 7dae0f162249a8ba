/*
 * Holds typed references to the views of the content_main layout so callers reach them without
 * findViewById. Both inflate overloads turn the layout into views and pass the root to bind. bind
 * looks up four required children in a fixed order and either builds the binding or throws, naming
 * the first view it could not find. FragmentHomeBinding also calls bind directly on an included
 * copy of this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sentineldev.dogtranslator.R;

public final class ContentMainBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout adViewContainer;

    public final BottomNavigationView bottomNav;

    public final Button btnPremium;

    public final ViewPager2 viewPager;

    public ContentMainBinding(LinearLayout rootView, FrameLayout adViewContainer, BottomNavigationView bottomNav, Button btnPremium, ViewPager2 viewPager) {
        this.root = rootView;
        this.adViewContainer = adViewContainer;
        this.bottomNav = bottomNav;
        this.btnPremium = btnPremium;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ContentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach set to false, so the parent only supplies layout
     * parameters and attaching is done by hand below. This means attachToParent true needs a
     * non-null parent.
     */
    public static ContentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentMainBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so when a check fails and control
        // falls out of the nesting, the exception names that view. For example, a missing
        // bottomNav leaves R.id.bottomNav here.
        int id;
        id = R.id.adViewContainer;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (adViewContainer != null) {
            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav != null) {
                id = R.id.btnPremium;
                Button btnPremium = ViewBindings.findChildViewById(rootView, id);
                if (btnPremium != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The root must be a LinearLayout, or this cast throws a
                        // ClassCastException.
                        return new ContentMainBinding((LinearLayout) rootView, adViewContainer, bottomNav, btnPremium, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
