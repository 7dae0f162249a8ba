package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivitySubscriptionBinding implements ViewBinding {
    public final FrameLayout root;

    public final Button backButton;

    public final RecyclerView infoRecyclerView;

    public final ScrollingPagerIndicator pageIndicator;

    public final TextView privacyPolicyText;

    public final RecyclerView productRecyclerView;

    public final Button purchaseButton;

    public final NestedScrollView scrollView;

    public final TextView termsOfServiceText;

    public ActivitySubscriptionBinding(FrameLayout rootView, Button backButton, RecyclerView infoRecyclerView, ScrollingPagerIndicator pageIndicator, TextView privacyPolicyText, RecyclerView productRecyclerView, Button purchaseButton, NestedScrollView scrollView, TextView termsOfServiceText) {
        this.root = rootView;
        this.backButton = backButton;
        this.infoRecyclerView = infoRecyclerView;
        this.pageIndicator = pageIndicator;
        this.privacyPolicyText = privacyPolicyText;
        this.productRecyclerView = productRecyclerView;
        this.purchaseButton = purchaseButton;
        this.scrollView = scrollView;
        this.termsOfServiceText = termsOfServiceText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static ActivitySubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySubscriptionBinding bind(View rootView) {
        int id;
        id = R.id.backButton;
        Button backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.infoRecyclerView;
            RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (infoRecyclerView != null) {
                id = R.id.pageIndicator;
                ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
                if (pageIndicator != null) {
                    id = R.id.privacyPolicyText;
                    TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
                    if (privacyPolicyText != null) {
                        id = R.id.productRecyclerView;
                        RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (productRecyclerView != null) {
                            id = R.id.purchaseButton;
                            Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
                            if (purchaseButton != null) {
                                id = R.id.scrollView;
                                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                if (scrollView != null) {
                                    id = R.id.termsOfServiceText;
                                    TextView termsOfServiceText = ViewBindings.findChildViewById(rootView, id);
                                    if (termsOfServiceText != null) {
                                        return new ActivitySubscriptionBinding((FrameLayout) rootView, backButton, infoRecyclerView, pageIndicator, privacyPolicyText, productRecyclerView, purchaseButton, scrollView, termsOfServiceText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
