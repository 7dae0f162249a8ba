/*
 * Binds the fragment_training layout, the largest binding here with nine required children: an ad
 * container, app bar, back button, progress bar, list, swipe-refresh wrapper and three text views.
 * inflate creates the view tree and defers to bind. bind resolves each child in declaration order
 * through nested null checks. It returns a binding only when all nine are present; otherwise it
 * throws a NullPointerException whose message ends in the resource name of the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.sentineldev.dogtranslator.R;

public final class FragmentTrainingBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout adViewContainer;

    public final AppBarLayout appBarLayout;

    public final Button btnBack;

    public final ProgressBar pbLoad;

    public final RecyclerView rvTraining;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView tvDescription;

    public final TextView tvError;

    public final TextView tvTitle;

    public FragmentTrainingBinding(LinearLayout rootView, FrameLayout adViewContainer, AppBarLayout appBarLayout, Button btnBack, ProgressBar pbLoad, RecyclerView rvTraining, SwipeRefreshLayout swipeRefreshLayout, TextView tvDescription, TextView tvError, TextView tvTitle) {
        this.root = rootView;
        this.adViewContainer = adViewContainer;
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.pbLoad = pbLoad;
        this.rvTraining = rvTraining;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDescription = tvDescription;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FragmentTrainingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if any, only provides layout parameters at inflation. The root is added to it by
     * hand when attachToParent is true, which then requires a non-null parent.
     */
    public static FragmentTrainingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is overwritten just before every lookup, so whichever check fails leaves its own ID
     * behind for the shared error path at the end. This avoids a separate throw for each of the
     * nine children.
     */
    public static FragmentTrainingBinding bind(View rootView) {
        int id;
        id = R.id.adViewContainer;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (adViewContainer != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.btnBack;
                Button btnBack = ViewBindings.findChildViewById(rootView, id);
                if (btnBack != null) {
                    id = R.id.pbLoad;
                    // Worked case: if pbLoad is absent, the first three checks pass, this lookup
                    // returns null, and control skips to the end with id equal to R.id.pbLoad. The
                    // message becomes "Missing required view with ID: " plus a name of the form
                    // <package>:id/pbLoad. The remaining five views are never searched.
                    ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
                    if (pbLoad != null) {
                        id = R.id.rvTraining;
                        RecyclerView rvTraining = ViewBindings.findChildViewById(rootView, id);
                        if (rvTraining != null) {
                            id = R.id.swipeRefreshLayout;
                            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                            if (swipeRefreshLayout != null) {
                                id = R.id.tvDescription;
                                TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                                if (tvDescription != null) {
                                    id = R.id.tvError;
                                    TextView tvError = ViewBindings.findChildViewById(rootView, id);
                                    if (tvError != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            // Reached only after all nine lookups succeed. The
                                            // cast requires a LinearLayout root.
                                            return new FragmentTrainingBinding((LinearLayout) rootView, adViewContainer, appBarLayout, btnBack, pbLoad, rvTraining, swipeRefreshLayout, tvDescription, tvError, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable name, so the error points at a view
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
