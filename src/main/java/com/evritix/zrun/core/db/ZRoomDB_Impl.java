package com.evritix.zrun.core.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import app.dao.AlarmClockDao_Impl;
import app.dao.BODao;
import app.dao.BPDao;
import app.dao.BloodFatDao;
import app.dao.BloodFatDaoImpl;
import app.dao.BloodPressureDaoImpl;
import app.dao.BloodSugarDao;
import app.dao.BloodSugarDao_Impl;
import app.dao.BoDaoImpl;
import app.dao.ContactDao;
import app.dao.ContactDao_Impl;
import app.dao.DrinkRemindDao;
import app.dao.DrinkRemindDao_Impl;
import app.dao.HeartRateDao;
import app.dao.HeartRateDaoImpl;
import app.dao.SleepDao;
import app.dao.SleepDaoImpl;
import app.dao.SportDao;
import app.dao.SportDao2;
import app.dao.SportDaoImpl;
import dao.StepDao;
import app.dao.StepDao_Impl;
import app.dao.TempDao;
import app.dao.TempDaoImpl;
import app.dao.UricAcidDao;
import app.dao.UricAcidDaoImpl;
import app.dao.UserInfoDao;
import app.dao.UserInfoDaoImpl;

import k2.r_2;

import o2.g_2;

/**
 * Database implementation for the fourteen entity tables. It supplies the open callback that
 * builds and checks the schema, the change tracker over those tables, the auto-migrations, the
 * converter map, and one lazily created DAO per interface.
 */
@SuppressWarnings("unchecked")
public final class ZRoomDB_Impl extends ZRoomDB {
  /**
   * Every DAO field is volatile because the getters read it outside the lock. A thread that sees a
   * non-null value also sees the finished object, not a half-constructed one.
   */
  public volatile UserInfoDao _userInfoDao;

  public volatile HeartRateDao _heartRateDao;

  public volatile SportDao2 _sportDao2;

  public volatile ContactDao _contactDao;

  public volatile StepDao _stepDao;

  public volatile TempDao _tempDao;

  public volatile SleepDao _sleepDao;

  public volatile BPDao _bPDao;

  public volatile BODao _bODao;

  public volatile BloodFatDao _bloodFatDao;

  public volatile BloodSugarDao _bloodSugarDao;

  public volatile DrinkRemindDao _drinkRemindDao;

  public volatile SportDao _sportDao;

  public volatile UricAcidDao _uricAcidDao;

