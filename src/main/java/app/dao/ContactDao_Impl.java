/*
 * Implements the contact table's operations on one RoomDatabase, which every method shares. The
 * constructor builds two statement adapters once: one binds a ContactEntity for insert and the
 * other binds it for delete by id. Suspending reads and writes hand a Callable to
 * CoroutinesRoom.execute, which runs it away from the caller's thread. Writes wrap their adapter
 * call in an explicit transaction. Reads turn each cursor row back into a ContactEntity.
 * observeAll returns a Flow that re-runs the same SELECT whenever the ContactEntity table is
 * written.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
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

import app.entity.ContactEntity;

/**
 * Room DAO for the contacts chosen to be synced to the watch.
 */
public final class ContactDao_Impl implements ContactDao {
    /**
     * Shared by the adapters and every query, so writes made through one method are visible to the
     * reads of the others once committed.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

    private final EntityDeletionOrUpdateAdapter<ContactEntity> __deletionAdapterOfContactEntity;

    public ContactDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so the database fills the key. Any other id
                // is inserted as given, and OR ABORT makes an id that is already present raise a
                // constraint error instead of replacing the row.
                return "INSERT OR ABORT INTO `ContactEntity` (`id`,`name`,`phone`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactEntity entity) {
                // Binding positions must follow the column list in the query: 1 id, 2 name, 3
                // phone.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getPhone());
            }
        };
        this.__deletionAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone. The name and phone of the passed entity play no
                // part, and an id with no row deletes nothing without raising an error.
                return "DELETE FROM `ContactEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    @Override
    public Object getAll(final Continuation<? super List<ContactEntity>> $completion) {
        final String _sql = "SELECT * FROM ContactEntity";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        // Tied to the coroutine, so cancelling the caller also stops a query that is still
        // running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContactEntity>>() {
            @Override
            public List<ContactEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    // Column positions are looked up by name once per run. A renamed or missing
                    // column throws here instead of silently reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    // Sized from the row count. An empty table gives an empty list, not null.
                    final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ContactEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpPhone;
                        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        _item = new ContactEntity(_tmpId,_tmpName,_tmpPhone);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement serves a single run, so it goes back to Room's pool as soon as
                    // the cursor is closed.
                    _stmt.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<ContactEntity> list, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list is written in one transaction. For example, if the third of five
                // entities has an id already stored, ABORT throws and setTransactionSuccessful is
                // skipped. endTransaction then rolls back the first two as well, leaving the table
                // unchanged.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfContactEntity.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final ContactEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfContactEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<ContactEntity>> observeAll() {
        final String _sql = "SELECT * FROM ContactEntity";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array tells Room which writes invalidate this query. Each insertAll or delete
        // re-runs the Callable, and the Flow emits a fresh full list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"ContactEntity"}, new Callable<List<ContactEntity>>() {
            @Override
            public List<ContactEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ContactEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpPhone;
                        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        _item = new ContactEntity(_tmpId,_tmpName,_tmpPhone);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The statement must outlive each emission
                    // because the Flow executes it again on every change.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the shared statement only when this Callable object is itself
                // collected, since every re-run needs it.
                _stmt.release();
            }
        });
    }

    /**
     * Every column maps straight to an int or a String, so no type converters are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
