/*
 * Stores and reads SleepEntity rows, each holding id, type, duration, time and mac, in a Room
 * database for the SleepDao interface. Three statement adapters built in the constructor bind an
 * entity for insert, update by id and delete by id, and each write method runs its adapter in its
 * own transaction on Room's coroutine executor. Reads bind mac and time bounds into a pooled
 * RoomSQLiteQuery and rebuild entities from cursor rows with the five-argument constructor. They
 * return once as suspending calls or, for observeBetween, as a Flow that re-queries whenever the
 * SleepEntity table changes, while smartInsert runs the interface's default logic inside one
 * transaction via saveDefault.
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

import app.entity.SleepEntity;

public final class SleepDaoImpl implements SleepDao {
    /**
     * The one database every adapter, query and transaction here runs against.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SleepEntity> __insertionAdapterOfSleepEntity;

    private final EntityDeletionOrUpdateAdapter<SleepEntity> __updateAdapterOfSleepEntity;

    private final EntityDeletionOrUpdateAdapter<SleepEntity> __deletionAdapterOfSleepEntity;

    public SleepDaoImpl(RoomDatabase __db) {

        this.__db = __db;
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid; any other id
        // is stored as given. OR ABORT makes a clashing id throw and undo the statement.
        this.__insertionAdapterOfSleepEntity = new EntityInsertionAdapter<SleepEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `SleepEntity` (`id`,`type`,`duration`,`time`,`mac`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SleepEntity entity) {
                // The five bind positions follow the INSERT column order: id, type, duration,
                // time, mac.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getDuration());
                statement.bindLong(4, entity.getTime());
                statement.bindString(5, entity.getMac());
            }
        };
        // Six values are bound: the five SET columns, then the id again at position 6 for the
        // WHERE clause, so the row whose id equals the entity's id is overwritten; if none has it,
        // nothing changes.
        this.__updateAdapterOfSleepEntity = new EntityDeletionOrUpdateAdapter<SleepEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `SleepEntity` SET `id` = ?,`type` = ?,`duration` = ?,`time` = ?,`mac` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SleepEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getDuration());
                statement.bindLong(4, entity.getTime());
                statement.bindString(5, entity.getMac());
                statement.bindLong(6, entity.getId());
            }
        };
        // Only the id is bound, so the other fields of the entity do not affect which row is
        // removed.
        this.__deletionAdapterOfSleepEntity = new EntityDeletionOrUpdateAdapter<SleepEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SleepEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SleepEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    @Override
    public Object insert(final SleepEntity entity, Continuation<? super Unit> completion) {
        // The true flag runs the callable as a transactional write on Room's executor while the
        // caller suspends.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The commit mark is set only after the insert returns, so a thrown exception lets
                // endTransaction roll back and passes the error on.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSleepEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Object update(final SleepEntity entity, Continuation<? super Unit> completion) {
        // Same transaction pattern as insert, with the update adapter doing the single-row UPDATE.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfSleepEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Object delete(final SleepEntity entity, Continuation<? super Unit> completion) {
        // Same transaction pattern as insert, with the delete adapter removing the row by id.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfSleepEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Object smartInsert(final SleepEntity entity, Continuation<? super Unit> completion) {
        // smartInsert runs the interface's default body in a suspending transaction, making its DAO
        // calls atomic.
        return RoomDatabaseKt.withTransaction(__db, (transactionRunnerContinuation) -> {
            return this.saveDefault(entity, transactionRunnerContinuation);
        }, completion);
    }

    @Override
    public Object findByKeyAndTime(final String mac, final long time,
            Continuation<? super SleepEntity> arg0) {
        // Exact match on both mac and time; if several rows match, only the first one the cursor
        // returns is mapped.
        final String _sql = "SELECT * FROM SleepEntity WHERE mac = ? AND time = ?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        // Lets Room cancel the SQLite query if the calling coroutine is cancelled; false below
        // means no transaction is opened.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SleepEntity>() {
            @Override
            public SleepEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final SleepEntity _result;
                    // When no row matches, null is returned rather than an exception.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new SleepEntity(_tmpId,_tmpType,_tmpDuration,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The one-shot query is released to Room's pool right after its cursor is
                    // closed, since nothing reuses it.
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, arg0);
    }

    @Override
    public Object getBetween(final String mac, final long start, final long end,
            Continuation<? super List<SleepEntity>> arg0) {
        // BETWEEN includes both bounds: start 100 and end 200 match times 100 through 200, oldest
        // first, and start greater than end gives an empty list.
        final String _sql = "SELECT * FROM SleepEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time ASC";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, start);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, end);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SleepEntity>>() {
            @Override
            public List<SleepEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    // Sized from the row count; an empty result gives an empty list, never null.
                    final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SleepEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _item = new SleepEntity(_tmpId,_tmpType,_tmpDuration,_tmpTime,_tmpMac);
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
    public Flow<List<SleepEntity>> observeBetween(final String mac, final long start,
            final long end) {
        // Same range query as getBetween, returning the whole list rather than only the newest
        // row.
        final String _sql = "SELECT * FROM SleepEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time ASC";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, start);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, end);
        // Room watches the SleepEntity table; any write to it re-runs call and emits a fresh list,
        // which is empty when no row lies in range.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"SleepEntity"}, new Callable<List<SleepEntity>>() {
            @Override
            public List<SleepEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each pass builds a new entity from the current row, so the emitted list
                        // holds one entity per matching row in ascending time.
                        final SleepEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _item = new SleepEntity(_tmpId,_tmpType,_tmpDuration,_tmpTime,_tmpMac);
                        _result.add(_item);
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

    public static List<Class<?>> getRequiredConverters() {
        // Returns an empty list because each column maps directly to an int, long or String and
        // needs no type converter.
        return Collections.emptyList();
    }

    // Runs the interface's default implementation; called inside the transaction.
    public final Object saveDefault(SleepEntity entity, Continuation continuation) {
        // Delegates to the interface default. It is reached only from smartInsert, inside its
        // transaction.
        return SleepDao.DefaultImpls.smartInsert(this, entity, continuation);
    }
}
