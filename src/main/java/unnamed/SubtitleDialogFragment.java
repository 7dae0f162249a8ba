/*
 * Full-screen, non-cancelable dialog fragment that shows a subtitle, a close button and, when an
 * image name is given, an image from the app's assets. Factory.newInstance puts both strings in
 * the arguments Bundle and sets the dismiss listener. onAttach keeps the context, and
 * onCreateDialog builds a transparent full-size FullScreenDialog. onCreateView reads the arguments
 * and inflates the binding, then onViewCreated fills the views and wires the close button. Every
 * dismissal, by the button or by Back, ends in onDismiss, which notifies the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleDialogFragment extends BaseDialogFragment {

    /**
     * Set in onAttach. onCreateDialog and populate throw if it is read before then.
     */
    public Context attachedContext;
    /**
     * Set in onCreateView. populate and setupListeners depend on it, so they run only from
     * onViewCreated.
     */
    public DialogVideoBinding binding;
    /**
     * Read from the arguments in onCreateView. A null imageName skips the image load in populate.
     */
    public String subtitle;
    public String imageName;

    /**
     * Set only through setDismissListener and not kept in the arguments Bundle. A fragment rebuilt
     * by the system starts with null here, and onDismiss then skips the call.
     */
    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    public final void populate() {
        DialogVideoBinding currentBinding = binding;
        if (currentBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the lines below run only
            // with a bound view.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.subtitleView.setText(subtitle);
        String image = imageName;
        if (image != null) {
            Context context = attachedContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
            }

            RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(context)
                    .load(Uri.parse("file:///android_asset/dog_images/" + image + ".jpeg"));
            DialogVideoBinding imageBinding = binding;
            if (imageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            request.into(imageBinding.imageView);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context rootContext = attachedContext;
        if (rootContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        }

        // Full-size placeholder content. The view from onCreateView replaces it.
        View root = new RelativeLayout(rootContext);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Context dialogContext = attachedContext;
        if (dialogContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        }

        // FullScreenDialog dismisses itself on Back, even though setCancelable(false) below stops
        // Back and outside touches from cancelling it.
        Dialog dialog = new FullScreenDialog(dialogContext);
        // The feature must be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // The transparent window background and the MATCH_PARENT window size let the content fill
        // the screen without a default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Without arguments both fields keep their earlier values, which are null on a fresh
            // instance.
            subtitle = arguments.getString("KEY_SUBTITLE");
            imageName = arguments.getString("KEY_IMAGE");
        }

        // Inflated without a parent. The returned root becomes the dialog's content in place of
        // the placeholder from onCreateDialog.
        DialogVideoBinding inflated = DialogVideoBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        binding = inflated;
        DialogVideoBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ConstraintLayout root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The listener runs after the superclass handling, on each dismissal.
        super.onDismiss(dialog);
        DismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // binding is set by onCreateView before this call, so both steps can read it.
        populate();
        setupListeners();
    }

    /**
     * Shared entry point for creating instances with their arguments and listener.
     */
    public static final Factory factory = new Factory();

    public static final class Factory {
        /**
         * All three arguments must be non-null, and checkNotNullParameter throws otherwise.
         */
        public final SubtitleDialogFragment newInstance(String subtitle, String imageName, DismissListener listener) {
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            Intrinsics.checkNotNullParameter(imageName, "imageName");
            Intrinsics.checkNotNullParameter(listener, "listener");
            SubtitleDialogFragment dialog = new SubtitleDialogFragment();
            SubtitleDialogFragment.setDismissListener(dialog, listener);
            Bundle args = new Bundle();
            args.putString("KEY_SUBTITLE", subtitle);
            args.putString("KEY_IMAGE", imageName);
            dialog.setArguments(args);
            return dialog;
        }

        private Factory() {
        }

        /**
         * Takes a DefaultConstructorMarker and only delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void setDismissListener(SubtitleDialogFragment fragment, DismissListener dismissListener) {
        fragment.dismissListener = dismissListener;
    }

    /**
     * Dismisses the fragment whatever view was clicked, which leads to onDismiss and the listener.
     */
    public static final void onCloseClicked(SubtitleDialogFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.dismiss();
    }

    public final void setupListeners() {
        DialogVideoBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Registered on each new view after populate, on the binding just inflated in
        // onCreateView.
        currentBinding.closeButton.setOnClickListener((view) -> {
            onCloseClicked(SubtitleDialogFragment.this, view);
        });
    }
}
