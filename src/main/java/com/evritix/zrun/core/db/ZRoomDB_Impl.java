/*
 * Supplies the concrete Room database behind ZRoomDB. It creates, drops, validates and clears
 * fourteen tables, and hands out one lazily built DAO for each. Room first calls createOpenHelper.
 * The helper it returns drives the delegate: on a fresh file the delegate creates the tables, on
 * an older file it runs migrations followed by schema validation, and on every open it stores the
 * connection and starts invalidation tracking. The same table names appear in five lists:
 * creation, dropping, validation, clearing and the tracker. The DAO getters use this instance as
 * their shared lock and cache each DAO in a volatile field.
 */
package com.evritix.zrun.core.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AlarmClockDao;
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
import app.dao.SportDaoImpl;
import app.dao.StepDao;
import app.dao.StepDao_Impl;
import app.dao.TempDao;
import app.dao.TempDaoImpl;
import app.dao.UricAcidDao;
import app.dao.UricAcidDaoImpl;
import app.dao.UserInfoDao;
import app.dao.UserInfoDaoImpl;

/**
 * Each abstract DAO accessor of ZRoomDB is implemented here by returning a cached instance of a
 * matching implementation class, constructed with this database as its only argument; the
 * unchecked-warning suppression covers the whole class.
 */
@SuppressWarnings("unchecked")
public final class ZRoomDB_Impl extends ZRoomDB {
  /**
   * Holds the UserInfoDao once userInfoDao has built it and is null before that; like every DAO
   * field below it is volatile, so a thread that reads a non-null value outside the lock also sees
   * the fully constructed object.
   */
  public volatile UserInfoDao _userInfoDao;

  public volatile HeartRateDao _heartRateDao;

  /**
   * Filled only by the getter sportDao2, whose name carries the same trailing 2 as this field.
   */
  public volatile SportDao _sportDao2;

  public volatile ContactDao _contactDao;

  public volatile StepDao _stepDao;

  public volatile TempDao _tempDao;

  public volatile SleepDao _sleepDao;

  /**
   * Filled by bpDao with a BloodPressureDaoImpl, so the interface, field and implementation names
   * differ.
   */
  public volatile BPDao _bPDao;

  /**
   * Filled by boDao with a BoDaoImpl; note the differing case between BODao, _bODao and BoDaoImpl.
   */
  public volatile BODao _bODao;

  public volatile BloodFatDao _bloodFatDao;

  public volatile BloodSugarDao _bloodSugarDao;

  public volatile DrinkRemindDao _drinkRemindDao;

  public volatile AlarmClockDao _alarmClockDao;

  public volatile UricAcidDao _uricAcidDao;

