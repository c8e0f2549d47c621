/*
 * Persists step records in the StepEntity table. Each record has an id, counts for steps,
 * distance, cal and sportTime, a long time value, a mac string and a model number. The constructor
 * builds three adapters that bind an entity for insert, for delete by id and for update by id.
 * Each write runs one adapter inside its own transaction through CoroutinesRoom.execute. Reads
 * filter by mac plus either a time window or an exact time: getStepsInRange and findByKey suspend,
 * observeStepsInRange returns a Flow that re-queries after any StepEntity write, and
 * findStepInRange blocks the calling thread. smartInsert runs the interface's default smartInsert
 * body inside withTransaction, so its steps on this object happen as one unit.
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

import app.entity.StepEntity;

/**
 * Room DAO for StepEntity rows: one row per step record of a device.
 */
public final class StepDao_Impl implements StepDao {
    /**
     * The single database handle behind every adapter and query in this class.
     */
    private final RoomDatabase __db;

    /**
     * Used by insert. Its key handling decides whether the caller or the database supplies the id.
     */
    private final EntityInsertionAdapter<StepEntity> __insertionAdapterOfStepEntity;

    /**
     * Used by delete, matching on id only.
     */
    private final EntityDeletionOrUpdateAdapter<StepEntity> __deletionAdapterOfStepEntity;

    /**
     * Used by update, rewriting all columns of the row with the same id.
     */
    private final EntityDeletionOrUpdateAdapter<StepEntity> __updateAdapterOfStepEntity;

