package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import k2.i_2;
import k2.j_2;
import k2.r_2;
import k2.u_2;

import m2.a_2;
import m2.b_2;

import nb.Unit;

import o2.k_2;

import app.entity.TempEntity;

import qc.Flow;

import app.health.model.TempMinMaxResult;

import rb.Continuation;

public final class TempDaoImpl implements TempDao {
   public final r_2 __db;
   public final j_2<TempEntity> __insertionAdapterOfTempEntity;
   public final i_2<TempEntity> __updateAdapterOfTempEntity;

   public TempDaoImpl(r_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfTempEntity = new j_2<TempEntity>(__db) {
         @Override
         public String e() {
            // As in the BO adapter, an id of 0 is written as NULL through nullif; any other id is
            // kept.
            return "INSERT OR ABORT INTO `TempEntity` (`id`,`surfaceTemp`,`bodyTemp`,`time`,`mac`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         @Override
         public void i(k_2 statement, TempEntity entity) {
            // Positions 1 to 5 follow the column list above; surfaceTemp and bodyTemp are both
            // bound as integers.
            statement.A0(1, entity.getId());
            statement.A0(2, entity.getSurfaceTemp());
            statement.A0(3, entity.getBodyTemp());
            statement.A0(4, entity.getTime());
            statement.I(5, entity.getMac());
         }
      };
      this.__updateAdapterOfTempEntity = new i_2<TempEntity>(__db) {
         @Override
         public String e() {
            // Position 6 repeats the id for the WHERE clause, so only the row with this id is
            // touched.
            return "UPDATE OR ABORT `TempEntity` SET `id` = ?,`surfaceTemp` = ?,`bodyTemp` = ?,`time` = ?,`mac` = ? WHERE `id` = ?";
         }

         @Override
         public void i(k_2 statement, TempEntity entity) {
            statement.A0(1, entity.getId());
            statement.A0(2, entity.getSurfaceTemp());
            statement.A0(3, entity.getBodyTemp());
            statement.A0(4, entity.getTime());
            statement.I(5, entity.getMac());
            // Same id as position 1; the two must stay equal or the row would be renamed to a new
            // id.
            statement.A0(6, entity.getId());
         }
      };
   }

   /**
    * No converters are needed by this entity, so the list is always empty.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object getRecordsInRange(final String mac, final long start, final long end, Continuation<? super List<TempEntity>> $completion) {
      // Unlike the BO range query, this one is ordered oldest first. BETWEEN includes both ends,
      // so start 100 and end 200 keep rows at 100 and at 200.
      String _sql = "SELECT * FROM TempEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time ASC";
      final u_2 _statement = u_2.h(_sql, 3);
      _statement.I(1, mac);
      _statement.A0(2, start);
      _statement.A0(3, end);
      // The signal lets a cancelled caller stop the read.
      CancellationSignal _cancellationSignal = b_2.a();
      return androidx.room.a_2.b(this.__db, false, _cancellationSignal, new Callable<List<TempEntity>>() {
         @Override
         public List<TempEntity> call() throws Exception {
            Cursor _cursor = b_2.c(TempDaoImpl.this.__db, _statement, false, null);

            List<TempEntity> _result;
            try {
               int _cursorIndexOfId = a_2.d(_cursor, "id");
               int _cursorIndexOfSurfaceTemp = a_2.d(_cursor, "surfaceTemp");
               int _cursorIndexOfBodyTemp = a_2.d(_cursor, "bodyTemp");
               int _cursorIndexOfTime = a_2.d(_cursor, "time");
               int _cursorIndexOfMac = a_2.d(_cursor, "mac");
               // An empty range yields an empty list, never null.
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
               // The cursor and the one-shot statement are both released even if mapping a row
               // throws.
               _cursor.close();
               _statement.m();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Flow<TempEntity> observeRecordsInRange(final String mac, final long start, final long end) {
      // Emits the single newest row in the range, or null when there is none.
      String _sql = "SELECT * FROM TempEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
      final u_2 _statement = u_2.h(_sql, 3);
      _statement.I(1, mac);
      _statement.A0(2, start);
      _statement.A0(3, end);
      // Listing TempEntity is what makes this query run again when that table changes.
      return androidx.room.a_2.a(this.__db, false, new String[]{"TempEntity"}, new Callable<TempEntity>() {
         @Override
         public TempEntity call() throws Exception {
            // The statement stays bound across emissions, so only the cursor is closed per run.
            Cursor _cursor = b_2.c(TempDaoImpl.this.__db, _statement, false, null);

            TempEntity _result = null;
            try {
               int _cursorIndexOfId = a_2.d(_cursor, "id");
               int _cursorIndexOfSurfaceTemp = a_2.d(_cursor, "surfaceTemp");
               int _cursorIndexOfBodyTemp = a_2.d(_cursor, "bodyTemp");
               int _cursorIndexOfTime = a_2.d(_cursor, "time");
               int _cursorIndexOfMac = a_2.d(_cursor, "mac");
               // An empty result stays null, and that null is emitted.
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

         // The query is reused for every emission, so it is released only when the callable is collected
         @Override
         public void finalize() {
            _statement.m();
         }
      });
   }

   @Override
   public Flow<TempEntity> observeAllRecords(final String mac) {
      // Newest row for the mac with no time bound, or null when the mac has no rows.
      String _sql = "SELECT * FROM TempEntity WHERE mac = ? ORDER BY time DESC LIMIT 1";
      final u_2 _statement = u_2.h(_sql, 1);
      _statement.I(1, mac);
      return androidx.room.a_2.a(this.__db, false, new String[]{"TempEntity"}, new Callable<TempEntity>() {
         @Override
         public TempEntity call() throws Exception {
            Cursor _cursor = b_2.c(TempDaoImpl.this.__db, _statement, false, null);

            TempEntity _result = null;
            try {
               int _cursorIndexOfId = a_2.d(_cursor, "id");
               int _cursorIndexOfSurfaceTemp = a_2.d(_cursor, "surfaceTemp");
               int _cursorIndexOfBodyTemp = a_2.d(_cursor, "bodyTemp");
               int _cursorIndexOfTime = a_2.d(_cursor, "time");
               int _cursorIndexOfMac = a_2.d(_cursor, "mac");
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

         // Released only when the callable is collected, because every emission reuses the
         // statement.
         @Override
         public void finalize() {
            _statement.m();
         }
      });
   }

   @Override
   public Object findByKey(final String mac, final long ts, Continuation<? super TempEntity> $completion) {
      // Exact time match; when rows share mac and time, only the first one is returned.
      String _sql = "SELECT * FROM TempEntity WHERE mac = ? AND time = ?";
      final u_2 _statement = u_2.h(_sql, 2);
      _statement.I(1, mac);
      _statement.A0(2, ts);
      CancellationSignal _cancellationSignal = b_2.a();
      return androidx.room.a_2.b(this.__db, false, _cancellationSignal, new Callable<TempEntity>() {
         @Override
         public TempEntity call() throws Exception {
            Cursor _cursor = b_2.c(TempDaoImpl.this.__db, _statement, false, null);

            TempEntity _result = null;
            try {
               int _cursorIndexOfId = a_2.d(_cursor, "id");
               int _cursorIndexOfSurfaceTemp = a_2.d(_cursor, "surfaceTemp");
               int _cursorIndexOfBodyTemp = a_2.d(_cursor, "bodyTemp");
               int _cursorIndexOfTime = a_2.d(_cursor, "time");
               int _cursorIndexOfMac = a_2.d(_cursor, "mac");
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
               // Used once, so released as soon as the read ends.
               _statement.m();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object getSummaryInRange(final String mac, final long start, final long end, Continuation<? super TempMinMaxResult> $completion) {
      // Placeholders here run time, time, mac, which is the reverse of the other queries; the bind
      // calls below follow that order. An aggregate with no GROUP BY always returns exactly one
      // row.
      String _sql = "\n        SELECT\n            MAX(bodyTemp) as maxBodyTemp,\n            MIN(bodyTemp) as minBodyTemp \n        FROM TempEntity \n        WHERE time BETWEEN ? AND ? AND mac = ?\n    ";
      final u_2 _statement = u_2.h(_sql, 3);
      // Position 1 is start, 2 is end, and mac is last to match the WHERE clause.
      _statement.A0(1, start);
      _statement.A0(2, end);
      _statement.I(3, mac);
      CancellationSignal _cancellationSignal = b_2.a();
      return androidx.room.a_2.b(this.__db, false, _cancellationSignal, new Callable<TempMinMaxResult>() {
         @Override
         public TempMinMaxResult call() throws Exception {
            Cursor _cursor = b_2.c(TempDaoImpl.this.__db, _statement, false, null);

            TempMinMaxResult _result = null;
            try {
               // Fixed indexes are valid because the SELECT lists maxBodyTemp first and
               // minBodyTemp second; reordering the SQL would swap them.
               int _cursorIndexOfMaxBodyTemp = 0;
               int _cursorIndexOfMinBodyTemp = 1;
               // With no matching rows, MAX and MIN return NULL, so this branch still runs and
               // yields a result holding two nulls rather than a null result.
               if (_cursor.moveToFirst()) {
                  Integer _tmpMaxBodyTemp;
                  // Checked before getInt, which would read SQL NULL as 0 and make a real 0 and
                  // "no data" look the same.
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
               // One-shot statement, released with the cursor.
               _statement.m();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object delete(final TempEntity data, Continuation<? super Unit> $completion) {
      // Runs the interface's default implementation inside a transaction
      return androidx.room.f_2.d(this.__db, continuation -> upsertImpl(data, continuation), $completion);
   }

   @Override
   public Object insert(final TempEntity item, Continuation<? super Unit> $completion) {
      // The e/C/i order matters here too: C only after a successful insert, and i always, even on
      // failure.
      return androidx.room.a_2.c(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            TempDaoImpl.this.__db.e();

            try {
               // INSERT OR ABORT: a constraint clash throws instead of replacing the existing row.
               TempDaoImpl.this.__insertionAdapterOfTempEntity.k(item);
               TempDaoImpl.this.__db.C();
               return Unit.INSTANCE;
            } finally {
               // Runs on every path so the call e opened is always closed.
               TempDaoImpl.this.__db.i();
            }
         }
      }, $completion);
   }

   @Override
   public Object update(final TempEntity item, Continuation<? super Unit> $completion) {
      return androidx.room.a_2.c(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            TempDaoImpl.this.__db.e();

            try {
               // An id with no row changes nothing and raises no error.
               TempDaoImpl.this.__updateAdapterOfTempEntity.j(item);
               TempDaoImpl.this.__db.C();
               return Unit.INSTANCE;
            } finally {
               TempDaoImpl.this.__db.i();
            }
         }
      }, $completion);
   }

   /**
    * Hands this DAO to the interface's default smartInsert so that default can use the methods
    * above.
    */
   public final Object upsertImpl(final TempEntity item, Continuation continuation) {
      return TempDao.DefaultImpls.smartInsert(this, item, continuation);
   }
}
