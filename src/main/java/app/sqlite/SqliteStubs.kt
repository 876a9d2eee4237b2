/*
 * Extensions on a nullable database give fixed answers: write-ahead logging always reports false,
 * and SQL execution always throws UnsupportedOperationException.
 */
package app.sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase?.isWriteAheadEnabled(): Boolean {
    return false
}

// 不支持，直接抛出异常
fun SupportSQLiteDatabase?.execSqlNotSupported(sql: String, @SuppressLint("ArrayReturn") args: Array<out Any?>?) {
    throw UnsupportedOperationException()
}
