/*
 * Stores and reads BloodSugarEntity rows, each a single bsValue reading tied to a device mac and a
 * time, through the suspend and Flow methods of BloodSugarDao. The constructor builds insert,
 * delete and update adapters whose SQL column lists and bind steps must follow the same order;
 * writes run them inside a transaction on Room's write path. Reads bind the mac and time bounds to
 * a pooled query and map rows back by column name, while getSummaryInRange reads two aggregate
 * columns by position instead. One-shot reads release their query after running, and the Flow
 * queries keep theirs for reruns on every change to the BloodSugarEntity table.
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

import app.entity.BloodSugarEntity;

import app.health.model.BloodSugarSummary;

/**
 * Room DAO for BloodSugarEntity rows, in the shape of the blood-oxygen DAO, plus the min/max summary of a time range.
 */
public final class BloodSugarDao_Impl implements BloodSugarDao {
    /**
     * Every adapter and query shares this database; all reads and writes go through it.
     */
    private final RoomDatabase __db;

    /**
     * Binds id, bsValue, time and mac for each insert.
     */
    private final EntityInsertionAdapter<BloodSugarEntity> __insertionAdapterOfBloodSugarEntity;

    /**
     * Matches rows by id only, ignoring the entity's other fields.
     */
    private final EntityDeletionOrUpdateAdapter<BloodSugarEntity> __deletionAdapterOfBloodSugarEntity;

