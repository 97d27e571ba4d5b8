/*
 * Adapts an Android SQLiteProgram to ProgramBinder, forwarding each bind and close call directly
 * to the wrapped program.
 */
package app.core;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramBinder implements ProgramBinder {

    public final SQLiteProgram delegate;

    public SqliteProgramBinder(SQLiteProgram delegate) {
        qI.n(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Takes the value before the index, unlike SQLiteProgram.bindBlob, so the two arguments are
     * swapped when forwarded.
     */
    @Override
    public final void bindBlob(byte[] value, int index) {
        this.delegate.bindBlob(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        qI.n(value, "value");
        this.delegate.bindString(index, value);
    }

    /**
     * Closes the public delegate itself, so any other code holding it sees it closed.
     */
    @Override
    public final void close() {
        this.delegate.close();
    }
}
