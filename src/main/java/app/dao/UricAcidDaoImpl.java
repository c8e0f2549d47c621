/*
 * Runs the reads and writes of UricAcidEntity rows declared by UricAcidDao against one
 * RoomDatabase. The constructor builds one insert, one delete and one update adapter. The suspend
 * write methods hand these adapters to CoroutinesRoom.execute inside an explicit begin/success/end
 * transaction. Each query binds its arguments into a pooled RoomSQLiteQuery, and the row queries
 * map cursor columns by name into UricAcidEntity objects. The two observe methods instead return
 * Flows that Room re-runs whenever the UricAcidEntity table changes, and they keep their statement
 * until the callable is finalized. getSummaryInRange returns the aggregate MIN and MAX of uacValue
 * for a device and time range.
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

import app.entity.UricAcidEntity;

import app.health.model.UricAcidMinMaxResult;

/**
 * Room DAO for UricAcidEntity rows, in the shape of the blood-oxygen DAO, plus the min/max summary of a time range.
 */
public final class UricAcidDaoImpl implements UricAcidDao {
    /**
     * The database that every adapter, transaction and query in this class runs against;
     * smartInsert's withTransaction also wraps it.
     */
    private final RoomDatabase __db;

    /**
     * Created once here and reused by each insert call; the adapter, not this class, acquires and
     * releases its compiled statement.
     */
    private final EntityInsertionAdapter<UricAcidEntity> __insertionAdapterOfUricAcidEntity;

    private final EntityDeletionOrUpdateAdapter<UricAcidEntity> __deletionAdapterOfUricAcidEntity;

    private final EntityDeletionOrUpdateAdapter<UricAcidEntity> __updateAdapterOfUricAcidEntity;

