package app.core

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** A framework SQLite database under the query/execSQL calls the callers make. */
class DatabaseWrapper(@JvmField val database: SQLiteDatabase) {
    fun query(sql: String): Cursor = database.rawQuery(sql, null)

    fun execSQL(sql: String) = database.execSQL(sql)
}
