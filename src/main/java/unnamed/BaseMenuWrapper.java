package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Stands in for appcompat's package-private BaseMenuWrapper: a platform Menu over a support menu
 * that hands out support menu items as platform MenuItems.
 */
public abstract class BaseMenuWrapper extends MenuWrapperICS {
    private final Context context;

    public BaseMenuWrapper(Context context, SupportMenu menu) {
        super(context, menu);
        this.context = context;
    }

    public MenuItem wrapMenuItem(MenuItem item) {
        return item instanceof SupportMenuItem ? new MenuItemWrapperICS(context, (SupportMenuItem) item) : item;
    }
}
