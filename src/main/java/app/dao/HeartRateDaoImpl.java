/*
 * Stores and reads HeartRateEntity rows, each holding id, hrValue, time and mac, in a Room
 * database for the HeartRateDao interface. The constructor builds three statement adapters that
 * turn an entity into bound SQL for insert, update by id and delete by id. The insert, update and
 * delete methods each run one adapter inside its own write transaction on Room's coroutine
 * executor. Reads bind mac and time values into a pooled RoomSQLiteQuery and map cursor rows back
 * through the entity's four-argument constructor. They either return once as a suspending call or
 * re-run as a Flow whenever the HeartRateEntity table changes, while smartInsert runs the
 * interface's default logic in one transaction through saveDefault.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.entity.HeartRateEntity;

public final class HeartRateDaoImpl implements HeartRateDao {
    /**
     * Shared by every adapter, query and transaction in this class, so all reads and writes go to
     * this one database.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HeartRateEntity> __insertionAdapterOfHeartRateEntity;

    private final EntityDeletionOrUpdateAdapter<HeartRateEntity> __updateAdapterOfHeartRateEntity;

    private final EntityDeletionOrUpdateAdapter<HeartRateEntity> __deletionAdapterOfHeartRateEntity;

    public HeartRateDaoImpl(RoomDatabase __db) {

        this.__db = __db;
        // The id is bound through nullif(?, 0), so an entity with id 0 is inserted with a NULL id
        // and SQLite assigns a new rowid, while a nonzero id is stored as given. OR ABORT makes a
        // conflict, such as an id that already exists, throw and undo the statement.
        this.__insertionAdapterOfHeartRateEntity = new EntityInsertionAdapter<HeartRateEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `HeartRateEntity` (`id`,`hrValue`,`time`,`mac`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HeartRateEntity entity) {
                // Bind positions 1 to 4 follow the column order in the INSERT text, so a column
                // added to one must be added to the other at the same position.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getHrValue());
                statement.bindLong(3, entity.getTime());
                statement.bindString(4, entity.getMac());
            }
        };
        // Five values are bound: the four SET columns, then the id again at position 5 for the
        // WHERE clause. The row changed is the one whose id equals the entity's id; if none has
        // it, nothing is updated and no error is raised.
        this.__updateAdapterOfHeartRateEntity = new EntityDeletionOrUpdateAdapter<HeartRateEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HeartRateEntity` SET `id` = ?,`hrValue` = ?,`time` = ?,`mac` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HeartRateEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getHrValue());
                statement.bindLong(3, entity.getTime());
                statement.bindString(4, entity.getMac());
                statement.bindLong(5, entity.getId());
            }
        };
        // Only the entity's id decides which row goes; the other fields are ignored, and an id
        // with no row deletes nothing.
        this.__deletionAdapterOfHeartRateEntity = new EntityDeletionOrUpdateAdapter<HeartRateEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `HeartRateEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HeartRateEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    @Override
    public Object insert(final HeartRateEntity entity, Continuation<? super Unit> completion) {
        // The true flag marks this as a transactional write, so Room runs the callable on its
        // transaction executor and the calling coroutine suspends until it finishes.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful is reached only if the insert returns; if the insert
                // throws, endTransaction in the finally block rolls the change back and the
                // exception reaches the caller.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfHeartRateEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Object update(final HeartRateEntity entity, Continuation<? super Unit> completion) {
        // Same transaction pattern as insert, with the update adapter doing the single-row UPDATE.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfHeartRateEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Object delete(final HeartRateEntity entity, Continuation<? super Unit> completion) {
        // Same transaction pattern as insert, with the delete adapter removing the row by id.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfHeartRateEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Object smartInsert(final HeartRateEntity entity, Continuation<? super Unit> completion) {
        // smartInsert has no SQL of its own. It runs the interface's default body inside a suspending
        // Room transaction, so all the DAO calls that body makes commit or roll back together.
        return RoomDatabaseKt.withTransaction(__db, (transactionRunnerContinuation) -> {
            return this.saveDefault(entity, transactionRunnerContinuation);
        }, completion);
    }

    @Override
    public Object findByKeyAndTime(final String mac, final long time,
            Continuation<? super HeartRateEntity> arg0) {
        // Both mac and time must match exactly; if several rows match, only the first one the
        // cursor returns is mapped.
        final String _sql = "SELECT * FROM HeartRateEntity WHERE mac = ? AND time = ?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        // The signal lets Room cancel the running SQLite query when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means this plain read opens no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HeartRateEntity>() {
            @Override
            public HeartRateEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    // Columns are looked up by name rather than position, so a column missing from
                    // the result throws instead of filling the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final HeartRateEntity _result;
                    // With no matching row the result is null rather than an exception, so callers
                    // must handle null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpHrValue;
                        _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new HeartRateEntity(_tmpId,_tmpHrValue,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // A one-shot read never reuses the query, so it is released back to Room's
                    // pool as soon as the cursor is closed.
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, arg0);
    }

    @Override
    public Object getBetween(final String mac, final long start, final long end,
            Continuation<? super List<HeartRateEntity>> arg0) {
        // BETWEEN includes both ends: start=100 and end=200 matches times 100 through 200. If
        // start is greater than end, the list is empty. Rows come oldest first, as HeartRateDao's
        // query orders them.
        final String _sql = "SELECT * FROM HeartRateEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, start);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, end);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HeartRateEntity>>() {
            @Override
            public List<HeartRateEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    // The list is sized from the cursor's row count; when no row is in range it is
                    // empty, never null.
                    final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HeartRateEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpHrValue;
                        _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _item = new HeartRateEntity(_tmpId,_tmpHrValue,_tmpTime,_tmpMac);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, arg0);
    }

    @Override
    public Flow<HeartRateEntity> observeBetween(final String mac, final long start,
            final long end) {
        // Unlike getBetween this yields at most one row: ORDER BY time DESC LIMIT 1 picks the
        // newest row in range. With rows at times 100, 150 and 200, start 100 and end 180 give the
        // row at 150.
        final String _sql = "SELECT * FROM HeartRateEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, start);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, end);
        // The table name array tells Room what to watch: any write to HeartRateEntity re-runs call
        // and emits its result again, which is null when no row lies in range.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"HeartRateEntity"}, new Callable<HeartRateEntity>() {
            @Override
            public HeartRateEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final HeartRateEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpHrValue;
                        _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new HeartRateEntity(_tmpId,_tmpHrValue,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only with the callable.
            @Override
            public void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public Flow<HeartRateEntity> observeAll(final String mac) {
        // Same newest-row lookup as observeBetween, but with no time bounds, so it follows the
        // latest row stored for this mac.
        final String _sql = "SELECT * FROM HeartRateEntity WHERE mac = ? ORDER BY time DESC LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"HeartRateEntity"}, new Callable<HeartRateEntity>() {
            @Override
            public HeartRateEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final HeartRateEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpHrValue;
                        _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new HeartRateEntity(_tmpId,_tmpHrValue,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only with the callable.
            @Override
            public void finalize() {
                _stmt.release();
            }
        });
    }

    /**
     * Returns an empty list because every column maps straight to an int, long or String and needs
     * no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the interface's default implementation; called inside the transaction.
    public final Object saveDefault(HeartRateEntity entity, Continuation continuation) {
        // Passing this DAO means any DAO calls the default body makes go through this instance and
        // so join the transaction smartInsert opened.
        return HeartRateDao.DefaultImpls.smartInsert(this, entity, continuation);
    }
}
