package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class ArticleListBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout adViewContainer;

    public final Button btnBack;

    public final RecyclerView rvArticles;

    public ArticleListBinding(LinearLayout rootView, FrameLayout adViewContainer, Button btnBack, RecyclerView rvArticles) {
        this.root = rootView;
        this.adViewContainer = adViewContainer;
        this.btnBack = btnBack;
        this.rvArticles = rvArticles;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ArticleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArticleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.article_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArticleListBinding bind(View rootView) {
        int id;
        id = R.id.adViewContainer;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (adViewContainer != null) {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
                id = R.id.rvArticles;
                RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
                if (rvArticles != null) {
                    return new ArticleListBinding((LinearLayout) rootView, adViewContainer, btnBack, rvArticles);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