  @Override
  public o2.h_2 h(k2.g_2 configuration) {
    final k2.t_2 _openCallback = new k2.t_2(configuration, new k2.t_2.b_2(5) {
      @Override
      public void a(g_2 db) {
        // Every statement uses IF NOT EXISTS, so running creation on a file that already holds
        // some tables leaves them as they are.
        db.F("CREATE TABLE IF NOT EXISTS `AlarmClockEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `ringSwitch` INTEGER NOT NULL, `ringTone` INTEGER NOT NULL)");
        db.F("CREATE TABLE IF NOT EXISTS `StepEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `cal` INTEGER NOT NULL, `time` INTEGER NOT NULL, `sportTime` INTEGER NOT NULL, `mac` TEXT NOT NULL, `model` INTEGER NOT NULL)");
        // The name, columns and order of this index must equal the index expected for StepEntity
        // in the validation step. If only one side changes, validation reports a mismatch on the
        // next open.
        db.F("CREATE INDEX IF NOT EXISTS `index_StepEntity_id_time` ON `StepEntity` (`id`, `time`)");
        db.F("CREATE TABLE IF NOT EXISTS `ContactEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL)");
        // Unlike the other tables, this id has no AUTOINCREMENT and its primary key is declared
        // apart. Callers must supply the id, and a second row with the same id breaks the primary
        // key.
        db.F("CREATE TABLE IF NOT EXISTS `DrinkRemindEntity` (`id` INTEGER NOT NULL, `nameRes` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.F("CREATE TABLE IF NOT EXISTS `UserInfoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `birthDay` TEXT NOT NULL)");
        db.F("CREATE TABLE IF NOT EXISTS `BOEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `boValue` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        // The same pairing applies to this index and the one expected for BOEntity in validation.
        db.F("CREATE INDEX IF NOT EXISTS `index_BOEntity_id_time` ON `BOEntity` (`id`, `time`)");
        db.F("CREATE TABLE IF NOT EXISTS `HeartRateEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hrValue` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        // The same pairing applies to this index and the one expected for HeartRateEntity in
        // validation.
        db.F("CREATE INDEX IF NOT EXISTS `index_HeartRateEntity_id_time` ON `HeartRateEntity` (`id`, `time`)");
        db.F("CREATE TABLE IF NOT EXISTS `BPEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systolic` INTEGER NOT NULL, `diastolic` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        // The same pairing applies to this index and the one expected for BPEntity in validation.
        db.F("CREATE INDEX IF NOT EXISTS `index_BPEntity_id_time` ON `BPEntity` (`id`, `time`)");
        db.F("CREATE TABLE IF NOT EXISTS `SleepEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        // The same pairing applies to this index and the one expected for SleepEntity in
        // validation.
        db.F("CREATE INDEX IF NOT EXISTS `index_SleepEntity_id_time` ON `SleepEntity` (`id`, `time`)");
        db.F("CREATE TABLE IF NOT EXISTS `SportEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isWatch` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `mac` TEXT NOT NULL, `mode` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `step` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `sportTime` INTEGER NOT NULL, `avgSpeed` INTEGER NOT NULL, `avgPace` INTEGER NOT NULL, `avgCadence` INTEGER NOT NULL, `avgStride` INTEGER NOT NULL, `maxHeartRate` INTEGER NOT NULL, `avgHeartRate` INTEGER NOT NULL)");
        db.F("CREATE TABLE IF NOT EXISTS `TempEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `surfaceTemp` INTEGER NOT NULL, `bodyTemp` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        // REAL here must match the "REAL" type listed for bsValue in validation. Writing INTEGER
        // on either side alone fails the check.
        db.F("CREATE TABLE IF NOT EXISTS `BloodSugarEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bsValue` REAL NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        // All four measurement columns are REAL, and each is listed as "REAL" in validation.
        db.F("CREATE TABLE IF NOT EXISTS `BloodFatEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `totalCholesterol` REAL NOT NULL, `highCholesterol` REAL NOT NULL, `lowCholesterol` REAL NOT NULL, `triglycerides` REAL NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        db.F("CREATE TABLE IF NOT EXISTS `UricAcidEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uacValue` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        // The master table is created after the entity tables and is never in the drop list. It
        // survives a full drop and only its single row is overwritten.
        db.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity literal is the same string passed as the first trailing constructor
        // argument below. Change both together whenever the schema changes. INSERT OR REPLACE on
        // the fixed id 42 keeps a single row however often creation runs.
        db.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c98831d56c2e3f22de51f455e55215cc')");
      }

      @Override
      public void b(g_2 db) {
        // The drop list names the same fourteen tables as the create list and the change tracker.
        // A table added to one list must be added to all three.
        db.F("DROP TABLE IF EXISTS `AlarmClockEntity`");
        db.F("DROP TABLE IF EXISTS `StepEntity`");
        db.F("DROP TABLE IF EXISTS `ContactEntity`");
        db.F("DROP TABLE IF EXISTS `DrinkRemindEntity`");
        db.F("DROP TABLE IF EXISTS `UserInfoEntity`");
        db.F("DROP TABLE IF EXISTS `BOEntity`");
        db.F("DROP TABLE IF EXISTS `HeartRateEntity`");
        db.F("DROP TABLE IF EXISTS `BPEntity`");
        db.F("DROP TABLE IF EXISTS `SleepEntity`");
        db.F("DROP TABLE IF EXISTS `SportEntity`");
        db.F("DROP TABLE IF EXISTS `TempEntity`");
        db.F("DROP TABLE IF EXISTS `BloodSugarEntity`");
        db.F("DROP TABLE IF EXISTS `BloodFatEntity`");
        db.F("DROP TABLE IF EXISTS `UricAcidEntity`");
        // Registered callbacks run only after every entity table is gone. A null list is skipped,
        // and an empty list does nothing.
        final List<? extends r_2.b_2> _callbacks = ZRoomDB_Impl.this.h;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(g_2 db) {
        // Forwards to each registered callback in list order. Nothing runs when the list is null.
        final List<? extends r_2.b_2> _callbacks = ZRoomDB_Impl.this.h;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(g_2 db) {
        // The database is stored and passed on before any callback runs, so callbacks already see
        // the stored value.
        ZRoomDB_Impl.this.a = db;
        ZRoomDB_Impl.this.x(db);
        final List<? extends r_2.b_2> _callbacks = ZRoomDB_Impl.this.h;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(g_2 db) {
      }

      @Override
      public void f(g_2 db) {
        m2.b_2.b(db);
      }

      // Compares each table's expected columns, foreign keys and indices against what the open
      // database holds. It returns at the first table that differs, so one call reports only that
      // table. The order below sets which table is reported first.
      @Override
      public k2.t_2.c_2 g(g_2 db) {
        final HashMap<String, m2.d_2.a_2> _columnsAlarmClockEntity = new HashMap<String, m2.d_2.a_2>(8);
        // In each table, id is the only column with 1 in the fourth argument and every other
        // column has 0. The expected set therefore treats id as the sole key column. All columns
        // carry true for the third argument, matching NOT NULL in the create statements.
        _columnsAlarmClockEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAlarmClockEntity.put("type", new m2.d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("hour", new m2.d_2.a_2("hour", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("minute", new m2.d_2.a_2("minute", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("repeat", new m2.d_2.a_2("repeat", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("isOpen", new m2.d_2.a_2("isOpen", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("ringSwitch", new m2.d_2.a_2("ringSwitch", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("ringTone", new m2.d_2.a_2("ringTone", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the create statement declares no foreign keys and no indices
        // for this table. An empty expected set still has to equal what is found.
        final HashSet<m2.d_2.c_2> _foreignKeysAlarmClockEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesAlarmClockEntity = new HashSet<m2.d_2.e_2>(0);
        final m2.d_2 _infoAlarmClockEntity = new m2.d_2("AlarmClockEntity", _columnsAlarmClockEntity, _foreignKeysAlarmClockEntity, _indicesAlarmClockEntity);
        final m2.d_2 _existingAlarmClockEntity = m2.d_2.a(db, "AlarmClockEntity");
        if (!_infoAlarmClockEntity.equals(_existingAlarmClockEntity)) {
          // The message names the entity class and prints both descriptions, so a mismatch shows
          // the expected and found schema side by side.
          return new k2.t_2.c_2(false, "AlarmClockEntity(com.evritix.zrun.core.db.entities.AlarmClockEntity).\n"
                  + " Expected:\n" + _infoAlarmClockEntity + "\n"
                  + " Found:\n" + _existingAlarmClockEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsStepEntity = new HashMap<String, m2.d_2.a_2>(8);
        _columnsStepEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsStepEntity.put("step", new m2.d_2.a_2("step", "INTEGER", true, 0, null, 1));
        _columnsStepEntity.put("distance", new m2.d_2.a_2("distance", "INTEGER", true, 0, null, 1));
        _columnsStepEntity.put("cal", new m2.d_2.a_2("cal", "INTEGER", true, 0, null, 1));
        _columnsStepEntity.put("time", new m2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsStepEntity.put("sportTime", new m2.d_2.a_2("sportTime", "INTEGER", true, 0, null, 1));
        _columnsStepEntity.put("mac", new m2.d_2.a_2("mac", "TEXT", true, 0, null, 1));
        _columnsStepEntity.put("model", new m2.d_2.a_2("model", "INTEGER", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysStepEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesStepEntity = new HashSet<m2.d_2.e_2>(1);
        // The index is non-unique, and both columns are ascending, matching the plain CREATE INDEX
        // statement with no sort order.
        _indicesStepEntity.add(new m2.d_2.e_2("index_StepEntity_id_time", false, Arrays.asList("id", "time"), Arrays.asList("ASC", "ASC")));
        final m2.d_2 _infoStepEntity = new m2.d_2("StepEntity", _columnsStepEntity, _foreignKeysStepEntity, _indicesStepEntity);
        final m2.d_2 _existingStepEntity = m2.d_2.a(db, "StepEntity");
        if (!_infoStepEntity.equals(_existingStepEntity)) {
          return new k2.t_2.c_2(false, "StepEntity(com.evritix.zrun.core.db.entities.StepEntity).\n"
                  + " Expected:\n" + _infoStepEntity + "\n"
                  + " Found:\n" + _existingStepEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsContactEntity = new HashMap<String, m2.d_2.a_2>(3);
        _columnsContactEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsContactEntity.put("name", new m2.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsContactEntity.put("phone", new m2.d_2.a_2("phone", "TEXT", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysContactEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesContactEntity = new HashSet<m2.d_2.e_2>(0);
        final m2.d_2 _infoContactEntity = new m2.d_2("ContactEntity", _columnsContactEntity, _foreignKeysContactEntity, _indicesContactEntity);
        final m2.d_2 _existingContactEntity = m2.d_2.a(db, "ContactEntity");
        if (!_infoContactEntity.equals(_existingContactEntity)) {
          return new k2.t_2.c_2(false, "ContactEntity(com.evritix.zrun.core.db.entities.ContactEntity).\n"
                  + " Expected:\n" + _infoContactEntity + "\n"
                  + " Found:\n" + _existingContactEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsDrinkRemindEntity = new HashMap<String, m2.d_2.a_2>(6);
        // id has key position 1 here even though the table lacks AUTOINCREMENT. The comparison
        // checks key position and not autoincrement.
        _columnsDrinkRemindEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDrinkRemindEntity.put("nameRes", new m2.d_2.a_2("nameRes", "INTEGER", true, 0, null, 1));
        _columnsDrinkRemindEntity.put("hour", new m2.d_2.a_2("hour", "INTEGER", true, 0, null, 1));
        _columnsDrinkRemindEntity.put("minute", new m2.d_2.a_2("minute", "INTEGER", true, 0, null, 1));
        _columnsDrinkRemindEntity.put("repeat", new m2.d_2.a_2("repeat", "INTEGER", true, 0, null, 1));
        _columnsDrinkRemindEntity.put("isOpen", new m2.d_2.a_2("isOpen", "INTEGER", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysDrinkRemindEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesDrinkRemindEntity = new HashSet<m2.d_2.e_2>(0);
        final m2.d_2 _infoDrinkRemindEntity = new m2.d_2("DrinkRemindEntity", _columnsDrinkRemindEntity, _foreignKeysDrinkRemindEntity, _indicesDrinkRemindEntity);
        final m2.d_2 _existingDrinkRemindEntity = m2.d_2.a(db, "DrinkRemindEntity");
        if (!_infoDrinkRemindEntity.equals(_existingDrinkRemindEntity)) {
          return new k2.t_2.c_2(false, "DrinkRemindEntity(com.evritix.zrun.core.db.entities.DrinkRemindEntity).\n"
                  + " Expected:\n" + _infoDrinkRemindEntity + "\n"
                  + " Found:\n" + _existingDrinkRemindEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsUserInfoEntity = new HashMap<String, m2.d_2.a_2>(6);
        _columnsUserInfoEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserInfoEntity.put("sex", new m2.d_2.a_2("sex", "INTEGER", true, 0, null, 1));
        _columnsUserInfoEntity.put("age", new m2.d_2.a_2("age", "INTEGER", true, 0, null, 1));
        _columnsUserInfoEntity.put("height", new m2.d_2.a_2("height", "INTEGER", true, 0, null, 1));
        _columnsUserInfoEntity.put("weight", new m2.d_2.a_2("weight", "INTEGER", true, 0, null, 1));
        _columnsUserInfoEntity.put("birthDay", new m2.d_2.a_2("birthDay", "TEXT", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysUserInfoEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesUserInfoEntity = new HashSet<m2.d_2.e_2>(0);
        final m2.d_2 _infoUserInfoEntity = new m2.d_2("UserInfoEntity", _columnsUserInfoEntity, _foreignKeysUserInfoEntity, _indicesUserInfoEntity);
        final m2.d_2 _existingUserInfoEntity = m2.d_2.a(db, "UserInfoEntity");
        if (!_infoUserInfoEntity.equals(_existingUserInfoEntity)) {
          return new k2.t_2.c_2(false, "UserInfoEntity(com.evritix.zrun.core.db.entities.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfoEntity + "\n"
                  + " Found:\n" + _existingUserInfoEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsBOEntity = new HashMap<String, m2.d_2.a_2>(4);
        _columnsBOEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBOEntity.put("boValue", new m2.d_2.a_2("boValue", "INTEGER", true, 0, null, 1));
        _columnsBOEntity.put("time", new m2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsBOEntity.put("mac", new m2.d_2.a_2("mac", "TEXT", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysBOEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesBOEntity = new HashSet<m2.d_2.e_2>(1);
        _indicesBOEntity.add(new m2.d_2.e_2("index_BOEntity_id_time", false, Arrays.asList("id", "time"), Arrays.asList("ASC", "ASC")));
        final m2.d_2 _infoBOEntity = new m2.d_2("BOEntity", _columnsBOEntity, _foreignKeysBOEntity, _indicesBOEntity);
        final m2.d_2 _existingBOEntity = m2.d_2.a(db, "BOEntity");
        if (!_infoBOEntity.equals(_existingBOEntity)) {
          return new k2.t_2.c_2(false, "BOEntity(com.evritix.zrun.core.db.entities.BOEntity).\n"
                  + " Expected:\n" + _infoBOEntity + "\n"
                  + " Found:\n" + _existingBOEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsHeartRateEntity = new HashMap<String, m2.d_2.a_2>(4);
        _columnsHeartRateEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHeartRateEntity.put("hrValue", new m2.d_2.a_2("hrValue", "INTEGER", true, 0, null, 1));
        _columnsHeartRateEntity.put("time", new m2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsHeartRateEntity.put("mac", new m2.d_2.a_2("mac", "TEXT", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysHeartRateEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesHeartRateEntity = new HashSet<m2.d_2.e_2>(1);
        _indicesHeartRateEntity.add(new m2.d_2.e_2("index_HeartRateEntity_id_time", false, Arrays.asList("id", "time"), Arrays.asList("ASC", "ASC")));
        final m2.d_2 _infoHeartRateEntity = new m2.d_2("HeartRateEntity", _columnsHeartRateEntity, _foreignKeysHeartRateEntity, _indicesHeartRateEntity);
        final m2.d_2 _existingHeartRateEntity = m2.d_2.a(db, "HeartRateEntity");
        if (!_infoHeartRateEntity.equals(_existingHeartRateEntity)) {
          return new k2.t_2.c_2(false, "HeartRateEntity(com.evritix.zrun.core.db.entities.HeartRateEntity).\n"
                  + " Expected:\n" + _infoHeartRateEntity + "\n"
                  + " Found:\n" + _existingHeartRateEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsBPEntity = new HashMap<String, m2.d_2.a_2>(5);
        _columnsBPEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBPEntity.put("systolic", new m2.d_2.a_2("systolic", "INTEGER", true, 0, null, 1));
        _columnsBPEntity.put("diastolic", new m2.d_2.a_2("diastolic", "INTEGER", true, 0, null, 1));
        _columnsBPEntity.put("time", new m2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsBPEntity.put("mac", new m2.d_2.a_2("mac", "TEXT", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysBPEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesBPEntity = new HashSet<m2.d_2.e_2>(1);
        _indicesBPEntity.add(new m2.d_2.e_2("index_BPEntity_id_time", false, Arrays.asList("id", "time"), Arrays.asList("ASC", "ASC")));
        final m2.d_2 _infoBPEntity = new m2.d_2("BPEntity", _columnsBPEntity, _foreignKeysBPEntity, _indicesBPEntity);
        final m2.d_2 _existingBPEntity = m2.d_2.a(db, "BPEntity");
        if (!_infoBPEntity.equals(_existingBPEntity)) {
          return new k2.t_2.c_2(false, "BPEntity(com.evritix.zrun.core.db.entities.BPEntity).\n"
                  + " Expected:\n" + _infoBPEntity + "\n"
                  + " Found:\n" + _existingBPEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsSleepEntity = new HashMap<String, m2.d_2.a_2>(5);
        _columnsSleepEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSleepEntity.put("type", new m2.d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsSleepEntity.put("duration", new m2.d_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsSleepEntity.put("time", new m2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsSleepEntity.put("mac", new m2.d_2.a_2("mac", "TEXT", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysSleepEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesSleepEntity = new HashSet<m2.d_2.e_2>(1);
        _indicesSleepEntity.add(new m2.d_2.e_2("index_SleepEntity_id_time", false, Arrays.asList("id", "time"), Arrays.asList("ASC", "ASC")));
        final m2.d_2 _infoSleepEntity = new m2.d_2("SleepEntity", _columnsSleepEntity, _foreignKeysSleepEntity, _indicesSleepEntity);
        final m2.d_2 _existingSleepEntity = m2.d_2.a(db, "SleepEntity");
        if (!_infoSleepEntity.equals(_existingSleepEntity)) {
          return new k2.t_2.c_2(false, "SleepEntity(com.evritix.zrun.core.db.entities.SleepEntity).\n"
                  + " Expected:\n" + _infoSleepEntity + "\n"
                  + " Found:\n" + _existingSleepEntity);
        }
        // The initial capacity of 17 equals the column count of SportEntity, the widest table.
        final HashMap<String, m2.d_2.a_2> _columnsSportEntity = new HashMap<String, m2.d_2.a_2>(17);
        _columnsSportEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSportEntity.put("isWatch", new m2.d_2.a_2("isWatch", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("startTime", new m2.d_2.a_2("startTime", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("endTime", new m2.d_2.a_2("endTime", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("mac", new m2.d_2.a_2("mac", "TEXT", true, 0, null, 1));
        _columnsSportEntity.put("mode", new m2.d_2.a_2("mode", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("duration", new m2.d_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("step", new m2.d_2.a_2("step", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("distance", new m2.d_2.a_2("distance", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("calories", new m2.d_2.a_2("calories", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("sportTime", new m2.d_2.a_2("sportTime", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("avgSpeed", new m2.d_2.a_2("avgSpeed", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("avgPace", new m2.d_2.a_2("avgPace", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("avgCadence", new m2.d_2.a_2("avgCadence", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("avgStride", new m2.d_2.a_2("avgStride", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("maxHeartRate", new m2.d_2.a_2("maxHeartRate", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("avgHeartRate", new m2.d_2.a_2("avgHeartRate", "INTEGER", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysSportEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesSportEntity = new HashSet<m2.d_2.e_2>(0);
        final m2.d_2 _infoSportEntity = new m2.d_2("SportEntity", _columnsSportEntity, _foreignKeysSportEntity, _indicesSportEntity);
        final m2.d_2 _existingSportEntity = m2.d_2.a(db, "SportEntity");
        if (!_infoSportEntity.equals(_existingSportEntity)) {
          return new k2.t_2.c_2(false, "SportEntity(com.evritix.zrun.core.db.entities.SportEntity).\n"
                  + " Expected:\n" + _infoSportEntity + "\n"
                  + " Found:\n" + _existingSportEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsTempEntity = new HashMap<String, m2.d_2.a_2>(5);
        _columnsTempEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTempEntity.put("surfaceTemp", new m2.d_2.a_2("surfaceTemp", "INTEGER", true, 0, null, 1));
        _columnsTempEntity.put("bodyTemp", new m2.d_2.a_2("bodyTemp", "INTEGER", true, 0, null, 1));
        _columnsTempEntity.put("time", new m2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsTempEntity.put("mac", new m2.d_2.a_2("mac", "TEXT", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysTempEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesTempEntity = new HashSet<m2.d_2.e_2>(0);
        final m2.d_2 _infoTempEntity = new m2.d_2("TempEntity", _columnsTempEntity, _foreignKeysTempEntity, _indicesTempEntity);
        final m2.d_2 _existingTempEntity = m2.d_2.a(db, "TempEntity");
        if (!_infoTempEntity.equals(_existingTempEntity)) {
          return new k2.t_2.c_2(false, "TempEntity(com.evritix.zrun.core.db.entities.TempEntity).\n"
                  + " Expected:\n" + _infoTempEntity + "\n"
                  + " Found:\n" + _existingTempEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsBloodSugarEntity = new HashMap<String, m2.d_2.a_2>(4);
        _columnsBloodSugarEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBloodSugarEntity.put("bsValue", new m2.d_2.a_2("bsValue", "REAL", true, 0, null, 1));
        _columnsBloodSugarEntity.put("time", new m2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsBloodSugarEntity.put("mac", new m2.d_2.a_2("mac", "TEXT", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysBloodSugarEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesBloodSugarEntity = new HashSet<m2.d_2.e_2>(0);
        final m2.d_2 _infoBloodSugarEntity = new m2.d_2("BloodSugarEntity", _columnsBloodSugarEntity, _foreignKeysBloodSugarEntity, _indicesBloodSugarEntity);
        final m2.d_2 _existingBloodSugarEntity = m2.d_2.a(db, "BloodSugarEntity");
        if (!_infoBloodSugarEntity.equals(_existingBloodSugarEntity)) {
          return new k2.t_2.c_2(false, "BloodSugarEntity(com.evritix.zrun.core.db.entities.BloodSugarEntity).\n"
                  + " Expected:\n" + _infoBloodSugarEntity + "\n"
                  + " Found:\n" + _existingBloodSugarEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsBloodFatEntity = new HashMap<String, m2.d_2.a_2>(7);
        _columnsBloodFatEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBloodFatEntity.put("totalCholesterol", new m2.d_2.a_2("totalCholesterol", "REAL", true, 0, null, 1));
        _columnsBloodFatEntity.put("highCholesterol", new m2.d_2.a_2("highCholesterol", "REAL", true, 0, null, 1));
        _columnsBloodFatEntity.put("lowCholesterol", new m2.d_2.a_2("lowCholesterol", "REAL", true, 0, null, 1));
        _columnsBloodFatEntity.put("triglycerides", new m2.d_2.a_2("triglycerides", "REAL", true, 0, null, 1));
        _columnsBloodFatEntity.put("time", new m2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsBloodFatEntity.put("mac", new m2.d_2.a_2("mac", "TEXT", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysBloodFatEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesBloodFatEntity = new HashSet<m2.d_2.e_2>(0);
        final m2.d_2 _infoBloodFatEntity = new m2.d_2("BloodFatEntity", _columnsBloodFatEntity, _foreignKeysBloodFatEntity, _indicesBloodFatEntity);
        final m2.d_2 _existingBloodFatEntity = m2.d_2.a(db, "BloodFatEntity");
        if (!_infoBloodFatEntity.equals(_existingBloodFatEntity)) {
          return new k2.t_2.c_2(false, "BloodFatEntity(com.evritix.zrun.core.db.entities.BloodFatEntity).\n"
                  + " Expected:\n" + _infoBloodFatEntity + "\n"
                  + " Found:\n" + _existingBloodFatEntity);
        }
        final HashMap<String, m2.d_2.a_2> _columnsUricAcidEntity = new HashMap<String, m2.d_2.a_2>(4);
        _columnsUricAcidEntity.put("id", new m2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUricAcidEntity.put("uacValue", new m2.d_2.a_2("uacValue", "INTEGER", true, 0, null, 1));
        _columnsUricAcidEntity.put("time", new m2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsUricAcidEntity.put("mac", new m2.d_2.a_2("mac", "TEXT", true, 0, null, 1));
        final HashSet<m2.d_2.c_2> _foreignKeysUricAcidEntity = new HashSet<m2.d_2.c_2>(0);
        final HashSet<m2.d_2.e_2> _indicesUricAcidEntity = new HashSet<m2.d_2.e_2>(0);
        final m2.d_2 _infoUricAcidEntity = new m2.d_2("UricAcidEntity", _columnsUricAcidEntity, _foreignKeysUricAcidEntity, _indicesUricAcidEntity);
        final m2.d_2 _existingUricAcidEntity = m2.d_2.a(db, "UricAcidEntity");
        if (!_infoUricAcidEntity.equals(_existingUricAcidEntity)) {
          return new k2.t_2.c_2(false, "UricAcidEntity(com.evritix.zrun.core.db.entities.UricAcidEntity).\n"
                  + " Expected:\n" + _infoUricAcidEntity + "\n"
                  + " Found:\n" + _existingUricAcidEntity);
        }
        // Reached only when all fourteen tables matched. A valid result carries no message.
        return new k2.t_2.c_2(true, null);
      }
    }, "c98831d56c2e3f22de51f455e55215cc", "4ec6384e02045780429ebff2cbc9c102");
    // The configuration's first two values and the open callback are combined into the helper's
    // configuration before the factory is asked for a helper.
    final o2.h_2.b_2 _sqliteConfig = o2.h_2.b_2.a(configuration.a).c(configuration.b).b(_openCallback).a();
    final o2.h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker g() {
    // Both maps are empty because no shadow tables and no views are declared. The tracker watches
    // only the plain table names listed. Those names must match the created names exactly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AlarmClockEntity","StepEntity","ContactEntity","DrinkRemindEntity","UserInfoEntity","BOEntity","HeartRateEntity","BPEntity","SleepEntity","SportEntity","TempEntity","BloodSugarEntity","BloodFatEntity","UricAcidEntity");
  }

  @Override
  public List<l2.a_2> j(Map<Class<Object>, Object> autoMigrationSpecs) {
    final List<l2.a_2> _autoMigrations = new ArrayList<l2.a_2>();
    // The order in the list is kept as written: First, Second, Third.
    _autoMigrations.add(new migration.FirstAutoMigration());
    _autoMigrations.add(new migration.SecondAutoMigration());
    _autoMigrations.add(new migration.ThirdAutoMigration());
    return _autoMigrations;
  }

  @Override
  public Set<Class<Object>> p() {
    // An empty set means no auto-migration here asks for a spec instance. This is consistent with
    // the spec map going unused above.
    final Set<Class<Object>> _autoMigrationSpecs = new HashSet<Class<Object>>();
    return _autoMigrationSpecs;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    // The map is keyed by DAO interface and holds the converters each implementation reports. A
    // new DAO getter needs a matching entry here.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SportDao is paired with AlarmClockDao_Impl here, the same class the SportDao getter
    // constructs.
    _typeConvertersMap.put(SportDao.class, AlarmClockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepDao.class, StepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrinkRemindDao.class, DrinkRemindDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BODao.class, BoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateDao.class, HeartRateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BPDao.class, BloodPressureDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SleepDao.class, SleepDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SportDao2.class, SportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TempDao.class, TempDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BloodSugarDao.class, BloodSugarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodFatDao.class, BloodFatDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UricAcidDao.class, UricAcidDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * This is double-checked lazy creation. The fast path reads the volatile field without locking,
   * and the second null check under the lock on this instance stops two threads from each building
   * an implementation. At most one instance is made per database object, and once set the field is
   * never cleared.
   */
  @Override
  public SportDao sportDao() {
    if (_sportDao != null) {
      return _sportDao;
    } else {
      synchronized(this) {
        if(_sportDao == null) {
          // The SportDao getter builds an AlarmClockDao_Impl. The converter map above uses the
          // same pairing.
          _sportDao = new AlarmClockDao_Impl(this);
        }
        return _sportDao;
      }
    }
  }

  /**
   * This getter follows the same lazy pattern as sportDao, and the lock is shared with every other
   * getter through this instance.
   */
  @Override
  public BloodFatDao bloodFatDao() {
    if (_bloodFatDao != null) {
      return _bloodFatDao;
    } else {
      synchronized(this) {
        if(_bloodFatDao == null) {
          _bloodFatDao = new BloodFatDaoImpl(this);
        }
        return _bloodFatDao;
      }
    }
  }

  @Override
  public BloodSugarDao bloodSugarDao() {
    if (_bloodSugarDao != null) {
      return _bloodSugarDao;
    } else {
      synchronized(this) {
        if(_bloodSugarDao == null) {
          _bloodSugarDao = new BloodSugarDao_Impl(this);
        }
        return _bloodSugarDao;
      }
    }
  }

  @Override
  public BODao boDao() {
    if (_bODao != null) {
      return _bODao;
    } else {
      synchronized(this) {
        if(_bODao == null) {
          _bODao = new BoDaoImpl(this);
        }
        return _bODao;
      }
    }
  }

  @Override
  public BPDao bpDao() {
    if (_bPDao != null) {
      return _bPDao;
    } else {
      synchronized(this) {
        if(_bPDao == null) {
          _bPDao = new BloodPressureDaoImpl(this);
        }
        return _bPDao;
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public DrinkRemindDao drinkRemindDao() {
    if (_drinkRemindDao != null) {
      return _drinkRemindDao;
    } else {
      synchronized(this) {
        if(_drinkRemindDao == null) {
          _drinkRemindDao = new DrinkRemindDao_Impl(this);
        }
        return _drinkRemindDao;
      }
    }
  }

  @Override
  public HeartRateDao heartRateDao() {
    if (_heartRateDao != null) {
      return _heartRateDao;
    } else {
      synchronized(this) {
        if(_heartRateDao == null) {
          _heartRateDao = new HeartRateDaoImpl(this);
        }
        return _heartRateDao;
      }
    }
  }

  @Override
  public SleepDao sleepDao() {
    if (_sleepDao != null) {
      return _sleepDao;
    } else {
      synchronized(this) {
        if(_sleepDao == null) {
          _sleepDao = new SleepDaoImpl(this);
        }
        return _sleepDao;
      }
    }
  }

  @Override
  public SportDao2 sportDao2() {
    if (_sportDao2 != null) {
      return _sportDao2;
    } else {
      synchronized(this) {
        if(_sportDao2 == null) {
          // SportDao2 is built from SportDaoImpl, which is separate from the SportDao getter and
          // its field.
          _sportDao2 = new SportDaoImpl(this);
        }
        return _sportDao2;
      }
    }
  }

  @Override
  public StepDao stepDao() {
    if (_stepDao != null) {
      return _stepDao;
    } else {
      synchronized(this) {
        if(_stepDao == null) {
          // StepDao comes from the dao package while its implementation comes from app.dao, so the
          // interface and the implementation live in different packages.
          _stepDao = new StepDao_Impl(this);
        }
        return _stepDao;
      }
    }
  }

  @Override
  public TempDao tempDao() {
    if (_tempDao != null) {
      return _tempDao;
    } else {
      synchronized(this) {
        if(_tempDao == null) {
          _tempDao = new TempDaoImpl(this);
        }
        return _tempDao;
      }
    }
  }

  @Override
  public UricAcidDao uricAcidDao() {
    if (_uricAcidDao != null) {
      return _uricAcidDao;
    } else {
      synchronized(this) {
        if(_uricAcidDao == null) {
          _uricAcidDao = new UricAcidDaoImpl(this);
        }
        return _uricAcidDao;
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDaoImpl(this);
        }
        return _userInfoDao;
      }
    }
  }
}
