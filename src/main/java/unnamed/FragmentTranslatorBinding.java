/*
 * Binds the fragment_translator layout, a LinearLayout with swap and translate buttons. inflate
 * creates the views, and bind looks up both buttons. bind returns the binding, or throws a
 * NullPointerException naming the first absent button.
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

public final class FragmentTranslatorBinding implements ViewBinding {
    public final LinearLayout root;

    public final Button btnSwap;

    public final Button btnTranslate;

    public FragmentTranslatorBinding(LinearLayout rootView, Button btnSwap, Button btnTranslate) {
        this.root = rootView;
        this.btnSwap = btnSwap;
        this.btnTranslate = btnTranslate;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FragmentTranslatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is done by the explicit addView, so a null parent works only with attachToParent
     * false.
     */
    public static FragmentTranslatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_translator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * btnSwap is checked first. If it is missing, btnTranslate is never searched and the error
     * names R.id.btnSwap.
     */
    public static FragmentTranslatorBinding bind(View rootView) {
        int id;
        id = R.id.btnSwap;
        Button btnSwap = ViewBindings.findChildViewById(rootView, id);
        if (btnSwap != null) {
            id = R.id.btnTranslate;
            Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
            if (btnTranslate != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return new FragmentTranslatorBinding((LinearLayout) rootView, btnSwap, btnTranslate);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
