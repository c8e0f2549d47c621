/*
 * Stores and reads BOEntity rows, each an id, a boValue, a time and a mac, in a Room database,
 * always filtering reads by one mac. The constructor builds three statement adapters (insert,
 * update by id, delete by id), and the insert, update and delete methods run them on Room's write
 * path inside an explicit transaction. Suspend reads take a pooled RoomSQLiteQuery, bind their
 * parameters, map the cursor on Room's executor through CoroutinesRoom.execute and release the
 * query once the cursor is closed. The two observe methods instead keep their bound query for the
 * life of a Flow that re-runs whenever the BOEntity table changes. smartInsert runs the
 * interface's default body inside withTransaction by way of upsertImpl.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BOEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class BoDaoImpl implements BODao {
   /**
    * The single database that every adapter, query and transaction in this class runs against.
    */
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<BOEntity> __insertionAdapterOfBOEntity;
   public final EntityDeletionOrUpdateAdapter<BOEntity> __updateAdapterOfBOEntity;

   public final EntityDeletionOrUpdateAdapter<BOEntity> __deletionAdapterOfBOEntity;

   public BoDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // With nullif(?, 0), an id of 0 is bound as NULL, so a new entity whose id is 0 does not
      // store the literal key 0; any other id is inserted as given. OR ABORT makes a conflicting
      // row, such as a repeated id, fail the statement with an exception instead of replacing the
      // existing row.
      this.__insertionAdapterOfBOEntity = new EntityInsertionAdapter<BOEntity>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR ABORT INTO `BOEntity` (`id`,`boValue`,`time`,`mac`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, BOEntity entity) {
            // Parameter positions follow the column list in the INSERT: 1 id, 2 boValue, 3 time, 4
            // mac.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getBoValue());
            statement.bindLong(3, entity.getTime());
            statement.bindString(4, entity.getMac());
         }
      };
      // Rewrites every column of the row whose id equals the entity's id, setting id to the value
      // it is matched on. If no row has that id, nothing changes and no error is raised.
      this.__updateAdapterOfBOEntity = new EntityDeletionOrUpdateAdapter<BOEntity>(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `BOEntity` SET `id` = ?,`boValue` = ?,`time` = ?,`mac` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, BOEntity entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getBoValue());
            statement.bindLong(3, entity.getTime());
            statement.bindString(4, entity.getMac());
            // The fifth placeholder belongs to the WHERE clause, so the entity's id is bound a
            // second time.
            statement.bindLong(5, entity.getId());
         }
      };
      // Only the id selects the row; the other fields of the passed entity play no part in what is
      // removed.
      this.__deletionAdapterOfBOEntity = new EntityDeletionOrUpdateAdapter<BOEntity>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `BOEntity` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, BOEntity entity) {
            statement.bindLong(1, entity.getId());
         }
      };
   }

   /**
    * Every mapped column is an int, a long or a String, so the list of needed type converters is
    * empty.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Returns each row for mac whose time lies in [start, end], both ends included: with start 100
    * and end 200, rows at 100 and 200 both match, and with start greater than end nothing matches.
    * The SQL has no ORDER BY, so the list follows whatever order SQLite yields.
    */
   @Override
   public Object getRecordsInRange(final String mac, final long start, final long end, Continuation<? super List<BOEntity>> $completion) {
      String _sql = "SELECT * FROM BOEntity WHERE mac = ? AND time BETWEEN ? AND ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      _statement.bindString(1, mac);
      _statement.bindLong(2, start);
      _statement.bindLong(3, end);
      // If the calling coroutine is cancelled, this signal lets Room cancel the running query.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // false means the read is not wrapped in a transaction; the callable runs on Room's query
      // executor and its result resumes the suspended caller through $completion.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<BOEntity>>() {
         @Override
         public List<BOEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(BoDaoImpl.this.__db, _statement, false, null);

            List<BOEntity> _result;
            try {
               // Column positions are looked up by name once, before the loop, so a result lacking
               // one of these columns throws here instead of reading the wrong values.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boValue");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
               // Sizing the list from getCount avoids regrowth; a range with no rows gives an
               // empty list, not null.
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  int _tmpBoValue = _cursor.getInt(_cursorIndexOfBoValue);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  String _tmpMac = _cursor.getString(_cursorIndexOfMac);
                  BOEntity _item = new BOEntity(_tmpId, _tmpBoValue, _tmpTime, _tmpMac);
                  _result.add(_item);
               }
            } finally {
               // The cursor is closed before the query is released back to Room's pool; after
               // release the statement must not be touched, which is why this one-shot query is
               // released here.
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * Emits only the newest row for mac inside [start, end], using ORDER BY time DESC with LIMIT 1,
    * or null when the range holds no row. With rows at times 120, 150 and 180 and a range of 100
    * to 160, the emission is the row at 150.
    */
   @Override
   public Flow<BOEntity> observeRecordsInRange(final String mac, final long start, final long end) {
      String _sql = "SELECT * FROM BOEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      _statement.bindString(1, mac);
      _statement.bindLong(2, start);
      _statement.bindLong(3, end);
      // The table name tells Room's invalidation tracker which changes should re-run the callable
      // and produce a new emission.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"BOEntity"}, new Callable<BOEntity>() {
         @Override
         public BOEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(BoDaoImpl.this.__db, _statement, false, null);

            BOEntity _result = null;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boValue");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
               // moveToFirst is false on an empty result, which leaves _result null, so the Flow
               // emits null instead of throwing.
               if (_cursor.moveToFirst()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  int _tmpBoValue = _cursor.getInt(_cursorIndexOfBoValue);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  String _tmpMac = _cursor.getString(_cursorIndexOfMac);
                  _result = new BOEntity(_tmpId, _tmpBoValue, _tmpTime, _tmpMac);
               }
            } finally {
               // Only the cursor is closed; the bound statement is kept for the next re-run.
               _cursor.close();
            }

            return _result;
         }

         // The query is reused for every emission, so it is released only when the callable is collected
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * The newest row for mac with no time bounds, re-emitted each time BOEntity changes, or null
    * when mac has no rows. If two rows share the newest time, the one emitted is whichever SQLite
    * returns first.
    */
   @Override
   public Flow<BOEntity> observeAllRecords(final String mac) {
      String _sql = "SELECT * FROM BOEntity WHERE mac = ? ORDER BY time DESC LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindString(1, mac);
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"BOEntity"}, new Callable<BOEntity>() {
         @Override
         public BOEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(BoDaoImpl.this.__db, _statement, false, null);

            BOEntity _result = null;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boValue");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
               if (_cursor.moveToFirst()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  int _tmpBoValue = _cursor.getInt(_cursorIndexOfBoValue);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  String _tmpMac = _cursor.getString(_cursorIndexOfMac);
                  _result = new BOEntity(_tmpId, _tmpBoValue, _tmpTime, _tmpMac);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         // Release is tied to collection of this callable, so the pooled query stays out of the
         // pool for as long as the Flow can still re-run it.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Looks up a row by exact mac and time and returns null when none exists. If several rows share
    * that pair, only the first one the cursor returns is mapped.
    */
   @Override
   public Object findByKey(final String mac, final long ts, Continuation<? super BOEntity> $completion) {
      String _sql = "SELECT * FROM BOEntity WHERE mac = ? AND time = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      _statement.bindString(1, mac);
      _statement.bindLong(2, ts);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<BOEntity>() {
         @Override
         public BOEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(BoDaoImpl.this.__db, _statement, false, null);

            BOEntity _result = null;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boValue");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
               if (_cursor.moveToFirst()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  int _tmpBoValue = _cursor.getInt(_cursorIndexOfBoValue);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  String _tmpMac = _cursor.getString(_cursorIndexOfMac);
                  _result = new BOEntity(_tmpId, _tmpBoValue, _tmpTime, _tmpMac);
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * DAO calls made by the default body run on the transaction that withTransaction opens, so its
    * reads and writes commit together or roll back together if it throws.
    */
   @Override
   public Object smartInsert(final BOEntity data, Continuation<? super Unit> $completion) {
      // Runs the interface's default implementation inside a transaction
      return RoomDatabaseKt.withTransaction(this.__db, continuation -> upsertImpl(data, continuation), $completion);
   }

   /**
    * true marks this work as transactional, so Room runs it on its transaction executor.
    */
   @Override
   public Object insert(final BOEntity item, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            BoDaoImpl.this.__db.beginTransaction();

            // setTransactionSuccessful is reached only if the insert returns. If it throws, as on
            // an OR ABORT conflict, endTransaction in the finally block rolls the insert back and
            // the exception reaches the caller.
            try {
               BoDaoImpl.this.__insertionAdapterOfBOEntity.insert(item);
               BoDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               BoDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * The count of changed rows that handle returns is discarded, so updating an entity whose id
    * has no row completes without error.
    */
   @Override
   public Object update(final BOEntity item, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            BoDaoImpl.this.__db.beginTransaction();

            try {
               BoDaoImpl.this.__updateAdapterOfBOEntity.handle(item);
               BoDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               BoDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Follows the same commit-or-roll-back pattern as insert; deleting an entity whose id is absent
    * changes no rows and raises nothing.
    */
   @Override
   public Object delete(final BOEntity item, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            BoDaoImpl.this.__db.beginTransaction();

            try {
               BoDaoImpl.this.__deletionAdapterOfBOEntity.handle(item);
               BoDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               BoDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Target of the smartInsert lambda: passes this DAO and the transaction's continuation to the
    * interface's DefaultImpls.smartInsert, so that default body runs against this instance.
    */
   public final Object upsertImpl(final BOEntity item, Continuation continuation) {
      return BODao.DefaultImpls.smartInsert(this, item, continuation);
   }
}
