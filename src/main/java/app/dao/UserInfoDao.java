package app.dao;

import java.util.List;

import nb.d0_2;

import app.entity.UserInfoEntity;

import rb.e_2;

import qc.d_2;

/**
 * Inserting the user profile and observing every stored profile.
 */
public interface UserInfoDao {
  Object insert(UserInfoEntity userInfo, e_2<? super d0_2> $completion);

  /**
   * Returns a stream that re-emits the full table on each change rather than a one-time read.
   */
  d_2<List<UserInfoEntity>> getAll();
}