    public UricAcidDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUricAcidEntity = new EntityInsertionAdapter<UricAcidEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so the table assigns a new id: an
                // entity with id 0 gets a fresh id, while id 5 is written as 5. OR ABORT makes a
                // clash on an existing id throw a constraint exception and undo only this
                // statement.
                return "INSERT OR ABORT INTO `UricAcidEntity` (`id`,`uacValue`,`time`,`mac`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UricAcidEntity entity) {
                // Bind positions 1 to 4 follow the column list in the INSERT text; reordering
                // either one alone writes values into the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUacValue());
                statement.bindLong(3, entity.getTime());
                statement.bindString(4, entity.getMac());
            }
        };
        this.__deletionAdapterOfUricAcidEntity = new EntityDeletionOrUpdateAdapter<UricAcidEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone, so the other fields of the passed entity do not
                // matter; an id with no row deletes nothing and raises no error.
                return "DELETE FROM `UricAcidEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UricAcidEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfUricAcidEntity = new EntityDeletionOrUpdateAdapter<UricAcidEntity>(__db) {
            @Override
            public String createQuery() {
                // Every column is rewritten, id included, and the row is found by the same id
                // bound again as the fifth argument, so this adapter can change a row's values but
                // never move it to another id.
                return "UPDATE OR ABORT `UricAcidEntity` SET `id` = ?,`uacValue` = ?,`time` = ?,`mac` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UricAcidEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUacValue());
                statement.bindLong(3, entity.getTime());
                statement.bindString(4, entity.getMac());
                statement.bindLong(5, entity.getId());
            }
        };
    }

    @Override
    public Object smartInsert(final UricAcidEntity entity, final Continuation<? super Unit> $completion) {
        // The interface's default smartInsert body runs inside withTransaction on this database,
        // so whatever DAO calls that body makes either commit together or, if it throws, roll back
        // together.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> UricAcidDao.DefaultImpls.smartInsert(UricAcidDaoImpl.this, entity, __cont), $completion);
    }

    @Override
    public Object insert(final UricAcidEntity entity, final Continuation<? super Unit> $completion) {
        // true marks this as a write that runs on Room's transaction executor rather than the
        // query executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUricAcidEntity.insert(entity);
                    // Reached only if insert returns normally; on an exception endTransaction
                    // rolls the insert back, and the exception reaches the calling coroutine.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final UricAcidEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Deletes by id through the delete adapter; the number of rows affected is
                    // discarded, so a missing row is not reported.
                    __deletionAdapterOfUricAcidEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final UricAcidEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Updates the row whose id matches; the affected-row count is dropped, so
                    // updating an entity that has no row does nothing and reports nothing.
                    __updateAdapterOfUricAcidEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getRecordsInRange(final String mac, final long startTime, final long endTime, final Continuation<? super List<UricAcidEntity>> $completion) {
        // BETWEEN includes both ends: with startTime 1000 and endTime 2000, rows at time 1000 and
        // at 2000 both match. A start after the end matches nothing, giving an empty list. With no
        // ORDER BY, the row order is whatever SQLite returns.
        final String _sql = "SELECT * FROM UricAcidEntity WHERE mac = ? AND time BETWEEN ? AND ?";
        // Takes a statement from Room's pool sized for three arguments; it must be released
        // exactly once, which the finally block in call does after the cursor closes.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UricAcidEntity>>() {
            @Override
            public List<UricAcidEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    // Column positions are looked up by name once per run; a missing column throws
                    // before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUacValue = CursorUtil.getColumnIndexOrThrow(_cursor, "uacValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    // Sized from the cursor count so the list does not grow while rows are added.
                    final List<UricAcidEntity> _result = new ArrayList<UricAcidEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UricAcidEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpUacValue;
                        _tmpUacValue = _cursor.getInt(_cursorIndexOfUacValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _item = new UricAcidEntity(_tmpId,_tmpUacValue,_tmpTime,_tmpMac);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released here because each call acquires its own statement, so none is
                    // shared with later calls.
                    _stmt.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<UricAcidEntity> observeRecordsInRange(final String mac, final long startTime, final long endTime) {
        // ORDER BY time DESC LIMIT 1 keeps only the newest row in the range; when two rows share
        // the latest time, which one is returned is not fixed.
        final String _sql = "SELECT * FROM UricAcidEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        // Room re-runs the callable each time the UricAcidEntity table is invalidated and emits
        // its result, which is null when no row matches.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"UricAcidEntity"}, new Callable<UricAcidEntity>() {
            @Override
            public UricAcidEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUacValue = CursorUtil.getColumnIndexOrThrow(_cursor, "uacValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final UricAcidEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpUacValue;
                        _tmpUacValue = _cursor.getInt(_cursorIndexOfUacValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new UricAcidEntity(_tmpId,_tmpUacValue,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays bound because every
                    // later re-run of this Flow queries with it again.
                    _cursor.close();
                }
            }

            // The pooled statement goes back to the pool only when this callable is finalized,
            // after the Flow can no longer re-run it.
            @Override
            public void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public Flow<UricAcidEntity> observeAllRecords(final String mac) {
        // Same newest-row lookup as observeRecordsInRange, but over every time for the device,
        // with the mac as the only argument.
        final String _sql = "SELECT * FROM UricAcidEntity WHERE mac = ? ORDER BY time DESC LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"UricAcidEntity"}, new Callable<UricAcidEntity>() {
            @Override
            public UricAcidEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUacValue = CursorUtil.getColumnIndexOrThrow(_cursor, "uacValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final UricAcidEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpUacValue;
                        _tmpUacValue = _cursor.getInt(_cursorIndexOfUacValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new UricAcidEntity(_tmpId,_tmpUacValue,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public Object findByKey(final String mac, final long time, final Continuation<? super UricAcidEntity> $completion) {
        // Matches an exact time, not a range; LIMIT 1 returns one row even if several share this
        // mac and time, and call yields null when none does.
        final String _sql = "SELECT * FROM UricAcidEntity WHERE mac = ? AND time = ? LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UricAcidEntity>() {
            @Override
            public UricAcidEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUacValue = CursorUtil.getColumnIndexOrThrow(_cursor, "uacValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final UricAcidEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpUacValue;
                        _tmpUacValue = _cursor.getInt(_cursorIndexOfUacValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new UricAcidEntity(_tmpId,_tmpUacValue,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getSummaryInRange(final String mac, final long startTime, final long endTime, final Continuation<? super UricAcidMinMaxResult> $completion) {
        // An aggregate without GROUP BY always yields one row, even when nothing matches; MIN and
        // MAX are then NULL. For matching values 5, 7 and 6, the row is MinUricAcid 5 and
        // MaxUricAcid 7.
        final String _sql = "SELECT MIN(uacValue) AS MinUricAcid, MAX(uacValue) AS MaxUricAcid FROM UricAcidEntity WHERE mac = ? AND time BETWEEN ? AND ?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UricAcidMinMaxResult>() {
            @Override
            public UricAcidMinMaxResult call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final UricAcidMinMaxResult _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpMaxUricAcid;
                        // Columns are read by position in the SELECT order: index 1 is MaxUricAcid
                        // and index 0 is MinUricAcid. Each NULL becomes a null Integer instead of
                        // 0.
                        if (_cursor.isNull(1)) {
                            _tmpMaxUricAcid = null;
                        } else {
                            _tmpMaxUricAcid = _cursor.getInt(1);
                        }
                        final Integer _tmpMinUricAcid;
                        if (_cursor.isNull(0)) {
                            _tmpMinUricAcid = null;
                        } else {
                            _tmpMinUricAcid = _cursor.getInt(0);
                        }
                        // The maximum is passed first and the minimum second, the reverse of the
                        // SELECT column order, so swapping these arguments would silently swap the
                        // values.
                        _result = new UricAcidMinMaxResult(_tmpMaxUricAcid,_tmpMinUricAcid);
                    } else {
                        // Because this aggregate query always returns one row, this branch is not
                        // taken for it; a range with no data yields both fields null instead.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    /**
     * Empty because every column is bound and read as an int, long or String, none of which needs
     * a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
