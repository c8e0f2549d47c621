/*
 * Turns phone-side settings, queries and pushed content into framed byte commands, hands them to
 * the BTBluetoothManager singleton, and passes incoming device bytes to a ReceiveCommandParse that
 * is created on first use. Each public command builds a payload and one of the framing helpers
 * wraps it as the marker byte 0x9E, an additive checksum, a flag byte, the command code, a 16-bit
 * little-endian length and then the payload. The flag byte carries a 4-bit serial number that
 * rolls over and is shared by every frame. Queries go through sendRequestConfigCommandData with
 * the high flag bit set, and writes go through sendCommandData with or without the acknowledgement
 * bit. The shared pactVersion selects the payload layout for several commands, and the updating
 * flag makes every transmit path and the parser return at once.
 */
package com.ixrinex.library.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.ixrinex.library.bean.AlarmClockReturn;
import com.ixrinex.library.bean.BloodOxygenDetectReturn;
import com.ixrinex.library.bean.BloodPressureDetectReturn;
import com.ixrinex.library.bean.CustomTheme;
import com.ixrinex.library.bean.DeviceContacts;
import com.ixrinex.library.bean.DeviceNavigation;
import com.ixrinex.library.bean.DisturbReturn;
import com.ixrinex.library.bean.FunctionReturn;
import com.ixrinex.library.bean.HRAlarmReturn;
import com.ixrinex.library.bean.HRDetectReturn;
import com.ixrinex.library.bean.HealthDetect;
import com.ixrinex.library.bean.MensCycle;
import com.ixrinex.library.bean.MoreDial;
import com.ixrinex.library.bean.NewsBean;
import com.ixrinex.library.bean.SedentaryReturn;
import com.ixrinex.library.bean.StockBean;
import com.ixrinex.library.bean.TempDetectReturn;
import com.ixrinex.library.bean.Theme;
import com.ixrinex.library.bean.UserReturn;
import com.ixrinex.library.bean.Weather;
import com.ixrinex.library.command.ReceiveCommandParse;
import com.ixrinex.library.utils.ALog;
import com.ixrinex.library.utils.DateTools;
import com.ixrinex.library.utils.TypeConversion;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide singleton, so the serial counter, protocol level, update flag and parser are shared
 * by every caller in the app.
 */
public class BTCommandManager {

    private static final String TAG = "[BTCommandManager]";

    /**
     * Transport for every frame, fetched once in the constructor. Each sender checks it for null
     * and drops the frame rather than throwing.
     */
    private BTBluetoothManager mBluetoothManager = null;
    /**
     * Built on the first command_d2a_parse call from that call's Context and reused for all later
     * calls.
     */
    private ReceiveCommandParse receiveCommandParse = null;

    /**
     * Rolling frame serial, advanced by getFlagStatus for every frame built, including frames from
     * getHeadCommand that are only returned and not sent. It cycles through 0 to 15.
     */
    private int serialNumber = 0;
    /**
     * While true, every transmit method and command_d2a_parse return at once. Frames are dropped,
     * not queued. Set through setFirmwareUpdateMode.
     */
    private boolean updating = false;

    /**
     * Protocol level given by setPactVersion. At the starting value of 23,
     * command_a2d_setNotifySwitch takes its intToBytes branch, the function mask is two bytes, the
     * real-data payload is two bytes, and command_a2d_requestData applies its bit remap.
     */
    private int pactVersion = 23;

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private BTCommandManager() {
        mBluetoothManager = BTBluetoothManager.getInstance();
    }

