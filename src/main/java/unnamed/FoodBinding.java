/*
 * Binds the food layout: an ad container, an AnimatedBottomBar, a back button and a ViewPager2.
 * inflate builds the views and hands the root to bind. bind walks the four required children in
 * order, returning a binding when all exist. If one is absent, bind throws with the resource name
 * of the first missing child.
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

import com.sentineldev.dogtranslator.R;
import nl.joery.animatedbottombar.AnimatedBottomBar;

public final class FoodBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout adViewContainer;

    public final AnimatedBottomBar bottomBar;

    public final Button btnBack;

    public final ViewPager2 viewPager;

    public FoodBinding(LinearLayout rootView, FrameLayout adViewContainer, AnimatedBottomBar bottomBar, Button btnBack, ViewPager2 viewPager) {
        this.root = rootView;
        this.adViewContainer = adViewContainer;
        this.bottomBar = bottomBar;
        this.btnBack = btnBack;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. The addView call below does it only when asked, so a
     * null parent is allowed only with attachToParent false.
     */
    public static FoodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the current lookup, so a failure anywhere in the chain reports the right view. For
     * example, if bottomBar is absent, the message names R.id.bottomBar, and viewPager is never
     * searched.
     */
    public static FoodBinding bind(View rootView) {
        int id;
        id = R.id.adViewContainer;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (adViewContainer != null) {
            id = R.id.bottomBar;
            AnimatedBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar != null) {
                id = R.id.btnBack;
                Button btnBack = ViewBindings.findChildViewById(rootView, id);
                if (btnBack != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The root view must be a LinearLayout for this cast to succeed.
                        return new FoodBinding((LinearLayout) rootView, adViewContainer, bottomBar, btnBack, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
