/*
 * Declares the Room database type that hands out fourteen data-access objects, one per stored
 * record kind: health measurements such as steps, sleep, sport, heart rate, blood pressure and
 * temperature, plus alarms, drink reminders, contacts and user info.
 */
package com.evritix.zrun.core.db;

import androidx.room.RoomDatabase;

import app.dao.AlarmClockDao;
import app.dao.BODao;
import app.dao.BPDao;
import app.dao.BloodFatDao;
import app.dao.BloodSugarDao;
import app.dao.ContactDao;
import app.dao.DrinkRemindDao;
import app.dao.HeartRateDao;
import app.dao.SleepDao;
import app.dao.SportDao;
import app.dao.StepDao;
import app.dao.TempDao;
import app.dao.UricAcidDao;
import app.dao.UserInfoDao;

/**
 * Room code generation supplies the bodies of these abstract getters; callers get an instance
 * through Room's database builder rather than by constructing this class.
 */
public abstract class ZRoomDB extends RoomDatabase {
    public abstract StepDao stepDao();
    public abstract AlarmClockDao alarmClockDao();
    public abstract SleepDao sleepDao();
    public abstract SportDao sportDao2();
    public abstract UserInfoDao userInfoDao();
    public abstract HeartRateDao heartRateDao();
    public abstract BPDao bpDao();
    public abstract BloodSugarDao bloodSugarDao();
    public abstract BODao boDao();
    public abstract UricAcidDao uricAcidDao();
    public abstract BloodFatDao bloodFatDao();
    public abstract TempDao tempDao();
    public abstract DrinkRemindDao drinkRemindDao();
    public abstract ContactDao contactDao();
}
