/*
 * Dialog that calls dismiss after the default back-press handling, so Back closes it even when the
 * dialog is not cancelable.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class FullScreenDialog extends Dialog {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.dismiss();
    }

    public FullScreenDialog(Context context) {
        super(context);
    }
}
