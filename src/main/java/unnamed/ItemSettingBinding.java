/*
 * Holds the views of the item_setting layout: a LinearLayout root, an icon image and a title text,
 * resolved by ID in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class ItemSettingBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView icon;

    public final TextView title;

    public ItemSettingBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.root = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ItemSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ItemSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the parent's layout params while leaving attachment
        // to the addView below.
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSettingBinding bind(View rootView) {
        int id;
        id = R.id.icon;
        // The icon must be found before the title is looked up. If either is missing, the method
        // ends in the exception below, which names that view.
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new ItemSettingBinding((LinearLayout) rootView, icon, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
