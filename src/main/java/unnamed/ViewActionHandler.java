/*
 * Handles an action on a View: perform receives the view and an ActionArgs. Each nested final
 * class marks one action kind and adds nothing; all share the optional Bundle held by ActionArgs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface ViewActionHandler {

    boolean perform(View view, ActionArgs action);

    final class FocusAction extends ActionArgs {
        // Empty
    }

    final class ExpandAction extends ActionArgs {
        // Empty
    }

    final class DismissAction extends ActionArgs {
        // Empty
    }

    final class ClickAction extends ActionArgs {
        // Empty
    }

    final class LongClickAction extends ActionArgs {
        // Empty
    }

    final class ScrollBackwardAction extends ActionArgs {
        // Empty
    }

    final class ScrollForwardAction extends ActionArgs {
        // Empty
    }

    abstract class ActionArgs {
        /**
         * Null until setArguments is called.
         */
        public Bundle arguments;

        public void setArguments(Bundle arguments) {
            this.arguments = arguments;
        }
    }
}
