/*
 * Implements UserInfoDao on Room: an insertion adapter built in the constructor writes a
 * UserInfoEntity inside a transaction, replacing any conflicting row. getAll returns a Flow that
 * re-reads the whole UserInfoEntity table each time the table changes. Both methods go through the
 * database passed to the constructor.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import app.entity.UserInfoEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
  // Database shared by the insertion adapter and the getAll query.
  public final RoomDatabase __database;

  // Built once in the constructor and reused for every insert.
  public final EntityInsertionAdapter<UserInfoEntity> __insertAdapterOfUserInfoEntity;

  public UserInfoDaoImpl(final RoomDatabase __db) {
    this.__database = __db;
    this.__insertAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final UserInfoEntity entity) {
        // Positions 1 to 6 match the column list in the INSERT below; sex, age, height and weight
        // are all bound as longs.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSex());
        statement.bindLong(3, entity.getAge());
        statement.bindLong(4, entity.getHeight());
        statement.bindLong(5, entity.getWeight());
        statement.bindString(6, entity.getBirthDay());
      }

      @Override
      public String createQuery() {
        // OR REPLACE deletes a row that conflicts, for example on id, and writes this one in its
        // place, so inserting with an existing id overwrites that profile instead of failing.
        // nullif(?, 0) sends an id of 0 as NULL, letting SQLite pick the key when id is an integer
        // primary key.
        return "INSERT OR REPLACE INTO `UserInfoEntity` (`id`,`sex`,`age`,`height`,`weight`,`birthDay`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insert(final UserInfoEntity userInfo, final Continuation<? super Unit> $completion) {
    // The true flag runs the write in Room's transaction context as a suspend call.
    return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An exception from the adapter skips setTransactionSuccessful, so endTransaction rolls
        // the insert back.
        __database.beginTransaction();
        try {
          __insertAdapterOfUserInfoEntity.insert(userInfo);
          __database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __database.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits every stored profile as a list, empty when the table has none, and emits again after
  // each change to UserInfoEntity.
  @Override
  public Flow<List<UserInfoEntity>> getAll() {
    // There is no ORDER BY, so the list order is whatever SQLite returns.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM UserInfoEntity", 0);
    // false means the read needs no transaction; the table name array is what triggers a re-run on
    // change.
    return CoroutinesRoom.createFlow(__database, false, new String[] {"UserInfoEntity"}, new Callable<List<UserInfoEntity>>() {
      @Override
      public List<UserInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _columnIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _columnIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _columnIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _columnIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          // Presized to the cursor's row count; no rows gives an empty list.
          final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserInfoEntity _item;
            final int _tmpId;
            // Every column except birthDay is read as an int, matching the entity constructor.
            _tmpId = _cursor.getInt(_columnIndexOfId);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_columnIndexOfSex);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_columnIndexOfAge);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_columnIndexOfHeight);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_columnIndexOfWeight);
            final String _tmpBirthDay;
            _tmpBirthDay = _cursor.getString(_columnIndexOfBirthDay);
            _item = new UserInfoEntity(_tmpId,_tmpSex,_tmpAge,_tmpHeight,_tmpWeight,_tmpBirthDay);
            _result.add(_item);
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

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
