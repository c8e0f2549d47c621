package com.evritix.zrun.core.db;

import k2.RoomDatabase;

import app.dao.BODao;
import app.dao.BPDao;
import app.dao.BloodFatDao;
import app.dao.BloodSugarDao;
import app.dao.ContactDao;
import app.dao.DrinkRemindDao;
import app.dao.HeartRateDao;
import app.dao.SleepDao;
import app.dao.SportDao;
import app.dao.SportDao2;
import app.dao.StepDao;
import app.dao.TempDao;
import app.dao.UricAcidDao;
import app.dao.UserInfoDao;

/**
 * RoomDatabase subclass. Each abstract getter returns a DAO whose implementation Room generates.
 * Instances come from Room's database builder, and adding a DAO here means adding a matching
 * abstract getter.
 */
public abstract class ZRoomDB extends RoomDatabase {
    public abstract StepDao getStepDao();
    public abstract SportDao getSportDao();
    public abstract SleepDao getSleepDao();
    public abstract SportDao2 getSportDao2();
    public abstract UserInfoDao getUserInfoDao();
    public abstract HeartRateDao getHeartRateDao();
    public abstract BPDao getBPDao();
    public abstract BloodSugarDao getBloodSugarDao();
    public abstract BODao getBODao();
    public abstract UricAcidDao getUricAcidDao();
    public abstract BloodFatDao getBloodFatDao();
    public abstract TempDao getTempDao();
    public abstract DrinkRemindDao getDrinkRemindDao();
    public abstract ContactDao getContactDao();
}
