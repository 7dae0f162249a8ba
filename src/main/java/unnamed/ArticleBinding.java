package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class ArticleBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout adViewContainer;

    public final TextView articleText;

    public final Button btnBack;

    public final TextView titleText;

    public ArticleBinding(LinearLayout rootView, FrameLayout adViewContainer, TextView articleText, Button btnBack, TextView titleText) {
        this.root = rootView;
        this.adViewContainer = adViewContainer;
        this.articleText = articleText;
        this.btnBack = btnBack;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArticleBinding bind(View rootView) {
        int id;
        id = R.id.adViewContainer;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (adViewContainer != null) {
            id = R.id.articleText;
            TextView articleText = ViewBindings.findChildViewById(rootView, id);
            if (articleText != null) {
                id = R.id.btnBack;
                Button btnBack = ViewBindings.findChildViewById(rootView, id);
                if (btnBack != null) {
                    id = R.id.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new ArticleBinding((LinearLayout) rootView, adViewContainer, articleText, btnBack, titleText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
