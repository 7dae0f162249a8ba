/*
 * Factory that makes each open helper a SQLiteCopyOpenHelper wrapped around the helper the
 * delegate factory creates. The database name, file and input-stream source given at construction
 * are reused on every create call.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class FileOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    public final Callable<InputStream> inputStreamCallable;
    public final SupportSQLiteOpenHelper.Factory delegate;
    public final String databaseName;
    public final File file;

    public FileOpenHelperFactory(String databaseName, File file, Callable<InputStream> inputStreamCallable,
                                 SupportSQLiteOpenHelper.Factory delegate) {
        this.databaseName = databaseName;
        this.file = file;
        this.inputStreamCallable = inputStreamCallable;
        this.delegate = delegate;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The schema version comes from the configuration's callback, and the delegate receives
        // the same configuration unchanged.
        return new SQLiteCopyOpenHelper(configuration.context, databaseName, file, inputStreamCallable, configuration.callback.version, delegate.create(configuration));
    }
}
