/*
 * Subclass of ConstraintLayout's DependencyNode that only passes its WidgetRun to the parent
 * constructor.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.analyzer.WidgetRun;

public class ConstraintRunAnalyzer extends androidx.constraintlayout.solver.widgets.analyzer.DependencyNode {
    public ConstraintRunAnalyzer(WidgetRun run) {
        super(run);
    }
}