    public StepDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStepEntity = new EntityInsertionAdapter<StepEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif sends an id of 0 as NULL, so the database fills the key. For example, an
                // entity with id 0 gets a new key, while one with id 12 is stored as 12, and OR
                // ABORT throws if a row 12 already exists.
                return "INSERT OR ABORT INTO `StepEntity` (`id`,`step`,`distance`,`cal`,`time`,`sportTime`,`mac`,`model`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StepEntity entity) {
                // Binding positions follow the column list: 1 id, 2 step, 3 distance, 4 cal, 5
                // time, 6 sportTime, 7 mac, 8 model. Int fields are widened to long when bound.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getStep());
                statement.bindLong(3, entity.getDistance());
                statement.bindLong(4, entity.getCal());
                statement.bindLong(5, entity.getTime());
                statement.bindLong(6, entity.getSportTime());
                statement.bindString(7, entity.getMac());
                statement.bindLong(8, entity.getModel());
            }
        };
        this.__deletionAdapterOfStepEntity = new EntityDeletionOrUpdateAdapter<StepEntity>(__db) {
            @Override
            public String createQuery() {
                // Only id identifies the row. The step counts, time and mac of the passed entity
                // are ignored, and a missing id deletes nothing.
                return "DELETE FROM `StepEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StepEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfStepEntity = new EntityDeletionOrUpdateAdapter<StepEntity>(__db) {
            @Override
            public String createQuery() {
                // The row is found by its current id and every column is overwritten, with id set
                // to that same value. If no row has the id, nothing changes and no error is
                // raised.
                return "UPDATE OR ABORT `StepEntity` SET `id` = ?,`step` = ?,`distance` = ?,`cal` = ?,`time` = ?,`sportTime` = ?,`mac` = ?,`model` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StepEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getStep());
                statement.bindLong(3, entity.getDistance());
                statement.bindLong(4, entity.getCal());
                statement.bindLong(5, entity.getTime());
                statement.bindLong(6, entity.getSportTime());
                statement.bindString(7, entity.getMac());
                statement.bindLong(8, entity.getModel());
                // This final parameter feeds the WHERE clause and repeats the id bound at 1.
                // Adding a column means shifting this index.
                statement.bindLong(9, entity.getId());
            }
        };
    }

    @Override
    public Object smartInsert(final StepEntity entity, final Continuation<? super Unit> $completion) {
        // withTransaction suspends until it owns the database's transaction and then runs the
        // interface's default smartInsert with this instance. Any DAO calls that body makes here
        // commit together, and an exception inside it rolls every one of them back.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> StepDao.DefaultImpls.smartInsert(StepDao_Impl.this, entity, __cont), $completion);
    }

    @Override
    public Object insert(final StepEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // A single-row insert still gets its own transaction. A duplicate-id ABORT
                    // throws out of the try block, so endTransaction rolls back and the exception
                    // reaches the caller.
                    __insertionAdapterOfStepEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final StepEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the id-only delete from the adapter built in the constructor.
                    __deletionAdapterOfStepEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final StepEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The changed-row count from handle is not returned, so this method reports
                    // nothing about how many rows matched.
                    __updateAdapterOfStepEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getStepsInRange(final String mac, final long startTime, final long endTime, final Continuation<? super List<StepEntity>> $completion) {
        // BETWEEN includes both ends. With startTime 1000 and endTime 2000, rows at 1000, 1500 and
        // 2000 all match, while a start above the end matches nothing. The query has no ORDER BY,
        // so rows come back in whatever order SQLite reads them.
        final String _sql = "SELECT * FROM StepEntity WHERE mac = ? AND time BETWEEN ? AND ?";
        // The 3 is the number of parameters that follow: mac, start and end in that order.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        // Lets cancellation of the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StepEntity>>() {
            @Override
            public List<StepEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfCal = CursorUtil.getColumnIndexOrThrow(_cursor, "cal");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfSportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTime");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    // Sized from the row count. No matching rows gives an empty list rather than
                    // null.
                    final List<StepEntity> _result = new ArrayList<StepEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StepEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpStep;
                        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                        final int _tmpDistance;
                        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        final int _tmpCal;
                        _tmpCal = _cursor.getInt(_cursorIndexOfCal);
                        final long _tmpTime;
                        // time is the only column read as a long. The other numbers are read as
                        // int, which matches the field types the constructor takes.
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final int _tmpSportTime;
                        _tmpSportTime = _cursor.getInt(_cursorIndexOfSportTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        final int _tmpModel;
                        _tmpModel = _cursor.getInt(_cursorIndexOfModel);
                        _item = new StepEntity(_tmpId,_tmpStep,_tmpDistance,_tmpCal,_tmpTime,_tmpSportTime,_tmpMac,_tmpModel);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is used once, so it is released together with the cursor.
                    _stmt.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<StepEntity> observeStepsInRange(final String mac, final long startTime, final long endTime) {
        final String _sql = "SELECT * FROM StepEntity WHERE mac = ? AND time BETWEEN ? AND ?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        // The Flow watches the whole StepEntity table. Any insert, update or delete, for any mac
        // and any time, re-runs this query and emits again.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"StepEntity"}, new Callable<StepEntity>() {
            @Override
            public StepEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfCal = CursorUtil.getColumnIndexOrThrow(_cursor, "cal");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfSportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTime");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    final StepEntity _result;
                    // Only the first row is mapped. With several records in the window, the Flow
                    // emits whichever one SQLite returns first. With none, it emits null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpStep;
                        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                        final int _tmpDistance;
                        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        final int _tmpCal;
                        _tmpCal = _cursor.getInt(_cursorIndexOfCal);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final int _tmpSportTime;
                        _tmpSportTime = _cursor.getInt(_cursorIndexOfSportTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        final int _tmpModel;
                        _tmpModel = _cursor.getInt(_cursorIndexOfModel);
                        _result = new StepEntity(_tmpId,_tmpStep,_tmpDistance,_tmpCal,_tmpTime,_tmpSportTime,_tmpMac,_tmpModel);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed per run while the statement is kept, because the Flow re-executes the
                    // same bound statement on every table change.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The bound statement is released only when this Callable is collected, after the
                // Flow can no longer re-run it.
                _stmt.release();
            }
        });
    }

    @Override
    public StepEntity findStepInRange(final String mac, final long startTime, final long endTime) {
        // This uses the same window as getStepsInRange, inclusive at both ends, but LIMIT 1 stops
        // after one row. Without ORDER BY, which record is returned when several match is left to
        // SQLite.
        final String _sql = "SELECT * FROM StepEntity WHERE mac = ? AND time between ? AND ? LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        // This is a plain blocking call with no coroutine wrapper. Room throws here if it is
        // reached from a coroutine context inherited from a suspending transaction. Otherwise the
        // query runs on the caller's own thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfCal = CursorUtil.getColumnIndexOrThrow(_cursor, "cal");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTime");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final StepEntity _result;
            // With no record for that mac in the window the method returns null, so callers must
            // handle the missing case.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpStep;
                _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                final int _tmpDistance;
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                final int _tmpCal;
                _tmpCal = _cursor.getInt(_cursorIndexOfCal);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpSportTime;
                _tmpSportTime = _cursor.getInt(_cursorIndexOfSportTime);
                final String _tmpMac;
                _tmpMac = _cursor.getString(_cursorIndexOfMac);
                final int _tmpModel;
                _tmpModel = _cursor.getInt(_cursorIndexOfModel);
                _result = new StepEntity(_tmpId,_tmpStep,_tmpDistance,_tmpCal,_tmpTime,_tmpSportTime,_tmpMac,_tmpModel);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released straight away, since this statement is bound once and read once.
            _stmt.release();
        }
    }

    @Override
    public Object findByKey(final String mac, final long time, final Continuation<? super StepEntity> $completion) {
        // Both mac and time must match exactly. For example, a request for time 1500 finds a
        // record stored at 1500 but not one at 1499, unlike the range queries above.
        final String _sql = "SELECT * FROM StepEntity WHERE mac = ? AND time = ? LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mac);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Runs as a suspending read with cancellation, like getStepsInRange, but yields a single
        // entity.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StepEntity>() {
            @Override
            public StepEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfCal = CursorUtil.getColumnIndexOrThrow(_cursor, "cal");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfSportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTime");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    final StepEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpStep;
                        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                        final int _tmpDistance;
                        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        final int _tmpCal;
                        _tmpCal = _cursor.getInt(_cursorIndexOfCal);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final int _tmpSportTime;
                        _tmpSportTime = _cursor.getInt(_cursorIndexOfSportTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        final int _tmpModel;
                        _tmpModel = _cursor.getInt(_cursorIndexOfModel);
                        _result = new StepEntity(_tmpId,_tmpStep,_tmpDistance,_tmpCal,_tmpTime,_tmpSportTime,_tmpMac,_tmpModel);
                    } else {
                        // No record with that exact mac and time gives null rather than an
                        // exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single run, as in the other one-shot reads.
                    _stmt.release();
                }
            }
        }, $completion);
    }

    /**
     * Every field is an int, a long or a String, so no type converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
