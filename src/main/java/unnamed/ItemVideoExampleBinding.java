/*
 * View binding for the item_video_example layout: a MaterialCardView root holding a ProgressBar
 * and a WebView. inflate builds the view tree and passes it to bind. bind looks up both children
 * by ID and throws if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.sentineldev.dogtranslator.R;

public final class ItemVideoExampleBinding implements ViewBinding {
    public final MaterialCardView root;

    public final ProgressBar pbLoad;

    public final WebView vidExample;

    public ItemVideoExampleBinding(MaterialCardView rootView, ProgressBar pbLoad,
                                   WebView vidExample) {
        this.root = rootView;
        this.pbLoad = pbLoad;
        this.vidExample = vidExample;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.root;
    }

    public static ItemVideoExampleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params and the layout's own
        // root is returned. Attaching happens separately, so bind always receives that root.
        View root = inflater.inflate(R.layout.item_video_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVideoExampleBinding bind(View rootView) {
        int id;
        // id holds the ID being searched, so on failure the message names the first missing view;
        // for example it names vidExample when pbLoad was found.
        id = R.id.pbLoad;
        ProgressBar pbLoad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (pbLoad != null) {
            id = R.id.vidExample;
            WebView vidExample = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (vidExample != null) {
                // The cast requires the layout's root to be a MaterialCardView.
                return new ItemVideoExampleBinding((MaterialCardView) rootView, pbLoad,
                        vidExample);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
