/*
 * Contract for a SQLite database connection covering transaction control, state checks such as
 * read-only and open, attached databases and path, compiled statements, SQL execution and cursor
 * queries, with close coming from Closeable. execSQL and execSQLWithArgs declare SQLException, and
 * queryWithSignal adds a CancellationSignal to query.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase extends Closeable {

    void beginTransaction();

    void beginTransactionNonExclusive();

    void endTransaction();

    void setTransactionSuccessful();

    boolean inTransaction();

    boolean isReadOnly();

    boolean isOpen();

    List<Pair<String, String>> getAttachedDbs();

    String getPath();

    SupportSQLiteStatement compileStatement(String sql);

    void execSQL(String sql) throws SQLException;

    void execSQLWithArgs(String sql, Object[] args) throws SQLException;

    Cursor query(SupportSQLiteQuery query);

    Cursor queryWithSignal(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    Cursor rawQuery(String sql);
}
