/*
 * Maps rows of the SportEntity table in a Room database to SportEntity objects and back, for
 * Kotlin suspend callers (each suspending method takes a Continuation and returns Object) and for
 * one observable Flow query. The constructor builds three statement adapters on the shared
 * RoomDatabase, and the insert, update and delete methods run them inside explicit transactions.
 * Each read binds its arguments into a pooled RoomSQLiteQuery, runs it through CoroutinesRoom, and
 * copies cursor rows into new SportEntity objects with one seventeen-column mapping. Every read
 * filters by mac, and either by exact start and end times or by an inclusive endTime window; the
 * list and latest-row reads sort by endTime descending. smartInsertSport runs the interface's
 * default logic inside one transaction on the same database.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.SportEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * The DAO object holds no per-call state beyond its final fields, so one instance serves all calls
 * on the database it was built with. Each query builds its own statement, and that statement is
 * released exactly once, after its last use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SportDaoImpl implements SportDao {
    // The database that every adapter and query in this class runs against. The write methods also
    // use it to begin and end their transactions.
    public final RoomDatabase __db;

    // Writes a whole SportEntity as a new row. It is used only by insert, and its placeholder
    // order must match the bind order below.
    public final EntityInsertionAdapter<SportEntity> __insertionAdapterOfSportEntity;

    // Rewrites every column of the row whose id equals the entity's id. It is used only by update.
    public final EntityDeletionOrUpdateAdapter<SportEntity> __updateAdapterOfSportEntity;

    // Removes the row whose id equals the entity's id. It is used only by delete.
    public final EntityDeletionOrUpdateAdapter<SportEntity> __deletionAdapterOfSportEntity;

    // Builds the three adapters once, up front, so every write reuses the same SQL text and bind
    // logic instead of rebuilding them on each call.
    public SportDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSportEntity = new EntityInsertionAdapter<SportEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // With nullif(?, 0), a bound id of 0 is stored as NULL and any other id is stored
                // as given. For example, id 0 becomes NULL and id 7 stays 7. When id is an INTEGER
                // PRIMARY KEY, SQLite assigns a fresh key for NULL. With OR ABORT, a constraint
                // conflict such as a duplicate id fails this statement with an exception, and that
                // exception then rolls back the enclosing transaction in insert.
                return "INSERT OR ABORT INTO `SportEntity` (`id`,`isWatch`,`startTime`,`endTime`,`mac`,`mode`,`duration`,`step`,`distance`,`calories`,`sportTime`,`avgSpeed`,`avgPace`,`avgCadence`,`avgStride`,`maxHeartRate`,`avgHeartRate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final SportEntity entity) {
                // The bind indices 1 to 17 follow the column list in createQuery one for one.
                // Adding, removing or reordering a column means changing both the SQL and these
                // indices together.
                statement.bindLong(1, entity.getId());
                // SQLite has no boolean type, so isWatch is stored as 1 for true and 0 for false.
                // The read paths turn any non-zero value back into true.
                final int _tmp = entity.isWatch() ? 1 : 0;
                statement.bindLong(2, _tmp);
                statement.bindLong(3, entity.getStartTime());
                statement.bindLong(4, entity.getEndTime());
                // mac is bound as text and is the column that every read in this class filters on,
                // so each stored row's mac decides which queries can find it.
                statement.bindString(5, entity.getMac());
                statement.bindLong(6, entity.getMode());
                statement.bindLong(7, entity.getDuration());
                statement.bindLong(8, entity.getStep());
                statement.bindLong(9, entity.getDistance());
                statement.bindLong(10, entity.getCalories());
                statement.bindLong(11, entity.getSportTime());
                statement.bindLong(12, entity.getAvgSpeed());
                statement.bindLong(13, entity.getAvgPace());
                statement.bindLong(14, entity.getAvgCadence());
                statement.bindLong(15, entity.getAvgStride());
                statement.bindLong(16, entity.getMaxHeartRate());
                statement.bindLong(17, entity.getAvgHeartRate());
            }
        };
        this.__updateAdapterOfSportEntity = new EntityDeletionOrUpdateAdapter<SportEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The SET list repeats the insert columns in the same order, and the extra
                // eighteenth placeholder in WHERE selects the row by id. If no row has that id,
                // SQL UPDATE changes nothing and raises no error.
                return "UPDATE OR ABORT `SportEntity` SET `id` = ?,`isWatch` = ?,`startTime` = ?,`endTime` = ?,`mac` = ?,`mode` = ?,`duration` = ?,`step` = ?,`distance` = ?,`calories` = ?,`sportTime` = ?,`avgSpeed` = ?,`avgPace` = ?,`avgCadence` = ?,`avgStride` = ?,`maxHeartRate` = ?,`avgHeartRate` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final SportEntity entity) {
                // Parameters 1 to 17 fill the SET list in the same order as the insert binding.
                // The id therefore appears twice: once as a new value and once as the key.
                statement.bindLong(1, entity.getId());
                final int _tmp = entity.isWatch() ? 1 : 0;
                statement.bindLong(2, _tmp);
                statement.bindLong(3, entity.getStartTime());
                statement.bindLong(4, entity.getEndTime());
                statement.bindString(5, entity.getMac());
                statement.bindLong(6, entity.getMode());
                statement.bindLong(7, entity.getDuration());
                statement.bindLong(8, entity.getStep());
                statement.bindLong(9, entity.getDistance());
                statement.bindLong(10, entity.getCalories());
                statement.bindLong(11, entity.getSportTime());
                statement.bindLong(12, entity.getAvgSpeed());
                statement.bindLong(13, entity.getAvgPace());
                statement.bindLong(14, entity.getAvgCadence());
                statement.bindLong(15, entity.getAvgStride());
                statement.bindLong(16, entity.getMaxHeartRate());
                statement.bindLong(17, entity.getAvgHeartRate());
                // This binds the WHERE key. Because the same getId() value is also written at
                // index 1, an update never moves a row to a different id.
                statement.bindLong(18, entity.getId());
            }
        };
        this.__deletionAdapterOfSportEntity = new EntityDeletionOrUpdateAdapter<SportEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id decides which row is deleted. The entity's other fields are ignored,
                // so an entity with a matching id but stale field values still removes the row.
                return "DELETE FROM `SportEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SportEntity entity) {
                // The single placeholder takes the entity's id. If no row has that id, the delete
                // affects zero rows and raises no error.
                statement.bindLong(1, entity.getId());
            }
        };
    }

    // Returns the row whose mac, startTime and endTime all equal the arguments, or null when none
    // matches. The SQL has no ORDER BY, so when several rows match, only the first one the cursor
    // yields is returned.
    @Override
    @Nullable
    public Object findByKeyAndTime(@NonNull final String mac, final long startTime, final long endTime,
            @NonNull final Continuation<? super SportEntity> $completion) {
        final String _sql = "SELECT * FROM SportEntity WHERE mac = ? AND startTime = ? AND endTime = ?";
        // acquire takes a statement sized for three arguments from Room's pool. It must be handed
        // back with release after the cursor is done, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, mac);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        // The cancellation signal is passed to CoroutinesRoom.execute. This lets cancelling the
        // calling coroutine also cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument marks this as a read that is not wrapped in a transaction. The
        // Callable runs away from the caller's thread, and its return value resumes $completion.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SportEntity>() {
            @Override
            public SportEntity call() throws Exception {
                // The query runs without a cancellation signal of its own here. Cancellation is
                // handled by the execute call that wraps this Callable.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before rows are read, so the
                    // mapping does not depend on the table's column order. getColumnIndexOrThrow
                    // throws if any of these seventeen names is missing from the result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatch");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                    final int _cursorIndexOfSportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTime");
                    final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
                    final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
                    final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
                    final int _cursorIndexOfAvgStride = CursorUtil.getColumnIndexOrThrow(_cursor, "avgStride");
                    final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRate");
                    final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRate");
                    final SportEntity _result;
                    // Only the first row is read, and a cursor with no rows takes the else branch
                    // and yields null. startTime and endTime are read as long, and every other
                    // numeric column is read as int.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsWatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWatch);
                        // Any non-zero stored value counts as true. For example, 1 and 2 both map
                        // to true, and only 0 maps to false.
                        _tmpIsWatch = _tmp != 0;
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        final long _tmpEndTime;
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final int _tmpStep;
                        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                        final int _tmpDistance;
                        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        final int _tmpCalories;
                        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        final int _tmpSportTime;
                        _tmpSportTime = _cursor.getInt(_cursorIndexOfSportTime);
                        final int _tmpAvgSpeed;
                        _tmpAvgSpeed = _cursor.getInt(_cursorIndexOfAvgSpeed);
                        final int _tmpAvgPace;
                        _tmpAvgPace = _cursor.getInt(_cursorIndexOfAvgPace);
                        final int _tmpAvgCadence;
                        _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
                        final int _tmpAvgStride;
                        _tmpAvgStride = _cursor.getInt(_cursorIndexOfAvgStride);
                        final int _tmpMaxHeartRate;
                        _tmpMaxHeartRate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
                        final int _tmpAvgHeartRate;
                        _tmpAvgHeartRate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
                        _result = new SportEntity(_tmpId,_tmpIsWatch,_tmpStartTime,_tmpEndTime,_tmpMac,_tmpMode,_tmpDuration,_tmpStep,_tmpDistance,_tmpCalories,_tmpSportTime,_tmpAvgSpeed,_tmpAvgPace,_tmpAvgCadence,_tmpAvgStride,_tmpMaxHeartRate,_tmpAvgHeartRate);
                    } else {
                        // A null result tells the caller that nothing matched. The caller must
                        // handle null rather than expect an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement is released, on both the success
                    // and the exception path. This keeps the pooled statement from being reused
                    // while the cursor still reads it.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Returns a Flow that emits the row for this mac with the latest endTime inside [startedAt,
    // endedAt], or null when none exists. It emits again after SportEntity changes.
    @Override
    @NonNull
    public Flow<SportEntity> observeBetween(@NonNull final String mac, final long startedAt,
            final long endedAt) {
        // BETWEEN includes both ends. With startedAt 100 and endedAt 200, endTime values 100, 150
        // and 200 all match. ORDER BY endTime DESC with LIMIT 1 then keeps only the match with the
        // largest endTime, here 200. When two rows share that endTime, which one comes first is
        // not fixed by the SQL.
        final String _sql = "SELECT * FROM SportEntity WHERE mac = ? AND endTime BETWEEN ? AND ? ORDER BY endTime DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, mac);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startedAt);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endedAt);
        // createFlow watches the SportEntity table and calls this Callable again after each change
        // to that table. Because the same bound statement is reused on every re-run, the statement
        // is not released after each query.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"SportEntity"}, new Callable<SportEntity>() {
            @Override
            public SportEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatch");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                    final int _cursorIndexOfSportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTime");
                    final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
                    final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
                    final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
                    final int _cursorIndexOfAvgStride = CursorUtil.getColumnIndexOrThrow(_cursor, "avgStride");
                    final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRate");
                    final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRate");
                    final SportEntity _result;
                    // As in findByKeyAndTime, only the first row is mapped. Thanks to the
                    // descending order and LIMIT 1, that row is the latest-ending match.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsWatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWatch);
                        _tmpIsWatch = _tmp != 0;
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        final long _tmpEndTime;
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final int _tmpStep;
                        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                        final int _tmpDistance;
                        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        final int _tmpCalories;
                        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        final int _tmpSportTime;
                        _tmpSportTime = _cursor.getInt(_cursorIndexOfSportTime);
                        final int _tmpAvgSpeed;
                        _tmpAvgSpeed = _cursor.getInt(_cursorIndexOfAvgSpeed);
                        final int _tmpAvgPace;
                        _tmpAvgPace = _cursor.getInt(_cursorIndexOfAvgPace);
                        final int _tmpAvgCadence;
                        _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
                        final int _tmpAvgStride;
                        _tmpAvgStride = _cursor.getInt(_cursorIndexOfAvgStride);
                        final int _tmpMaxHeartRate;
                        _tmpMaxHeartRate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
                        final int _tmpAvgHeartRate;
                        _tmpAvgHeartRate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
                        _result = new SportEntity(_tmpId,_tmpIsWatch,_tmpStartTime,_tmpEndTime,_tmpMac,_tmpMode,_tmpDuration,_tmpStep,_tmpDistance,_tmpCalories,_tmpSportTime,_tmpAvgSpeed,_tmpAvgPace,_tmpAvgCadence,_tmpAvgStride,_tmpMaxHeartRate,_tmpAvgHeartRate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The statement has to survive for
                    // the next re-query that a table change triggers.
                    _cursor.close();
                }
            }

            // The pooled statement is released only when this Callable is garbage-collected. That
            // is after the Flow no longer holds it, which is the only point at which no further
            // re-query can use the statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Returns every row for this mac whose endTime lies in the inclusive range [startedAt,
    // endedAt], newest endTime first. When nothing matches, the result is an empty list, never
    // null.
    @Override
    @Nullable
    public Object getBetween(@NonNull final String mac, final long startedAt, final long endedAt,
            @NonNull final Continuation<? super List<SportEntity>> $completion) {
        // This is the same filter and order as observeBetween but without LIMIT, so all matches
        // are returned. For example, endTimes 150, 120 and 200 inside [100, 200] come back in the
        // order 200, 150, 120.
        final String _sql = "SELECT * FROM SportEntity WHERE mac = ? AND endTime BETWEEN ? AND ? ORDER BY endTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, mac);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startedAt);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endedAt);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEntity>>() {
            @Override
            public List<SportEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatch");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                    final int _cursorIndexOfSportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTime");
                    final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
                    final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
                    final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
                    final int _cursorIndexOfAvgStride = CursorUtil.getColumnIndexOrThrow(_cursor, "avgStride");
                    final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRate");
                    final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRate");
                    // getCount gives the number of matching rows, so the list is sized once to
                    // hold every row it will receive.
                    final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
                    // moveToNext starts before the first row and returns false when the rows run
                    // out. An empty cursor therefore skips the loop and leaves the list empty.
                    while (_cursor.moveToNext()) {
                        final SportEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsWatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWatch);
                        _tmpIsWatch = _tmp != 0;
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        final long _tmpEndTime;
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final int _tmpStep;
                        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                        final int _tmpDistance;
                        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        final int _tmpCalories;
                        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        final int _tmpSportTime;
                        _tmpSportTime = _cursor.getInt(_cursorIndexOfSportTime);
                        final int _tmpAvgSpeed;
                        _tmpAvgSpeed = _cursor.getInt(_cursorIndexOfAvgSpeed);
                        final int _tmpAvgPace;
                        _tmpAvgPace = _cursor.getInt(_cursorIndexOfAvgPace);
                        final int _tmpAvgCadence;
                        _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
                        final int _tmpAvgStride;
                        _tmpAvgStride = _cursor.getInt(_cursorIndexOfAvgStride);
                        final int _tmpMaxHeartRate;
                        _tmpMaxHeartRate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
                        final int _tmpAvgHeartRate;
                        _tmpAvgHeartRate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
                        _item = new SportEntity(_tmpId,_tmpIsWatch,_tmpStartTime,_tmpEndTime,_tmpMac,_tmpMode,_tmpDuration,_tmpStep,_tmpDistance,_tmpCalories,_tmpSportTime,_tmpAvgSpeed,_tmpAvgPace,_tmpAvgCadence,_tmpAvgStride,_tmpMaxHeartRate,_tmpAvgHeartRate);
                        _result.add(_item);
                    }
                    // The list holds freshly built entities. Changing them later does not touch
                    // the database unless they are passed back to update.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Writes every field of the entity over the row with the same id, inside its own transaction.
    // If the id matches no row, nothing is written and no error is raised.
    @Override
    @Nullable
    public Object update(@NonNull final SportEntity entity,
            @NonNull final Continuation<? super Unit> $completion) {
        // The true argument marks this as a transactional write. The call that does not take a
        // cancellation signal is used because this write manages its own transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // begin, setTransactionSuccessful and end must stay in this order. If handle
                // throws, setTransactionSuccessful is skipped and the endTransaction call in
                // finally rolls the change back.
                __db.beginTransaction();
                try {
                    // handle binds and runs the UPDATE statement built in the constructor. Any
                    // count of changed rows it produces is not used by this method.
                    __updateAdapterOfSportEntity.handle(entity);
                    // This marks the work to be committed. It must come after the write and before
                    // endTransaction.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction always runs. It commits only if setTransactionSuccessful was
                    // reached, and otherwise rolls back.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Deletes the row matching the entity's id in its own transaction. The other fields of the
    // entity play no part in choosing the row.
    @Override
    @Nullable
    public Object delete(@NonNull final SportEntity entity,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Any exception thrown here skips setTransactionSuccessful, so the delete is
                    // rolled back in the finally block.
                    __deletionAdapterOfSportEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Adds the entity as a new row in its own transaction. If the id is 0, the database is left to
    // pick the key, and a clash with an existing id aborts and rolls back.
    @Override
    @Nullable
    public Object insert(@NonNull final SportEntity entity,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // insert runs the INSERT OR ABORT statement once. It does not write any
                    // generated id back into the entity object, so the caller's object keeps its
                    // original id.
                    __insertionAdapterOfSportEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Works like getBetween with one extra equality filter on mode. It returns all matching rows,
    // newest endTime first, and an empty list when none match.
    @Override
    @Nullable
    public Object getByTypeBetween(@NonNull final String mac, final int mode, final long startedAt,
            final long endedAt, @NonNull final Continuation<? super List<SportEntity>> $completion) {
        // The four placeholders are bound in the order mac, mode, startedAt, endedAt. Inserting a
        // new condition in the SQL means shifting every later argument index.
        final String _sql = "SELECT * FROM SportEntity WHERE mac = ? AND mode = ? AND endTime BETWEEN ? AND ? ORDER BY endTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindString(_argIndex, mac);
        _argIndex = 2;
        // mode arrives as an int but is bound with bindLong, which widens it without changing its
        // value.
        _statement.bindLong(_argIndex, mode);
        _argIndex = 3;
        _statement.bindLong(_argIndex, startedAt);
        _argIndex = 4;
        _statement.bindLong(_argIndex, endedAt);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEntity>>() {
            @Override
            public List<SportEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatch");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                    final int _cursorIndexOfSportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTime");
                    final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
                    final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
                    final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
                    final int _cursorIndexOfAvgStride = CursorUtil.getColumnIndexOrThrow(_cursor, "avgStride");
                    final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRate");
                    final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRate");
                    // The same single-allocation list sizing and row loop as getBetween apply
                    // here. The only differences are the mode condition and the four-argument
                    // statement.
                    final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SportEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsWatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWatch);
                        _tmpIsWatch = _tmp != 0;
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        final long _tmpEndTime;
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        final String _tmpMac;
                        _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final int _tmpStep;
                        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                        final int _tmpDistance;
                        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        final int _tmpCalories;
                        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        final int _tmpSportTime;
                        _tmpSportTime = _cursor.getInt(_cursorIndexOfSportTime);
                        final int _tmpAvgSpeed;
                        _tmpAvgSpeed = _cursor.getInt(_cursorIndexOfAvgSpeed);
                        final int _tmpAvgPace;
                        _tmpAvgPace = _cursor.getInt(_cursorIndexOfAvgPace);
                        final int _tmpAvgCadence;
                        _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
                        final int _tmpAvgStride;
                        _tmpAvgStride = _cursor.getInt(_cursorIndexOfAvgStride);
                        final int _tmpMaxHeartRate;
                        _tmpMaxHeartRate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
                        final int _tmpAvgHeartRate;
                        _tmpAvgHeartRate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
                        _item = new SportEntity(_tmpId,_tmpIsWatch,_tmpStartTime,_tmpEndTime,_tmpMac,_tmpMode,_tmpDuration,_tmpStep,_tmpDistance,_tmpCalories,_tmpSportTime,_tmpAvgSpeed,_tmpAvgPace,_tmpAvgCadence,_tmpAvgStride,_tmpMaxHeartRate,_tmpAvgHeartRate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Runs the interface's default implementation inside a database transaction.
    @Override
    @Nullable
    public Object smartInsertSport(@NonNull final SportEntity entity,
            @NonNull final Continuation<? super Unit> $completion) {
        // withTransaction opens a transaction on __db, then passes this DAO and the transaction's
        // continuation to the interface's default smartInsertSport. Work that code does on __db
        // inside that continuation either commits together or rolls back together if it throws.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> SportDao.DefaultImpls.smartInsertSport(SportDaoImpl.this, entity, __cont), $completion);
    }


    // Returns an empty list because every column mapped here is a primitive, a long or a String,
    // so no type converter classes are needed.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