  /**
   * Builds the open helper through which every create, upgrade and open of the database file
   * passes, wiring the delegate below in as its callback.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is the schema version Room compares with the file's stored version to choose
    // between creating, migrating or just opening. For example, a file stored at version 4 becomes
    // version 5 only if a migration path from 4 to 5 exists or destructive fallback is enabled.
    // The first hash passed after the delegate must equal the one written to room_master_table in
    // createAllTables, and the second is accepted in its place for older files.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs only on a new file, before onCreate, and lays down the full version 5 schema in one
      // pass.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so rerunning against a partly built file skips what
        // is already there instead of failing; tables declared AUTOINCREMENT never reuse a deleted
        // row's id, because SQLite keeps the highest id issued in sqlite_sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmClockEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `ringSwitch` INTEGER NOT NULL, `ringTone` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StepEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `cal` INTEGER NOT NULL, `time` INTEGER NOT NULL, `sportTime` INTEGER NOT NULL, `mac` TEXT NOT NULL, `model` INTEGER NOT NULL)");
        // StepEntity, BOEntity, HeartRateEntity, BPEntity and SleepEntity each get a non-unique
        // index on (id, time), while SportEntity, TempEntity and the remaining tables get none;
        // onValidateSchema expects exactly this split.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_StepEntity_id_time` ON `StepEntity` (`id`, `time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL)");
        // DrinkRemindEntity is the only table whose integer key lacks AUTOINCREMENT; it is still
        // the rowid, but SQLite may reuse ids freed by deleting the highest rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DrinkRemindEntity` (`id` INTEGER NOT NULL, `nameRes` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `birthDay` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BOEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `boValue` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BOEntity_id_time` ON `BOEntity` (`id`, `time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HeartRateEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hrValue` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_HeartRateEntity_id_time` ON `HeartRateEntity` (`id`, `time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BPEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systolic` INTEGER NOT NULL, `diastolic` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BPEntity_id_time` ON `BPEntity` (`id`, `time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SleepEntity_id_time` ON `SleepEntity` (`id`, `time`)");
        // SportEntity records startTime and endTime instead of a single time column and has no
        // index, with seventeen columns in all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SportEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isWatch` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `mac` TEXT NOT NULL, `mode` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `step` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `sportTime` INTEGER NOT NULL, `avgSpeed` INTEGER NOT NULL, `avgPace` INTEGER NOT NULL, `avgCadence` INTEGER NOT NULL, `avgStride` INTEGER NOT NULL, `maxHeartRate` INTEGER NOT NULL, `avgHeartRate` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TempEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `surfaceTemp` INTEGER NOT NULL, `bodyTemp` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        // BloodSugarEntity and BloodFatEntity store their readings as REAL; every other reading
        // column in this schema is INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BloodSugarEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bsValue` REAL NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BloodFatEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `totalCholesterol` REAL NOT NULL, `highCholesterol` REAL NOT NULL, `lowCholesterol` REAL NOT NULL, `triglycerides` REAL NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UricAcidEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uacValue` INTEGER NOT NULL, `time` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
        // room_master_table is absent from dropAllTables, clearAllTables and the invalidation
        // tracker, so it survives a destructive reset; INSERT OR REPLACE on its fixed id keeps it
        // to a single row however often this runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash that each later open compares with the first hash given to
        // RoomOpenHelper; a file whose hash matches neither that one nor the legacy hash fails to
        // open instead of being used with a mismatched schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c98831d56c2e3f22de51f455e55215cc')");
      }

      // Used when Room falls back to a destructive reset, after which createAllTables runs again
      // on the emptied file.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the fourteen entity tables in the order they were created; room_master_table stays
        // and is rewritten by the following createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `AlarmClockEntity`");
        db.execSQL("DROP TABLE IF EXISTS `StepEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ContactEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DrinkRemindEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UserInfoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BOEntity`");
        db.execSQL("DROP TABLE IF EXISTS `HeartRateEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BPEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SportEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TempEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BloodSugarEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BloodFatEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UricAcidEntity`");
        // Callbacks hear of the destructive migration only after every drop has succeeded, since a
        // failing DROP throws before this point; the null check lets a database without a callback
        // list skip the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = ZRoomDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Room calls this after createAllTables has built the schema on a new file, so registered
      // callbacks see every table already in place.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = ZRoomDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is initialised and before callbacks run, so
        // anything those steps do through this RoomDatabase finds the open database rather than an
        // unset field.
        ZRoomDB_Impl.this.mDatabase = db;
        // Sets up invalidation tracking on this connection for the table names given in
        // createInvalidationTracker, and runs on every open ahead of the user callbacks.
        ZRoomDB_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = ZRoomDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Nothing needs tidying after migrations, so this hook is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run; the tracker below declares
        // no shadow tables, so on this schema there is normally nothing for it to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the tables one at a time in a fixed order, building the expected columns and
      // indices and comparing them with TableInfo.read on the live file. The first table that
      // differs ends the method with a false result whose message shows Expected and Found, and
      // later tables are not checked. Room runs this after migrations and treats false as a failed
      // migration.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives name, SQL type, NOT NULL, and primary-key position, which is 1 for id
        // and 0 for every other column; the map capacity equals the column count and only sizes
        // the map.
        final HashMap<String, TableInfo.Column> _columnsAlarmClockEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsAlarmClockEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAlarmClockEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("ringSwitch", new TableInfo.Column("ringSwitch", "INTEGER", true, 0, null, 1));
        _columnsAlarmClockEntity.put("ringTone", new TableInfo.Column("ringTone", "INTEGER", true, 0, null, 1));
        // Empty foreign-key and index sets mean the live table must have none either, so an extra
        // index found on disk also counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmClockEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmClockEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmClockEntity = new TableInfo("AlarmClockEntity", _columnsAlarmClockEntity, _foreignKeysAlarmClockEntity, _indicesAlarmClockEntity);
        // TableInfo.read inspects the live schema of this table; a table missing from the file
        // reads back with no columns, so it also fails the comparison below.
        final TableInfo _existingAlarmClockEntity = TableInfo.read(db, "AlarmClockEntity");
        if (!_infoAlarmClockEntity.equals(_existingAlarmClockEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AlarmClockEntity(com.evritix.zrun.core.db.entities.AlarmClockEntity).\n"
                  + " Expected:\n" + _infoAlarmClockEntity + "\n"
                  + " Found:\n" + _existingAlarmClockEntity);
        }
        // Example: if a migration created StepEntity without index_StepEntity_id_time, the
        // expected set below holds one index and the read set holds none. The comparison then
        // fails here and the result is false with the StepEntity message, while AlarmClockEntity
        // above has already passed.
        final HashMap<String, TableInfo.Column> _columnsStepEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsStepEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStepEntity.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, 1));
        _columnsStepEntity.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
        _columnsStepEntity.put("cal", new TableInfo.Column("cal", "INTEGER", true, 0, null, 1));
        _columnsStepEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsStepEntity.put("sportTime", new TableInfo.Column("sportTime", "INTEGER", true, 0, null, 1));
        _columnsStepEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
        _columnsStepEntity.put("model", new TableInfo.Column("model", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepEntity = new HashSet<TableInfo.Index>(1);
        // The index is non-unique with both columns ascending, matching the CREATE INDEX statement
        // in createAllTables; changing only one of the two fails validation.
        _indicesStepEntity.add(new TableInfo.Index("index_StepEntity_id_time", false, Arrays.asList("id", "time"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoStepEntity = new TableInfo("StepEntity", _columnsStepEntity, _foreignKeysStepEntity, _indicesStepEntity);
        final TableInfo _existingStepEntity = TableInfo.read(db, "StepEntity");
        if (!_infoStepEntity.equals(_existingStepEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StepEntity(com.evritix.zrun.core.db.entities.StepEntity).\n"
                  + " Expected:\n" + _infoStepEntity + "\n"
                  + " Found:\n" + _existingStepEntity);
        }
        // ContactEntity's name and phone are expected as TEXT NOT NULL, so a migration that leaves
        // either column nullable fails here.
        final HashMap<String, TableInfo.Column> _columnsContactEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsContactEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContactEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsContactEntity.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactEntity = new TableInfo("ContactEntity", _columnsContactEntity, _foreignKeysContactEntity, _indicesContactEntity);
        final TableInfo _existingContactEntity = TableInfo.read(db, "ContactEntity");
        if (!_infoContactEntity.equals(_existingContactEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactEntity(com.evritix.zrun.core.db.entities.ContactEntity).\n"
                  + " Expected:\n" + _infoContactEntity + "\n"
                  + " Found:\n" + _existingContactEntity);
        }
        // DrinkRemindEntity's id is still expected at primary-key position 1 although it lacks
        // AUTOINCREMENT, because TableInfo does not record AUTOINCREMENT and both key forms
        // compare alike.
        final HashMap<String, TableInfo.Column> _columnsDrinkRemindEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsDrinkRemindEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDrinkRemindEntity.put("nameRes", new TableInfo.Column("nameRes", "INTEGER", true, 0, null, 1));
        _columnsDrinkRemindEntity.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
        _columnsDrinkRemindEntity.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
        _columnsDrinkRemindEntity.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, null, 1));
        _columnsDrinkRemindEntity.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrinkRemindEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrinkRemindEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrinkRemindEntity = new TableInfo("DrinkRemindEntity", _columnsDrinkRemindEntity, _foreignKeysDrinkRemindEntity, _indicesDrinkRemindEntity);
        final TableInfo _existingDrinkRemindEntity = TableInfo.read(db, "DrinkRemindEntity");
        if (!_infoDrinkRemindEntity.equals(_existingDrinkRemindEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DrinkRemindEntity(com.evritix.zrun.core.db.entities.DrinkRemindEntity).\n"
                  + " Expected:\n" + _infoDrinkRemindEntity + "\n"
                  + " Found:\n" + _existingDrinkRemindEntity);
        }
        // birthDay is this table's only TEXT column; unlike the reading tables that follow,
        // UserInfoEntity has no mac or time column.
        final HashMap<String, TableInfo.Column> _columnsUserInfoEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsUserInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserInfoEntity.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
        _columnsUserInfoEntity.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
        _columnsUserInfoEntity.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsUserInfoEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsUserInfoEntity.put("birthDay", new TableInfo.Column("birthDay", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoEntity = new TableInfo("UserInfoEntity", _columnsUserInfoEntity, _foreignKeysUserInfoEntity, _indicesUserInfoEntity);
        final TableInfo _existingUserInfoEntity = TableInfo.read(db, "UserInfoEntity");
        if (!_infoUserInfoEntity.equals(_existingUserInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfoEntity(com.evritix.zrun.core.db.entities.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfoEntity + "\n"
                  + " Found:\n" + _existingUserInfoEntity);
        }
        // From here on the reading tables share id, time and mac columns; BOEntity adds a single
        // integer value and the (id, time) index.
        final HashMap<String, TableInfo.Column> _columnsBOEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsBOEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBOEntity.put("boValue", new TableInfo.Column("boValue", "INTEGER", true, 0, null, 1));
        _columnsBOEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsBOEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBOEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBOEntity = new HashSet<TableInfo.Index>(1);
        _indicesBOEntity.add(new TableInfo.Index("index_BOEntity_id_time", false, Arrays.asList("id", "time"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBOEntity = new TableInfo("BOEntity", _columnsBOEntity, _foreignKeysBOEntity, _indicesBOEntity);
        final TableInfo _existingBOEntity = TableInfo.read(db, "BOEntity");
        if (!_infoBOEntity.equals(_existingBOEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BOEntity(com.evritix.zrun.core.db.entities.BOEntity).\n"
                  + " Expected:\n" + _infoBOEntity + "\n"
                  + " Found:\n" + _existingBOEntity);
        }
        // HeartRateEntity has the same four-column shape as BOEntity and differs only in the value
        // column's name, so a migration that renames hrValue fails at this check, not the previous
        // one.
        final HashMap<String, TableInfo.Column> _columnsHeartRateEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsHeartRateEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHeartRateEntity.put("hrValue", new TableInfo.Column("hrValue", "INTEGER", true, 0, null, 1));
        _columnsHeartRateEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsHeartRateEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartRateEntity = new HashSet<TableInfo.Index>(1);
        _indicesHeartRateEntity.add(new TableInfo.Index("index_HeartRateEntity_id_time", false, Arrays.asList("id", "time"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoHeartRateEntity = new TableInfo("HeartRateEntity", _columnsHeartRateEntity, _foreignKeysHeartRateEntity, _indicesHeartRateEntity);
        final TableInfo _existingHeartRateEntity = TableInfo.read(db, "HeartRateEntity");
        if (!_infoHeartRateEntity.equals(_existingHeartRateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HeartRateEntity(com.evritix.zrun.core.db.entities.HeartRateEntity).\n"
                  + " Expected:\n" + _infoHeartRateEntity + "\n"
                  + " Found:\n" + _existingHeartRateEntity);
        }
        // BPEntity keeps two value columns, systolic and diastolic, and carries the (id, time)
        // index, giving five columns and one index.
        final HashMap<String, TableInfo.Column> _columnsBPEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsBPEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBPEntity.put("systolic", new TableInfo.Column("systolic", "INTEGER", true, 0, null, 1));
        _columnsBPEntity.put("diastolic", new TableInfo.Column("diastolic", "INTEGER", true, 0, null, 1));
        _columnsBPEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsBPEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBPEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBPEntity = new HashSet<TableInfo.Index>(1);
        _indicesBPEntity.add(new TableInfo.Index("index_BPEntity_id_time", false, Arrays.asList("id", "time"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBPEntity = new TableInfo("BPEntity", _columnsBPEntity, _foreignKeysBPEntity, _indicesBPEntity);
        final TableInfo _existingBPEntity = TableInfo.read(db, "BPEntity");
        if (!_infoBPEntity.equals(_existingBPEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BPEntity(com.evritix.zrun.core.db.entities.BPEntity).\n"
                  + " Expected:\n" + _infoBPEntity + "\n"
                  + " Found:\n" + _existingBPEntity);
        }
        // SleepEntity pairs type and duration with time and mac and is the last table in this
        // order that is expected to have the (id, time) index.
        final HashMap<String, TableInfo.Column> _columnsSleepEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsSleepEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSleepEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsSleepEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsSleepEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsSleepEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepEntity = new HashSet<TableInfo.Index>(1);
        _indicesSleepEntity.add(new TableInfo.Index("index_SleepEntity_id_time", false, Arrays.asList("id", "time"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSleepEntity = new TableInfo("SleepEntity", _columnsSleepEntity, _foreignKeysSleepEntity, _indicesSleepEntity);
        final TableInfo _existingSleepEntity = TableInfo.read(db, "SleepEntity");
        if (!_infoSleepEntity.equals(_existingSleepEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepEntity(com.evritix.zrun.core.db.entities.SleepEntity).\n"
                  + " Expected:\n" + _infoSleepEntity + "\n"
                  + " Found:\n" + _existingSleepEntity);
        }
        // SportEntity's expected map has seventeen columns and no index; the capacity of 17
        // matches that count.
        final HashMap<String, TableInfo.Column> _columnsSportEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsSportEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSportEntity.put("isWatch", new TableInfo.Column("isWatch", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
        _columnsSportEntity.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("sportTime", new TableInfo.Column("sportTime", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("avgSpeed", new TableInfo.Column("avgSpeed", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("avgPace", new TableInfo.Column("avgPace", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("avgCadence", new TableInfo.Column("avgCadence", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("avgStride", new TableInfo.Column("avgStride", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("maxHeartRate", new TableInfo.Column("maxHeartRate", "INTEGER", true, 0, null, 1));
        _columnsSportEntity.put("avgHeartRate", new TableInfo.Column("avgHeartRate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportEntity = new TableInfo("SportEntity", _columnsSportEntity, _foreignKeysSportEntity, _indicesSportEntity);
        final TableInfo _existingSportEntity = TableInfo.read(db, "SportEntity");
        if (!_infoSportEntity.equals(_existingSportEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SportEntity(com.evritix.zrun.core.db.entities.SportEntity).\n"
                  + " Expected:\n" + _infoSportEntity + "\n"
                  + " Found:\n" + _existingSportEntity);
        }
        // TempEntity holds surfaceTemp and bodyTemp as INTEGER and is expected to have no index.
        final HashMap<String, TableInfo.Column> _columnsTempEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTempEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTempEntity.put("surfaceTemp", new TableInfo.Column("surfaceTemp", "INTEGER", true, 0, null, 1));
        _columnsTempEntity.put("bodyTemp", new TableInfo.Column("bodyTemp", "INTEGER", true, 0, null, 1));
        _columnsTempEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTempEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempEntity = new TableInfo("TempEntity", _columnsTempEntity, _foreignKeysTempEntity, _indicesTempEntity);
        final TableInfo _existingTempEntity = TableInfo.read(db, "TempEntity");
        if (!_infoTempEntity.equals(_existingTempEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TempEntity(com.evritix.zrun.core.db.entities.TempEntity).\n"
                  + " Expected:\n" + _infoTempEntity + "\n"
                  + " Found:\n" + _existingTempEntity);
        }
        // bsValue is expected as REAL; TableInfo compares column type affinity, so a migration
        // that created it as INTEGER fails here.
        final HashMap<String, TableInfo.Column> _columnsBloodSugarEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsBloodSugarEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBloodSugarEntity.put("bsValue", new TableInfo.Column("bsValue", "REAL", true, 0, null, 1));
        _columnsBloodSugarEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsBloodSugarEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodSugarEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodSugarEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodSugarEntity = new TableInfo("BloodSugarEntity", _columnsBloodSugarEntity, _foreignKeysBloodSugarEntity, _indicesBloodSugarEntity);
        final TableInfo _existingBloodSugarEntity = TableInfo.read(db, "BloodSugarEntity");
        if (!_infoBloodSugarEntity.equals(_existingBloodSugarEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BloodSugarEntity(com.evritix.zrun.core.db.entities.BloodSugarEntity).\n"
                  + " Expected:\n" + _infoBloodSugarEntity + "\n"
                  + " Found:\n" + _existingBloodSugarEntity);
        }
        // BloodFatEntity holds four REAL values plus the shared time and mac columns, seven
        // columns with no index.
        final HashMap<String, TableInfo.Column> _columnsBloodFatEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsBloodFatEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBloodFatEntity.put("totalCholesterol", new TableInfo.Column("totalCholesterol", "REAL", true, 0, null, 1));
        _columnsBloodFatEntity.put("highCholesterol", new TableInfo.Column("highCholesterol", "REAL", true, 0, null, 1));
        _columnsBloodFatEntity.put("lowCholesterol", new TableInfo.Column("lowCholesterol", "REAL", true, 0, null, 1));
        _columnsBloodFatEntity.put("triglycerides", new TableInfo.Column("triglycerides", "REAL", true, 0, null, 1));
        _columnsBloodFatEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsBloodFatEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodFatEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodFatEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodFatEntity = new TableInfo("BloodFatEntity", _columnsBloodFatEntity, _foreignKeysBloodFatEntity, _indicesBloodFatEntity);
        final TableInfo _existingBloodFatEntity = TableInfo.read(db, "BloodFatEntity");
        if (!_infoBloodFatEntity.equals(_existingBloodFatEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BloodFatEntity(com.evritix.zrun.core.db.entities.BloodFatEntity).\n"
                  + " Expected:\n" + _infoBloodFatEntity + "\n"
                  + " Found:\n" + _existingBloodFatEntity);
        }
        // uacValue is INTEGER, unlike the REAL values in the two tables checked before it.
        final HashMap<String, TableInfo.Column> _columnsUricAcidEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsUricAcidEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUricAcidEntity.put("uacValue", new TableInfo.Column("uacValue", "INTEGER", true, 0, null, 1));
        _columnsUricAcidEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsUricAcidEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUricAcidEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUricAcidEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUricAcidEntity = new TableInfo("UricAcidEntity", _columnsUricAcidEntity, _foreignKeysUricAcidEntity, _indicesUricAcidEntity);
        final TableInfo _existingUricAcidEntity = TableInfo.read(db, "UricAcidEntity");
        if (!_infoUricAcidEntity.equals(_existingUricAcidEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UricAcidEntity(com.evritix.zrun.core.db.entities.UricAcidEntity).\n"
                  + " Expected:\n" + _infoUricAcidEntity + "\n"
                  + " Found:\n" + _existingUricAcidEntity);
        }
        // Reached only when all fourteen tables matched; no message is passed because a valid
        // result needs none.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c98831d56c2e3f22de51f455e55215cc", "4ec6384e02045780429ebff2cbc9c102");
    // The helper takes the context and file name from the configuration Room built, with the
    // RoomOpenHelper above as its callback, so the delegate sees every create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen in the configuration creates the actual helper; the file itself is opened
    // later, on the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties every entity table in one transaction, then checkpoints the write-ahead log and
   * compacts the file; the schema and room_master_table are left as they are.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes, checkpoint and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fourteen deletes share this transaction: if any throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so no partial clear remains.
      super.beginTransaction();
      // DELETE removes rows but keeps the tables and the sqlite_sequence counters of AUTOINCREMENT
      // tables, so ids keep growing after a clear.
      _db.execSQL("DELETE FROM `AlarmClockEntity`");
      _db.execSQL("DELETE FROM `StepEntity`");
      _db.execSQL("DELETE FROM `ContactEntity`");
      _db.execSQL("DELETE FROM `DrinkRemindEntity`");
      _db.execSQL("DELETE FROM `UserInfoEntity`");
      _db.execSQL("DELETE FROM `BOEntity`");
      _db.execSQL("DELETE FROM `HeartRateEntity`");
      _db.execSQL("DELETE FROM `BPEntity`");
      _db.execSQL("DELETE FROM `SleepEntity`");
      _db.execSQL("DELETE FROM `SportEntity`");
      _db.execSQL("DELETE FROM `TempEntity`");
      _db.execSQL("DELETE FROM `BloodSugarEntity`");
      _db.execSQL("DELETE FROM `BloodFatEntity`");
      _db.execSQL("DELETE FROM `UricAcidEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete failed, so the transaction is closed before the cleanup steps run.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file; the cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this method was called
      // from an outer transaction that is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the tables whose changes observers can watch; a table left out of this list would never
   * trigger invalidation for its observers.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the fourteen
    // named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AlarmClockEntity","StepEntity","ContactEntity","DrinkRemindEntity","UserInfoEntity","BOEntity","HeartRateEntity","BPEntity","SleepEntity","SportEntity","TempEntity","BloodSugarEntity","BloodFatEntity","UricAcidEntity");
  }

  /**
   * Returns the three auto migrations, each built with no arguments; Room selects migrations by
   * their start and end versions, not by their position in this list.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new migration.FirstAutoMigration());
    _autoMigrations.add(new migration.SecondAutoMigration());
    _autoMigrations.add(new migration.ThirdAutoMigration());
    return _autoMigrations;
  }

  /**
   * An empty set tells Room that none of the auto migrations needs a spec object supplied through
   * the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  /**
   * Room uses this map to check that every converter class a DAO needs was registered on the
   * builder; each entry pairs a DAO interface with the implementation that its getter builds.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AlarmClockDao is paired with AlarmClockDao_Impl here, the same class the alarmClockDao getter
    // constructs.
    _typeConvertersMap.put(AlarmClockDao.class, AlarmClockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepDao.class, StepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrinkRemindDao.class, DrinkRemindDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
    // BODao and BPDao map to BoDaoImpl and BloodPressureDaoImpl, the same classes that boDao and
    // bpDao construct.
    _typeConvertersMap.put(BODao.class, BoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateDao.class, HeartRateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BPDao.class, BloodPressureDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SleepDao.class, SleepDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SportDao.class, SportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TempDao.class, TempDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BloodSugarDao.class, BloodSugarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodFatDao.class, BloodFatDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UricAcidDao.class, UricAcidDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: after the first call the unlocked read returns the cached DAO.
   * On a miss the check repeats under the lock, so two threads racing past the first check still
   * build one instance.
   */
  @Override
  public AlarmClockDao alarmClockDao() {
    if (_alarmClockDao != null) {
      return _alarmClockDao;
    } else {
      synchronized(this) {
        if(_alarmClockDao == null) {
          // The alarmClockDao getter builds an AlarmClockDao_Impl. The converter map above uses
          // the same pairing.
          _alarmClockDao = new AlarmClockDao_Impl(this);
        }
        // Returned inside the lock so that a thread which waited gets the instance the winning
        // thread built instead of making another.
        return _alarmClockDao;
      }
    }
  }

