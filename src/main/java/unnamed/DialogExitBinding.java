/*
 * Binds the dialog_exit layout, which holds a banner container and two buttons. inflate produces
 * the views and bind resolves all three children, returning a binding only when every one is
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing view.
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

import com.sentineldev.dogtranslator.R;

public final class DialogExitBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout adsLargeBanner;

    public final Button btnNo;

    public final Button btnYes;

    public DialogExitBinding(LinearLayout rootView, FrameLayout adsLargeBanner, Button btnNo, Button btnYes) {
        this.root = rootView;
        this.adsLargeBanner = adsLargeBanner;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static DialogExitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is deferred to the explicit addView, so passing attachToParent true with a null
     * parent throws there.
     */
    public static DialogExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order adsLargeBanner, btnNo, btnYes. The first failure leaves id on that
     * view's ID for the message at the end.
     */
    public static DialogExitBinding bind(View rootView) {
        int id;
        id = R.id.adsLargeBanner;
        FrameLayout adsLargeBanner = ViewBindings.findChildViewById(rootView, id);
        if (adsLargeBanner != null) {
            id = R.id.btnNo;
            Button btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo != null) {
                id = R.id.btnYes;
                Button btnYes = ViewBindings.findChildViewById(rootView, id);
                if (btnYes != null) {
                    // The root is cast to LinearLayout, so the layout's top view must be one.
                    return new DialogExitBinding((LinearLayout) rootView, adsLargeBanner, btnNo, btnYes);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
