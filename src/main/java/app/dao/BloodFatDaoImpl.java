/*
 * Stores and reads blood-fat readings (total, high and low cholesterol, triglycerides) in the
 * BloodFatEntity table through Room, with lookups keyed by a mac string and a long time. Three
 * entity adapters are built once in the constructor and turn an entity into bound SQL for insert,
 * update and delete. insert, update and delete each wrap their adapter call in a transaction run
 * as a suspend call on the shared database. Read methods acquire a pooled RoomSQLiteQuery, bind
 * arguments in placeholder order, map cursor rows back into a BloodFatEntity or a number, and
 * release the query when done. The two observe methods instead return a Flow that re-runs its
 * query whenever the table changes, so their query is kept for the life of the flow.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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

import kotlin.Unit;

import app.entity.BloodFatEntity;

import app.health.model.BloodFatStats;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodFatDaoImpl implements BloodFatDao {
  // Single database shared by every adapter and query below; all reads and writes in this class
  // run against it.
  public final RoomDatabase __database;

  // Built once in the constructor and reused for every insert call.
  public final EntityInsertionAdapter<BloodFatEntity> __insertAdapterOfBloodFatEntity;

  // Reused for every update; the stored row is matched by the entity's id.
  public final EntityDeletionOrUpdateAdapter<BloodFatEntity> __updateAdapterOfBloodFatEntity;

  // Reused for every delete; only the entity's id is used to find the row.
  public final EntityDeletionOrUpdateAdapter<BloodFatEntity> __deletionAdapterOfBloodFatEntity;

  // The adapters are created here before any DAO method can run, so the fields are always set when
  // insert, update or delete use them.
  public BloodFatDaoImpl(final RoomDatabase __db) {
    this.__database = __db;
    // The adapter supplies the INSERT text once and binds each entity's fields into it on every
    // call.
    this.__insertAdapterOfBloodFatEntity = new EntityInsertionAdapter<BloodFatEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final BloodFatEntity entity) {
        // Positions 1 to 7 follow the column list in the INSERT below; reordering one without the
        // other would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        // The measurements are written as doubles but read back with getFloat in the queries
        // below, so any precision beyond float is lost on reading.
        statement.bindDouble(2, entity.getTotalCholesterol());
        statement.bindDouble(3, entity.getHighCholesterol());
        statement.bindDouble(4, entity.getLowCholesterol());
        statement.bindDouble(5, entity.getTriglycerides());
        statement.bindLong(6, entity.getTime());
        // The mac column is what every query in this class filters on, so a reading saved under a
        // different mac string is not returned by those lookups.
        statement.bindString(7, entity.getMac());
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a new entity with id 0 does not claim key 0
        // and SQLite picks the key when id is an integer primary key; any other id is stored as
        // given. OR ABORT makes a conflict, such as a duplicate id, fail the statement with an
        // exception.
        return "INSERT OR ABORT INTO `BloodFatEntity` (`id`,`totalCholesterol`,`highCholesterol`,`lowCholesterol`,`triglycerides`,`time`,`mac`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    // Update binds all seven columns plus the id again for the WHERE clause.
    this.__updateAdapterOfBloodFatEntity = new EntityDeletionOrUpdateAdapter<BloodFatEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final BloodFatEntity entity) {
        // Parameters 1 to 7 fill the SET list in column order.
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getTotalCholesterol());
        statement.bindDouble(3, entity.getHighCholesterol());
        statement.bindDouble(4, entity.getLowCholesterol());
        statement.bindDouble(5, entity.getTriglycerides());
        statement.bindLong(6, entity.getTime());
        statement.bindString(7, entity.getMac());
        // The id is bound twice, as the new id value and as the WHERE key, so the row is found by
        // the entity's current id and its id stays the same; if no row has that id, nothing
        // changes.
        statement.bindLong(8, entity.getId());
      }

      @Override
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception instead of a partial write.
        return "UPDATE OR ABORT `BloodFatEntity` SET `id` = ?,`totalCholesterol` = ?,`highCholesterol` = ?,`lowCholesterol` = ?,`triglycerides` = ?,`time` = ?,`mac` = ? WHERE `id` = ?";
      }
    };
    this.__deletionAdapterOfBloodFatEntity = new EntityDeletionOrUpdateAdapter<BloodFatEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches by id alone, so the other fields of the passed entity need not agree
        // with the stored row.
        return "DELETE FROM `BloodFatEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BloodFatEntity entity) {
        // Only parameter 1 is bound, matching the single placeholder in the DELETE.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Adds one reading as a suspend call; the continuation receives Unit once the transaction has
  // committed.
  @Override
  public Object insert(final BloodFatEntity entity, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run this write in its transaction context; the callable's own
    // begin and end pair then brackets the insert.
    return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Beginning the transaction before the adapter call means an exception from the insert,
        // for example an OR ABORT conflict, leaves setTransactionSuccessful unreached, so
        // endTransaction rolls back.
        __database.beginTransaction();
        try {
          __insertAdapterOfBloodFatEntity.insert(entity);
          __database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on every path and commits only if setTransactionSuccessful was called above.
          __database.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row whose id equals the entity's id with all of the entity's fields.
  @Override
  public Object update(final BloodFatEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __database.beginTransaction();
        try {
          // handle returns the number of rows changed, which is discarded here, so updating an
          // entity with no stored row completes without any error.
          __updateAdapterOfBloodFatEntity.handle(entity);
          __database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __database.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row with the entity's id; as with update, a missing row is not reported.
  @Override
  public Object delete(final BloodFatEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __database.beginTransaction();
        try {
          // Same transaction pattern as insert: a failure inside handle skips
          // setTransactionSuccessful and the delete is rolled back.
          __deletionAdapterOfBloodFatEntity.handle(entity);
          __database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __database.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up the reading for an exact mac and time pair, resolving to null when none exists.
  @Override
  public Object findByKey(final String mac, final long time,
      final Continuation<? super BloodFatEntity> $completion) {
    // acquire takes a query object from Room's pool sized for 2 arguments; it must be released
    // after use, which the finally block below does.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM BloodFatEntity WHERE mac = ? AND time = ?", 2);
    int _argIndex = 1;
    // Argument indexes are 1-based and follow placeholder order: mac first, then time.
    _stmt.bindString(_argIndex, mac);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that does not need a transaction.
    return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<BloodFatEntity>() {
      @Override
      public BloodFatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
        try {
          // Column indexes are resolved by name once per run; getColumnIndexOrThrow throws if a
          // column is absent from the result.
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfTotalCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCholesterol");
          final int _columnIndexOfHighCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "highCholesterol");
          final int _columnIndexOfLowCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "lowCholesterol");
          final int _columnIndexOfTriglycerides = CursorUtil.getColumnIndexOrThrow(_cursor, "triglycerides");
          final int _columnIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _columnIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final BloodFatEntity _result;
          // If several rows share the mac and time, only the first one the cursor returns is used;
          // with no rows the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read as an int although it was written with bindLong.
            _tmpId = _cursor.getInt(_columnIndexOfId);
            final float _tmpTotalCholesterol;
            // The value is narrowed to float from the double that was written.
            _tmpTotalCholesterol = _cursor.getFloat(_columnIndexOfTotalCholesterol);
            final float _tmpHighCholesterol;
            _tmpHighCholesterol = _cursor.getFloat(_columnIndexOfHighCholesterol);
            final float _tmpLowCholesterol;
            _tmpLowCholesterol = _cursor.getFloat(_columnIndexOfLowCholesterol);
            final float _tmpTriglycerides;
            _tmpTriglycerides = _cursor.getFloat(_columnIndexOfTriglycerides);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_columnIndexOfTime);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_columnIndexOfMac);
            // Constructor arguments follow the table's column order: id, the four measurements,
            // time, then mac.
            _result = new BloodFatEntity(_tmpId,_tmpTotalCholesterol,_tmpHighCholesterol,_tmpLowCholesterol,_tmpTriglycerides,_tmpTime,_tmpMac);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally returns the query object to
          // Room's pool even if reading a row threw.
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  // Returns every reading for one mac whose time lies in the closed range from startTime to
  // endTime, oldest first.
  @Override
  public Object getRecordsInRange(final String mac, final long startTime, final long endTime,
      final Continuation<? super List<BloodFatEntity>> $completion) {
    // BETWEEN includes both ends, so a reading at exactly startTime or endTime is returned; if
    // startTime is greater than endTime no row matches and the list is empty.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM BloodFatEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time ASC", 3);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, mac);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<List<BloodFatEntity>>() {
      @Override
      public List<BloodFatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfTotalCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCholesterol");
          final int _columnIndexOfHighCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "highCholesterol");
          final int _columnIndexOfLowCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "lowCholesterol");
          final int _columnIndexOfTriglycerides = CursorUtil.getColumnIndexOrThrow(_cursor, "triglycerides");
          final int _columnIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _columnIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          // Presized to the cursor's row count; with no matches the result is an empty list, not
          // null.
          final List<BloodFatEntity> _result = new ArrayList<BloodFatEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in
          // ascending time order.
          while (_cursor.moveToNext()) {
            final BloodFatEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_columnIndexOfId);
            final float _tmpTotalCholesterol;
            _tmpTotalCholesterol = _cursor.getFloat(_columnIndexOfTotalCholesterol);
            final float _tmpHighCholesterol;
            _tmpHighCholesterol = _cursor.getFloat(_columnIndexOfHighCholesterol);
            final float _tmpLowCholesterol;
            _tmpLowCholesterol = _cursor.getFloat(_columnIndexOfLowCholesterol);
            final float _tmpTriglycerides;
            _tmpTriglycerides = _cursor.getFloat(_columnIndexOfTriglycerides);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_columnIndexOfTime);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_columnIndexOfMac);
            _item = new BloodFatEntity(_tmpId,_tmpTotalCholesterol,_tmpHighCholesterol,_tmpLowCholesterol,_tmpTriglycerides,_tmpTime,_tmpMac);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  // Emits the newest reading for the mac inside the time range, or null when there is none, and
  // emits again whenever BloodFatEntity changes.
  @Override
  public Flow<BloodFatEntity> observeRecordsInRange(final String mac, final long startTime,
      final long endTime) {
    // ORDER BY time DESC LIMIT 1 keeps just the latest reading in range. Example: readings at
    // times 100, 200 and 300 with a range of 150 to 350 yield the one at 300.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM BloodFatEntity WHERE mac = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1", 3);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, mac);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endTime);
    // The table name array tells Room what to watch; any write to BloodFatEntity triggers a fresh
    // run of call and a new emission.
    return CoroutinesRoom.createFlow(__database, false, new String[] {"BloodFatEntity"}, new Callable<BloodFatEntity>() {
      @Override
      public BloodFatEntity call() throws Exception {
        // call runs once per emission and reuses the same bound query each time.
        final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfTotalCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCholesterol");
          final int _columnIndexOfHighCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "highCholesterol");
          final int _columnIndexOfLowCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "lowCholesterol");
          final int _columnIndexOfTriglycerides = CursorUtil.getColumnIndexOrThrow(_cursor, "triglycerides");
          final int _columnIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _columnIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final BloodFatEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_columnIndexOfId);
            final float _tmpTotalCholesterol;
            _tmpTotalCholesterol = _cursor.getFloat(_columnIndexOfTotalCholesterol);
            final float _tmpHighCholesterol;
            _tmpHighCholesterol = _cursor.getFloat(_columnIndexOfHighCholesterol);
            final float _tmpLowCholesterol;
            _tmpLowCholesterol = _cursor.getFloat(_columnIndexOfLowCholesterol);
            final float _tmpTriglycerides;
            _tmpTriglycerides = _cursor.getFloat(_columnIndexOfTriglycerides);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_columnIndexOfTime);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_columnIndexOfMac);
            _result = new BloodFatEntity(_tmpId,_tmpTotalCholesterol,_tmpHighCholesterol,_tmpLowCholesterol,_tmpTriglycerides,_tmpTime,_tmpMac);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Releasing the query here instead of only closing the cursor would leave nothing to run
          // on the next emission.
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is released only with the flow.
      @Override
      public void finalize() {
        _stmt.release();
      }
    });
  }

  // Like observeRecordsInRange but with no time window: emits the latest reading for the mac, or
  // null if that mac has none.
  @Override
  public Flow<BloodFatEntity> observeAllRecords(final String mac) {
    // Only the mac is bound; ordering by time descending with LIMIT 1 picks the newest row.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM BloodFatEntity WHERE mac = ? ORDER BY time DESC LIMIT 1", 1);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, mac);
    // Room watches the whole table, so a write for another mac also re-runs this query and emits
    // its result again.
    return CoroutinesRoom.createFlow(__database, false, new String[] {"BloodFatEntity"}, new Callable<BloodFatEntity>() {
      @Override
      public BloodFatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfTotalCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCholesterol");
          final int _columnIndexOfHighCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "highCholesterol");
          final int _columnIndexOfLowCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "lowCholesterol");
          final int _columnIndexOfTriglycerides = CursorUtil.getColumnIndexOrThrow(_cursor, "triglycerides");
          final int _columnIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _columnIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final BloodFatEntity _result;
          // An empty result emits null; the flow keeps running and will emit again on the next
          // table change.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_columnIndexOfId);
            final float _tmpTotalCholesterol;
            _tmpTotalCholesterol = _cursor.getFloat(_columnIndexOfTotalCholesterol);
            final float _tmpHighCholesterol;
            _tmpHighCholesterol = _cursor.getFloat(_columnIndexOfHighCholesterol);
            final float _tmpLowCholesterol;
            _tmpLowCholesterol = _cursor.getFloat(_columnIndexOfLowCholesterol);
            final float _tmpTriglycerides;
            _tmpTriglycerides = _cursor.getFloat(_columnIndexOfTriglycerides);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_columnIndexOfTime);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_columnIndexOfMac);
            _result = new BloodFatEntity(_tmpId,_tmpTotalCholesterol,_tmpHighCholesterol,_tmpLowCholesterol,_tmpTriglycerides,_tmpTime,_tmpMac);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is released only with the flow.
      @Override
      public void finalize() {
        _stmt.release();
      }
    });
  }

  // Averages the triglycerides column over one mac's readings in the closed time range.
  @Override
  public Object averageFirst(final String mac, final long startTime, final long endTime,
      final Continuation<? super Float> $completion) {
    // AVG over no matching rows yields one row holding NULL rather than an empty result.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT AVG(triglycerides) FROM BloodFatEntity WHERE mac = ? AND time BETWEEN ? AND ?", 3);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, mac);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            // A NULL average becomes a null Float, so callers can tell no data apart from an
            // average of 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // AVG is computed as a double and narrowed to float. Example: triglycerides of 1.2
              // and 1.6 in range give 1.4.
              _result = _cursor.getFloat(0);
            }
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

  // Same as averageFirst but over the lowCholesterol column, with the same null result when no
  // reading falls in the range.
  @Override
  public Object averageSecond(final String mac, final long startTime, final long endTime,
      final Continuation<? super Float> $completion) {
    // Arguments are bound as mac, startTime, endTime to match the placeholder order.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT AVG(lowCholesterol) FROM BloodFatEntity WHERE mac = ? AND time BETWEEN ? AND ?", 3);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, mac);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            // A NULL from AVG, meaning no matching rows, becomes null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getFloat(0);
            }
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

  // Same pattern over the highCholesterol column.
  @Override
  public Object averageThird(final String mac, final long startTime, final long endTime,
      final Continuation<? super Float> $completion) {
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT AVG(highCholesterol) FROM BloodFatEntity WHERE mac = ? AND time BETWEEN ? AND ?", 3);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, mac);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            // A NULL average, from no readings in range, is returned as null rather than 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getFloat(0);
            }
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

  // Same pattern over the totalCholesterol column.
  @Override
  public Object averageFourth(final String mac, final long startTime, final long endTime,
      final Continuation<? super Float> $completion) {
    // Example: readings of 4.0, 5.0 and 6.0 in range give 5.0; a range holding none gives null.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT AVG(totalCholesterol) FROM BloodFatEntity WHERE mac = ? AND time BETWEEN ? AND ?", 3);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, mac);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getFloat(0);
            }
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

  // Finds the highest and lowest value of each of the four measurements for one mac over the
  // closed time range and returns them together as one BloodFatStats.
  @Override
  public Object getSummaryInRange(final String mac, final long startTime, final long endTime,
      final Continuation<? super BloodFatStats> $completion) {
    // The newlines and indentation inside the SQL text are only whitespace and do not change the
    // query.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            MAX(totalCholesterol) as maxTotalCholesterol,\n"
            + "            MIN(totalCholesterol) as minTotalCholesterol,\n"
            + "            MAX(triglycerides) as maxTriglycerides,\n"
            + "            MIN(triglycerides) as minTriglycerides,\n"
            + "            MAX(highCholesterol) as maxHdlCholesterol,\n"
            + "            MIN(highCholesterol) as minHdlCholesterol,\n"
            + "            MAX(lowCholesterol) as maxLdlCholesterol,\n"
            + "            MIN(lowCholesterol) as minLdlCholesterol\n"
            + "        FROM BloodFatEntity \n"
            + "        WHERE time BETWEEN ? AND ? AND mac = ?\n"
            + "    ";
    // Three placeholders, but in this SQL the time bounds come before mac.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind order follows the placeholders here, startTime, endTime and then mac, unlike the other
    // queries in this class, which bind mac first.
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, endTime);
    _argIndex = 3;
    _stmt.bindString(_argIndex, mac);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<BloodFatStats>() {
      @Override
      public BloodFatStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
        try {
          final BloodFatStats _result;
          // An aggregate without GROUP BY returns one row even when no reading matches; every
          // column then holds NULL, and these columns are read with getFloat without an isNull
          // check.
          if (_cursor.moveToFirst()) {
            final float _tmpFirst;
            // Columns are read by position in SELECT order: 0 max total, 1 min total, 2 max
            // triglycerides, 3 min triglycerides, 4 max high, 5 min high, 6 max low, 7 min low;
            // reordering the SELECT changes which value lands where.
            _tmpFirst = _cursor.getFloat(0);
            final float _tmpSecond;
            _tmpSecond = _cursor.getFloat(1);
            final float _tmpThird;
            _tmpThird = _cursor.getFloat(2);
            final float _tmpFourth;
            _tmpFourth = _cursor.getFloat(3);
            final float _tmpFifth;
            _tmpFifth = _cursor.getFloat(4);
            final float _tmpSixth;
            _tmpSixth = _cursor.getFloat(5);
            final float _tmpSeventh;
            _tmpSeventh = _cursor.getFloat(6);
            final float _tmpEight;
            _tmpEight = _cursor.getFloat(7);
            // The eight values are passed to BloodFatStats in that same column order.
            _result = new BloodFatStats(_tmpFirst,_tmpSecond,_tmpThird,_tmpFourth,_tmpFifth,_tmpSixth,_tmpSeventh,_tmpEight);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally so the pooled query is returned even if reading fails.
          _stmt.release();
        }
      }
    }, $completion);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object smartInsert(final BloodFatEntity entity, final Continuation<? super Unit> $completion) {
    // The default smartInsert runs inside one transaction, so everything it does either commits
    // together or rolls back together.
    return RoomDatabaseKt.withTransaction(__database, (__cont) -> BloodFatDao.DefaultImpls.smartInsert(BloodFatDaoImpl.this, entity, __cont),
        $completion);
  }

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
