/*
 * Wraps another SupportSQLiteOpenHelper so that a database file absent from the app's database
 * path is first copied from a file or a stream. Each database request runs copyIfMissing and then
 * hands off to the delegate. The name, write-ahead logging and close calls pass straight through.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * Stands in for room's package-private SQLiteCopyOpenHelper: before the database is first opened,
 * a missing database file is copied from the given file or stream; the delegate does the rest.
 */
public class SQLiteCopyOpenHelper implements SupportSQLiteOpenHelper {
    private final Context context;
    private final File copyFromFile;
    private final Callable<InputStream> copyFromInputStream;
    private final SupportSQLiteOpenHelper delegate;

    public SQLiteCopyOpenHelper(Context context, String databaseName, File copyFromFile,
                                Callable<InputStream> copyFromInputStream, int databaseVersion,
                                SupportSQLiteOpenHelper delegate) {
        this.context = context;
        this.copyFromFile = copyFromFile;
        this.copyFromInputStream = copyFromInputStream;
        this.delegate = delegate;
    }

    /**
     * Synchronized so that two threads opening at once cannot both see the file missing and both
     * copy it.
     */
    private synchronized void copyIfMissing() {
        File target = context.getDatabasePath(getDatabaseName());
        if (target.exists()) {
            return;
        }
        // Creates the databases directory if needed, so the copy has somewhere to write.
        target.getParentFile().mkdirs();
        // copyFromFile is used when it is set; otherwise the stream callable is asked.
        // Try-with-resources closes whichever stream was opened.
        try (InputStream input = copyFromFile != null ? new FileInputStream(copyFromFile) : copyFromInputStream.call()) {
            Files.copy(input, target.toPath());
        } catch (Exception e) {
            // Any failure, from opening the source to the copy itself, surfaces as an unchecked
            // exception with the cause attached.
            throw new RuntimeException("Unable to copy database file.", e);
        }
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // Runs first so that the delegate opens the copied file. Once any file exists at the path,
        // later calls skip the copy.
        copyIfMissing();
        return delegate.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        copyIfMissing();
        return delegate.getReadableDatabase();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
