/*
 * Interface that returns a Locale for an int index and has an untyped getSource accessor.
 */
package unnamed;

import java.util.Locale;

public interface LocaleProvider {

    Locale get(int index);

    Object getSource();
}
