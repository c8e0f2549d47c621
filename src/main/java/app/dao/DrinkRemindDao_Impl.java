/*
 * Keeps drink reminders in the DrinkRemindEntity table. Each row holds a name resource, an hour
 * and minute, a repeat value and an on/off flag, under an id chosen by the caller. The constructor
 * builds an insert adapter that skips conflicting rows and an update adapter keyed on id. insert
 * and update each run their adapter inside their own transaction through CoroutinesRoom.execute,
 * and getAll maps every row back to an entity. upsertAll issues no SQL itself: it runs the
 * interface's default upsertAll body inside RoomDatabaseKt.withTransaction, so whatever that body
 * does on this object commits or rolls back as one unit.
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

import app.entity.DrinkRemindEntity;

/**
 * Room DAO for the drink reminders; the id is given by the caller, so inserts keep it.
 */
public final class DrinkRemindDao_Impl implements DrinkRemindDao {
    private final RoomDatabase __db;

    /**
     * Used only by insert.
     */
    private final EntityInsertionAdapter<DrinkRemindEntity> __insertionAdapterOfDrinkRemindEntity_IGNORE;

    /**
     * Used only by update, which returns the count that this adapter reports.
     */
    private final EntityDeletionOrUpdateAdapter<DrinkRemindEntity> __updateAdapterOfDrinkRemindEntity;

    public DrinkRemindDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDrinkRemindEntity_IGNORE = new EntityInsertionAdapter<DrinkRemindEntity>(__db) {
            @Override
            public String createQuery() {
                // There is no nullif here, so the caller's id is stored exactly as given,
                // including 0. OR IGNORE means that a uniqueness conflict, such as an id already
                // present, keeps the existing row and drops the new values without an error.
                return "INSERT OR IGNORE INTO `DrinkRemindEntity` (`id`,`nameRes`,`hour`,`minute`,`repeat`,`isOpen`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DrinkRemindEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getNameRes());
                statement.bindLong(3, entity.getHour());
                statement.bindLong(4, entity.getMinute());
                statement.bindLong(5, entity.getRepeat());
                // SQLite has no boolean column, so the flag is stored as 1 or 0.
                final int _tmpIsOpen = entity.isOpen() ? 1 : 0;
                statement.bindLong(6, _tmpIsOpen);
            }
        };
        this.__updateAdapterOfDrinkRemindEntity = new EntityDeletionOrUpdateAdapter<DrinkRemindEntity>(__db) {
            @Override
            public String createQuery() {
                // id is both set and matched with the same value, bound at 1 and at 7, so the key
                // never changes. Only the other five columns take the entity's values.
                return "UPDATE OR ABORT `DrinkRemindEntity` SET `id` = ?,`nameRes` = ?,`hour` = ?,`minute` = ?,`repeat` = ?,`isOpen` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DrinkRemindEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getNameRes());
                statement.bindLong(3, entity.getHour());
                statement.bindLong(4, entity.getMinute());
                statement.bindLong(5, entity.getRepeat());
                final int _tmpIsOpen = entity.isOpen() ? 1 : 0;
                statement.bindLong(6, _tmpIsOpen);
                statement.bindLong(7, entity.getId());
            }
        };
    }

    @Override
    public Object getAll(final Continuation<? super List<DrinkRemindEntity>> $completion) {
        final String _sql = "SELECT * FROM DrinkRemindEntity";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        // Cancelling the calling coroutine cancels the running query through this signal.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DrinkRemindEntity>>() {
            @Override
            public List<DrinkRemindEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfNameRes = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRes");
                    final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
                    final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
                    final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
                    final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
                    final List<DrinkRemindEntity> _result = new ArrayList<DrinkRemindEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DrinkRemindEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpNameRes;
                        _tmpNameRes = _cursor.getInt(_cursorIndexOfNameRes);
                        final int _tmpHour;
                        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                        final int _tmpMinute;
                        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                        final int _tmpRepeat;
                        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
                        final boolean _tmpIsOpen;
                        // Any non-zero stored value reads back as true. For example, 1 becomes
                        // true, 0 becomes false, and a stray 2 would also become true.
                        _tmpIsOpen = _cursor.getInt(_cursorIndexOfIsOpen) != 0;
                        _item = new DrinkRemindEntity(_tmpId,_tmpNameRes,_tmpHour,_tmpMinute,_tmpRepeat,_tmpIsOpen);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single run, together with the cursor.
                    _stmt.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final DrinkRemindEntity item, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns how many rows the UPDATE changed, and that count becomes the
                    // method's result. A result of 0 means no reminder had that id, and nothing
                    // was written.
                    final int _total = __updateAdapterOfDrinkRemindEntity.handle(item);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final DrinkRemindEntity item, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // A row skipped by OR IGNORE still counts as success here, so the transaction
                    // commits with no change.
                    __insertionAdapterOfDrinkRemindEntity_IGNORE.insert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object upsertAll(final List<DrinkRemindEntity> list, final Continuation<? super Unit> $completion) {
        // withTransaction suspends until it holds the database's transaction and then calls the
        // interface's default body with this instance. Any DAO calls that body makes on this
        // object join that one transaction, and an exception anywhere in it rolls back all of
        // them.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> DrinkRemindDao.DefaultImpls.upsertAll(DrinkRemindDao_Impl.this, list, __cont), $completion);
    }

    /**
     * All columns are ints or a boolean stored as an int, so no converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
