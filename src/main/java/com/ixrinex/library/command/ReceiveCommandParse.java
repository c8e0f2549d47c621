/*
 * Decodes frames received from the Bluetooth device into typed result objects and delivers each
 * result, with its command byte, to the caller's listener and to SendCommandManager. commandParse
 * is the only public entry point: it reads the flag and command bytes from a 6-byte header, sends
 * an acknowledgement when the flag asks for one, copies out the payload, then dispatches on the
 * command byte to one private parser per message type. Most parsers check an exact or minimum
 * payload length and return null, a default-filled object or a sentinel number when it does not
 * match. Two fields carry state between frames: the protocol version and the alarm record width
 * start at defaults and change only when a bind response is parsed.
 */
package com.ixrinex.library.command;

import android.content.Context;
import android.util.Log;

import com.android.mltcode.paycertificationapi.IWrite;
import com.android.mltcode.paycertificationapi.PayCertificationApi;
import com.ixrinex.library.bean.AlarmClockReturn;
import com.ixrinex.library.bean.BatteryReturn;
import com.ixrinex.library.bean.BindResponse;
import com.ixrinex.library.bean.BloodFatReturn;
import com.ixrinex.library.bean.BloodOxygenDetectReturn;
import com.ixrinex.library.bean.BloodPressureDetectReturn;
import com.ixrinex.library.bean.BloodSugarReturn;
import com.ixrinex.library.bean.BootAnimationReturn;
import com.ixrinex.library.bean.CustomTheme;
import com.ixrinex.library.bean.DataCollectStateReturn;
import com.ixrinex.library.bean.DisturbReturn;
import com.ixrinex.library.bean.FunctionReturn;
import com.ixrinex.library.bean.HRAlarmReturn;
import com.ixrinex.library.bean.HRDetectReturn;
import com.ixrinex.library.bean.HeartRatesReturn;
import com.ixrinex.library.bean.MoreDial;
import com.ixrinex.library.bean.OxygensReturn;
import com.ixrinex.library.bean.PictureSize;
import com.ixrinex.library.bean.PressuresReturn;
import com.ixrinex.library.bean.QRCodeConfigReturn;
import com.ixrinex.library.bean.QRCodeInfoReturn;
import com.ixrinex.library.bean.ResponseState;
import com.ixrinex.library.bean.SedentaryReturn;
import com.ixrinex.library.bean.SleepsReturn;
import com.ixrinex.library.bean.SportHeartRateReturn;
import com.ixrinex.library.bean.SportModeReturn;
import com.ixrinex.library.bean.SportReturn;
import com.ixrinex.library.bean.SportSpeedReturn;
import com.ixrinex.library.bean.SportSupportStepsReturn;
import com.ixrinex.library.bean.StepsReturn;
import com.ixrinex.library.bean.TempDetectReturn;
import com.ixrinex.library.bean.TempsReturn;
import com.ixrinex.library.bean.Theme;
import com.ixrinex.library.bean.UricAcidReturn;
import com.ixrinex.library.bean.UserReturn;
import com.ixrinex.library.bean.VersionReturn;
import com.ixrinex.library.sdk.BTBluetoothManager;
import com.ixrinex.library.sdk.BTCommandManager;
import com.ixrinex.library.sdk.IReceiveListener;
import com.ixrinex.library.sdk.SendCommandManager;
import com.ixrinex.library.utils.ALog;
import com.ixrinex.library.utils.TypeConversion;

import java.util.ArrayList;

/**
 * One instance keeps per-connection state across frames, so frames that depend on the protocol
 * version or the alarm record width decode with the defaults until this same instance has parsed a
 * bind response of sufficient length.
 */
public class ReceiveCommandParse {

    private static final String TAG = "[ReceiveParse]";


    /**
     * Used only when payment certification is initialised in commandParse; none of the byte
     * parsers read it.
     */
    private Context context;
    /**
     * Protocol version as an integer, for example 27 for a version text with its dots removed. It
     * stays 23 until bindResponseParse reads a payload of at least 23 bytes, and
     * functionReturnParse chooses its layout from it.
     */
    private int pactVersion = 23;

    /**
     * Singleton shared with the sending side: it receives the parsed protocol version, sends
     * acknowledgements for flagged frames, and writes payment data back to the device.
     */
    private BTCommandManager commandManager;
    /**
     * Bytes per alarm record in alarmClockReturnParse. It is 5 by default and becomes 7 when a
     * bind response has bit 0x40 set in function word 2; nothing in this class sets it back to 5.
     */
    private int alarmClockDataLength = 5;

    /**
     * Fetches the command manager singleton once. The context is stored only for the later payment
     * initialisation.
     */
    public ReceiveCommandParse(Context context) {
        this.context = context;
        commandManager = BTCommandManager.getInstance();
    }

    /**
     * 用户信息
     *
     * @param payload
     */
    private UserReturn userReturnParse(byte[] payload) {
        // Returns null unless the payload is exactly 6 bytes: sex, age, step size and height as
        // one unsigned byte each, then weight as a 16-bit little-endian value.
        UserReturn userReturn = null;
        if (payload.length == 6) {
            userReturn = new UserReturn();
            int sex = payload[0] & 0xff;
            int age = payload[1] & 0xff;
            int stepSize = payload[2] & 0xff;
            int height = payload[3] & 0xff;
            // Low byte comes first: bytes 0x2C, 0x01 give 0x2C | (0x01 << 8) = 300.
            int weight = (payload[4] & 0xff | ((payload[5] & 0xff) << 8));
            userReturn.setSex(sex);
            userReturn.setAge(age);
            userReturn.setStepSize(stepSize);
            userReturn.setHeight(height);
            userReturn.setWeight(weight);
        }
        return userReturn;
    }

    /**
     * 获取目标步数
     *
     * @param payload
     */
    private int goalReturnParse(byte[] payload) {
        // Only a 4-byte payload is decoded, by TypeConversion.bytes2Int. Any other length gives 0,
        // which a caller cannot tell apart from a real goal of zero.
        int goal = 0;
        if (payload.length == 4) {
            goal = TypeConversion.bytes2Int(payload);
        }
        return goal;
    }

    /**
     * 闹钟返回
     *
     * @param payload
     */
    private ArrayList<AlarmClockReturn> alarmClockReturnParse(byte[] payload) {
        // Stays null when the payload is empty, or when its length does not equal the count byte
        // times the current record width plus one.
        ArrayList<AlarmClockReturn> result = null;
        if (payload.length >= 1) {
            // The count occupies a single unsigned byte, so one frame holds at most 255 alarms.
            int count = payload[0] & 0xff;
            // With the default 5-byte records, 2 alarms need 2 * 5 + 1 = 11 bytes. After a bind
            // response switches to 7-byte records, the same 2 alarms need 15 bytes, and an 11-byte
            // payload is rejected.
            if (payload.length == alarmClockDataLength * count + 1) {
                result = new ArrayList<>();
                // Records begin right after the count byte, so offset starts at 1.
                int offset = 0;
                offset++;
                for (int i = 0; i < count; i++) {
                    int type = payload[offset] & 0xff;
                    // Read as a signed byte and compared with 1, so 1 is the only value that
                    // enables the alarm; 0, 2 or 0xFF all read as disabled.
                    int enable = payload[offset + 1];
                    boolean alarmClockEnable = enable == 1;
                    int hour = payload[offset + 2] & 0xff;
                    int minute = payload[offset + 3] & 0xff;
                    int repeat = payload[offset + 4] & 0xff;
                    boolean ringEnable = false;
                    int ringIndex = 0;
                    // Ring enable and ring index exist only in the 7-byte layout. In the 5-byte
                    // layout they keep false and 0, and offset moves on by 5.
                    if (alarmClockDataLength == 7) {
                        ringEnable = (payload[offset + 5] & 0xff) == 1;
                        ringIndex = payload[offset + 6] & 0xff;
                        offset += 7;
                    } else {
                        offset += 5;
                    }
                    AlarmClockReturn alarmClockReturn = new AlarmClockReturn();
                    alarmClockReturn.setType(type);
                    alarmClockReturn.setEnable(alarmClockEnable);
                    alarmClockReturn.setHour(hour);
                    alarmClockReturn.setMinute(minute);
                    alarmClockReturn.setRepeat(repeat);
                    alarmClockReturn.setRingEnable(ringEnable);
                    alarmClockReturn.setRingIndex(ringIndex);
                    result.add(alarmClockReturn);
                }
            }
        }
        return result;
    }
    /**
     * Reads one unsigned byte. Any other payload length gives 0.
     */
    private int alarmRingNumberReturnParse(byte[] payload) {
        int result = 0;
        if (payload.length == 1) {
            result = payload[0] & 0xff;
        }
        return result;
    }
    /**
     * 久坐提醒返回
     *
     * @param payload
     * @return
     */
    private SedentaryReturn sedentaryReturnParse(byte[] payload) {
        // Returns null unless the payload is exactly 8 bytes: an enable byte, start and end hour
        // and minute, a repeat byte, then a 16-bit little-endian time.
        SedentaryReturn sedentaryReturn = null;
        if (payload.length == 8) {
            sedentaryReturn = new SedentaryReturn();
            // Signed byte compared with 1, so only the value 1 enables the reminder.
            int enable = payload[0];
            boolean isEnable = enable == 1;
            int startHour = payload[1] & 0xff;
            int startMinute = payload[2] & 0xff;
            int endHour = payload[3] & 0xff;
            int endMinute = payload[4] & 0xff;
            int repeat = payload[5] & 0xff;
            // Little-endian, so bytes 0x3C, 0x00 give 60 and 0x2C, 0x01 give 300.
            int time = payload[6] & 0xff | ((payload[7] & 0xff) << 8);
            sedentaryReturn.setEnable(isEnable);
            sedentaryReturn.setStartHour(startHour);
            sedentaryReturn.setStartMinute(startMinute);
            sedentaryReturn.setEndHour(endHour);
            sedentaryReturn.setEndMinute(endMinute);
            sedentaryReturn.setRepeat(repeat);
            sedentaryReturn.setTime(time);
        }
        return sedentaryReturn;
    }

