/*
 * Binds the fragment_home layout, a DrawerLayout holding an included content_main section and a
 * settings RecyclerView. bind finds the included root first and binds it through
 * ContentMainBinding.bind. It then finds rvSettings, and throws with a resource name if either
 * top-level view is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class FragmentHomeBinding implements ViewBinding {
    public final DrawerLayout root;

    public final ContentMainBinding contentMain;

    public final RecyclerView rvSettings;

    public FragmentHomeBinding(DrawerLayout rootView, ContentMainBinding contentMain, RecyclerView rvSettings) {
        this.root = rootView;
        this.contentMain = contentMain;
        this.rvSettings = rvSettings;
    }

    @Override
    public DrawerLayout getRoot() {
        return this.root;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens only through the explicit addView, so attachToParent true needs a non-null
     * parent.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        int id;
        id = R.id.contentMain;
        // The included layout is fetched as a plain View because its own children are bound by
        // ContentMainBinding.
        View contentMainView = ViewBindings.findChildViewById(rootView, id);
        if (contentMainView != null) {
            // A failure inside the included layout throws from ContentMainBinding.bind, naming
            // that layout's missing child such as bottomNav, before rvSettings is searched.
            ContentMainBinding contentMain = ContentMainBinding.bind(contentMainView);
            id = R.id.rvSettings;
            RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
            if (rvSettings != null) {
                // The cast requires a DrawerLayout root.
                return new FragmentHomeBinding((DrawerLayout) rootView, contentMain, rvSettings);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