    /**
     * Rewrites all four columns of the row with the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<BloodSugarEntity> __updateAdapterOfBloodSugarEntity;

    public BloodSugarDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBloodSugarEntity = new EntityInsertionAdapter<BloodSugarEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, letting the database assign a fresh key;
                // a nonzero id such as 12 is kept as given. OR ABORT fails the statement with an
                // exception on a constraint clash rather than replacing the existing row.
                return "INSERT OR ABORT INTO `BloodSugarEntity` (`id`,`bsValue`,`time`,`mac`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BloodSugarEntity entity) {
                statement.bindLong(1, entity.getId());
                // The value is widened to double for binding, and the reads below narrow it back
                // to float with getFloat.
                statement.bindDouble(2, entity.getBsValue());
                statement.bindLong(3, entity.getTime());
                statement.bindString(4, entity.getMac());
            }
        };
        this.__deletionAdapterOfBloodSugarEntity = new EntityDeletionOrUpdateAdapter<BloodSugarEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `BloodSugarEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BloodSugarEntity entity) {
                // If no row has that id, nothing is deleted and no error is raised.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfBloodSugarEntity = new EntityDeletionOrUpdateAdapter<BloodSugarEntity>(__db) {
            @Override
            public String createQuery() {
                // The entity's id fills both SET id and WHERE id, so the key stays the same and
                // the row is found by it; if nothing matches, the table is left untouched.
                return "UPDATE OR ABORT `BloodSugarEntity` SET `id` = ?,`bsValue` = ?,`time` = ?,`mac` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BloodSugarEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindDouble(2, entity.getBsValue());
                statement.bindLong(3, entity.getTime());
                statement.bindString(4, entity.getMac());
                // Fifth placeholder is the WHERE clause's id; the number of bind calls must match
                // the number of ? in the query above.
                statement.bindLong(5, entity.getId());
            }
        };
    }

    @Override
    public Object smartInsert(final BloodSugarEntity entity, final Continuation<? super Unit> $completion) {
        // Runs the interface's default smartInsert body inside a single transaction and passes
        // this instance, so the DAO calls that body makes on it commit or roll back together.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> BloodSugarDao.DefaultImpls.smartInsert(BloodSugarDao_Impl.this, entity, __cont), $completion);
    }

    @Override
    public Object insert(final BloodSugarEntity entity, final Continuation<? super Unit> $completion) {
        // true routes the callable to Room's transaction executor; the explicit begin and end
        // below wrap the single insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBloodSugarEntity.insert(entity);
                    // Skipped if insert throws, so endTransaction in finally rolls the insert back
                    // instead of committing it.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final BloodSugarEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The count of deleted rows from handle is not passed back to the caller.
                    __deletionAdapterOfBloodSugarEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final BloodSugarEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Follows the same commit-or-rollback steps as insert; the number of changed
                    // rows is not reported.
                    __updateAdapterOfBloodSugarEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getRecordsInRange(final String mac, final long startTime, final long endTime, final Continuation<? super List<BloodSugarEntity>> $completion) {
        // BETWEEN is inclusive, so a reading at exactly startTime or endTime is returned, and a
        // startTime after endTime matches nothing. With no ORDER BY, rows come back in no
        // guaranteed order.
        final String _sql = "SELECT * FROM BloodSugarEntity WHERE mac = ? AND time BETWEEN ? AND ?";
        // Pooled query with three arguments, released in the finally below after this single run.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        // Cancelling the awaiting coroutine can abort the query through this signal.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodSugarEntity>>() {
            @Override
            public List<BloodSugarEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    // Indices are resolved by name once per run; getColumnIndexOrThrow fails fast
                    // if the table lacks a column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bsValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    // Initial capacity comes from the row count; an empty range gives an empty
                    // list, never null.
                    final List<BloodSugarEntity> _result = new ArrayList<BloodSugarEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BloodSugarEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final float _tmpBsValue;
                        _tmpBsValue = _cursor.getFloat(_cursorIndexOfBsValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _item = new BloodSugarEntity(_tmpId,_tmpBsValue,_tmpTime,_tmpMac);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor and pooled query are freed even when mapping a row throws.
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<BloodSugarEntity> observeRecordsInRange(final String mac, final long startTime, final long endTime) {
        // Returns the newest reading inside the range, one row only. The Flow emits null while the
        // range is empty and a new value whenever the table changes.
        final String _sql = "SELECT * FROM BloodSugarEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        // The table name list tells Room which writes invalidate this query and trigger a rerun of
        // the callable.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"BloodSugarEntity"}, new Callable<BloodSugarEntity>() {
            @Override
            public BloodSugarEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bsValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final BloodSugarEntity _result;
                    // An empty result has no first row, which gives a null emission.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final float _tmpBsValue;
                        _tmpBsValue = _cursor.getFloat(_cursorIndexOfBsValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new BloodSugarEntity(_tmpId,_tmpBsValue,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The query stays acquired for later reruns, so each run closes only its
                    // cursor.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Runs when the callable is finalized; it is the single release of the query
                // shared across reruns.
                _stmt.release();
            }
        });
    }

    @Override
    public Flow<BloodSugarEntity> observeAllRecords(final String mac) {
        // Latest reading for the device with no time bounds.
        final String _sql = "SELECT * FROM BloodSugarEntity WHERE mac = ? ORDER BY time DESC LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"BloodSugarEntity"}, new Callable<BloodSugarEntity>() {
            @Override
            public BloodSugarEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bsValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final BloodSugarEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final float _tmpBsValue;
                        _tmpBsValue = _cursor.getFloat(_cursorIndexOfBsValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new BloodSugarEntity(_tmpId,_tmpBsValue,_tmpTime,_tmpMac);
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
    public Object findByKey(final String mac, final long time, final Continuation<? super BloodSugarEntity> $completion) {
        // Looks up a reading by exact mac and time. If several rows share both, LIMIT 1 returns
        // one of them, and no match gives null.
        final String _sql = "SELECT * FROM BloodSugarEntity WHERE mac = ? AND time = ? LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BloodSugarEntity>() {
            @Override
            public BloodSugarEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bsValue");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final BloodSugarEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final float _tmpBsValue;
                        _tmpBsValue = _cursor.getFloat(_cursorIndexOfBsValue);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new BloodSugarEntity(_tmpId,_tmpBsValue,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single run, unlike the Flow queries.
                    _stmt.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getSummaryInRange(final String mac, final long startTime, final long endTime, final Continuation<? super BloodSugarSummary> $completion) {
        // Takes MAX and MIN over the same filtered rows: for readings 5.2, 7.8 and 6.1 in range,
        // the summary holds max 7.8 and min 5.2. An aggregate with no GROUP BY yields one row even
        // when nothing matches, so an empty range gives a summary whose two values are null rather
        // than a null summary.
        final String _sql = "SELECT MAX(bsValue) AS maxBloodSugar, MIN(bsValue) AS minBloodSugar FROM BloodSugarEntity WHERE mac = ? AND time BETWEEN ? AND ?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BloodSugarSummary>() {
            @Override
            public BloodSugarSummary call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final BloodSugarSummary _result;
                    // Because the aggregate returns one row, this branch is the one normally
                    // taken; the else branch covers only an empty cursor.
                    if (_cursor.moveToFirst()) {
                        final Float _tmpMaxBloodSugar;
                        // Columns are read by position, 0 for maxBloodSugar and 1 for
                        // minBloodSugar, following the SELECT order. isNull keeps the empty-range
                        // NULL as null instead of passing it through getFloat.
                        if (_cursor.isNull(0)) {
                            _tmpMaxBloodSugar = null;
                        } else {
                            _tmpMaxBloodSugar = _cursor.getFloat(0);
                        }
                        final Float _tmpMinBloodSugar;
                        if (_cursor.isNull(1)) {
                            _tmpMinBloodSugar = null;
                        } else {
                            _tmpMinBloodSugar = _cursor.getFloat(1);
                        }
                        // The boxed Float arguments carry those nulls through to the summary.
                        _result = new BloodSugarSummary(_tmpMaxBloodSugar,_tmpMinBloodSugar);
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

    /**
     * Returns an empty list because no column needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
