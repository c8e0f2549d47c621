/*
 * Implements AlarmClockDao on one RoomDatabase: the constructor prepares insert, update, delete
 * and upsert adapters plus a shared delete-all statement, and each method hands a Callable to
 * CoroutinesRoom, which runs it on Room's executors and resumes the Continuation with the result.
 * Writes run in a transaction that commits only when the adapter returns; reads map each cursor
 * row by column name into a new AlarmClockEntity. queryById instead returns a Flow that re-runs
 * its query whenever the table changes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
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

import app.entity.AlarmClockEntity;

/**
 * Room DAO for the alarm clocks mirrored from the watch.
 */
public final class AlarmClockDao_Impl implements AlarmClockDao {
    /**
     * Every statement and transaction below runs against this database; the adapters and the
     * shared statement are tied to it at construction.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AlarmClockEntity> __insertionAdapterOfAlarmClockEntity;

    private final EntityDeletionOrUpdateAdapter<AlarmClockEntity> __updateAdapterOfAlarmClockEntity;

    private final EntityDeletionOrUpdateAdapter<AlarmClockEntity> __deletionAdapterOfAlarmClockEntity;

    private final EntityUpsertionAdapter<AlarmClockEntity> __upsertionAdapterOfAlarmClockEntity;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Each adapter is built once per DAO instance and compiles its SQL on first use, then reuses
     * it.
     */
    public AlarmClockDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlarmClockEntity = new EntityInsertionAdapter<AlarmClockEntity>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is turned into NULL by nullif, so SQLite chooses the row's id; any
                // other id is stored as given, and with OR ABORT a duplicate fails with a
                // constraint error that aborts the statement.
                return "INSERT OR ABORT INTO `AlarmClockEntity` (`id`,`type`,`hour`,`minute`,`repeat`,`isOpen`,`ringSwitch`,`ringTone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlarmClockEntity entity) {
                // Parameters 1 to 8 follow the column list in createQuery; adding a column means
                // changing both.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getHour());
                statement.bindLong(4, entity.getMinute());
                statement.bindLong(5, entity.getRepeat());
                // Booleans are stored as 1 or 0 and read back with any non-zero value as true.
                final int _tmpIsOpen = entity.isOpen() ? 1 : 0;
                statement.bindLong(6, _tmpIsOpen);
                final int _tmpRingSwitch = entity.getRingSwitch() ? 1 : 0;
                statement.bindLong(7, _tmpRingSwitch);
                statement.bindLong(8, entity.getRingTone());
            }
        };
        this.__updateAdapterOfAlarmClockEntity = new EntityDeletionOrUpdateAdapter<AlarmClockEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice, in SET and in WHERE, with the same value, so update never
                // changes a row's id; an entity whose id matches no row updates nothing and raises
                // no error.
                return "UPDATE OR ABORT `AlarmClockEntity` SET `id` = ?,`type` = ?,`hour` = ?,`minute` = ?,`repeat` = ?,`isOpen` = ?,`ringSwitch` = ?,`ringTone` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlarmClockEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getHour());
                statement.bindLong(4, entity.getMinute());
                statement.bindLong(5, entity.getRepeat());
                final int _tmpIsOpen = entity.isOpen() ? 1 : 0;
                statement.bindLong(6, _tmpIsOpen);
                final int _tmpRingSwitch = entity.getRingSwitch() ? 1 : 0;
                statement.bindLong(7, _tmpRingSwitch);
                statement.bindLong(8, entity.getRingTone());
                statement.bindLong(9, entity.getId());
            }
        };
        this.__deletionAdapterOfAlarmClockEntity = new EntityDeletionOrUpdateAdapter<AlarmClockEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the entity's other fields play no part in which row is
                // removed.
                return "DELETE FROM `AlarmClockEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlarmClockEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Upsert tries the insertion adapter first and, when the insert fails on a unique
        // constraint, runs the update adapter for the same entity; other failures propagate.
        this.__upsertionAdapterOfAlarmClockEntity = new EntityUpsertionAdapter<AlarmClockEntity>(__insertionAdapterOfAlarmClockEntity, __updateAdapterOfAlarmClockEntity);
        // One compiled delete-all statement reused across calls; each acquire must be paired with
        // a release, which delete() keeps with an outer finally.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM AlarmClockEntity";
            }
        };
    }

    @Override
    public Object insert(final AlarmClockEntity entity, final Continuation<? super Unit> $completion) {
        // true makes CoroutinesRoom run the Callable on Room's transaction dispatcher.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAlarmClockEntity.insert(entity);
                    // Reached only if insert returns; if it throws, endTransaction in the finally
                    // rolls the write back and the exception reaches the caller through the
                    // Continuation.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final AlarmClockEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the UPDATE once for this entity and returns the number of
                    // affected rows, which is dropped here.
                    __updateAdapterOfAlarmClockEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<AlarmClockEntity> entities, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All rows go in under one transaction: a failure on any entity, such as a
                    // duplicate id, rolls back those already inserted. An empty list writes
                    // nothing.
                    __insertionAdapterOfAlarmClockEntity.insert(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<AlarmClockEntity>> $completion) {
        final String _sql = "SELECT * FROM AlarmClockEntity";
        // Borrows a pooled statement with no arguments; the finally below releases it after this
        // single run.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AlarmClockEntity>>() {
            @Override
            public List<AlarmClockEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    // Columns are found by name, so their order in the result doesn't matter; a
                    // missing column makes the lookup throw.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
                    final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
                    final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
                    final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
                    final int _cursorIndexOfRingSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "ringSwitch");
                    final int _cursorIndexOfRingTone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringTone");
                    // Sized to the row count; an empty table gives an empty list, never null.
                    final List<AlarmClockEntity> _result = new ArrayList<AlarmClockEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlarmClockEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final int _tmpHour;
                        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                        final int _tmpMinute;
                        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                        final int _tmpRepeat;
                        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
                        final boolean _tmpIsOpen;
                        _tmpIsOpen = _cursor.getInt(_cursorIndexOfIsOpen) != 0;
                        final boolean _tmpRingSwitch;
                        _tmpRingSwitch = _cursor.getInt(_cursorIndexOfRingSwitch) != 0;
                        final int _tmpRingTone;
                        _tmpRingTone = _cursor.getInt(_cursorIndexOfRingTone);
                        // Each row becomes a new entity; nothing is cached between calls.
                        _item = new AlarmClockEntity(_tmpId,_tmpType,_tmpHour,_tmpMinute,_tmpRepeat,_tmpIsOpen,_tmpRingSwitch,_tmpRingTone);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releasing in the finally returns the pooled statement even when mapping a
                    // row throws.
                    _stmt.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<AlarmClockEntity>> queryById(final int id) {
        final String _sql = "SELECT * FROM AlarmClockEntity WHERE id = ?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once, when the Flow is built, and that value is used for every re-run.
        _stmt.bindLong(_argIndex, id);
        // createFlow watches the AlarmClockEntity table and re-runs the Callable after each change
        // to it, emitting a fresh list each time, which is empty when no row has this id; false
        // means the read runs outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"AlarmClockEntity"}, new Callable<List<AlarmClockEntity>>() {
            @Override
            public List<AlarmClockEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
                    final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
                    final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
                    final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
                    final int _cursorIndexOfRingSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "ringSwitch");
                    final int _cursorIndexOfRingTone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringTone");
                    final List<AlarmClockEntity> _result = new ArrayList<AlarmClockEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlarmClockEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final int _tmpHour;
                        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                        final int _tmpMinute;
                        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                        final int _tmpRepeat;
                        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
                        final boolean _tmpIsOpen;
                        _tmpIsOpen = _cursor.getInt(_cursorIndexOfIsOpen) != 0;
                        final boolean _tmpRingSwitch;
                        _tmpRingSwitch = _cursor.getInt(_cursorIndexOfRingSwitch) != 0;
                        final int _tmpRingTone;
                        _tmpRingTone = _cursor.getInt(_cursorIndexOfRingTone);
                        _item = new AlarmClockEntity(_tmpId,_tmpType,_tmpHour,_tmpMinute,_tmpRepeat,_tmpIsOpen,_tmpRingSwitch,_tmpRingTone);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays bound for every later
                    // run of the Flow.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement goes back to the pool only when the Callable itself is finalized,
                // since each emission reuses it.
                _stmt.release();
            }
        });
    }

    @Override
    public Object updateAll(final List<AlarmClockEntity> entities, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple updates each entity in turn; ids with no row are skipped, and
                    // a failure rolls back the whole batch.
                    __updateAdapterOfAlarmClockEntity.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object upsert(final AlarmClockEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __upsertionAdapterOfAlarmClockEntity.upsert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object count(final Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(*) FROM AlarmClockEntity";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) always yields one row, so the 0 branch only covers a cursor with no
                    // rows.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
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
    public Object delete(final AlarmClockEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Deletes by the entity's id; an id with no row leaves the table unchanged.
                    __deletionAdapterOfAlarmClockEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired outside the transaction and released in the
                // outer finally, so it is returned for reuse even if the delete or the commit
                // fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Lists no type converters, since every column maps directly to an int or boolean field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