  /**
   * This getter follows the same lazy pattern as alarmClockDao, and the lock is shared with every other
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

  /**
   * Same pattern; while one thread builds any DAO, a thread asking for a different uncached DAO
   * waits on the same lock, but reads of already cached DAOs never wait.
   */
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

  /**
   * Builds BoDaoImpl for the BODao interface and caches it in _bODao.
   */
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

  /**
   * Builds BloodPressureDaoImpl for BPDao; the field is _bPDao while the getter is bpDao, so a
   * search for one spelling misses the other.
   */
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

  /**
   * Caches a ContactDao_Impl built with this database, so each database object holds its own DAO
   * rather than sharing one.
   */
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

  /**
   * Builds DrinkRemindDao_Impl for the table whose keys are not AUTOINCREMENT, using the same
   * locked check as the other getters.
   */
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

  /**
   * Builds HeartRateDaoImpl on first use; later calls skip the lock because the volatile field is
   * already set.
   */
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

  /**
   * Builds SleepDaoImpl on first use and caches it in _sleepDao.
   */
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

  /**
   * The getter name sportDao2 matches its field _sportDao2; the interface it returns is SportDao.
   */
  @Override
  public SportDao sportDao2() {
    if (_sportDao2 != null) {
      return _sportDao2;
    } else {
      synchronized(this) {
        if(_sportDao2 == null) {
          // SportDao is built from SportDaoImpl, which is separate from the alarmClockDao getter and
          // its field.
          _sportDao2 = new SportDaoImpl(this);
        }
        return _sportDao2;
      }
    }
  }

  /**
   * Builds StepDao_Impl on first use; the repeated null check under the lock keeps a second racing
   * thread from replacing it.
   */
  @Override
  public StepDao stepDao() {
    if (_stepDao != null) {
      return _stepDao;
    } else {
      synchronized(this) {
        if(_stepDao == null) {
          _stepDao = new StepDao_Impl(this);
        }
        return _stepDao;
      }
    }
  }

  /**
   * Builds TempDaoImpl on first use and caches it in _tempDao.
   */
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

  /**
   * Builds UricAcidDaoImpl on first use and caches it in _uricAcidDao.
   */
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

  /**
   * Builds UserInfoDaoImpl on first use; the field assigned under the lock is the value returned
   * to every caller that reaches the locked branch.
   */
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