    /**
     * 勿扰返回
     *
     * @param payload
     * @return
     */
    private DisturbReturn disturbReturnParse(byte[] payload) {
        // Returns null unless the payload is exactly 5 bytes: an enable byte (only 1 enables),
        // then the start and end hour and minute as unsigned bytes.
        DisturbReturn disturbReturn = null;
        if (payload.length == 5) {
            disturbReturn = new DisturbReturn();
            int enable = payload[0];
            boolean isEnable = enable == 1;
            int startHour = payload[1] & 0xff;
            int startMinute = payload[2] & 0xff;
            int endHour = payload[3] & 0xff;
            int endMinute = payload[4] & 0xff;
            disturbReturn.setEnable(isEnable);
            disturbReturn.setStartHour(startHour);
            disturbReturn.setStartMinute(startMinute);
            disturbReturn.setEndHour(endHour);
            disturbReturn.setEndMinute(endMinute);
        }
        return disturbReturn;
    }

    /**
     * 喝水提醒开关返回
     *
     * @param payload
     * @return
     */
    private boolean drinkEnableReturnParse(byte[] payload) {
        // True only for a single byte equal to 1. A payload of the wrong length reads as disabled,
        // the same as an explicit 0.
        boolean isDrinkEnable = false;
        if (payload.length == 1) {
            int state = payload[0];
            isDrinkEnable = state == 1;
        }
        return isDrinkEnable;
    }

    /**
     * 设置/查询绑定 后返回信息
     */
    private BindResponse bindResponseParse(byte[] data) {
        // Always returns an object. It carries only the state byte when the payload is shorter
        // than 23 bytes or shorter than the layout the version requires, and every field
        // otherwise.
        BindResponse bindResponse = new BindResponse();
        // data[0] is present because commandParse passes this parser a payload of at least one
        // byte.
        byte state = data[0];
        bindResponse.setState(state);
        if (data.length >= 23) {
            // Bytes 1 to 3 hold the protocol version text and bytes 4 to 13 hold the firmware
            // version. Both are stripped of trailing zero padding before use.
            byte[] data1 = new byte[3];//协议版本
            System.arraycopy(data, 1, data1, 0, 3);
            String protocolVersion = processBytesToString(data1);
            byte[] data2 = new byte[10];//固件版本号
            System.arraycopy(data, 4, data2, 0, 10);
            // Byte 14 is the platform and byte 15 the low byte of the serial number. Versions 26
            // and up add byte 16 as the serial's high byte.
            int platformVal = data[14] & 0xff;//平台信息
            int snVal = data[15] & 0xff;
            // The version has to be read first, because it decides where the function words and
            // the UI version start. It is also pushed to the command manager, so sending and
            // receiving use the same version.
            pactVersion = getPactValue(protocolVersion);
            commandManager.setPactVersion(pactVersion);
            // Four layouts. Below 24, a 2-byte function word follows byte 15. Versions 24 and 25
            // have a 4-byte word after byte 15. Version 26 has a 4-byte word after a 16-bit
            // serial. Version 27 and up has two 4-byte words after a 16-bit serial.
            int functionLength = 2;
            int index = 15;
            if (pactVersion < 24) {
                functionLength = 2;
                index = 15;
            } else if (pactVersion >= 27) {
                functionLength = 8;
                index = 16;
                // Bytes 15 and 16 form a little-endian serial, so 0x34, 0x12 give 0x1234.
                snVal |= (data[16] & 0xff) << 8;
            } else if (pactVersion >= 26) {
                functionLength = 4;
                index = 16;
                snVal |= (data[16] & 0xff) << 8;
            } else {
                functionLength = 4;
                index = 15;
            }

            // The last header offset, plus one, plus 4 bytes for function word 1, plus 4 for word
            // 2 from version 27, plus 5 UI bytes. Version 27 needs 16 + 1 + 4 + 4 + 5 = 30 bytes
            // and version 23 needs 15 + 1 + 4 + 5 = 25.
            int requiredLength = index + 1 + 4 + (pactVersion >= 27 ? 4 : 0) + 5;
            if (data.length < requiredLength) {
                Log.e(TAG, "Abnormal data length");
                // Returns with only the state set, although pactVersion and the command manager's
                // version have already been updated by this point.
                return bindResponse;
            }

            byte[] data5 = new byte[4];//功能字1

            byte[] data_big = new byte[4];//功能字2
            byte[] data6 = new byte[5];// 界面版本
            // The pre-increment steps past the last header byte. Function word 1 therefore starts
            // at byte 16 for versions below 26 and at byte 17 for 26 and up.
            System.arraycopy(data, ++index, data5, 0, 4);//功能字1
            // The UI version follows word 1, or word 2 when it is present. For version 27 that is
            // bytes 25 to 29; for version 23 it is bytes 20 to 24.
            int uiIndex = index + 4;
            if (pactVersion >= 27) {
                System.arraycopy(data, index + 4, data_big, 0, 4);
                uiIndex += 4;
            }
            System.arraycopy(data, uiIndex, data6, 0, 5);
            String firmwareVersion = processBytesToString(data2);
            String uiVersion = processBytesToString(data6);
            int functionVal1 = 0;
            int functionVal2 = 0;
            // The 2-byte word is read little-endian, and only those two bytes are exposed as
            // function bytes. Bytes 2 and 3 of the copied block are not read for the value.
            if (functionLength == 2) {
                functionVal1 = data5[0] & 0xff | ((data5[1] & 0xff) << 8);
                bindResponse.setFunctionBytes(new byte[]{data5[0], data5[1]});
            } else {
                functionVal1 = TypeConversion.bytes2Int(data5);
                if (functionLength == 8) {
                    functionVal2 = TypeConversion.bytes2Int(data_big);
                }
                // The 8-byte array holds word 1 followed by word 2. For versions 24 to 26, word 2
                // stays all zero because data_big is never filled.
                byte[] function = new byte[8];
                System.arraycopy(data5, 0, function, 0, 4);
                System.arraycopy(data_big, 0, function, 4, 4);
                bindResponse.setFunctionBytes(function);
            }

            // functionVal2 can be nonzero only for version 27 and up, so only those bind responses
            // can switch alarms to 7-byte records.
            if ((functionVal2 & 0x40) != 0) {
                alarmClockDataLength = 7;
            }

            bindResponse.setPactVersion(protocolVersion);//协议版本
            bindResponse.setFirmwaVersion(firmwareVersion);
            bindResponse.setSerialNumber(snVal);
            bindResponse.setPlatform(platformVal);
            bindResponse.setFunctionConfig(functionVal1);
            bindResponse.setFunctionConfig1(functionVal2);
            bindResponse.setUiVersion(uiVersion);
        }
        return bindResponse;
    }

    /**
     * Removes every dot and parses the rest as a decimal integer, so "2.7" becomes "27" and then
     * 27. Empty text keeps the default 23. Non-numeric text also keeps 23 and logs an error.
     */
    private int getPactValue(String protocolVersion) {
        int pact = 23;
        if (!protocolVersion.equals("")) {
            try {
                pact = Integer.valueOf(protocolVersion.replaceAll("\\.", ""));
            } catch (NumberFormatException e) {
                Log.e(TAG, "Abnormal parameter.");
            }
        }

        return pact;
    }

