/*
 * Holds the views of the item_ad layout: the NativeAdView root and its headline and body text
 * views, which bind looks up by ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sentineldev.dogtranslator.R;

public final class ItemAdBinding implements ViewBinding {
    public final NativeAdView root;

    public final TextView adHeadline;

    public final TextView adBody;

    public ItemAdBinding(NativeAdView rootView, TextView adHeadline, TextView adBody) {
        this.root = rootView;
        this.adHeadline = adHeadline;
        this.adBody = adBody;
    }

    @Override
    public NativeAdView getRoot() {
        return this.root;
    }

    public static ItemAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards, so the parent
        // only lends layout params. Passing attachToParent as true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAdBinding bind(View rootView) {
        int id = R.id.adHeadline;
        // Each lookup overwrites id before it is checked, so when a view is missing id names that
        // view and the thrown message reports the first missing one.
        TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
        if (adHeadline != null) {
            id = R.id.adBody;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody != null) {
                // The root must be a NativeAdView, or this cast throws.
                return new ItemAdBinding((NativeAdView) rootView, adHeadline, adBody);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
