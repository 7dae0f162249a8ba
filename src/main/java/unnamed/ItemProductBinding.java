/*
 * Holds the views of the item_product layout that ProductAdapter fills: a LinearLayout root with
 * price and title text views.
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

public final class ItemProductBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView tvPrice;

    public final TextView tvTitle;

    public ItemProductBinding(LinearLayout rootView, TextView tvPrice, TextView tvTitle) {
        this.root = rootView;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ItemProductBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so there are no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view to parent only on request; with attachToParent
        // set, parent must be non-null.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProductBinding bind(View rootView) {
        int id;
        id = R.id.tvPrice;
        // Price is checked before title, and id holds the ID that failed. For example, a layout
        // lacking both views reports tvPrice.
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice != null) {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                return new ItemProductBinding((LinearLayout) rootView, tvPrice, tvTitle);
            }
        }
        // getResourceName turns the failing ID into its name for the message, and the
        // NullPointerException ends the bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
