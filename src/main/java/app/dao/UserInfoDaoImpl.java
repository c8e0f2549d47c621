package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import k2.j_2;
import k2.r_2;
import k2.u_2;

import nb.d0_2;

import app.entity.UserInfoEntity;

import rb.e_2;

import qc.d_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
  public final r_2 __database;

  public final j_2<UserInfoEntity> __insertAdapterOfUserInfoEntity;

  public UserInfoDaoImpl(final r_2 __db) {
    this.__database = __db;
    this.__insertAdapterOfUserInfoEntity = new j_2<UserInfoEntity>(__db) {
      @Override
      public void i(final o2.k_2 statement, final UserInfoEntity entity) {
        statement.A0(1, entity.getId());
        statement.A0(2, entity.getSex());
        statement.A0(3, entity.getAge());
        statement.A0(4, entity.getHeight());
        statement.A0(5, entity.getWeight());
        statement.I(6, entity.getBirthDay());
      }

      @Override
      public String e() {
        // OR REPLACE deletes any row with the same id and writes the new one, so saving a profile
        // with an existing id overwrites it; id 0 becomes NULL and gets a fresh rowid.
        return "INSERT OR REPLACE INTO `UserInfoEntity` (`id`,`sex`,`age`,`height`,`weight`,`birthDay`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insert(final UserInfoEntity userInfo, final e_2<? super d0_2> $completion) {
    return androidx.room.a_2.c(__database, true, new Callable<d0_2>() {
      @Override
      public d0_2 call() throws Exception {
        // Begin, mark successful and end bracket the insert; an exception skips the success mark
        // and rolls the write back.
        __database.e();
        try {
          __insertAdapterOfUserInfoEntity.k(userInfo);
          __database.C();
          return d0_2.a;
        } finally {
          __database.i();
        }
      }
    }, $completion);
  }

  @Override
  public d_2<List<UserInfoEntity>> getAll() {
    // No parameters are bound, so the single statement can be re-run on every emission until the
    // flow is finalized.
    final u_2 _stmt = u_2.h("SELECT * FROM UserInfoEntity", 0);
    return androidx.room.a_2.a(__database, false, new String[] {"UserInfoEntity"}, new Callable<List<UserInfoEntity>>() {
      @Override
      public List<UserInfoEntity> call() throws Exception {
        final Cursor _cursor = m2.b_2.c(__database, _stmt, false, null);
        try {
          final int _columnIndexOfId = m2.a_2.d(_cursor, "id");
          final int _columnIndexOfSex = m2.a_2.d(_cursor, "sex");
          final int _columnIndexOfAge = m2.a_2.d(_cursor, "age");
          final int _columnIndexOfHeight = m2.a_2.d(_cursor, "height");
          final int _columnIndexOfWeight = m2.a_2.d(_cursor, "weight");
          final int _columnIndexOfBirthDay = m2.a_2.d(_cursor, "birthDay");
          // An empty table emits an empty list, not null.
          final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserInfoEntity _item;
            final int _tmpId;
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
        _stmt.m();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