    /**
     * Packs the flag byte: bit 7 is cmdType, bits 3 to 6 are the serial number, bit 2 is readFlag,
     * bit 1 is ackFlag and bit 0 is contFlag. For example, serial 5 with readFlag and ackFlag set
     * gives 5<<3 | 4 | 2 = 0x2E. The serial is consumed on every call, whether or not the frame is
     * ever sent.
     */
    private byte getFlagStatus(boolean cmdType, boolean readFlag, boolean ackFlag, boolean contFlag) {
        // Wrap before packing. Serial 16 shifted left by 3 is 128, which would spill into bit 7,
        // the command-type bit.
        if (serialNumber == 16) {
            serialNumber = 0;
        }
        byte flag = (byte) ((cmdType ? 1 : 0) << 7 | serialNumber << 3 | (readFlag ? 1 : 0) << 2 | (ackFlag ? 1 : 0) << 1 | ( contFlag ? 1 : 0));
        serialNumber++;
        return flag;
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that race on the first call from building two managers.
     */
    public static BTCommandManager getInstance() {
        if (instance == null) {
            synchronized (BTCommandManager.class){
                if (instance == null) {
                    instance = new BTCommandManager();
                }
            }
        }
        return instance;
    }
    private static BTCommandManager instance;

    /*****************************************************************************
     * 下发指令
     */

    private byte getCheck(byte[] command) {
        // The checksum is the byte sum of the whole body (flag, command, two length bytes and
        // payload), truncated to eight bits. For example, 0x2E, 0x01, 0x04, 0x00 sums to 0x33.
        // Reading command[0] needs a non-empty array, and every caller passes a body of at least
        // four bytes.
        byte check = command[0];
        for (int i = 1; i < command.length; i++) {
            check = (byte) (check+command[i]);
        }
        return check;
    }

    /**
     * Frames a write command with the acknowledgement bit set and sends it through
     * sendCommand_a2d. The frame is 0x9E, checksum, flag, cmd, length low, length high, then the
     * payload.
     */
    private void sendCommandData(byte cmd, byte[] data) {
        if (mBluetoothManager == null) {
            Log.d(TAG, "mBluetoothManager is null ");
            return;
        }
        // A frame built during a firmware update is discarded here and is not retried later.
        if (updating) {
            Log.d(TAG, "sendCommandData: Updating firmware.");
            return;
        }
        // The frame is the payload plus six header bytes, so this flag turns on once the payload
        // exceeds 14 bytes. For example, a 4-byte step goal makes a 10-byte frame and leaves it
        // off. The value is placed in bit 2 of the flag byte.
        boolean contFlag = data.length + 6 > 20; //长命令

        byte[] bodyData = new byte[data.length + 4];
        // Command-type bit clear, acknowledgement bit set, bit 0 clear.
        bodyData[0] = getFlagStatus(false, contFlag, true, false);
        bodyData[1] = cmd;
        // The length is little-endian, and only its low 16 bits are kept, so a payload over 65535
        // bytes would carry a wrapped length.
        bodyData[2] = (byte) (data.length & 0xFF);
        bodyData[3] = (byte) (data.length >> 8 & 0xFF);

        System.arraycopy(data, 0, bodyData, 4, data.length);

        byte[] sendData = new byte[data.length + 6];

        sendData[0] = (byte) 0x9E;
        // The checksum covers only the body, not the 0x9E marker. The body must be complete before
        // this call, which is why it is copied in afterwards.
        sendData[1] = getCheck(bodyData);

        System.arraycopy(bodyData, 0, sendData, 2, bodyData.length);

        mBluetoothManager.sendCommand_a2d(sendData);

        Log.d(TAG, "sendCommandData: sendValue = "+TypeConversion.bin2HexStr(sendData));
    }

    /**
     * Same framing as sendCommandData but with the command-type bit set, sent through
     * sendCommand_a2d_Request. The getters pass an empty payload, so their frames are six bytes
     * long.
     */
    private void sendRequestConfigCommandData(byte cmd, byte[] data) {
        if (mBluetoothManager == null) {
            Log.d(TAG, "mBluetoothManager is null ");
            return;
        }
        if (updating) {
            Log.d(TAG, "sendRequestConfigCommandData: Updating firmware.");
            return;
        }
        boolean contFlag = data.length + 6 > 20; //长命令

        byte[] bodyData = new byte[data.length + 4];
        bodyData[0] = getFlagStatus(true, contFlag, true, false);
        bodyData[1] = cmd;
        bodyData[2] = (byte) (data.length & 0xFF);
        bodyData[3] = (byte) (data.length >> 8 & 0xFF);

        System.arraycopy(data, 0, bodyData, 4, data.length);

        byte[] sendData = new byte[data.length + 6];

        sendData[0] = (byte) 0x9E;
        sendData[1] = getCheck(bodyData);

        System.arraycopy(bodyData, 0, sendData, 2, bodyData.length);

        mBluetoothManager.sendCommand_a2d_Request(sendData);

        Log.d(TAG, "sendCommandData: sendValue = "+TypeConversion.bin2HexStr(sendData));
    }

    /**
     * A query and a write for the same setting share one command code. Only the flag's
     * command-type bit and the transport call differ; here both use code 1.
     */
    public void command_a2d_getSportGoal() {
        sendRequestConfigCommandData((byte) 1, new byte[0]);
    }

    public void command_a2d_setSportGoal(int step) {
        // The payload is exactly what TypeConversion.intToBytes returns for the step count.
        sendCommandData((byte) 1, TypeConversion.intToBytes(step));
    }

    public void command_a2d_getUserInfo() {
        sendRequestConfigCommandData((byte) 0, new byte[0]);
    }

    /**
     * Six-byte payload: sex, age, step size and height take one byte each, and weight takes two
     * bytes little-endian. Values above 255 in the one-byte fields wrap.
     */
    public void command_a2d_setUserInfo(UserReturn userReturn) {
        byte[] data = new byte[6];
        data[0] = (byte) (userReturn.getSex() & 0xFF);
        data[1] = (byte) (userReturn.getAge() & 0xFF);
        data[2] = (byte) (userReturn.getStepSize() & 0xFF);
        data[3] = (byte) (userReturn.getHeight() & 0xFF);
        data[4] = (byte) (userReturn.getWeight() & 0xFF);
        data[5] = (byte) (userReturn.getWeight() >> 8 & 0xFF);
        sendCommandData((byte) 0, data);
    }

    public void command_a2d_getAlarmClock() {
        sendRequestConfigCommandData((byte) 3, new byte[0]);
    }

    /**
     * Payload is a count byte followed by one record per alarm: type, enable, hour, minute and
     * repeat, plus ring enable and ring index when contain is true. So a record is 5 or 7 bytes.
     */
    public void command_a2d_setAlarmClock(ArrayList<AlarmClockReturn> list, boolean contain) {
        if (list != null) {
            int length = list.size();
            int itemLen = contain ? 7 : 5;
            byte[] data;
            // An empty list is still sent, as a zero count followed by one zero-filled
            // record-sized block (6 or 8 bytes in total).
            if (length == 0) {
                data = new byte[itemLen + 1];
                data[0] = 0x00;
                data[1] = 0x00;
                data[2] = 0x00;
                data[3] = 0x00;
                data[4] = 0x00;
                data[5] = 0x00;
                if (contain) {
                    data[6] = 0x00;
                    data[7] = 0x00;
                }
            } else {
                // For example, two alarms with contain=true give 1 + 2*7 = 15 payload bytes and a
                // 21-byte frame, which sets the long-command flag.
                data = new byte[itemLen * length + 1];
                data[0] = (byte) (length & 0xFF);
                int position = 1;
                for (int i = 0; i < length; i++) {
                    AlarmClockReturn alarmClockReturn = list.get(i);
                    data[position] = (byte) (alarmClockReturn.getType() & 0xFF);
                    data[position+1] = (byte) (alarmClockReturn.isEnable() ? 1 : 0);
                    data[position+2] = (byte) (alarmClockReturn.getHour() & 0xFF);
                    data[position+3] = (byte) (alarmClockReturn.getMinute() & 0xFF);
                    data[position+4] = (byte) (alarmClockReturn.getRepeat() & 0xFF);

                    // position moves past the five base fields before the optional ring fields, so
                    // records pack back to back with no padding.
                    position += 5;

                    if (contain) {
                        data[position] = (byte) (alarmClockReturn.getRingEnable() ? 1 : 0);
                        data[position+1] = (byte) (alarmClockReturn.getRingIndex() & 0xFF);
                        position += 2;
                    }

                }
            }
            sendCommandData((byte) 3, data);
        } else {
            // A null list sends nothing and only logs an error. An empty list, by contrast, is
            // sent.
            Log.e(TAG, "List is null");
        }
    }

    public void command_a2d_getSedentary() {
        sendRequestConfigCommandData((byte) 4, new byte[0]);
    }

    /**
     * A null argument sends nothing. The payload holds enable, start hour and minute, end hour and
     * minute, and repeat, then the time as a 16-bit little-endian value.
     */
    public void command_a2d_setSedentary(SedentaryReturn sedentaryReturn) {
        if (sedentaryReturn != null) {
            byte[] data = new byte[8];
            data[0] = (byte) (sedentaryReturn.isEnable() ? 1 : 0);
            data[1] = (byte) (sedentaryReturn.getStartHour() & 0xFF);
            data[2] = (byte) (sedentaryReturn.getStartMinute() & 0xFF);
            data[3] = (byte) (sedentaryReturn.getEndHour() & 0xFF);
            data[4] = (byte) (sedentaryReturn.getEndMinute() & 0xFF);
            data[5] = (byte) (sedentaryReturn.getRepeat() & 0xFF);
            data[6] = (byte) (sedentaryReturn.getTime() & 0xFF);
            data[7] = (byte) (sedentaryReturn.getTime() >> 8 & 0xFF);
            sendCommandData((byte) 4, data);
        }
    }

    public void command_a2d_getDisturb() {
        sendRequestConfigCommandData((byte) 5, new byte[0]);
    }

    /**
     * A null argument sends nothing. Five one-byte fields: enable, then the start and end hour and
     * minute.
     */
    public void command_a2d_setDisturb(DisturbReturn disturbReturn) {
        if (disturbReturn != null) {
            byte[] data = new byte[5];
            data[0] = (byte) (disturbReturn.isEnable() ? 1 : 0);
            data[1] = (byte) (disturbReturn.getStartHour() & 0xFF);
            data[2] = (byte) (disturbReturn.getStartMinute() & 0xFF);
            data[3] = (byte) (disturbReturn.getEndHour() & 0xFF);
            data[4] = (byte) (disturbReturn.getEndMinute() & 0xFF);
            sendCommandData((byte) 5, data);
        }
    }

    public void command_a2d_getHRAlert() {
        sendRequestConfigCommandData((byte) 10, new byte[0]);
    }

    /**
     * A null argument sends nothing. Enable, then the low and high thresholds as single bytes, so
     * values above 255 wrap.
     */
    public void command_a2d_setHRAlert(HRAlarmReturn hrAlarmReturn) {
        if (hrAlarmReturn != null) {
            byte[] data = new byte[3];
            data[0] = (byte) (hrAlarmReturn.isEnable() ? 1 : 0);
            data[1] = (byte) (hrAlarmReturn.getLowValue() & 0xFF);
            data[2] = (byte) (hrAlarmReturn.getHighValue() & 0xFF);
            sendCommandData((byte) 10, data);
        }
    }

    public void command_a2d_getHRDetect() {
        sendRequestConfigCommandData((byte) 11, new byte[0]);
    }

    /**
     * A null argument sends nothing. The interval is a single byte, unlike the 16-bit intervals
     * used by the blood oxygen and blood pressure commands.
     */
    public void command_a2d_setHRDetect(HRDetectReturn hrDetectReturn) {
        if (hrDetectReturn != null) {
            byte[] data = new byte[2];
            data[0] = (byte) (hrDetectReturn.isEnable() ? 1 : 0);
            data[1] = (byte) (hrDetectReturn.getInterval() & 0xFF);
            sendCommandData((byte) 11, data);
        }
    }

    public void command_a2d_getDeviceFunction() {
        sendRequestConfigCommandData((byte) 12, new byte[0]);
    }

    /**
     * Payload is the function mask, then a count byte, then one byte per serial entry. The mask is
     * two bytes at pactVersion 24 or below and four bytes above 24, little-endian either way.
     */
    public void command_a2d_setDeviceFunction(FunctionReturn functionReturn) {
        int[] serials = functionReturn.getSerial();
        int serialLen = serials.length;

        int function = functionReturn.getFunction();

        int size = 2;
        if (pactVersion > 24) {
            size = 4;
        }
        // Sized from serials.length. For example, pactVersion 25 with three serials gives 4 + 1 +
        // 3 = 8 bytes.
        byte[] data = new byte[size + serialLen + 1];

        if (pactVersion > 24) {
            data[0] = (byte) (function & 0xFF);
            data[1] = (byte) (function >> 8 & 0xFF);
            data[2] = (byte) (function >> 16 & 0xFF);
            data[3] = (byte) (function >> 24 & 0xFF);
        } else {
            data[0] = (byte) (function & 0xFF);
            data[1] = (byte) (function >> 8 & 0xFF);
        }

        // The count byte is written from getSerialLength(), while the number of bytes that follow
        // is serials.length.
        data[size] = (byte) (functionReturn.getSerialLength() & 0xFF);

        // size becomes the write cursor from here on, starting just after the count byte.
        size += 1;

        for (int serial : serials) {
            data[size] = (byte) (serial & 0xFF);
            size += 1;
        }
        sendCommandData((byte) 12, data);
    }

    /**
     * Only the low byte of system is sent.
     */
    public void command_a2d_setSystem(int system) {
        sendCommandData((byte) 9, new byte[] {(byte) (system & 0xFF)});
    }

    /**
     * Reads the current time once through DateTools, so every field comes from the same instant.
     */
    public void command_a2d_setTime() {

        int[] result = new int[7];

        Date date = DateTools.now();

        result[0] = DateTools.getYear(date);
        result[1] = DateTools.getMonth(date);
        result[2] = DateTools.getDay(date);
        result[3] = DateTools.getWeek(date);
        result[4] = DateTools.getHour(date);
        result[5] = DateTools.getMinute(date);
        result[6] = DateTools.getSecond(date);

        // Seven bytes: year as 16-bit little-endian, then month, day, hour, minute and second as
        // one byte each.
        byte[] data = new byte[7];
        data[0] = (byte) (result[0] & 0xFF);
        data[1] = (byte) (result[0] >> 8 & 0xFF);
        data[2] = (byte) result[1];
        data[3] = (byte) result[2];
        data[4] = (byte) result[4];
        data[5] = (byte) result[5];
        data[6] = (byte) result[6];
        sendCommandData((byte) 2, data);
    }

    public void command_a2d_set24HourSystem(boolean is24) {
        //0:24小时, 1:12小时
        byte data = (byte) (is24 ? 0 : 1);
        sendCommandData((byte) 21, new byte[] {(byte) (data)});
    }

    public void command_a2d_getHourSystem() {
        sendRequestConfigCommandData((byte) 21, new byte[0]);
    }

    public void command_a2d_setMetricSystem(boolean isMetric) {
        //0:公制, 1:英制
        byte data = (byte) (isMetric ? 0 : 1);
        sendCommandData((byte) 19, new byte[] {(byte) (data)});
    }

    public void command_a2d_getMetricSystem() {
        sendRequestConfigCommandData((byte) 19, new byte[0]);
    }

    /**
     * Only the low byte of the language code is sent.
     */
    public void command_a2d_setLanguage(int language) {
        sendCommandData((byte) 22, new byte[] {(byte) (language & 0xFF)});
    }

    public void command_a2d_getRaiseHand() {
        sendRequestConfigCommandData((byte) 8, new byte[0]);
    }

    public void command_a2d_setRaiseHand(boolean enable) {
        sendCommandData((byte) 8, new byte[] {(byte) (enable ? 1 : 0)});
    }

    public void command_a2d_getBloodOxygenDetect() {
        sendRequestConfigCommandData((byte) 7, new byte[0]);
    }

    /**
     * A null argument sends nothing. Enable, then the interval as 16-bit little-endian, on code 7.
     */
    public void command_a2d_setBloodOxygenDetect(BloodOxygenDetectReturn bloodOxygenDetectReturn) {
        if (bloodOxygenDetectReturn != null) {
            byte[] data = new byte[3];
            data[0] = (byte) (bloodOxygenDetectReturn.isEnable() ? 1 : 0);
            data[1] = (byte) (bloodOxygenDetectReturn.getInterval() & 0xFF);
            data[2] = (byte) (bloodOxygenDetectReturn.getInterval() >> 8 & 0xFF);
            sendCommandData((byte) 7, data);
        }
    }

    public void command_a2d_getBloodPressureDetect() {
        sendRequestConfigCommandData((byte) 18, new byte[0]);
    }

    /**
     * Same three-byte layout as the blood oxygen command, sent on code 18.
     */
    public void command_a2d_setBloodPressureDetect(BloodPressureDetectReturn bloodOxygenDetectReturn) {
        if (bloodOxygenDetectReturn != null) {
            byte[] data = new byte[3];
            data[0] = (byte) (bloodOxygenDetectReturn.isEnable() ? 1 : 0);
            data[1] = (byte) (bloodOxygenDetectReturn.getInterval() & 0xFF);
            data[2] = (byte) (bloodOxygenDetectReturn.getInterval() >> 8 & 0xFF);
            sendCommandData((byte) 18, data);
        }
    }

    /**
     * Unlike the other queries, this one uses the write path, so the command-type bit is clear and
     * the frame goes through sendCommand_a2d.
     */
    public void command_a2d_getPictureSize() {
        sendCommandData((byte) -38, new byte[0]);
    }

    /**
     * Two bytes: the count and the dial index.
     */
    public void command_a2d_setThemeData(Theme theme) {
        byte[] data = new byte[2];
        data[0] = (byte) (theme.getCount() & 0xFF);
        data[1] = (byte) (theme.getDialIndex() & 0xFF);
        sendCommandData((byte) 25, data);
    }

    public void command_a2d_getThemeData() {
        sendRequestConfigCommandData((byte) 25, new byte[0]);
    }

    /**
     * Four 16-bit little-endian fields: width, height, support flags and custom state.
     */
    public void command_a2d_setCustomThemeData(CustomTheme customTheme) {
        byte[] data = new byte[8];
        data[0] = (byte) (customTheme.getWidth() & 0xFF);
        data[1] = (byte) (customTheme.getWidth() >> 8 & 0xFF);
        data[2] = (byte) (customTheme.getHeight() & 0xFF);
        data[3] = (byte) (customTheme.getHeight() >> 8 & 0xFF);
        data[4] = (byte) (customTheme.getSupportCustom() & 0xFF);
        data[5] = (byte) (customTheme.getSupportCustom() >> 8 & 0xFF);
        data[6] = (byte) (customTheme.getCustomState() & 0xFF);
        data[7] = (byte) (customTheme.getCustomState() >> 8 & 0xFF);
        sendCommandData((byte) 26, data);
    }

    public void command_a2d_getCustomThemeData() {
        sendRequestConfigCommandData((byte) 26, new byte[0]);
    }

    public void command_a2d_getDrinkEnable() {
        sendRequestConfigCommandData((byte) 20, new byte[0]);
    }

    public void command_a2d_setDrinkEnable(boolean enable) {
        sendCommandData((byte) 20, new byte[] {(byte) (enable ? 1 : 0)});
    }

    /**
     * Only the low byte of hour is sent.
     */
    public void command_a2d_setDormant(int hour) {
        sendCommandData((byte) 27, new byte[]{ (byte) (hour & 0xFF)});
    }

    public void command_a2d_getDormant() {
        sendRequestConfigCommandData((byte) 27, new byte[0]);
    }

    public void command_a2d_getSportMode() {
        sendRequestConfigCommandData((byte) 30, new byte[0]);
    }

    public void command_a2d_getSportModeSupportSteps() {
        sendRequestConfigCommandData((byte) 16, new byte[0]);
    }

    public void command_a2d_getSupportQrCode() {
        sendRequestConfigCommandData((byte) 71, new byte[0]);
    }

    public void command_a2d_getMemory() {
        // Sends a fixed six-byte payload on the query path instead of an empty one.
        sendRequestConfigCommandData((byte) -87, new byte[] {0, 2, 0, 0, 16, 0});
    }

    /**
     * The payload is two bytes, but only the first is written, so the second is always zero.
     */
    public void command_a2d_testRequest(int type) {
        byte[] data = new byte[2];
        data[0] = (byte) (type & 0xFF);
        sendCommandData((byte) -72, data);
    }

    public void command_a2d_restore() {
        sendCommandData((byte) -91, new byte[0]);
    }

    public void command_a2d_findDevice() {
        // A single zero byte is the payload.
        sendCommandData((byte) -128, new byte[1]);
    }

    /**
     * Below protocol 23 the switches go out as two little-endian bytes. From 23 on, they go out as
     * whatever intToBytes returns.
     */
    public void command_a2d_setNotifySwitch(int switches) {
        if (pactVersion < 23) {
            sendCommandData((byte) 64, new byte[] {(byte) (switches & 0xFF), (byte) (switches >> 8 & 0xFF)});
        } else {
            sendCommandData((byte) 64, TypeConversion.intToBytes(switches));
        }

    }

    public void command_a2d_getNotifySwitch() {
        sendRequestConfigCommandData((byte) 64, new byte[0]);
    }

    /**
     * Below protocol 23 an empty payload is sent. Otherwise eight bytes are sent, with the
     * switches little-endian in the low four bytes and the upper four bytes left zero.
     */
    public void command_a2d_setNotifySwitch1(int switches) {
        if (pactVersion < 23) {
            sendCommandData((byte) 67, new byte[] {});
        } else {
            byte[] data = new byte[8];
            data[0] = (byte) (switches & 0xFF);
            data[1] = (byte) (switches >> 8 & 0xFF);
            data[2] = (byte) (switches >> 16 & 0xFF);
            data[3] = (byte) (switches >> 24 & 0xFF);
            sendCommandData((byte) 67, data);
        }

    }

    /**
     * Builds a 13-byte bind payload: a flag byte followed by two copies of the encoded time.
     */
    public void command_a2d_bindRequest(Context context, long time) {
        byte[] data = new byte[13];
        boolean bool = !Locale.getDefault().getLanguage().equals("");
        boolean is24HourIs = DateFormat.is24HourFormat(context);
        // Bit 1 is set whenever the default locale reports a language code. Bit 2 is set when the
        // system uses 12-hour time, and it is 0 for 24-hour time. The shifts bind tighter than &
        // and |, so the expression evaluates as intended.
        data[0] = (byte) ((bool ? 1 : 0) << 1 | (is24HourIs ? 0 : 1) << 2 & 0xFF);

        byte[] bind_time = TypeConversion.longToBytes(time);
        byte[] add_time = TypeConversion.longToBytes(time);

        // The copies start at offsets 1 and 7 of a 13-byte buffer, so longToBytes must return at
        // most six bytes or the second copy would overrun the buffer.
        System.arraycopy(bind_time, 0, data, 1, bind_time.length);
        System.arraycopy(add_time, 0, data, 7, add_time.length);

        sendCommandData((byte) 96, data);
    }

    public void command_a2d_unbindRequest() {
        sendCommandData((byte) 98, new byte[]{});
    }

    public void command_a2d_getQRCodeInfo() {
        sendRequestConfigCommandData((byte) 17, new byte[0]);
    }

    /**
     * Layout is flag, total, address length, address bytes, content length, content bytes, with
     * both strings in the platform default charset. For example, a 2-byte address and 3-byte
     * content give 2 + 4 + 3 = 9 bytes. Each length is a single byte.
     */
    public void command_a2d_bind_qr_code(int flag, int total, String bleAddr, String reqContent) {
        if (TextUtils.isEmpty(reqContent)) {
            ALog.d(TAG, "command_a2d_bind_qr_code: qrCode is null");
            return;
        }
        byte[] bleAddrBuffer = bleAddr.getBytes();
        byte[] contentBuffer = reqContent.getBytes();
        int pos = bleAddrBuffer.length;
        int offSet = pos + 4;
        byte[] data = new byte[contentBuffer.length + offSet];
        data[0] = (byte) flag;
        data[1] = (byte) total;
        data[2] = (byte) bleAddrBuffer.length;
        System.arraycopy(bleAddrBuffer, 0, data, 3, pos);
        data[pos + 3] = (byte) contentBuffer.length;
        System.arraycopy(contentBuffer, 0, data, offSet, contentBuffer.length);
        // Uses the public overload with methodFlag false, so the acknowledgement bit is clear.
        sendCommandData((byte) 72, data, false, false);
    }

    public void command_a2d_getTempDetect() {
        sendRequestConfigCommandData((byte) 29, new byte[0]);
    }

    /**
     * A null argument sends nothing. Enable, then the interval as a single byte.
     */
    public void command_a2d_setTempDetect(TempDetectReturn data) {
        if (data != null) {
            byte[] bodyData = new byte[2];
            bodyData[0] = (byte) (data.isEnable() ? 1 : 0);
            bodyData[1] = (byte) (data.getInterval() & 0xFF);
            sendCommandData((byte) 29, bodyData);
        }
    }

    public void command_a2d_get_boot_ani_info() {
        sendRequestConfigCommandData((byte) -118, new byte[0]);
    }

    public void command_a2d_setDefaultBootAni(int index, int status) {
        sendCommandData((byte) -118, new byte[] {});
    }

    /**
     * One byte: 1 to start, 0 otherwise.
     */
    public void command_a2d_startTempTest(boolean bool) {
        sendCommandData((byte) 51, new byte[]{(byte) (bool ? 1 : 0)});
    }

    /**
     * Layout is the symbol byte, the text length as 16-bit little-endian, then the text in the
     * default charset. Empty or null text sends nothing. Sent without the acknowledgement bit.
     */
    public void command_a2d_sendNotification(byte symbol, String nameOrPhoneNum) {
        if (TextUtils.isEmpty(nameOrPhoneNum)) {
            Log.d(TAG, "command_a2d_sendNotification: 消息内容为空");
            return;
        }
        byte[] data = nameOrPhoneNum.getBytes();
        byte[] bodyData = new byte[data.length + 3];
        bodyData[0] = (byte) symbol;
        bodyData[1] = (byte) (data.length & 0xFF);
        bodyData[2] = (byte) (data.length >> 8 & 0xFF);

        System.arraycopy(data, 0, bodyData, 3, data.length);

        sendCommandData((byte) 65, bodyData, false, false);
    }

    /**
     * Both strings must be non-empty. Layout is app length, app bytes, info length, info bytes,
     * with one-byte lengths.
     */
    public void command_a2d_sendPaymentInfo(String paymentApp, String paymentInfo) {
        if (TextUtils.isEmpty(paymentApp) || TextUtils.isEmpty(paymentInfo)) {
            Log.d(TAG, "command_a2d_sendPaymentInfo: 内容为空");
            return;
        }

        byte[] appData = paymentApp.getBytes();
        byte[] infoData = paymentInfo.getBytes();
        // For example, "ab" and "xyz" give 2 + 2 + 3 = 7 bytes: 2, a, b, 3, x, y, z.
        byte[] bodyData = new byte[appData.length + 2 + infoData.length];

        bodyData[0] = (byte) (appData.length & 0xFF);

        System.arraycopy(appData, 0, bodyData, 1, appData.length);

        int next = 1 + appData.length;

        bodyData[next] = (byte) (infoData.length & 0xFF);

        System.arraycopy(infoData, 0, bodyData, next+1, infoData.length);

        sendCommandData((byte) 53, bodyData);
    }

    public void command_a2d_pay_authorize_status() {
        sendCommandData((byte) -117, new byte[0]);
    }

    /**
     * Only the low byte of cmd survives the cast.
     */
    public void command_a2d_controlUpgrade(int cmd) {
        sendCommandData((byte) -124, new byte[] {(byte) cmd});
    }

    public void command_a2d_camera(int status) {
        sendCommandData((byte) -127, new byte[] {(byte) status});
    }

    public void command_a2d_hangPhone(int status) {
        // Uses the overload with the acknowledgement bit clear.
        sendCommandData((byte) -125, new byte[] {(byte) status}, false, false);
    }

    /**
     * The payload starts with the type byte. Each type selects which single field follows, and the
     * frame is sent without the acknowledgement bit. A null argument only logs.
     */
    public void command_a2d_sendNavigation(DeviceNavigation deviceNavigation) {
        if (deviceNavigation == null) {
            Log.d(TAG, "command_a2d_sendNavigation: deviceNavigation is null");
            return;
        }

        int type = deviceNavigation.getType();
        byte[] data;

        if (type == 1) {
            data = new byte[] {
                    (byte) type,
                    (byte) deviceNavigation.getNavigationOrientation()};
        } else if (type == 2) {
            // Types 2 and 3 copy the intToBytes result after the type byte into a 5-byte buffer,
            // so that result must be at most four bytes.
            data = new byte[5];
            data[0] = (byte) type;
            byte[] dis = TypeConversion.intToBytes(deviceNavigation.getResidueDis());
            System.arraycopy(dis, 0, data, 1, dis.length);
        } else if (type == 3) {
            data = new byte[5];
            data[0] = (byte) type;
            byte[] dis = TypeConversion.intToBytes(deviceNavigation.getResidueTime());
            System.arraycopy(dis, 0, data, 1, dis.length);
        } else if (type == 4) {
            // Type 4 carries a one-byte length before the text bytes.
            byte[] navData = deviceNavigation.getNavigationText().getBytes();
            data = new byte[navData.length + 2];
            data[0] = (byte) type;
            data[1] = (byte) (navData.length & 0xFF);
            System.arraycopy(navData, 0, data, 2, navData.length);
        } else if (type == 5) {
            data = new byte[] {
                    (byte) type,
                    (byte) deviceNavigation.getNavigationMode()};
        } else if (type == 6) {
            data = new byte[] {
                    (byte) type,
                    (byte) deviceNavigation.getNavigationType()};
        } else {
            // Any type other than 1 to 6 falls through to sending the navigation state.
            data = new byte[] {
                    (byte) type,
                    (byte) deviceNavigation.getNavigationState()};
        }

        sendCommandData((byte) -33, data, false, false);
    }

    /**
     * Builds the same type-dependent payload as command_a2d_sendNavigation, but returns the framed
     * bytes without sending them, and it still consumes a serial number. Returns null for a null
     * argument.
     */
    public byte[] command_a2d_sendNavigation1(DeviceNavigation deviceNavigation) {
        if (deviceNavigation == null) {
            Log.d(TAG, "command_a2d_sendNavigation: deviceNavigation is null");
            return null;
        }

        int type = deviceNavigation.getType();
        byte[] data;

        if (type == 1) {
            data = new byte[] {
                    (byte) type,
                    (byte) deviceNavigation.getNavigationOrientation()};
        } else if (type == 2) {
            data = new byte[5];
            data[0] = (byte) type;
            byte[] dis = TypeConversion.intToBytes(deviceNavigation.getResidueDis());
            System.arraycopy(dis, 0, data, 1, dis.length);
        } else if (type == 3) {
            data = new byte[5];
            data[0] = (byte) type;
            byte[] dis = TypeConversion.intToBytes(deviceNavigation.getResidueTime());
            System.arraycopy(dis, 0, data, 1, dis.length);
        } else if (type == 4) {
            // Unlike the sending variant, type 4 here has no length byte; the text follows the
            // type directly.
            byte[] navData = deviceNavigation.getNavigationText().getBytes();
            data = new byte[navData.length + 1];
            data[0] = (byte) type;
            System.arraycopy(navData, 0, data, 1, navData.length);
        } else if (type == 5) {
            data = new byte[] {
                    (byte) type,
                    (byte) deviceNavigation.getNavigationMode()};
        } else if (type == 6) {
            data = new byte[] {
                    (byte) type,
                    (byte) deviceNavigation.getNavigationType()};
        } else {
            data = new byte[] {
                    (byte) type,
                    (byte) deviceNavigation.getNavigationState()};
        }

        // methodFlag true sets the acknowledgement bit, which the sending variant leaves clear.
        return getHeadCommand((byte) -33, data, true, false);
    }

    /**
     * Same two length-prefixed strings as command_a2d_sendPaymentInfo, sent on code 52 instead of
     * 53.
     */
    public void command_a2d_sendAlipayInfo(String paymentApp, String paymentInfo) {
        if (TextUtils.isEmpty(paymentApp) || TextUtils.isEmpty(paymentInfo)) {
            Log.d(TAG, "command_a2d_sendAlipayInfo: 内容为空");
            return;
        }

        byte[] appData = paymentApp.getBytes();
        byte[] infoData = paymentInfo.getBytes();
        byte[] bodyData = new byte[appData.length + 2 + infoData.length];

        bodyData[0] = (byte) (appData.length & 0xFF);

        System.arraycopy(appData, 0, bodyData, 1, appData.length);

        int next = 1 + appData.length;

        bodyData[next] = (byte) (infoData.length & 0xFF);

        System.arraycopy(infoData, 0, bodyData, next+1, infoData.length);

        sendCommandData((byte) 52, bodyData);
    }

    /**
     * One-byte length followed by the text bytes, sent without the acknowledgement bit.
     */
    public void command_a2d_sendgeoaddr(String paymentTool) {
        if (TextUtils.isEmpty(paymentTool)) {
            Log.d(TAG, "command_a2d_sendgeoaddr: 消息内容为空");
            return;
        }
        byte[] data = paymentTool.getBytes();
        byte[] bodyData = new byte[data.length + 1];
        bodyData[0] = (byte) (data.length & 0xFF);

        System.arraycopy(data, 0, bodyData, 1, data.length);

        sendCommandData((byte) -40, bodyData, false, false);
    }

    /**
     * Layout is the city length, the city bytes, the day count, then six bytes per day: state,
     * pollution as 16-bit little-endian, current temperature, low and high.
     */
    public void command_a2d_sendWeather(String cityName, List<Weather> weatherList) {

        if (weatherList.isEmpty()) {
            Log.e(TAG, "Weather data error.");
            return;
        }

        // A blank city becomes a single space, so the city length byte is always at least 1.
        if (TextUtils.isEmpty(cityName)) {
            cityName = " ";
        }
        byte[] data = cityName.getBytes();

        int weatherSize = weatherList.size();

        // For example, city "AB" with two days gives 2 + 2 + 12 = 16 bytes.
        byte[] weatherBuffer = new byte[data.length + 2 + weatherSize * 6];

        weatherBuffer[0] = (byte) (data.length & 0xFF);

        System.arraycopy(data, 0, weatherBuffer, 1, data.length);
        int position = data.length + 1;
        weatherBuffer[position] = (byte) (weatherSize & 0xFF);

        position += 1;
        for (int i = 0; i < weatherSize; i++) {
            Weather weather = weatherList.get(i);
            weatherBuffer[position] = (byte) (weather.getState() & 0xFF);
            weatherBuffer[position + 1] = (byte) (weather.getPollution() & 0xFF);
            weatherBuffer[position + 2] = (byte) (weather.getPollution() >> 8 & 0xFF);
            // The temperatures are narrowed to signed bytes, so a value such as -5 is sent as
            // two's complement and anything outside -128..127 wraps.
            weatherBuffer[position + 3] = (byte) weather.getTemp();
            weatherBuffer[position + 4] = (byte) weather.getLowTemp();
            weatherBuffer[position + 5] = (byte) weather.getHighTemp();

            position += 6;
        }

        sendCommandData((byte) 43, weatherBuffer);
        ALog.d(TAG, TypeConversion.bin2HexStr(weatherBuffer));
    }

    /**
     * Byte 0 stays zero in both layouts. From protocol 28 the status is 16-bit little-endian at
     * bytes 1 and 2; earlier protocols send only its low byte at byte 1.
     */
    public void command_a2d_setSynchRealData(int status) {
        byte[] data;

        if (pactVersion >= 28) {
            data = new byte[3];
            data[1] = (byte) (status & 0xFF);
            data[2] = (byte) (status >> 8 & 0xFF);
        } else {
            data = new byte[2];
            data[1] = (byte) (status & 0xFF);
        }

        sendCommandData((byte) 32, data);
    }

    /**
     * Four single-byte fields: type, total dials, show flag and the shown dial.
     */
    public void command_a2d_setPushDialInfo(MoreDial moreDial) {
        sendCommandData((byte) 28, new byte[] {
                (byte) (moreDial.getType() & 0xFF),
                (byte) (moreDial.getTotalDial() & 0xFF),
                (byte) (moreDial.getIsShow() & 0xFF),
                (byte) (moreDial.getShowDial() & 0xFF)
        });
    }

    public void command_a2d_getPushDialInfo() {
        sendRequestConfigCommandData((byte) 28, new byte[0]);
    }

    public void command_a2d_testOLED() {
        sendCommandData((byte) -94, new byte[]{});
    }

    public void command_a2d_sendChatAI_OPST(byte status) {
        sendCommandData((byte) -29, new byte[]{status});
    }

    /**
     * Sends the raw default-charset text with no length prefix; the length comes only from the
     * frame header. The acknowledgement bit is clear.
     */
    public void command_a2d_sendChatAI_ReqTxt(String ReqTxt) {
        if (TextUtils.isEmpty(ReqTxt)) {
            Log.d(TAG, "command_a2d_sendNotification: 消息内容为空");
            return;
        }

        byte[] data = ReqTxt.getBytes();

        byte[] bodyData = new byte[data.length];
        System.arraycopy(data, 0, bodyData, 0, data.length);

        sendCommandData((byte) -28, bodyData, false, false);
    }

    /**
     * Same raw-text layout as the request text, on code -27.
     */
    public void command_a2d_sendChatAI_ResTxt(String ResTxt) {
        if (TextUtils.isEmpty(ResTxt)) {
            Log.d(TAG, "command_a2d_sendNotification: 消息内容为空");
            return;
        }

        byte[] data = ResTxt.getBytes();

        byte[] bodyData = new byte[data.length];
        System.arraycopy(data, 0, bodyData, 0, data.length);

        sendCommandData((byte) -27, bodyData, false, false);
    }

    /**
     * Payload is the type of the first item, the item count, then each title as a one-byte length
     * followed by its bytes. For example, titles "hi" and "abc" give t, 2, 2, h, i, 3, a, b, c. An
     * empty list sends nothing.
     */
    public void command_a2d_send_news_content(List<NewsBean> list) {
        if (!list.isEmpty()) {
            byte[] headBuffer = {
                    (byte) list.get(0).getType(),
                    (byte) list.size()
            };
            // Each pass allocates a larger buffer and copies the accumulated bytes into it, so
            // titles stay in list order.
            for (NewsBean bean : list) {
                byte[] titleBuffer = bean.getTitle().getBytes();
                byte[] callBuffer = new byte[titleBuffer.length + 1];
                callBuffer[0] = (byte) titleBuffer.length;
                System.arraycopy(titleBuffer, 0, callBuffer, 1, titleBuffer.length);
                byte[] newBuffer = new byte[headBuffer.length + callBuffer.length];
                System.arraycopy(headBuffer, 0, newBuffer,0, headBuffer.length);
                System.arraycopy(callBuffer,0, newBuffer, headBuffer.length, callBuffer.length);
                headBuffer = newBuffer;
            }
            sendCommandData((byte) 70, headBuffer, false, false);
        }
    }

    /**
     * 股票App，
     * @param list 股票数据
     */
    public void command_a2d_stock_content(List<StockBean> list) {
        // An empty list sends nothing. Payload is a count byte followed by one variable-length
        // record per stock, sent without the acknowledgement bit.
        if (!list.isEmpty()) {
            byte[] headBuffer = {
                    (byte) list.size()
            };
            for (StockBean bean : list) {
                byte[] timeBuffer = TypeConversion.longToBytes(bean.getTime());
                byte[] codeBuffer = bean.getCode().getBytes();
                byte[] nameBuffer = bean.getName().getBytes();
                // The fixed 23 bytes are 4 for the time, 1 for the code length, 1 for the name
                // length, 12 for three prices, 1 for the sign and 4 for the increase.
                byte[] callBuffer = new byte[23 + codeBuffer.length + nameBuffer.length];

                // Only the first four bytes of the longToBytes result are kept for the time.
                System.arraycopy(timeBuffer, 0, callBuffer, 0, 4);

                callBuffer[4] = (byte) codeBuffer.length;
                System.arraycopy(codeBuffer, 0, callBuffer, 5, codeBuffer.length);

                callBuffer[5 + codeBuffer.length] = (byte) nameBuffer.length;
                System.arraycopy(nameBuffer, 0, callBuffer, 6 + codeBuffer.length, nameBuffer.length);

                int position = 6 + codeBuffer.length + nameBuffer.length;

                // Prices are scaled by 100 and truncated toward zero; for example, 12.345 becomes
                // 1234.
                int currentPrice = (int) (bean.getCurrentPrice() * 100.0);
                int todayHighPrice = (int) (bean.getTodayHighPrice() * 100.0);
                int todayLowPrice = (int) (bean.getTodayLowPrice() * 100.0);
                int increase = (int) (bean.getIncrease() * 100.0);

                System.arraycopy(TypeConversion.intToBytes(currentPrice), 0, callBuffer, position, 4);
                System.arraycopy(TypeConversion.intToBytes(todayHighPrice), 0, callBuffer, position + 4, 4);
                System.arraycopy(TypeConversion.intToBytes(todayLowPrice), 0, callBuffer, position + 8, 4);

                // The sign travels in its own byte and the magnitude separately. For example, an
                // increase of -1.5 is sent as sign 1 and value 150.
                if (bean.getIncrease() >= 0) {
                    callBuffer[position + 12] = (byte) 0x00;
                } else {
                    callBuffer[position + 12] = (byte) 0x01;
                }

                byte[] temp = TypeConversion.intToBytes(Math.abs(increase));

                System.arraycopy(temp, 0, callBuffer, position + 13, 4);

                byte[] newBuffer = new byte[headBuffer.length + callBuffer.length];
                System.arraycopy(headBuffer, 0, newBuffer,0, headBuffer.length);
                System.arraycopy(callBuffer,0, newBuffer, headBuffer.length, callBuffer.length);
                headBuffer = newBuffer;
            }
            sendCommandData((byte) 69, headBuffer, false, false);
        }
    }

    /**
     * Code -120 is shared by the translator commands, and the first payload byte picks the
     * sub-command: 0x03 here for state, 0x04 for current text, 0x05 for target text.
     */
    public void command_a2d_send_translator_state(byte state) {
        sendCommandData((byte) -120, new byte[]{0x03, state});
    }

    /**
     * Sends code -120 with an empty payload, unlike the other translator sub-commands.
     */
    public void command_a2d_send_translator_language() {
        sendCommandData((byte) -120, new byte[]{});
    }

    /**
     * Raw text with no length prefix or sub-command byte, sent without the acknowledgement bit.
     */
    public void command_a2d_send_AiDial_Msg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            Log.d(TAG, "command_a2d_sendNotification: 消息内容为空");
            return;
        }
        byte[] data = msg.getBytes();
        byte[] bodyData = new byte[data.length];
        System.arraycopy(data, 0, bodyData, 0, data.length);
        sendCommandData((byte) -21, bodyData, false, false);
    }

    /**
     * Sub-command 0x04 followed by the raw text.
     */
    public void command_a2d_send_translator_cur_msg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            Log.d(TAG, "command_a2d_sendNotification: 消息内容为空");
            return;
        }
        byte[] data = msg.getBytes();
        byte[] bodyData = new byte[data.length + 1];
        bodyData[0] = 0x04;
        System.arraycopy(data, 0, bodyData, 1, data.length);
        sendCommandData((byte) -120, bodyData, false, false);
    }

    /**
     * Sub-command 0x05 followed by the raw text.
     */
    public void command_a2d_send_translator_target_msg(String targetMsg) {
        if (TextUtils.isEmpty(targetMsg)) {
            Log.d(TAG, "command_a2d_sendNotification: 消息内容为空");
            return;
        }
        byte[] data = targetMsg.getBytes();
        byte[] bodyData = new byte[data.length + 1];
        bodyData[0] = 0x05;
        System.arraycopy(data, 0, bodyData, 1, data.length);
        sendCommandData((byte) -120, bodyData, false, false);
    }

    public void command_a2d_send_AiDial_Style(byte status) {
        sendCommandData((byte) -23, new byte[]{status});
    }

    public void command_a2d_send_AiDial_InfoST(byte status) {
        sendCommandData((byte) -22, new byte[]{status});
    }

    public void command_a2d_send_AiDial_MakeST(byte status) {
        sendCommandData((byte) -19, new byte[]{status});
    }

    public void command_a2d_setSendFileType(byte fileType) {
        sendCommandData((byte) -36, new byte[]{fileType});
    }

    public void command_a2d_setSendFileSt(byte state) {
        sendCommandData((byte) -121, new byte[]{state});
    }

    /**
     * Keeps only the low five bits; for example, 37 is sent as 5.
     */
    public void command_a2d_testTempCalibrate(int value) {
        byte[] data = new byte[] {
                (byte) (value & 31)
        };
        sendCommandData((byte) -70, data);
    }

    public void command_a2d_testMotor() {
        sendCommandData((byte) -95, new byte[0]);
    }

    public void command_a2d_notify_expand() {
        sendCommandData((byte) 66, new byte[0]);
    }

    /**
     * Queries code 67, the same code that command_a2d_setNotifySwitch1 writes.
     */
    public void command_a2d_notify_switch_state() {
        sendRequestConfigCommandData((byte) 67, new byte[0]);
    }

    public void command_a2d_getTotalContacts() {
        sendRequestConfigCommandData((byte) 82, new byte[0]);
    }

    /**
     * Names and numbers are encoded as UTF-8, unlike most other strings in this class, which use
     * the default charset.
     */
    public void command_a2d_sendContacts(DeviceContacts contacts, boolean isAdd) {
        int total = contacts.getTotal();
        int index = contacts.getIndex();
        String name = contacts.getName();
        String phoneNum = contacts.getPhoneNum();

        byte[] nameBuffer = name.getBytes(StandardCharsets.UTF_8);
        byte[] phoneBuffer = phoneNum.getBytes(StandardCharsets.UTF_8);
        byte[] bodyData;

        int position;
        if (isAdd) {
            // When adding, total and index are each 16-bit little-endian, so the fixed part is 4
            // bytes plus two length bytes.
            bodyData = new byte[6 + nameBuffer.length + phoneBuffer.length];
            bodyData[0] = (byte) (total & 0xFF);
            bodyData[1] = (byte) (total >> 8 & 0xFF);
            bodyData[2] = (byte) (index & 0xFF);
            bodyData[3] = (byte) (index >> 8 & 0xFF);
            position = 4;
        } else {
            // Otherwise total and index are single bytes. For example, name "ab" and phone "123"
            // give 4 + 2 + 3 = 9 bytes.
            bodyData = new byte[4 + nameBuffer.length + phoneBuffer.length];
            bodyData[0] = (byte) (total & 0xFF);
            bodyData[1] = (byte) (index & 0xFF);
            position = 2;
        }
        // After the header come the name length, the name bytes, the phone length and the phone
        // bytes, with one-byte lengths.
        int next = position + 1;
        bodyData[position] = (byte) (nameBuffer.length & 0xFF);
        System.arraycopy(nameBuffer, 0, bodyData, next, nameBuffer.length);
        position = next + nameBuffer.length;

        bodyData[position] = (byte) (phoneBuffer.length & 0xFF);
        System.arraycopy(phoneBuffer, 0, bodyData, position+1, phoneBuffer.length);
        sendCommandData((byte) 80, bodyData);
    }

    /**
     * Passes the bytes through unframed to sendCommand_a2d_pay, with the same null-manager and
     * update guards as the framed senders.
     */
    public void command_a2d_set_pay(byte[] data) {
        if (mBluetoothManager == null) {
            Log.d(TAG, "mBluetoothManager is null ");
            return;
        }
        if (updating) {
            Log.d(TAG, "sendCommandData: Updating firmware.");
            return;
        }

        mBluetoothManager.sendCommand_a2d_pay(data);
    }

    /**
     * Builds the same frame as the sending paths and returns it without transmitting. It ignores
     * the update flag and the manager, but still advances the shared serial number.
     */
    public byte[] getHeadCommand(byte cmd, byte[] data, boolean methodFlag, boolean broadcast) {
        // Same 14-byte payload threshold as the senders, placed in bit 2 of the flag.
        boolean readFlag = data.length+6 > 20; // 长命令

        byte[] bodyData = new byte[data.length+4];
        bodyData[0] = getFlagStatus(false, readFlag, methodFlag, broadcast);
        bodyData[1] = cmd;
        bodyData[2] = (byte) (data.length&0xFF);
        bodyData[3] = (byte) (data.length >> 8&0xFF);
        System.arraycopy(data,0,bodyData,4,data.length);

        byte[] sendData = new byte[data.length+6];
        sendData[0] = (byte) 0x9E;
        sendData[1] = getCheck(bodyData);
        System.arraycopy(bodyData,0,sendData,2,bodyData.length);

        Log.d(TAG, "getHeadCommand: data = "+ TypeConversion.bin2HexStr(sendData));
        return sendData;
    }

    /*****************************************************************************
     * PUSH 数据
     */

    public void command_a2d_healthDetect() {
        // A single zero byte on code 42; the overload below sends a type and enable pair instead.
        byte[] bodyData = new byte[1];
        bodyData[0] = (byte) 0;
        sendCommandData((byte) 42, bodyData);
    }

    /**
     * Sends the detect type's numeric value and an enable byte.
     */
    public void command_a2d_healthDetect(HealthDetect data) {
        byte[] bodyData = new byte[2];
        bodyData[0] = (byte) (data.getType().getValue() & 0xFF);
        bodyData[1] = (byte) (data.isEnable() ? 1 : 0);
        sendCommandData((byte) 42, bodyData);
    }

    /**
     * Below protocol 25, bit 7 of the type is moved to bit 5 before sending.
     */
    public void command_a2d_requestData(int type) {
        int value = type;
        if (pactVersion < 25) {
            // Bit 7 is ORed into bit 5 and then cleared; for example, 0x81 becomes 0x81 | 0x20 =
            // 0xA1 and then 0x21. A type without bit 7 is unchanged.
            value = (value|(value&0x80)>>2)&(~0x80);
        }
        byte[] bodyData = new byte[1];
        bodyData[0] = (byte) (value & 0xFF);
        sendCommandData((byte) 41, bodyData);
    }

    /**
     * Same type remap as the one-argument form, followed by the low byte of date.
     */
    public void command_a2d_requestData(int type, int date) {
        int value = type;
        if (pactVersion < 25) {
            value = (value|(value&0x80)>>2)&(~0x80);
        }
        byte[] bodyData = new byte[2];
        bodyData[0] = (byte) (value & 0xFF);
        bodyData[1] = (byte) (date & 0xFF);
        sendCommandData((byte) 41, bodyData);
    }

    public void command_a2d_requestSportData(int heart) {
        byte[] bodyData = new byte[] {
            (byte) (heart & 0xFF)
        };
        sendCommandData((byte) 45, bodyData);
    }

    public void command_a2d_close() { sendCommandData((byte) -90, new byte[0]); }

    /**
     * General sender that lets the caller set the acknowledgement bit (methodFlag) and bit 0
     * (broadcast), with the same guards and framing as the private write path.
     */
    public void sendCommandData(byte cmd, byte[] data, boolean methodFlag, boolean broadcast) {
        if (mBluetoothManager == null) {
            Log.d(TAG, "mBluetoothManager is null ");
            return;
        }
        if (updating) {
            Log.d(TAG, "sendCommandData: Updating firmware.");
            return;
        }
        boolean readFlag = data.length+6 > 20; // 长命令

        byte[] bodyData = new byte[data.length+4];
        bodyData[0] = getFlagStatus(false, readFlag, methodFlag, broadcast);
        bodyData[1] = cmd;
        bodyData[2] = (byte) (data.length&0xFF);
        bodyData[3] = (byte) (data.length >> 8&0xFF);
        System.arraycopy(data, 0, bodyData, 4, data.length);

        byte[] sendData = new byte[data.length+6];
        sendData[0] = (byte) 0x9E;
        sendData[1] = getCheck(bodyData);
        System.arraycopy(bodyData, 0, sendData, 2, bodyData.length);

        mBluetoothManager.sendCommand_a2d(sendData);

        Log.d(TAG, "sendCommandData: sendValue = "+TypeConversion.bin2HexStr(sendData));
    }

    /*****************************************************************************
     * 回复指令
     */

    public void command_a2d_sendResponse(byte cmd, boolean isSuccess) {
        // Answers a device command: the code being answered, then 0 for success or 1 for failure.
        byte[] bodyData = new byte[] {
                cmd, (byte) (isSuccess ? 0 : 1)
        };
        // Sent on code 0xFF with the acknowledgement bit clear and bit 0 set.
        sendCommandData((byte) 0xFF, bodyData, false, true);
    }

    /*****************************************************************************
     * 解析指令
     */

    public void command_d2a_parse(Context context, byte[] bue, final IReceiveListener mIReceiveListener) {
        // Incoming data during a firmware update is dropped before it reaches the parser.
        if (updating) {
            Log.d(TAG, "command_d2a_parse: Updating firmware.");
            return;
        }

        if (context == null || bue == null || mIReceiveListener == null) {
            return;
        }
        // The parser keeps the first Context it receives; the context passed on later calls is not
        // given to it.
        if (receiveCommandParse == null) {
            receiveCommandParse = new ReceiveCommandParse(context);
        }
        receiveCommandParse.commandParse(bue, mIReceiveListener);
    }

    /**
     * Changes payload layouts for later commands only; frames already sent are not affected.
     */
    public void setPactVersion(int pactVersion) {
        this.pactVersion = pactVersion;
    }

    /**
     * Turning this on stops all sending and parsing until it is set back to false.
     */
    public void setFirmwareUpdateMode(boolean updating) {
        this.updating = updating;
    }
}