    /**
     * Counts zero bytes from the end and drops them before conversion, so a 10-byte field ending
     * in 4 zero bytes converts only its first 6. Zero bytes in the middle are kept. An all-zero
     * field converts an empty array.
     */
    private String processBytesToString(byte[] bytes) {
        int j = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            if (bytes[i] == 0) {
                j++;
            } else {
                break;
            }
        }
        byte[] str = new byte[bytes.length - j];
        System.arraycopy(bytes, 0, str, 0, str.length);
        return TypeConversion.bytes2Chars(str);
    }


    /**
     * 电池
     *
     * @param payload
     */
    private BatteryReturn batteryReturnParse(byte[] payload) {
        // Returns null unless the payload is exactly 2 bytes: the status, then the battery level,
        // both unsigned.
        BatteryReturn batteryReturn = null;
        if (payload.length == 2) {
            batteryReturn = new BatteryReturn();
            int statu = payload[0] & 0xff;
            int battery = payload[1] & 0xff;
            batteryReturn.setStatu(statu);
            batteryReturn.setBattery(battery);
        }
        return batteryReturn;
    }

    /**
     * 血氧检测返回
     *
     * @param payload
     * @return
     */
    private BloodOxygenDetectReturn bloodOxygenDetectReturnParse(byte[] payload) {
        // Unlike the parsers that return null, this one always returns an object and leaves its
        // defaults in place when the payload is not exactly 3 bytes.
        BloodOxygenDetectReturn bloodOxygenDetectReturn = new BloodOxygenDetectReturn();
        if (payload.length == 3) {
            int enable = payload[0];
            boolean isEnable = enable == 1;
            // The interval is 16-bit little-endian, so 0x1E, 0x00 give 30 and 0x2C, 0x01 give 300.
            int interval = (payload[1] & 0xff) | ((payload[2] & 0xff) << 8);
            bloodOxygenDetectReturn.setEnable(isEnable);
            bloodOxygenDetectReturn.setInterval(interval);
        }
        return bloodOxygenDetectReturn;
    }

    /**
     * 心率异常预警返回
     *
     * @param payload
     * @return
     */
    private HRAlarmReturn hrAlarmReturnParse(byte[] payload) {
        // Always returns an object. An exactly 3-byte payload fills the enable flag (only 1
        // enables) and the low and high thresholds, one unsigned byte each, with no check that low
        // is below high.
        HRAlarmReturn hrAlarmReturn = new HRAlarmReturn();
        if (payload.length == 3) {
            int enable = payload[0];
            boolean isEnable = enable == 1;
            int lowValue = payload[1] & 0xff;
            int highValue = payload[2] & 0xff;
            hrAlarmReturn.setEnable(isEnable);
            hrAlarmReturn.setLowValue(lowValue);
            hrAlarmReturn.setHighValue(highValue);
        }
        return hrAlarmReturn;
    }

    /**
     * 血压检测返回
     *
     * @param payload
     * @return
     */
    private BloodPressureDetectReturn bloodPressureDetectReturnParse(byte[] payload) {
        // Same layout as the blood-oxygen detection reply: an enable byte, then a 16-bit
        // little-endian interval. Other lengths return the object with its defaults.
        BloodPressureDetectReturn bloodPressureDetectReturn = new BloodPressureDetectReturn();
        if (payload.length == 3) {
            int enable = payload[0];
            boolean isEnable = enable == 1;
            int interval = (payload[1] & 0xff) | ((payload[2] & 0xff) << 8);
            bloodPressureDetectReturn.setEnable(isEnable);
            bloodPressureDetectReturn.setInterval(interval);
        }
        return bloodPressureDetectReturn;
    }

    /**
     * HR检测返回
     *
     * @param payload
     * @return
     */
    private HRDetectReturn hrDetectReturnParse(byte[] payload) {
        // Two bytes: an enable flag, then a one-byte interval, so the interval here cannot exceed
        // 255. Other lengths leave the defaults.
        HRDetectReturn hrDetectReturn = new HRDetectReturn();
        if (payload.length == 2) {
            int enable = payload[0];
            boolean isEnable = enable == 1;
            int interval = (payload[1] & 0xff);
            hrDetectReturn.setEnable(isEnable);
            hrDetectReturn.setInterval(interval);
        }
        return hrDetectReturn;
    }

    /**
     * 温度检测返回
     *
     * @param payload
     * @return
     */
    private TempDetectReturn tempDetectReturnParse(byte[] payload) {
        // Same 2-byte layout as the heart-rate detection reply: an enable flag compared with 1,
        // then an unsigned one-byte interval.
        TempDetectReturn tempDetectReturn = new TempDetectReturn();
        if (payload.length == 2) {
            int enable = payload[0];
            boolean isEnable = enable == 1;
            int interval = payload[1] & 0xff;
            tempDetectReturn.setEnable(isEnable);
            tempDetectReturn.setInterval(interval);
        }
        return tempDetectReturn;
    }

    /**
     * 血氧数据返回
     *
     * @param payload
     * @return
     */
    private OxygensReturn oxygensReturnParse(byte[] payload) {
        // Daily history: year, month and day bytes, a record count, then 3 bytes per record.
        // Payloads of 4 bytes or fewer are rejected, so a day with zero records returns null just
        // like a malformed one.
        OxygensReturn oxygensReturn = null;
        if (payload.length > 4) {
            int valY = payload[0] & 0xff;
            int valM = payload[1] & 0xff;
            int valD = payload[2] & 0xff;
            int hourCount = payload[3] & 0xff;
            // A count of 2 needs 2 * 3 + 4 = 10 bytes. Any surplus or shortfall returns null and
            // nothing is decoded.
            if (payload.length == hourCount * 3 + 4) {
                // The raw payload is kept as hex next to the decoded list.
                String dataStr = TypeConversion.bin2HexStr(payload);
                oxygensReturn = new OxygensReturn();
                oxygensReturn.setYear(valY);
                oxygensReturn.setMonth(valM);
                oxygensReturn.setDay(valD);
                oxygensReturn.setDataStr(dataStr);
                ArrayList<OxygensReturn.Oxygen> oxygenList = new ArrayList<>();
                int offset = 4;
                for (int i = 0; i < hourCount; i++) {
                    OxygensReturn.Oxygen oxygen = oxygensReturn.new Oxygen();
                    // Each record holds a 16-bit little-endian timestamp followed by a one-byte
                    // unsigned value.
                    int timestamp = payload[offset] & 0xff | ((payload[offset + 1] & 0xff) << 8);
                    int value = payload[offset + 2] & 0xff;
                    offset += 3;
                    oxygen.setTimestamp(timestamp);
                    oxygen.setValue(value);
                    oxygenList.add(oxygen);
                }
                oxygensReturn.setOxygenList(oxygenList);
                return oxygensReturn;
            }
        }
        return oxygensReturn;
    }

    /**
     * 血压数据返回
     *
     * @param payload
     * @return
     */
    private PressuresReturn pressuresReturnParse(byte[] payload) {
        // Same date-and-count header as the oxygen history, but with 4-byte records: a 16-bit
        // timestamp and two one-byte readings.
        PressuresReturn pressuresReturn = null;
        if (payload.length > 4) {
            int valY = payload[0] & 0xff;
            int valM = payload[1] & 0xff;
            int valD = payload[2] & 0xff;
            int hourCount = payload[3] & 0xff;
            // A count of 3 needs 3 * 4 + 4 = 16 bytes.
            if (payload.length == hourCount * 4 + 4) {
                String dataStr = TypeConversion.bin2HexStr(payload);
                pressuresReturn = new PressuresReturn();
                pressuresReturn.setYear(valY);
                pressuresReturn.setMonth(valM);
                pressuresReturn.setDay(valD);
                pressuresReturn.setDataStr(dataStr);
                ArrayList<PressuresReturn.Pressure> pressureList = new ArrayList<>();
                int offset = 4;
                for (int i = 0; i < hourCount; i++) {
                    PressuresReturn.Pressure pressure = pressuresReturn.new Pressure();
                    int timestamp = payload[offset] & 0xff | ((payload[offset + 1] & 0xff) << 8);
                    int lowValue = payload[offset + 2] & 0xff;
                    int highValue = payload[offset + 3] & 0xff;
                    offset += 4;
                    // The readings are ordered so the stored low value never exceeds the high one:
                    // bytes 120 then 80 are stored as low 80 and high 120.
                    if (lowValue > highValue) {
                        int tempValue = lowValue;
                        lowValue = highValue;
                        highValue = tempValue;
                    }
                    pressure.setTimestamp(timestamp);
                    pressure.setLowValue(lowValue);
                    pressure.setHighValue(highValue);
                    pressureList.add(pressure);
                }
                pressuresReturn.setPressureList(pressureList);
                return pressuresReturn;
            }
        }
        return pressuresReturn;
    }

    /**
     * HR数据返回
     *
     * @param payload
     * @return
     */
    private HeartRatesReturn hrsReturnParse(byte[] payload, byte[] source) {
        // Receives the whole frame as well as the payload. The length check and the records use
        // the payload, but the hex string is built from the full frame including its 6-byte
        // header, unlike the other history parsers.
        HeartRatesReturn heartRatesReturn = null;
        if (payload.length > 4) {
            int valY = payload[0] & 0xff;
            int valM = payload[1] & 0xff;
            int valD = payload[2] & 0xff;
            int hourCount = payload[3] & 0xff;
            // Uses 3-byte records, so a count of 24 needs 24 * 3 + 4 = 76 bytes.
            if (payload.length == hourCount * 3 + 4) {
                String dataStr = TypeConversion.bin2HexStr(source);
                heartRatesReturn = new HeartRatesReturn();
                heartRatesReturn.setYear(valY);
                heartRatesReturn.setMonth(valM);
                heartRatesReturn.setDay(valD);
                heartRatesReturn.setDataStr(dataStr);
                ArrayList<HeartRatesReturn.HeartRate> hrList = new ArrayList<>();
                int offset = 4;
                for (int i = 0; i < hourCount; i++) {
                    HeartRatesReturn.HeartRate hr = heartRatesReturn.new HeartRate();
                    int timestamp = payload[offset] & 0xff | ((payload[offset + 1] & 0xff) << 8);
                    int value = payload[offset + 2] & 0xff;
                    offset += 3;
                    hr.setTimestamp(timestamp);
                    hr.setValue(value);
                    hrList.add(hr);
                }
                heartRatesReturn.setHrList(hrList);
                return heartRatesReturn;
            }
        }
        return heartRatesReturn;
    }

    /**
     * uric acid返回
     *
     * @param payload
     * @return
     */
    private UricAcidReturn uricAcidReturnParse(byte[] payload) {
        // Uses 4-byte records: a 16-bit timestamp, then a 16-bit little-endian value, so readings
        // above 255 fit. A count of 2 needs 12 bytes; a mismatch returns null.
        UricAcidReturn uricAcidReturn = null;
        if (payload.length > 4) {
            int valY = payload[0] & 0xff;
            int valM = payload[1] & 0xff;
            int valD = payload[2] & 0xff;
            int hourCount = payload[3] & 0xff;
            if (payload.length == hourCount * 4 + 4) {
                String dataStr = TypeConversion.bin2HexStr(payload);
                uricAcidReturn = new UricAcidReturn();
                uricAcidReturn.setYear(valY);
                uricAcidReturn.setMonth(valM);
                uricAcidReturn.setDay(valD);
                uricAcidReturn.setDataStr(dataStr);
                ArrayList<UricAcidReturn.UricAcid> uricAcidList = new ArrayList<>();
                int offset = 4;
                for (int i = 0; i < hourCount; i++) {
                    UricAcidReturn.UricAcid uricAcid = uricAcidReturn.new UricAcid();
                    int timestamp = payload[offset] & 0xff | ((payload[offset + 1] & 0xff) << 8);
                    int value = payload[offset + 2] & 0xff | ((payload[offset + 3] & 0xff) << 8);
                    offset += 4;
                    uricAcid.setTimestamp(timestamp);
                    uricAcid.setValue(value);
                    uricAcidList.add(uricAcid);
                }
                uricAcidReturn.setUricAcidList(uricAcidList);
                return uricAcidReturn;
            }
        }
        return uricAcidReturn;
    }


    /**
     * 血糖返回
     *
     * @param payload
     * @return
     */
    private BloodSugarReturn bloodSugarReturnParse(byte[] payload) {
        // Same layout as the uric-acid history: a count byte, then 4-byte records of a 16-bit
        // timestamp and a 16-bit little-endian value. An empty day or a wrong length returns null.
        BloodSugarReturn bloodSugarReturn = null;
        if (payload.length > 4) {
            int valY = payload[0] & 0xff;
            int valM = payload[1] & 0xff;
            int valD = payload[2] & 0xff;
            int hourCount = payload[3] & 0xff;
            if (payload.length == hourCount * 4 + 4) {
                String dataStr = TypeConversion.bin2HexStr(payload);
                bloodSugarReturn = new BloodSugarReturn();
                bloodSugarReturn.setYear(valY);
                bloodSugarReturn.setMonth(valM);
                bloodSugarReturn.setDay(valD);
                bloodSugarReturn.setDataStr(dataStr);
                ArrayList<BloodSugarReturn.BloodSugar> bloodSugarList = new ArrayList<>();
                int offset = 4;
                for (int i = 0; i < hourCount; i++) {
                    BloodSugarReturn.BloodSugar bloodSugar = bloodSugarReturn.new BloodSugar();
                    int timestamp = payload[offset] & 0xff | ((payload[offset + 1] & 0xff) << 8);
                    int value = payload[offset + 2] & 0xff | ((payload[offset + 3] & 0xff) << 8);
                    offset += 4;
                    bloodSugar.setTimestamp(timestamp);
                    bloodSugar.setValue(value);
                    bloodSugarList.add(bloodSugar);
                }
                bloodSugarReturn.setBloodSugarList(bloodSugarList);
                return bloodSugarReturn;
            }
        }
        return bloodSugarReturn;
    }

    /**
     * 血脂返回
     *
     * @param payload
     * @return
     */
    private BloodFatReturn bloodFatReturnReturnParse(byte[] payload) {
        // Uses 10-byte records: a 16-bit timestamp, then four 16-bit little-endian readings in the
        // order cholesterol, triglyceride, high and low.
        BloodFatReturn bloodFatReturn = null;
        if (payload.length > 4) {
            int valY = payload[0] & 0xff;
            int valM = payload[1] & 0xff;
            int valD = payload[2] & 0xff;
            int hourCount = payload[3] & 0xff;
            // A count of 2 needs 2 * 10 + 4 = 24 bytes.
            if (payload.length == hourCount * 10 + 4) {
                String dataStr = TypeConversion.bin2HexStr(payload);
                bloodFatReturn = new BloodFatReturn();
                bloodFatReturn.setYear(valY);
                bloodFatReturn.setMonth(valM);
                bloodFatReturn.setDay(valD);
                bloodFatReturn.setDataStr(dataStr);
                ArrayList<BloodFatReturn.BloodFat> bloodFatList = new ArrayList<>();
                int offset = 4;
                for (int i = 0; i < hourCount; i++) {
                    BloodFatReturn.BloodFat bloodFat = bloodFatReturn.new BloodFat();
                    int timestamp = payload[offset] & 0xff | ((payload[offset + 1] & 0xff) << 8);
                    int cholesterol = payload[offset + 2] & 0xff | ((payload[offset + 3] & 0xff) << 8);
                    int triglyceride = payload[offset + 4] & 0xff | ((payload[offset + 5] & 0xff) << 8);
                    int highCholesterol = payload[offset + 6] & 0xff | ((payload[offset + 7] & 0xff) << 8);
                    int lowCholesterol = payload[offset + 8] & 0xff | ((payload[offset + 9] & 0xff) << 8);
                    offset += 10;
                    bloodFat.setTimestamp(timestamp);
                    bloodFat.setCholesterol(cholesterol);
                    bloodFat.setTriglyceride(triglyceride);
                    bloodFat.setHighCholesterol(highCholesterol);
                    bloodFat.setLowCholesterol(lowCholesterol);
                    bloodFatList.add(bloodFat);
                }
                bloodFatReturn.setBloodFatList(bloodFatList);
                return bloodFatReturn;
            }
        }
        return bloodFatReturn;
    }

    /**
     * 温度数据返回
     *
     * @param payload
     * @return
     */
    private TempsReturn tempsReturnParse(byte[] payload) {
        // Uses 8-byte records: a 4-byte timestamp decoded by TypeConversion.bytes2Int, then two
        // 16-bit little-endian readings, the first stored as the surface value.
        TempsReturn tempsReturn = null;
        if (payload.length > 4) {
            int valY = payload[0] & 0xff;
            int valM = payload[1] & 0xff;
            int valD = payload[2] & 0xff;
            int hourCount = payload[3] & 0xff;
            // A count of 2 needs 2 * 8 + 4 = 20 bytes.
            if (payload.length == hourCount * 8 + 4) {
                String dataStr = TypeConversion.bin2HexStr(payload);
                tempsReturn = new TempsReturn();
                tempsReturn.setYear(valY);
                tempsReturn.setMonth(valM);
                tempsReturn.setDay(valD);
                tempsReturn.setDataStr(dataStr);
                ArrayList<TempsReturn.Temp> tempList = new ArrayList<>();
                int offset = 4;
                for (int i = 0; i < hourCount; i++) {
                    TempsReturn.Temp temp = tempsReturn.new Temp();
                    byte[] data1 = new byte[4];
                    System.arraycopy(payload, offset, data1, 0, 4);
                    int timestamp = TypeConversion.bytes2Int(data1);
                    // The cast to short keeps the sign, so 0x38, 0xFF decode as -200 rather than
                    // 65336.
                    short surfaceVal = (short) (payload[offset + 4] & 0xff | ((payload[offset + 5] & 0xff) << 8));
                    short sysVal = (short) (payload[offset + 6] & 0xff | ((payload[offset + 7] & 0xff) << 8));
                    offset += 8;
                    temp.setTimestamp(timestamp);
                    temp.setSurfaceValue(surfaceVal);
                    temp.setValue(sysVal);
                    tempList.add(temp);
                }
                tempsReturn.setTempList(tempList);
                return tempsReturn;
            }
        }
        return tempsReturn;
    }

    /**
     * 版本号返回
     *
     * @param payload
     */
    private VersionReturn versionReturnParse(byte[] payload) {
        // Accepts exactly 28 bytes, made of fixed fields of 3, 10, 5 and 10 bytes in that order.
        // Each field has its trailing zero padding removed. Any other length returns null.
        VersionReturn versionReturn = null;
        if (payload.length == 3 + 10 + 5 + 10) {
            versionReturn = new VersionReturn();
            byte[] data1 = new byte[3];
            byte[] data2 = new byte[10];
            byte[] data3 = new byte[5];
            byte[] data4 = new byte[10];
            // Each field starts where the previous one ended, at offsets 0, 3, 13 and 18.
            System.arraycopy(payload, 0, data1, 0, data1.length);
            System.arraycopy(payload, data1.length, data2, 0, data2.length);
            System.arraycopy(payload, data1.length + data2.length, data3, 0, data3.length);
            System.arraycopy(payload, data1.length + data2.length + data3.length, data4, 0, data4.length);
            String string1 = processBytesToString(data1);
            String string2 = processBytesToString(data2);
            String string3 = processBytesToString(data3);
            String string4 = processBytesToString(data4);
            versionReturn.setPactVersion(string1);
            versionReturn.setFirmwareVersion(string2);
            versionReturn.setUiVersion(string3);
            versionReturn.setReleaseDate(string4);
        }
        return versionReturn;
    }

    /**
     * 睡眠数据返回
     *
     * @param payload
     */
    private SleepsReturn sleepsReturnParse(byte[] payload) {
        // Uses 3-byte records: a 16-bit timestamp and a mode byte. Only the first record carries
        // the hex of the whole payload; the later records leave it unset.
        SleepsReturn sleepsReturn = null;
        if (payload.length > 4) {
            int valY = payload[0] & 0xff;
            int valM = payload[1] & 0xff;
            int valD = payload[2] & 0xff;
            int sleepCount = payload[3] & 0xff;
            // A count of 5 needs 5 * 3 + 4 = 19 bytes. Zero records are already excluded by the
            // length > 4 check, so an empty day returns null.
            if (payload.length == sleepCount * 3 + 4) {
                sleepsReturn = new SleepsReturn();
                sleepsReturn.setYear(valY);
                sleepsReturn.setMonth(valM);
                sleepsReturn.setDay(valD);
                ArrayList<SleepsReturn.Sleep> sleepList = new ArrayList<>();
                int offset = 4;
                for (int i = 0; i < sleepCount; i++) {
                    SleepsReturn.Sleep sleep = sleepsReturn.new Sleep();
                    int timestamp = payload[offset] & 0xff | ((payload[offset + 1] & 0xff) << 8);
                    int mode = payload[offset + 2] & 0xff;
                    offset += 3;
                    if (i == 0) {
                        String dataStr = TypeConversion.bin2HexStr(payload);
                        sleep.setDataStr(dataStr);
                    }
                    sleep.setTimestamp(timestamp);
                    sleep.setMode(mode);
                    sleepList.add(sleep);
                }
                sleepsReturn.setSleepList(sleepList);
            }
        }
        return sleepsReturn;
    }

    /**
     * 计步数据返回
     *
     * @param payload
     */
    private StepsReturn stepsReturnParse(byte[] payload) {
        // Uses 17-byte records: a 16-bit timestamp, a mode byte, a 16-bit time, then steps,
        // distance and calories as 4-byte values read by TypeConversion.bytes2Int.
        StepsReturn stepsReturn = null;
        if (payload.length > 4) {
            int valY = payload[0] & 0xff;
            int valM = payload[1] & 0xff;
            int valD = payload[2] & 0xff;
            int stepCount = payload[3] & 0xff;
            // A count of 2 needs 2 * 17 + 4 = 38 bytes.
            if (payload.length == stepCount * 17 + 4) {
                stepsReturn = new StepsReturn();
                stepsReturn.setYear(valY);
                stepsReturn.setMonth(valM);
                stepsReturn.setDay(valD);
                ArrayList<StepsReturn.Step> stepList = new ArrayList<>();
                int offset = 4;
                for (int i = 0; i < stepCount; i++) {
                    StepsReturn.Step step = stepsReturn.new Step();
                    int timestamp = payload[offset] & 0xff | ((payload[offset + 1] & 0xff) << 8);
                    int mode = payload[offset + 2] & 0xff;
                    int time = payload[offset + 3] & 0xff | ((payload[offset + 4] & 0xff) << 8);
                    int stepVal = 0;
                    int distanceVal = 0;
                    int calVal = 0;
                    byte[] data1 = new byte[4];
                    byte[] data2 = new byte[4];
                    byte[] data3 = new byte[4];
                    // The three 4-byte fields start 5, 9 and 13 bytes into each record, and 5 + 3
                    // * 4 = 17 is the record size.
                    System.arraycopy(payload, offset + 5, data1, 0, 4);
                    System.arraycopy(payload, offset + 5 + 4, data2, 0, 4);
                    System.arraycopy(payload, offset + 5 + 4 + 4, data3, 0, 4);
                    stepVal = TypeConversion.bytes2Int(data1);
                    distanceVal = TypeConversion.bytes2Int(data2);
                    calVal = TypeConversion.bytes2Int(data3);
                    offset += 17;
                    step.setTimestamp(timestamp);
                    step.setMode(mode);
                    step.setTime(time);
                    step.setStep(stepVal);
                    step.setDistance(distanceVal);
                    step.setCal(calVal);
                    stepList.add(step);
                }
                stepsReturn.setStepList(stepList);
            }
        }
        return stepsReturn;
    }


    /**
     * 运动状态查询返回
     *
     * @param payload
     * @return 运动状态，长度不符时为 -1
     */
    private int sportStateReturnParse(byte[] payload) {
        // Expects exactly 2 bytes and returns the second as a signed value; the first byte is not
        // read. Any other length returns -1.
        int sportState = -1;
        if (payload.length == 1 + 1) {
            sportState = payload[1];
        }
        return sportState;
    }

    /**
     * 运动数据返回
     *
     * @param payload
     */
    private SportReturn sportReturnParse(byte[] payload) {
        // Decodes one workout summary of exactly 40 bytes. Any other length returns null.
        SportReturn sportReturn = null;
        // The total is 4 for the start time, 2 for the mode, six 4-byte fields, four 2-byte fields
        // and two heart-rate bytes: 4 + 2 + 24 + 8 + 2 = 40.
        if (payload.length == 4 + 2 + 4 + 4 + 4 + 4 + 4 + 4 + 2 + 2 + 2 + 2 + 1 + 1) {//运动数据
            byte[] data1 = new byte[4];
            byte[] data2 = new byte[4];
            byte[] data3 = new byte[4];
            byte[] data4 = new byte[4];
            byte[] data5 = new byte[4];
            byte[] data6 = new byte[4];
            byte[] data7 = new byte[4];
            System.arraycopy(payload, 0, data1, 0, data1.length);
            int mode = 0;
            // The mode comes from byte 5 only; byte 4, the first byte of the 2-byte slot, is
            // skipped.
            int sportVal = payload[data1.length + 1] & 0xff;
            mode = sportVal;
            // The six 4-byte fields follow at offsets 6, 10, 14, 18, 22 and 26: end time,
            // duration, steps, distance, calories and time.
            System.arraycopy(payload, data1.length + 2, data2, 0, data2.length);
            System.arraycopy(payload, data1.length + 2 + data2.length, data3, 0, data3.length);
            System.arraycopy(payload, data1.length + 2 + data2.length + data3.length, data4, 0, data4.length);
            System.arraycopy(payload, data1.length + 2 + data2.length + data3.length + data4.length, data5, 0, data5.length);
            System.arraycopy(payload, data1.length + 2 + data2.length + data3.length + data4.length + data5.length, data6, 0, data6.length);
            System.arraycopy(payload, data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length, data7, 0, data7.length);
            // Start and end times go through bytes4ToLong, while the other 4-byte fields go
            // through bytes2Int.
            long timestamp = TypeConversion.bytes4ToLong(data1);
            long endTimestamp = TypeConversion.bytes4ToLong(data2);
            int duration = TypeConversion.bytes2Int(data3);
            int stepVal = TypeConversion.bytes2Int(data4);
            int distanceVal = TypeConversion.bytes2Int(data5);
            int calVal = TypeConversion.bytes2Int(data6);
            int time = TypeConversion.bytes2Int(data7);
            // The repeated offset sum equals 30. The four 16-bit averages sit at bytes 30, 32, 34
            // and 36, each with its low byte first.
            int averageSpeed = ((payload[data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length + data7.length] & 0xff)) |
                    ((payload[data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length + data7.length + 1] & 0xff) << 8);
            int averageEveryKMTime = ((payload[data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length + data7.length + 2] & 0xff)) |
                    ((payload[data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length + data7.length + 3] & 0xff) << 8);
            int averagePace = ((payload[data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length + data7.length + 4] & 0xff)) |
                    ((payload[data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length + data7.length + 5] & 0xff) << 8);
            int averageStride = ((payload[data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length + data7.length + 6] & 0xff)) |
                    ((payload[data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length + data7.length + 7] & 0xff) << 8);
            // Maximum heart rate is byte 38 and average heart rate is byte 39, the final byte.
            int maximumHeartRate = payload[data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length + data7.length + 8] & 0xff;
            int averageHeartRate = payload[data1.length + 2 + data2.length + data3.length + data4.length + data5.length + data6.length + data7.length + 9] & 0xff;
            sportReturn = new SportReturn();
            sportReturn.setStartTimestamp(timestamp);
            sportReturn.setEndTimestamp(endTimestamp);
            sportReturn.setMode(mode);
            sportReturn.setDuration(duration);
            sportReturn.setStep(stepVal);
            sportReturn.setDistance(distanceVal);
            sportReturn.setCalories(calVal);
            sportReturn.setTime(time);
            sportReturn.setAverageSpeed(averageSpeed);
            sportReturn.setAverageEveryKMTime(averageEveryKMTime);
            sportReturn.setAveragePace(averagePace);
            sportReturn.setAverageStride(averageStride);
            sportReturn.setAverageHeartRate(averageHeartRate);
            sportReturn.setMaximumHeartRate(maximumHeartRate);
            return sportReturn;
        }
        return sportReturn;
    }

    /**
     * 运动心率返回
     *
     * @param payload
     */
    private ArrayList<SportHeartRateReturn> sportHeartRateReturnParse(byte[] payload) {
        // Returns an empty list, never null, when the payload is short or its length does not
        // match.
        ArrayList<SportHeartRateReturn> result = new ArrayList<>();
        if (payload.length >= 4 + 1) {
            byte[] data1 = new byte[4];
            System.arraycopy(payload, 0, data1, 0, data1.length);
            long timestamp = TypeConversion.bytes4ToLong(data1);
            // Byte 4 is used as the number of 5-byte records that follow the 4-byte start time.
            int hrInterval = payload[data1.length] & 0xff;
            int repeatCount = 5;
            // A count of 3 needs 3 * 5 + 5 = 20 bytes.
            if (payload.length == repeatCount * hrInterval + 4 + 1) {
                int offset = 4 + 1;
                for (int i = 0; i < hrInterval; i++) {
                    SportHeartRateReturn sportHeartRateReturn = new SportHeartRateReturn();
                    byte[] data2 = new byte[4];
                    System.arraycopy(payload, offset, data2, 0, data2.length);
                    // Each record is a 4-byte time followed by a one-byte heart rate. Every item
                    // also gets the shared start time from the header.
                    int hrTime = TypeConversion.bytes2Int(data2);
                    int hrVal = payload[offset + data2.length] & 0xff;
                    offset += repeatCount;
                    sportHeartRateReturn.setStartTimestamp(timestamp);
                    sportHeartRateReturn.setTimestamp(hrTime);
                    sportHeartRateReturn.setValue(hrVal);
                    result.add(sportHeartRateReturn);
                }
            }
        }
        return result;
    }

    /**
     * 运动速度返回
     *
     * @param payload
     */
    private ArrayList<SportSpeedReturn> sportSpeedReturnParse(byte[] payload) {
        // Same header as the sport heart-rate list, with 2-byte records. Returns an empty list,
        // never null, on a short or mismatched payload.
        ArrayList<SportSpeedReturn> result = new ArrayList<>();
        if (payload.length >= 4 + 1) {
            byte[] data1 = new byte[4];
            System.arraycopy(payload, 0, data1, 0, data1.length);
            long timestamp = TypeConversion.bytes4ToLong(data1);
            int speedInterval = payload[data1.length] & 0xff;
            int repeatCount = 2;
            // A count of 4 needs 4 * 2 + 5 = 13 bytes.
            if (payload.length == repeatCount * speedInterval + 4 + 1) {
                int offset = 4 + 1;
                for (int i = 0; i < speedInterval; i++) {
                    SportSpeedReturn sportSpeedReturn = new SportSpeedReturn();
                    // Java evaluates the left operand first, so the first offset++ reads the low
                    // byte and the second reads the high byte. offset moves on by 2 for each
                    // record.
                    int speedVal = payload[offset++] & 0xff | ((payload[offset++] & 0xff) << 8);
                    sportSpeedReturn.setStartTimestamp(timestamp);
                    sportSpeedReturn.setTimes(speedVal);
                    result.add(sportSpeedReturn);
                }
            }
        }
        return result;
    }


    /**
     * 查询运动模式
     *
     * @param payload
     * @return
     */
    private SportModeReturn sportModeReturnParse(byte[] payload) {
        // Two bytes give one little-endian group and set the more-sports flag to false. Six or
        // more bytes give three groups and set it to true. Lengths 1 and 3 to 5 return the object
        // untouched.
        SportModeReturn sportModeReturn = new SportModeReturn();
        if (payload.length == 2) {
            int data1 = payload[0] & 0xff;
            int data2 = payload[1] & 0xff;
            int result = ((data2 << 8) | data1);
            sportModeReturn.setMoreSports(false);
            sportModeReturn.setSportGroup1(result);
        } else if (payload.length >= 6) {
            int data1 = payload[0] & 0xff;
            int data2 = payload[1] & 0xff;
            int result1 = ((data2 << 8) | data1);

            int data3 = payload[2] & 0xff;
            int data4 = payload[3] & 0xff;
            int result2 = ((data4 << 8) | data3);
            int data5 = payload[4] & 0xff;
            int data6 = payload[5] & 0xff;
            int result3 = ((data6 << 8) | data5);
            sportModeReturn.setMoreSports(true);
            sportModeReturn.setSportGroup1(result1);
            sportModeReturn.setSportGroup2(result2);
            sportModeReturn.setSportGroup3(result3);
        }
        return sportModeReturn;
    }

    /**
     * 查询运动模式是否支持计步修改
     *
     * @param payload
     * @return
     */
    private SportSupportStepsReturn sportModeSupportStepsReturnParse(byte[] payload) {
        // Needs at least 6 bytes for three 16-bit little-endian groups. Shorter payloads return an
        // unfilled object, and bytes past 6 are ignored.
        SportSupportStepsReturn sportSupportStepsReturn = new SportSupportStepsReturn();
        if (payload.length < 6) {
            return sportSupportStepsReturn;
        }
        int data1 = payload[0] & 0xff;
        int data2 = payload[1] & 0xff;
        // The high byte is shifted up, so 0x05, 0x01 give 0x0105.
        int result1 = ((data2 << 8) | data1);

        int data3 = payload[2] & 0xff;
        int data4 = payload[3] & 0xff;
        int result2 = ((data4 << 8) | data3);
        int data5 = payload[4] & 0xff;
        int data6 = payload[5] & 0xff;
        int result3 = ((data6 << 8) | data5);
        sportSupportStepsReturn.setSportGroup1(result1);
        sportSupportStepsReturn.setSportGroup2(result2);
        sportSupportStepsReturn.setSportGroup3(result3);
        return sportSupportStepsReturn;
    }

    /**
     * 实时数据返回
     */
    private int[] translator(byte[] bytes) {
        // Copies up to the first three bytes without masking, so bytes of 0x80 and above become
        // negative numbers; any further bytes are ignored. The one-byte branch relies on
        // commandParse never passing an empty payload.
        if (bytes.length >= 3) {
            int[] ints = new int[3];
            ints[0] = bytes[0];
            ints[1] = bytes[1];
            ints[2] = bytes[2];
            return ints;
        } else if (bytes.length >= 2) {
            int[] ints = new int[2];
            ints[0] = bytes[0];
            ints[1] = bytes[1];
            return ints;
        } else {
            int[] ints = new int[1];
            ints[0] = bytes[0];
            return ints;
        }

    }

    /**
     * OTA升级状态返沪
     *
     * @param payload
     */
    private int upgradeStateParse(byte[] payload) {
        // Returns one unsigned byte, or -1 for any other payload length.
        int result = -1;
        if (payload.length == 1) {
            result = payload[0] & 0xff;
        }
        return result;
    }

    /**
     * 数据采集状态返回 0x2A / 0x33
     *
     * @param payload
     */
    private DataCollectStateReturn collectStateReturnParse(byte[] payload) {
        // The 2-byte form carries a data type and a state. The 1-byte form carries only a state,
        // and the type is set to 4. Other lengths return null.
        DataCollectStateReturn dataCollectStateReturn = null;
        if (payload.length == 2) {
            dataCollectStateReturn = new DataCollectStateReturn();
            int dataType = payload[0] & 0xff;
            int state = payload[1] & 0xff;
            dataCollectStateReturn.setDataType(dataType);
            dataCollectStateReturn.setState(state);
        } else if (payload.length == 1) {
            dataCollectStateReturn = new DataCollectStateReturn();
            int state = payload[0] & 0xff;
            dataCollectStateReturn.setDataType(4);
            dataCollectStateReturn.setState(state);
        }
        return dataCollectStateReturn;
    }

    /**
     * 同步状态返回
     *
     * @param payload
     */
    private int syncStateReturnParse(byte[] payload) {
        // The first byte is read signed, so 0xFF gives -1. Extra bytes are ignored and an empty
        // payload gives 0.
        int result = 0;
        if (payload.length >= 1) {
            result = payload[0];
        }
        return result;
    }

    /**
     * 功能配置返回
     *
     * @param payload
     * @return
     */
    private FunctionReturn functionReturnParse(byte[] payload) {
        // Returns null unless the payload is longer than 3 bytes and the count byte exactly
        // accounts for all remaining bytes.
        FunctionReturn functionReturn = null;
        if (payload.length > 3) {
            int index;
            int command;
            int count;
            // The layout follows the version from the last bind response. Above 24, the command is
            // 4 bytes with the count at byte 4. Otherwise the command is a 16-bit little-endian
            // value with the count at byte 2.
            if (pactVersion > 24) {
                // This check makes sure byte 4 exists before the count is read from it.
                if (payload.length < 5) {
                    return null;
                }
                byte[] data = new byte[4];
                System.arraycopy(payload, 0, data, 0, data.length);
                command = TypeConversion.bytes2Int(data);
                count = payload[4] & 0xff;
                index = 5;
            } else {
                int commandVal = payload[0] & 0xff;
                int commandVal2 = payload[1] & 0xff;
                // Shift binds tighter than |, so this is low | (high << 8).
                command = commandVal | commandVal2 << 8;
                count = payload[2] & 0xff;
                index = 3;
            }

            functionReturn = new FunctionReturn();
            // Version 23 with 2 serial entries needs 3 + 2 = 5 bytes; version 27 with 2 entries
            // needs 5 + 2 = 7. A mismatch returns null.
            if (count + index == payload.length) {
                int[] serial = new int[count];
                for (int i = 0; i < count; i++) {
                    // Each serial entry is one unsigned byte, copied in order.
                    serial[i] = payload[index++] & 0xff;
                }
                functionReturn.setFunction(command);
                functionReturn.setSerialLength(count);
                functionReturn.setSerial(serial);
                functionReturn.setData(TypeConversion.bin2HexStr(payload));
                return functionReturn;
            }
        }
        return null;
    }


    /**
     * 音乐控制返回
     *
     * @param payload
     * @return
     */
    private int musicReturnParse(byte[] payload) {
        // Returns one unsigned byte, or -1 for any other payload length.
        int result = -1;
        if (payload.length == 1) {
            result = payload[0] & 0xff;
        }
        return result;
    }

    /**
     * 拍摄控制返回
     *
     * @param payload
     * @return
     */
    private int cameraReturnParse(byte[] payload) {
        // Returns one unsigned byte, or -1 for any other payload length.
        int result = -1;
        if (payload.length == 1) {
            result = payload[0] & 0xff;
        }
        return result;
    }

    /**
     * 通话控制返回
     *
     * @param payload
     * @return
     */
    private int callReturnParse(byte[] payload) {
        // Returns one unsigned byte, or -1 for any other payload length.
        int result = -1;
        if (payload.length == 1) {
            result = payload[0] & 0xff;
        }
        return result;
    }


    /**
     * 主题/表盘切换返回
     *
     * @param payload
     * @return
     */
    private Theme themeReturnParse(byte[] payload) {
        // Accepts exactly 2 bytes: the dial count, then the current dial index, both unsigned. Any
        // other length returns null.
        Theme theme = null;
        if (payload.length == 2) {
            theme = new Theme();
            int count = payload[0] & 0xff;
            int dialIndex = payload[1] & 0xff;
            theme.setCount(count);
            theme.setDialIndex(dialIndex);
        }
        return theme;
    }

    /**
     * 自定义主题
     *
     * @param payload
     * @return
     */
    private CustomTheme themeCustomReturnParse(byte[] payload) {
        // Accepts exactly 8 bytes, read as four 16-bit little-endian values: width, height,
        // support and state. So 0xF0, 0x00 gives a width of 240. Other lengths return null.
        CustomTheme themeCustom = null;
        if (payload.length == 8) {
            themeCustom = new CustomTheme();
            int width = payload[0] & 0xff |
                    ((payload[1] & 0xff) << 8);
            int height = payload[2] & 0xff |
                    ((payload[3] & 0xff) << 8);
            int supportCustom = payload[4] & 0xff |
                    ((payload[5] & 0xff) << 8);
            int customState = payload[6] & 0xff |
                    ((payload[7] & 0xff) << 8);
            themeCustom.setHeight(height);
            themeCustom.setWidth(width);
            themeCustom.setSupportCustom(supportCustom);
            themeCustom.setCustomState(customState);
        }
        return themeCustom;
    }

    /**
     * 推送表盘返回信息
     *
     * @param payload
     * @return
     */
    private MoreDial pushDialReturnParse(byte[] payload) {
        // Accepts exactly 4 single unsigned bytes: type, total dials, show flag and shown dial.
        // Other lengths return null.
        MoreDial moreDial = null;
        if (payload.length == 4) {
            moreDial = new MoreDial();
            int state = payload[0] & 0xff;
            int totalDial = payload[1] & 0xff;
            int isShow = payload[2] & 0xff;
            int showDial = payload[3] & 0xff;
            moreDial.setType(state);
            moreDial.setTotalDial(totalDial);
            moreDial.setIsShow(isShow);
            moreDial.setShowDial(showDial);
        }
        return moreDial;
    }

    /**
     * 支付相关返回
     *
     * @param payload
     * @return
     */
    private int payAuthStatus(byte[] payload) {
        // Returns the first byte, signed, with no length check; commandParse guarantees at least
        // one byte.
        int status = payload[0];
        return status;
    }

    /**
     * 标志位含应答请求（bit1）时向设备回复应答
     *
     * @param command
     * @param flag
     */
    private void flagStatuParse(byte command, byte flag) {
        // The bit with value 2 in the flag byte requests an acknowledgement: flag 0x03 sends one
        // and 0x01 does not. It goes out before the payload is decoded.
        if ((flag & 2) != 0) {
            //大包处理
            commandManager.command_a2d_sendResponse(command, true);
        }
    }

    /**
     * 联系人总数返回
     *
     * @param payload
     * @return
     */
    private int contactsTotalReturnParse(byte[] payload) {
        // Defaults to 50 when the length is neither 1 nor 2. Two bytes are little-endian, so 0xF4,
        // 0x01 give 500.
        int result = 50;
        if (payload.length == 1) {
            result = payload[0] & 0xff;
        } else if (payload.length == 2) {
            result = payload[0] & 0xff | ((payload[1] & 0xff) << 8);
        }
        return result;
    }

    /**
     * AI表盘返回
     *
     * @param payload
     * @return
     */
    private int AI_DIAL_CMD(byte[] payload) {
        // Returns the first byte signed, so 0xFF gives -1. An empty payload gives 0.
        int result = 0;
        if (payload.length >= 1) {
            result = payload[0];
        }
        return result;
    }
    /**
     * AI语音流返回
     *
     * @param payload
     * @return
     */
    private int ChatAIVStream(byte[] payload) {
        // Returns the first byte signed and ignores any further bytes. An empty payload gives 0.
        int result = 0;
        if (payload.length >= 1) {
            result = payload[0];
        }
        return result;
    }

    /**
     * Returns the first byte signed and ignores any further bytes. An empty payload gives 0.
     */
    private int ChatAIRQParse(byte[] payload) {
        int result = 0;
        if (payload.length >= 1) {
            result = payload[0];
        }
        return result;
    }

    /**
     * 推送开关返回
     *
     * @param payload
     * @return
     */
    private int notifySwitchReturnParse(byte[] payload) {
        // Two bytes are read little-endian and four bytes go through bytes2Int. Any other length
        // gives 0.
        int result = 0;
        if (payload.length == 2) {
            result = payload[0] & 0xff | ((payload[1] & 0xff) << 8);
        } else if (payload.length == 4) {
            result = TypeConversion.bytes2Int(payload);
        }
        return result;
    }

    /**
     * 推送包支持配置返回
     *
     * @param payload
     * @return
     */
    private int notifyConfigReturnParse(byte[] payload) {
        // Reads only the first 4 bytes. Shorter payloads give 0 and longer ones have their tail
        // ignored.
        if (payload.length < 4) {
            return 0;
        }
        byte[] data = new byte[4];
        System.arraycopy(payload, 0, data, 0, data.length);
        int result = TypeConversion.bytes2Int(data);
        return result;
    }

    /**
     * 推送开关查询是否支持返回
     *
     * @param payload
     * @return
     */
    private int notifySwitchStateReturnParse(byte[] payload) {
        // Same rule as the config reply: the first 4 bytes through bytes2Int, or 0 when fewer are
        // present.
        if (payload.length < 4) {
            return 0;
        }
        byte[] data = new byte[4];
        System.arraycopy(payload, 0, data, 0, data.length);
        int result = TypeConversion.bytes2Int(data);
        return result;
    }

    /**
     * 手机应答查询
     *
     * @param payload
     * @return
     */
    private int notifyTypeParse(byte[] payload) {
        // No length check; this relies on the non-empty payload that commandParse guarantees.
        int result = payload[0] & 0xff;
        return result;
    }

    /**
     * 时间制返回~
     *
     * @param payload
     * @return
     */
    private boolean hourSystemReturnParse(byte[] payload) {
        // A byte of 0 means 24-hour; any other value, and any wrong length, reports false.
        boolean is24Hour = false;
        if (payload.length == 1) {
            int type = payload[0];
            is24Hour = type == 0;
        }
        return is24Hour;
    }

    /**
     * 度量单位返回~
     *
     * @param payload
     * @return
     */
    private boolean metricReturnParse(byte[] payload) {
        // A byte of 0 means metric; any other value, and any wrong length, reports false.
        boolean isMetric = false;
        if (payload.length == 1) {
            int type = payload[0];
            isMetric = type == 0;
        }
        return isMetric;
    }

    /**
     * 拨电话返回
     *
     * @param payload
     * @return
     */
    private int geolReturnParse(byte[] payload) {
        // Returns one unsigned byte, or -1 for any other payload length.
        int result = -1;
        if (payload.length == 1) {
            result = payload[0] & 0xff;
        }
        return result;
    }

    /**
     * 地图显示返回
     *
     * @param payload
     * @return
     */
    private int mapReturnParse(byte[] payload) {
        // Returns one unsigned byte, or -1 for any other payload length.
        int result = -1;
        if (payload.length == 1) {
            result = payload[0] & 0xff;
        }
        return result;
    }

    /**
     * 二维码配置返回解析
     *
     * @param payload
     * @return
     */
    private QRCodeConfigReturn qrCodeConfigReturnParse(byte[] payload) {
        // Accepts exactly 10 bytes: a flag byte and a 4-byte value for the first setting, then the
        // same pair for the second. Each setting is passed once as a boolean (byte equal to 1) and
        // once as an int. Other lengths leave the defaults.
        QRCodeConfigReturn qrCodeConfigReturn = new QRCodeConfigReturn();
        if (payload.length == 10) {
            qrCodeConfigReturn.setSupportBC(payload[0] == 1);
            byte[] b3 = {payload[1], payload[2], payload[3], payload[4]};
            int supportVal2 = TypeConversion.bytes2Int(b3);
            qrCodeConfigReturn.setSupportBC(supportVal2);
            qrCodeConfigReturn.setSupportWallet(payload[5] == 1);
            byte[] b4 = {payload[6], payload[7], payload[8], payload[9]};
            int supportVal4 = TypeConversion.bytes2Int(b4);
            qrCodeConfigReturn.setSupportWallet(supportVal4);
        }
        return qrCodeConfigReturn;
    }

    /**
     * 二维码信息返回
     *
     * @param payload
     */
    private QRCodeInfoReturn qrCodeInfoReturnParse(byte[] payload) {
        QRCodeInfoReturn qrCodeInfoReturn = null;
        // Accepts exactly 20 bytes: four 5-byte groups of an enable flag, a 16-bit width and a
        // 16-bit height, handed to the four setter groups in switch order.
        if (payload.length == 20) {
            qrCodeInfoReturn = new QRCodeInfoReturn();
            int index = 0;
            for (int i = 0; i < 4; i++) {
                boolean isEnable = payload[index++] == 1;
                // Left-to-right evaluation reads the low byte, then the high byte, so index moves
                // on by 5 per group and ends at 20.
                int w = payload[index++] & 0xff | ((payload[index++] & 0xff) << 8);
                int h = payload[index++] & 0xff | ((payload[index++] & 0xff) << 8);
                switch (i) {
                    case 0:
                        qrCodeInfoReturn.setWechatCard(isEnable);
                        qrCodeInfoReturn.setWechatCardWidth(w);
                        qrCodeInfoReturn.setWechatCardHeight(h);
                        break;
                    case 1:
                        qrCodeInfoReturn.setWechatPay(isEnable);
                        qrCodeInfoReturn.setWechatPayWidth(w);
                        qrCodeInfoReturn.setWechatPayHeight(h);
                        break;
                    case 2:
                        qrCodeInfoReturn.setAlipayPay(isEnable);
                        qrCodeInfoReturn.setAlipayPayWidth(w);
                        qrCodeInfoReturn.setAlipayPayHeight(h);
                        break;
                    case 3:
                        qrCodeInfoReturn.setHealthy(isEnable);
                        qrCodeInfoReturn.setHealthyWidth(w);
                        qrCodeInfoReturn.setHealthyHeight(h);
                        break;
                }
            }
        }
        return qrCodeInfoReturn;
    }

    /**
     * 响应时解析
     *
     * @param data
     * @return
     */
    private ResponseState responseStateParse(byte[] data) {
        // Passes the first byte and whether the second byte is zero. commandParse calls it only
        // with a payload of exactly 2 bytes.
        return new ResponseState(data[0], data[1] == 0);
    }

    /**
     * 抬腕亮屏返回
     *
     * @param payload
     * @return
     */
    private boolean raiseHandReturnParse(byte[] payload) {
        // Any nonzero byte enables, unlike the parsers that compare with 1.
        boolean isRaiseEnable = false;
        if (payload.length == 1) {
            int status = payload[0];
            isRaiseEnable = status != 0;
        }
        return isRaiseEnable;
    }

    /**
     * 睡眠模式返回
     *
     * @param payload
     */
    private int dormantReturnParse(byte[] payload) {
        // Defaults to 2 when the payload is not exactly 1 byte.
        int result = 2;
        if (payload.length == 1) {
            result = payload[0] & 0xff;
        }
        return result;
    }

    /**
     * 启动开机动画
     *
     * @param payload
     * @return
     */
    private BootAnimationReturn bootAnimation(byte[] payload) {
        // Needs at least 5 bytes: a 16-bit little-endian width and height, then a signed type
        // byte. Shorter payloads return null.
        if (payload.length < 5) {
            return null;
        }
        int width = payload[0] & 0xff | (payload[1] & 0xff) << 8;
        int height = payload[2] & 0xff | (payload[3] & 0xff) << 8;
        byte type = payload[4];
        BootAnimationReturn bootAnimationReturn = new BootAnimationReturn();
        bootAnimationReturn.setWidth(width);
        bootAnimationReturn.setHeight(height);
        bootAnimationReturn.setType(type);
        return bootAnimationReturn;
    }

    /**
     * 大包解析
     *
     * @param data
     * @param listener
     */
    public void commandParse(final byte[] data, IReceiveListener listener) {
        Log.d(TAG, "commandParse: data = " + TypeConversion.bin2HexStr(data));
        // A frame needs 6 header bytes plus at least one payload byte. Shorter frames are only
        // logged, and neither receiver is called.
        if (data.length > 6) {
            // Header byte 3 is the command and byte 2 holds the flags. Bytes 0, 1, 4 and 5 are not
            // read here.
            byte command = data[3];
            // The acknowledgement goes out before decoding, so it is sent even when the payload
            // later proves malformed.
            flagStatuParse(command, data[2]);
            byte[] payload = new byte[data.length - 6];
            // Commands without a case fall through the switch and deliver the raw payload array.
            Object result = payload;
            System.arraycopy(data, 6, payload, 0, payload.length);
            // Cases are signed Java bytes, so a command byte of 0xFF matches case -1.
            switch (command) {
                case 0:
                    result = userReturnParse(payload);
                    break;
                case 1:
                    result = goalReturnParse(payload);
                    break;
                case 3:
                    result = alarmClockReturnParse(payload);
                    break;
                case 4:
                    result = sedentaryReturnParse(payload);
                    break;
                case 5:
                    result = disturbReturnParse(payload);
                    break;
                case 20:
                    result = drinkEnableReturnParse(payload);
                    break;
                case 8:
                    result = raiseHandReturnParse(payload);
                    break;
                case -123:
                    result = mapReturnParse(payload);
                    break;
                case -122:
                    result = geolReturnParse(payload);
                    break;
                case 19:
                    result = metricReturnParse(payload);
                    break;
                case 21:
                    result = hourSystemReturnParse(payload);
                    break;
                case 68:
                    result = notifyTypeParse(payload);
                    break;
                case 67:
                    result = notifySwitchStateReturnParse(payload);
                    break;
                case 66:
                    result = notifyConfigReturnParse(payload);
                    break;
                case 64:
                    result = notifySwitchReturnParse(payload);
                    break;
                case -1:
                    // 应答包；支付命令的应答会初始化支付认证
                    if (payload.length == 2) {
                        ResponseState responseState = responseStateParse(payload);
                        result = responseState;
                        // When getType() reports -117, the value case -117 also handles, payment
                        // certification is initialised with the connected device's name. Each
                        // block it writes is forwarded to the device through the command manager.
                        // This runs again on every such acknowledgement.
                        if (responseState.getType() == -117) {
                            String productName = BTBluetoothManager.getInstance().getDevice().getName();
                            PayCertificationApi.init(context, productName, new IWrite() {
                                @Override
                                public boolean onWrite(byte[] bytes) {
                                    ALog.i(TAG, "支付 -》 onWrite " + TypeConversion.bin2HexStr(bytes));
                                    commandManager.command_a2d_set_pay(bytes);
                                    return true;
                                }
                            });
                        }
                    } else {
                        Log.e(TAG, "Abnormal data length");
                    }
                    break;
                case -117:
                    result = payAuthStatus(payload);
                    break;
                case -125:
                    result = callReturnParse(payload);
                    break;
                case -127:
                    result = cameraReturnParse(payload);
                    break;
                case -126:
                    result = musicReturnParse(payload);
                    break;
                case 12:
                    result = functionReturnParse(payload);
                    break;
                case 25:
                    result = themeReturnParse(payload);
                    break;
                case 26:
                    result = themeCustomReturnParse(payload);
                    break;
                case 27:
                    result = dormantReturnParse(payload);
                    break;
                case 28:
                    result = pushDialReturnParse(payload);
                    break;
                case 38:
                    result = oxygensReturnParse(payload);
                    break;
                case 36:
                    // The whole frame is passed so that the hex dump includes the header.
                    result = hrsReturnParse(payload, data);
                    break;
                case 34:
                    result = stepsReturnParse(payload);
                    break;
                case 35:
                    result = sleepsReturnParse(payload);
                    break;
                case 40:
                    result = versionReturnParse(payload);
                    break;
                case 33:
                    result = syncStateReturnParse(payload);
                    break;
                case 30:
                    result = sportModeReturnParse(payload);
                    break;
                case 39:
                    result = batteryReturnParse(payload);
                    break;
                case 37:
                    result = pressuresReturnParse(payload);
                    break;
                case 16:
                    result = sportModeSupportStepsReturnParse(payload);
                    break;
                case 23:
                    result = sportStateReturnParse(payload);
                    break;
                case 46:
                    result = sportReturnParse(payload);
                    break;
                case 47:
                    result = sportHeartRateReturnParse(payload);
                    break;
                case 48:
                    result = sportSpeedReturnParse(payload);
                    break;
                // Commands 48 and 49 share one parser and one record layout.
                case 49:
                    result = sportSpeedReturnParse(payload);
                    break;
                case 50:
                    result = tempsReturnParse(payload);
                    break;
                case 10:
                    result = hrAlarmReturnParse(payload);
                    break;
                case 7:
                    result = bloodOxygenDetectReturnParse(payload);
                    break;
                case 18:
                    result = bloodPressureDetectReturnParse(payload);
                    break;
                case 54:
                    result = bloodSugarReturnParse(payload);
                    break;
                case 56:
                    result = bloodFatReturnReturnParse(payload);
                    break;
                case 55:
                    result = uricAcidReturnParse(payload);
                    break;
                case 11:
                    result = hrDetectReturnParse(payload);
                    break;
                case 29:
                    result = tempDetectReturnParse(payload);
                    break;
                case 42:
                    result = collectStateReturnParse(payload);
                    break;
                case 17:
                    result = qrCodeInfoReturnParse(payload);
                    break;
                case 82:
                    result = contactsTotalReturnParse(payload);
                    break;
                case 71:
                    result = qrCodeConfigReturnParse(payload);
                    break;
                // Same parser as command 42; the 1-byte form gets data type 4.
                case 51:
                    result = collectStateReturnParse(payload);
                    break;
                case -42:
                    result = alarmRingNumberReturnParse(payload);
                    break;
                case -24:
                    result = AI_DIAL_CMD(payload);
                    break;
                case -31:
                    result = ChatAIVStream(payload);
                    break;
                case -32:
                    result = ChatAIRQParse(payload);
                    break;
                case -118:
                    result = bootAnimation(payload);
                    break;
                case -37:
                    result = pictureSizeReturnParse(payload);
                    break;
                case 97:
                    // Parsing this also updates pactVersion, the command manager's version and
                    // possibly alarmClockDataLength for later frames.
                    result = bindResponseParse(payload);
                    break;
                case -120:
                    // Returns the first one to three payload bytes as signed ints.
                    result = translator(payload);
                    break;
            }
            // Both receivers get the same command and result. The result may be null, a boxed
            // number or boolean, a list, an array or a bean.
            listener.onReceiveData(command, result);
            SendCommandManager.getInstance().receiveData_a2d(command, result);
        } else {
            Log.e(TAG, "Abnormal data length");
        }
    }


    /**
     * 图片尺寸相关返回
     *
     * @param payload
     */
    private PictureSize pictureSizeReturnParse(byte[] payload) {
        // Unlike the other multi-byte fields here, these are big-endian: 0x01, 0xE0 give 480.
        // Fewer than 20 bytes returns the new object with none of its setters called.
        PictureSize result = new PictureSize();
        int thumbnailWidth = 0, thumbnailHeight = 0, screenWidth = 0, screenHeight = 0,
                dialThumbnailWidth = 0, dialThumbnailHeight = 0,
                dialScreenWidth = 0, dialScreenHeight = 0,
                googleMapWidth = 0, googleMapHeight = 0,
                previewWidth = 0, previewHeight = 0;

        if (payload.length < 20) {
            return result;
        }
        thumbnailWidth = (payload[0] & 0xff) << 8 | (payload[1] & 0xff);
        thumbnailHeight = (payload[2] & 0xff) << 8 | (payload[3] & 0xff);
        screenWidth = (payload[4] & 0xff) << 8 | (payload[5] & 0xff);
        screenHeight = (payload[6] & 0xff) << 8 | (payload[7] & 0xff);
        dialThumbnailWidth = (payload[8] & 0xff) << 8 | (payload[9] & 0xff);
        dialThumbnailHeight = (payload[10] & 0xff) << 8 | (payload[11] & 0xff);
        dialScreenWidth = (payload[12] & 0xff) << 8 | (payload[13] & 0xff);
        dialScreenHeight = (payload[14] & 0xff) << 8 | (payload[15] & 0xff);
        googleMapWidth = (payload[16] & 0xff) << 8 | (payload[17] & 0xff);
        googleMapHeight = (payload[18] & 0xff) << 8 | (payload[19] & 0xff);

        result.setAlbumShrinkWide(thumbnailWidth);
        result.setAlbumShrinkHigh(thumbnailHeight);
        result.setAlbumWide(screenWidth);
        result.setAlbumHigh(screenHeight);
        result.setDialShrinkWide(dialThumbnailWidth);
        result.setDialShrinkHigh(dialThumbnailHeight);
        result.setDialWide(dialScreenWidth);
        result.setDialHigh(dialScreenHeight);
        result.setMapWide(googleMapWidth);
        result.setMapHigh(googleMapHeight);
        // The preview size is set only when 4 more bytes are present; payloads of 20 to 23 bytes
        // leave it unset.
        if (payload.length >= 24) {
            previewWidth = (payload[20] & 0xff) << 8 | (payload[21] & 0xff);
            previewHeight = (payload[22] & 0xff) << 8 | (payload[23] & 0xff);
            result.setPreviewWide(previewWidth);
            result.setPreviewHigh(previewHeight);
        }
        return result;
    }

}
