/*
 * Declares storage for user profile records: a suspend insert and a Flow of every stored record.
 */
package app.dao;

import java.util.List;

import kotlin.Unit;

import app.entity.UserInfoEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface UserInfoDao {
  Object insert(UserInfoEntity userInfo, Continuation<? super Unit> $completion);

  Flow<List<UserInfoEntity>> getAll();
}
