/*
 * Maps BPEntity objects to rows of the BPEntity table and back, as the suspend and Flow methods of
 * BPDao. Writes go through three adapters built once in the constructor, each pairing an SQL
 * statement with a bind step, and run inside a transaction through CoroutinesRoom.execute;
 * smartInsert instead wraps the interface's default body in withTransaction. Reads bind the mac
 * and time bounds to a pooled RoomSQLiteQuery and turn each cursor row into a BPEntity by column
 * name. One-shot reads release their query after a single run, while the two Flow queries keep
 * theirs until the callable is finalized, because Room reruns it on each change to the BPEntity
 * table.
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

import app.entity.BPEntity;

/**
 * Room DAO for BPEntity rows, in the shape of the blood-oxygen DAO: the observe queries emit the newest row.
 */
public final class BloodPressureDaoImpl implements BPDao {
    /**
     * Database that every adapter, transaction and query in this class runs against; all methods
     * share it.
     */
    private final RoomDatabase __db;

    /**
     * Binds all five columns on each call to insert.
     */
    private final EntityInsertionAdapter<BPEntity> __insertionAdapterOfBPEntity;

    /**
     * Matches rows by primary key only; the other fields of the passed entity are never bound.
     */
    private final EntityDeletionOrUpdateAdapter<BPEntity> __deletionAdapterOfBPEntity;

    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<BPEntity> __updateAdapterOfBPEntity;

    public BloodPressureDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBPEntity = new EntityInsertionAdapter<BPEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL so the database assigns the key of the
                // new row; any other id, say 7, is stored as given. OR ABORT makes a constraint
                // clash, such as an id already in use, fail the statement with an exception
                // instead of replacing the existing row.
                return "INSERT OR ABORT INTO `BPEntity` (`id`,`systolic`,`diastolic`,`time`,`mac`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BPEntity entity) {
                // Placeholder positions follow the column list in the query above: id, systolic,
                // diastolic, time, mac. Changing one side without the other shifts values into the
                // wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getSystolic());
                statement.bindLong(3, entity.getDiastolic());
                statement.bindLong(4, entity.getTime());
                statement.bindString(5, entity.getMac());
            }
        };
        this.__deletionAdapterOfBPEntity = new EntityDeletionOrUpdateAdapter<BPEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `BPEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BPEntity entity) {
                // If no row has this id, the statement changes nothing and raises no error.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfBPEntity = new EntityDeletionOrUpdateAdapter<BPEntity>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice: in SET it writes the key back unchanged, and the sixth
                // placeholder in WHERE picks the row. An entity whose id matches no row updates
                // nothing.
                return "UPDATE OR ABORT `BPEntity` SET `id` = ?,`systolic` = ?,`diastolic` = ?,`time` = ?,`mac` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BPEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getSystolic());
                statement.bindLong(3, entity.getDiastolic());
                statement.bindLong(4, entity.getTime());
                statement.bindString(5, entity.getMac());
                // Sixth placeholder is the WHERE id, so the row is located by the entity's current
                // id.
                statement.bindLong(6, entity.getId());
            }
        };
    }

    @Override
    public Object smartInsert(final BPEntity entity, final Continuation<? super Unit> $completion) {
        // Runs the interface's default smartInsert body inside one database transaction and passes
        // this instance, so the DAO calls that body makes on it commit or roll back together.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> BPDao.DefaultImpls.smartInsert(BloodPressureDaoImpl.this, entity, __cont), $completion);
    }

    @Override
    public Object insert(final BPEntity entity, final Continuation<? super Unit> $completion) {
        // true makes Room run the callable on its transaction executor; the explicit begin and end
        // below wrap the single insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBPEntity.insert(entity);
                    // Marking success before endTransaction commits the insert; if insert throws,
                    // this line is skipped and endTransaction in finally rolls the insert back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final BPEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows deleted, but that count is dropped, so the
                    // caller cannot tell whether a row was removed.
                    __deletionAdapterOfBPEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final BPEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Follows the same commit-or-rollback steps as insert; the changed-row count
                    // from handle is not reported to the caller.
                    __updateAdapterOfBPEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getRecordsInRange(final String mac, final long startTime, final long endTime, final Continuation<? super List<BPEntity>> $completion) {
        // BETWEEN includes both ends, so with start 1000 and end 2000, rows at time 1000 and 2000
        // are returned, and a start later than the end yields an empty list. There is no ORDER BY,
        // so rows come back in whatever order SQLite produces.
        final String _sql = "SELECT * FROM BPEntity WHERE mac = ? AND time BETWEEN ? AND ?";
        // Taken from Room's shared pool with three argument slots; it must be released exactly
        // once, which the finally block below does.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        // Lets cancelling the calling coroutine interrupt the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BPEntity>>() {
            @Override
            public List<BPEntity> call() throws Exception {
                // Read-only work, so execute is called with false and no transaction is opened.
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
                    final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    // Sized from the cursor's row count so the list does not grow while filling;
                    // zero rows gives an empty, non-null list.
                    final List<BPEntity> _result = new ArrayList<BPEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BPEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpSystolic;
                        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
                        final int _tmpDiastolic;
                        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _item = new BPEntity(_tmpId,_tmpSystolic,_tmpDiastolic,_tmpTime,_tmpMac);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query happen even if mapping a
                    // row throws.
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<BPEntity> observeRecordsInRange(final String mac, final long startTime, final long endTime) {
        // Uses the same range as getRecordsInRange but orders newest first and keeps one row, so
        // the Flow carries only the latest reading in the range, or null when there is none. When
        // several rows share the same time, SQLite picks which one comes back.
        final String _sql = "SELECT * FROM BPEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        // Room reruns the callable each time the BPEntity table is written, so any insert, update
        // or delete there can emit a fresh value.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"BPEntity"}, new Callable<BPEntity>() {
            @Override
            public BPEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
                    final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final BPEntity _result;
                    // moveToFirst is false on an empty result, which maps to a null emission
                    // instead of an exception.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpSystolic;
                        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
                        final int _tmpDiastolic;
                        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new BPEntity(_tmpId,_tmpSystolic,_tmpDiastolic,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query is reused on the next rerun, so
                    // releasing it here would break later emissions.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the pooled query once the callable is finalized and the Flow no longer
                // needs it.
                _stmt.release();
            }
        });
    }

    @Override
    public Flow<BPEntity> observeAllRecords(final String mac) {
        // Latest reading for the device across all time, with no time bounds.
        final String _sql = "SELECT * FROM BPEntity WHERE mac = ? ORDER BY time DESC LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"BPEntity"}, new Callable<BPEntity>() {
            @Override
            public BPEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
                    final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final BPEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpSystolic;
                        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
                        final int _tmpDiastolic;
                        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new BPEntity(_tmpId,_tmpSystolic,_tmpDiastolic,_tmpTime,_tmpMac);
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
    public Object findByKey(final String mac, final long time, final Continuation<? super BPEntity> $completion) {
        // Matches mac and time exactly. LIMIT 1 returns one arbitrary row if several share that
        // pair, and an empty result gives null.
        final String _sql = "SELECT * FROM BPEntity WHERE mac = ? AND time = ? LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BPEntity>() {
            @Override
            public BPEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
                    final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final BPEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpSystolic;
                        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
                        final int _tmpDiastolic;
                        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        _result = new BPEntity(_tmpId,_tmpSystolic,_tmpDiastolic,_tmpTime,_tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the Flow queries, this one-shot read releases its query right after
                    // its single run.
                    _stmt.release();
                }
            }
        }, $completion);
    }

    /**
     * No type converters are needed because every column maps directly to a long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
