/*
 * Binds the detail_training layout: a back button, three text views and a RecyclerView. inflate
 * creates the views and defers to bind. bind checks the five children one by one in declaration
 * order and stops at the first absent one. Callers therefore either get a binding in which every
 * field is non-null, or a NullPointerException naming the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sentineldev.dogtranslator.R;

public final class DetailTrainingBinding implements ViewBinding {
    public final LinearLayout root;

    public final Button btnBack;

    public final TextView description;

    public final TextView examInstructions;

    public final TextView title;

    public final RecyclerView videoExamples;

    public DetailTrainingBinding(LinearLayout rootView, Button btnBack, TextView description, TextView examInstructions, TextView title, RecyclerView videoExamples) {
        this.root = rootView;
        this.btnBack = btnBack;
        this.description = description;
        this.examInstructions = examInstructions;
        this.title = title;
        this.videoExamples = videoExamples;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static DetailTrainingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent but not attaching lets the parent size the root. The manual
     * addView then runs only on request, and a null parent with attachToParent true fails there.
     */
    public static DetailTrainingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailTrainingBinding bind(View rootView) {
        // Each successful lookup reassigns id before the next one. If examInstructions is absent,
        // id is left as R.id.examInstructions, and the message below reads "Missing required view
        // with ID: " followed by a name of the form <package>:id/examInstructions.
        int id;
        id = R.id.btnBack;
        Button btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.examInstructions;
                TextView examInstructions = ViewBindings.findChildViewById(rootView, id);
                if (examInstructions != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.videoExamples;
                        RecyclerView videoExamples = ViewBindings.findChildViewById(rootView, id);
                        if (videoExamples != null) {
                            // Reached only when all five lookups succeeded. The cast requires the
                            // layout's root to be a LinearLayout.
                            return new DetailTrainingBinding((LinearLayout) rootView, btnBack, description, examInstructions, title, videoExamples);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
