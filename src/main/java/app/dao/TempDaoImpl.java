/*
 * Persists and queries TempEntity rows, each a surfaceTemp, a bodyTemp, a time and a mac, through
 * a Room database, always filtering reads by one mac. Three adapters built in the constructor hold
 * the insert, update-by-id and delete-by-id SQL, which the write methods run inside explicit
 * transactions. Suspend reads bind a pooled RoomSQLiteQuery, map the cursor on Room's executor and
 * release the query in a finally block. The two Flow reads keep their bound query and re-run it
 * whenever TempEntity changes. getSummaryInRange reduces a time window to its highest and lowest
 * bodyTemp, and smartInsert runs the interface's default body inside withTransaction through
 * upsertImpl.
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

import app.entity.TempEntity;

import kotlinx.coroutines.flow.Flow;

import app.health.model.TempMinMaxResult;

import kotlin.coroutines.Continuation;

public final class TempDaoImpl implements TempDao {
   /**
    * The one database shared by every adapter, query and transaction below.
    */
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<TempEntity> __insertionAdapterOfTempEntity;
   public final EntityDeletionOrUpdateAdapter<TempEntity> __updateAdapterOfTempEntity;

   public final EntityDeletionOrUpdateAdapter<TempEntity> __deletionAdapterOfTempEntity;

   public TempDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // nullif(?, 0) binds an id of 0 as NULL instead of storing the key 0, while a nonzero id is
      // written as given. OR ABORT turns a constraint conflict into an exception rather than an
      // overwrite.
      this.__insertionAdapterOfTempEntity = new EntityInsertionAdapter<TempEntity>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR ABORT INTO `TempEntity` (`id`,`surfaceTemp`,`bodyTemp`,`time`,`mac`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TempEntity entity) {
            // Positions match the INSERT column list: 1 id, 2 surfaceTemp, 3 bodyTemp, 4 time, 5
            // mac.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getSurfaceTemp());
            statement.bindLong(3, entity.getBodyTemp());
            statement.bindLong(4, entity.getTime());
            statement.bindString(5, entity.getMac());
         }
      };
      // Overwrites all five columns of the row whose id matches the entity's id; a missing id
      // changes nothing and raises nothing.
      this.__updateAdapterOfTempEntity = new EntityDeletionOrUpdateAdapter<TempEntity>(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `TempEntity` SET `id` = ?,`surfaceTemp` = ?,`bodyTemp` = ?,`time` = ?,`mac` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TempEntity entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getSurfaceTemp());
            statement.bindLong(3, entity.getBodyTemp());
            statement.bindLong(4, entity.getTime());
            statement.bindString(5, entity.getMac());
            // The sixth placeholder is the WHERE id, so the id is bound twice: once as the new
            // value and once as the match.
            statement.bindLong(6, entity.getId());
         }
      };
      // The row to delete is chosen by id alone; the other fields of the entity are ignored.
      this.__deletionAdapterOfTempEntity = new EntityDeletionOrUpdateAdapter<TempEntity>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `TempEntity` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TempEntity entity) {
            statement.bindLong(1, entity.getId());
         }
      };
   }

   /**
    * With only int, long and String columns, no type converters are required.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Returns the rows for mac with start <= time <= end, oldest first because of ORDER BY time
    * ASC. With rows at 300, 100 and 200 and a range of 100 to 250, the list holds the row at 100
    * then the row at 200; no match gives an empty list.
    */
   @Override
   public Object getRecordsInRange(final String mac, final long start, final long end, Continuation<? super List<TempEntity>> $completion) {
      String _sql = "SELECT * FROM TempEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      _statement.bindString(1, mac);
      _statement.bindLong(2, start);
      _statement.bindLong(3, end);
      // Cancelling the calling coroutine triggers this signal, which lets Room stop the query
      // mid-run.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<TempEntity>>() {
         @Override
         public List<TempEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(TempDaoImpl.this.__db, _statement, false, null);

            List<TempEntity> _result;
            try {
               // Looking columns up by name before the loop makes a result without one of them
               // throw at once instead of mapping wrong fields.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSurfaceTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "surfaceTemp");
               int _cursorIndexOfBodyTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyTemp");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
               // The list is sized to the row count up front and is empty, never null, when
               // nothing matches.
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  int _tmpSurfaceTemp = _cursor.getInt(_cursorIndexOfSurfaceTemp);
                  int _tmpBodyTemp = _cursor.getInt(_cursorIndexOfBodyTemp);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  String _tmpMac = _cursor.getString(_cursorIndexOfMac);
                  TempEntity _item = new TempEntity(_tmpId, _tmpSurfaceTemp, _tmpBodyTemp, _tmpTime, _tmpMac);
                  _result.add(_item);
               }
            } finally {
               // The cursor is closed first, then the pooled query goes back to Room, since a
               // one-shot suspend read never runs it again.
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * Emits the single newest row for mac whose time is inside [start, end], or null if none is,
    * and emits again whenever TempEntity changes. With rows at 90, 130 and 170 and a range of 100
    * to 150, the value is the row at 130.
    */
   @Override
   public Flow<TempEntity> observeRecordsInRange(final String mac, final long start, final long end) {
      String _sql = "SELECT * FROM TempEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      _statement.bindString(1, mac);
      _statement.bindLong(2, start);
      _statement.bindLong(3, end);
      // Listing TempEntity registers the Flow with Room's invalidation tracker, so writes to that
      // table re-run the callable.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"TempEntity"}, new Callable<TempEntity>() {
         @Override
         public TempEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(TempDaoImpl.this.__db, _statement, false, null);

            TempEntity _result = null;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSurfaceTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "surfaceTemp");
               int _cursorIndexOfBodyTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyTemp");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
               // An empty result leaves _result null, and that null is what the Flow emits.
               if (_cursor.moveToFirst()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  int _tmpSurfaceTemp = _cursor.getInt(_cursorIndexOfSurfaceTemp);
                  int _tmpBodyTemp = _cursor.getInt(_cursorIndexOfBodyTemp);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  String _tmpMac = _cursor.getString(_cursorIndexOfMac);
                  _result = new TempEntity(_tmpId, _tmpSurfaceTemp, _tmpBodyTemp, _tmpTime, _tmpMac);
               }
            } finally {
               // The statement is not released here because each later emission re-runs it with
               // the same bindings.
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
    * The newest row for mac across all time, re-emitted on every change to TempEntity, or null
    * while mac has no rows; ties on the newest time go to whichever row SQLite returns first.
    */
   @Override
   public Flow<TempEntity> observeAllRecords(final String mac) {
      String _sql = "SELECT * FROM TempEntity WHERE mac = ? ORDER BY time DESC LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindString(1, mac);
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"TempEntity"}, new Callable<TempEntity>() {
         @Override
         public TempEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(TempDaoImpl.this.__db, _statement, false, null);

            TempEntity _result = null;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSurfaceTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "surfaceTemp");
               int _cursorIndexOfBodyTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyTemp");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
               if (_cursor.moveToFirst()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  int _tmpSurfaceTemp = _cursor.getInt(_cursorIndexOfSurfaceTemp);
                  int _tmpBodyTemp = _cursor.getInt(_cursorIndexOfBodyTemp);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  String _tmpMac = _cursor.getString(_cursorIndexOfMac);
                  _result = new TempEntity(_tmpId, _tmpSurfaceTemp, _tmpBodyTemp, _tmpTime, _tmpMac);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         // Releasing only when this callable is collected keeps the pooled query out of the pool
         // while the Flow may still re-query.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Exact match on mac and time; returns null when no row has that pair, and only the first row
    * the cursor returns when several do.
    */
   @Override
   public Object findByKey(final String mac, final long ts, Continuation<? super TempEntity> $completion) {
      String _sql = "SELECT * FROM TempEntity WHERE mac = ? AND time = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      _statement.bindString(1, mac);
      _statement.bindLong(2, ts);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<TempEntity>() {
         @Override
         public TempEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(TempDaoImpl.this.__db, _statement, false, null);

            TempEntity _result = null;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSurfaceTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "surfaceTemp");
               int _cursorIndexOfBodyTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyTemp");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
               if (_cursor.moveToFirst()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  int _tmpSurfaceTemp = _cursor.getInt(_cursorIndexOfSurfaceTemp);
                  int _tmpBodyTemp = _cursor.getInt(_cursorIndexOfBodyTemp);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  String _tmpMac = _cursor.getString(_cursorIndexOfMac);
                  _result = new TempEntity(_tmpId, _tmpSurfaceTemp, _tmpBodyTemp, _tmpTime, _tmpMac);
               }
            } finally {
               _cursor.close();
               // Release follows close so the pooled query is reused only after its cursor is
               // gone.
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * An aggregate with no GROUP BY always yields exactly one row, so the result is built whenever
    * the query runs. When no row matches, both MAX and MIN are NULL and the result is
    * TempMinMaxResult(null, null); for bodyTemp values 5, 9 and 7 in the window it is (9, 5).
    * BETWEEN includes both start and end.
    */
   @Override
   public Object getSummaryInRange(final String mac, final long start, final long end, Continuation<? super TempMinMaxResult> $completion) {
      String _sql = "\n        SELECT\n            MAX(bodyTemp) as maxBodyTemp,\n            MIN(bodyTemp) as minBodyTemp \n        FROM TempEntity \n        WHERE time BETWEEN ? AND ? AND mac = ?\n    ";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      // Bind positions follow this SQL's placeholder order, start, end, then mac, unlike the other
      // queries here; moving the WHERE terms means renumbering these binds.
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindString(3, mac);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<TempMinMaxResult>() {
         @Override
         public TempMinMaxResult call() throws Exception {
            Cursor _cursor = DBUtil.query(TempDaoImpl.this.__db, _statement, false, null);

            TempMinMaxResult _result = null;
            try {
               // Positions are fixed at 0 and 1 by the order of the SELECT list, not looked up by
               // name; swapping maxBodyTemp and minBodyTemp in the SQL would swap the values.
               int _cursorIndexOfMaxBodyTemp = 0;
               int _cursorIndexOfMinBodyTemp = 1;
               if (_cursor.moveToFirst()) {
                  Integer _tmpMaxBodyTemp;
                  // isNull is checked first so that an empty window gives null rather than
                  // whatever getInt returns for NULL.
                  if (_cursor.isNull(_cursorIndexOfMaxBodyTemp)) {
                     _tmpMaxBodyTemp = null;
                  } else {
                     _tmpMaxBodyTemp = _cursor.getInt(_cursorIndexOfMaxBodyTemp);
                  }

                  Integer _tmpMinBodyTemp;
                  if (_cursor.isNull(_cursorIndexOfMinBodyTemp)) {
                     _tmpMinBodyTemp = null;
                  } else {
                     _tmpMinBodyTemp = _cursor.getInt(_cursorIndexOfMinBodyTemp);
                  }

                  _result = new TempMinMaxResult(_tmpMaxBodyTemp, _tmpMinBodyTemp);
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
    * Repository calls made inside the default body share the transaction opened by
    * withTransaction, so they all commit or all roll back.
    */
   @Override
   public Object smartInsert(final TempEntity data, Continuation<? super Unit> $completion) {
      // Runs the interface's default implementation inside a transaction
      return RoomDatabaseKt.withTransaction(this.__db, continuation -> upsertImpl(data, continuation), $completion);
   }

   /**
    * true makes Room run this callable on its transaction executor.
    */
   @Override
   public Object insert(final TempEntity item, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            TempDaoImpl.this.__db.beginTransaction();

            // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful
            // is skipped, the finally block's endTransaction rolls back, and the exception
            // propagates to the caller.
            try {
               TempDaoImpl.this.__insertionAdapterOfTempEntity.insert(item);
               TempDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               TempDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * handle's count of changed rows is not returned, so an update whose id matches no row finishes
    * silently.
    */
   @Override
   public Object update(final TempEntity item, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            TempDaoImpl.this.__db.beginTransaction();

            try {
               TempDaoImpl.this.__updateAdapterOfTempEntity.handle(item);
               TempDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               TempDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Same transaction shape as insert; a delete whose id is absent removes nothing and throws
    * nothing.
    */
   @Override
   public Object delete(final TempEntity item, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            TempDaoImpl.this.__db.beginTransaction();

            try {
               TempDaoImpl.this.__deletionAdapterOfTempEntity.handle(item);
               TempDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               TempDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Called from the smartInsert lambda; hands this DAO and the transaction's continuation to
    * TempDao.DefaultImpls.smartInsert so the interface's default body runs on this instance.
    */
   public final Object upsertImpl(final TempEntity item, Continuation continuation) {
      return TempDao.DefaultImpls.smartInsert(this, item, continuation);
   }
}
