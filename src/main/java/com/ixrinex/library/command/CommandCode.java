/*
 * Defines the one-byte command codes carried in the frames, with COMMAND_MARK as the first byte
 * that ReceiveCommandCheck looks for; that class also compares byte 3 with -1, the value of
 * COMMAND_SEND_RESPONSE. Values above 0x7F are stored as negative Java bytes, so they compare
 * directly with bytes taken from a buffer, but a comparison with an int read as b & 0xFF needs the
 * constant masked the same way. COMMAND_SET_DEVICE_FUNCTION compiles without a cast because 0x0C
 * fits in a byte. Some values belong to two names: 0xB1 (COMMAND_SYNCHRO_SENSOR_DATA and
 * COMMAND_TEST_SET_SLEEP_STATE), 0xA4 (COMMAND_NOTIFICATION_SEND and COMMAND_TEST_HR) and 0xFF
 * (COMMAND_SEND_RESPONSE and COMMAND_OPEN_SENSOR). For each pair the byte alone cannot tell the
 * two apart.
 */
package com.ixrinex.library.command;

/**
 * Holds only static final byte constants. As compile-time constants they are inlined into the
 * classes that use them, including through the static import in ReceiveCommandCheck, so changing a
 * value means recompiling those classes.
 */
public class CommandCode {
    /**
     * 包头包尾 蓝牙数据传输的时候加上
     */
    public static final byte COMMAND_MARK = (byte)0x9E;
    /**
     * 同步手表数据 包括：步数、心率、血压
     */
    public static final byte COMMAND_SYNCHRO_SENSOR_DATA = (byte)0xB1;
    /**
     * APP设置 目标运动步数(定标数据)
     */
    public static final byte COMMAND_SET_GOAL = (byte)0x01;
    /**
     * APP同步时间
     */
    public static final byte COMMAND_SET_TIME = (byte)0x02;
    /**
     * 闹钟
     */
    public static final byte COMMAND_SET_ALARM_CLOCK = (byte)0x03;
    /**
     * 久坐
     */
    public static final byte COMMAND_SET_SEDENTARY = (byte)0x04;

    /**
     * 勿扰模式
     */
    public static final byte COMMAND_SET_DISTURB = (byte)0x05;
    /**
     * 血氧
     */
    public static final byte COMMAND_SET_BO_DETECT = (byte)0x07;
    /**
     * 抬腕亮屏
     */
    public static final byte COMMAND_SET_RAISE_HAND = (byte)0x08;
    /**
     * 设置系统 ： 软重启、工厂重启
     */
    public static final byte COMMAND_SET_SYSTEM = (byte)0x09;
    /**
     * 设置心率报警
     */
    public static final byte COMMAND_SET_HR_ALERT = (byte)0x0A;
    /**
     * 心率检测
     */
    public static final byte COMMAND_SET_HR_DETECT = (byte)0x0B;
    /**
     * 设置血压检测
     */
    public static final byte COMMAND_SET_BP_DETECT = (byte)0x12;
    /**
     * APP设置运动支持步数类型
     */
    public static final byte COMMAND_SET_SPORT_SUPPORT_STEPS = (byte)0x10;
    /**
     * 设置公英制
     */
    public static final byte COMMAND_SET_METRIC = (byte)0x13;
    /**
     * 饮水提醒
     */
    public static final byte COMMAND_SET_DRINK = (byte)0x14;
    /**
     * 小时制设置
     */
    public static final byte COMMAND_SET_HOURSYSTEM = (byte)0x15;
    /**
     * 设置语言
     */
    public static final byte COMMAND_SET_LANGUAGE = (byte)0x16;
    /**
     * 主题设置
     */
    public static final byte COMMAND_SET_THEME = (byte)0x19;
    /**
     * 自定义主题
     */
    public static final byte COMMAND_SET_CUSTOM_THEME = (byte)0x1A;
    /**
     * 屏幕亮度设置
     */
    public static final byte COMMAND_SET_BRIGHT_SCREEN = (byte)0x1B;
    /**
     * APP动态推送表盘
     */
    public static final byte COMMAND_SET_PUSH_DIAL = (byte)0x1C;
    /**
     * 设置体温检测
     */
    public static final byte COMMAND_SET_TEMP_DETECT = (byte)0x1D;
    /**
     * 运动模式
     */
    public static final byte COMMAND_SET_SPORT_MODE = (byte)0x1E;
    /**
     * 实时同步
     * 设置设备状态
     * 设置实时同步传感器数据
     */
    public static final byte COMMAND_SET_REAL_SYNCH = (byte)0x20;
    /**
     * 实时同步 返回同步状态
     */
    public static final byte COMMAND_RET_SYNCH_STATE = (byte)0x21;
    /**
     * 实时同步 同步步数数据
     */
    public static final byte COMMAND_RET_STEP_DATA = (byte)0x22;
    /**
     * 实时同步 同步睡眠数据
     */
    public static final byte COMMAND_RET_SLEEP_DATA = (byte)0x23;
    /**
     * 实时同步 同步心率数据
     */
    public static final byte COMMAND_RET_HR_DATA = (byte)0x24;
    /**
     * 实时同步 同步压力数据
     */
    public static final byte COMMAND_RET_PRESSURE_DATA = (byte)0x25;
    /**
     * 实时同步 同步血氧数据
     */
    public static final byte COMMAND_RET_OXYGEN_DATA = (byte)0x26;
    /**
     * 实时同步 同步电池电量数据
     */
    public static final byte COMMAND_RET_BATTERY_DATA = (byte)0x27;
    /**
     * 实时同步 同步固件版本号数据
     */
    public static final byte COMMAND_RET_FIRMWA_DATA = (byte)0x28;
    /**
     * 实时同步 接收APP获取同步数据
     */
    public static final byte COMMAND_REQ_DATA = (byte)0x29;
    /**
     * 实时同步 开生理检测
     */
    public static final byte COMMAND_SEND_HEALTH_DETECT = (byte)0x2A;
    /**
     * 实时同步 发送天气
     */
    public static final byte COMMAND_SEND_WEATHER = (byte)0x2B;
    /**
     * 实时同步 同步运动记录
     */
    public static final byte COMMAND_REQ_SPORT_DATA = (byte)0x2D;
    /**
     * 实时同步 接收体温检测数据
     */
    public static final byte COMMAND_REQ_TEMP_TEST = (byte)0x33;
    /**
     * 设置支付宝数据
     */
    public static final byte COMMAND_SET_ALIPAY_INFO = (byte)0x34;
    /**
     * 同步步数数据
     */
    public static final byte COMMAND_RET_BS_DATA = (byte)0x36;
    /**
     * 用户信息
     */
    public static final byte COMMAND_SET_USER = (byte)0x00;
    /**
     * 支付信息
     */
    public static final byte COMMAND_SET_PAYMENT_INFO = (byte)0x35;
    /**
     * 同步UA数据
     */
    public static final byte COMMAND_RET_UA_DATA = (byte)0x37;
    /**
     * 同步BF数据
     */
    public static final byte COMMAND_RET_BF_DATA = (byte)0x38;
    /**
     * 设置通知
     */
    public static final byte COMMAND_SET_NOTIFY = (byte)0x40;
    /**
     * APP推送通知类型
     */
    public static final byte COMMAND_SEND_NOTIFY = (byte)0x41;
    /**
     * APP获取通知类型
     */
    public static final byte COMMAND_GET_NOTIFY_TYPE = (byte)0x42;
    /**
     * APP获取通知状态
     */
    public static final byte COMMAND_GET_NOTIFY_STATE = (byte)0x43;

    /**
     * 设置 设备功能开关 (设备主动推送)
     */
    public static final byte COMMAND_SET_DEVICE_FUNCTION = 0x0C;
    /**
     * 设置 发送联系人
     */
    public static final byte COMMAND_SEND_CONTACTS = (byte)0x50;
    /**
     * 获取 获取联系人
     */
    public static final byte COMMAND_GET_CONTACTS = (byte)0x52;
    /**
     * 发送股市数据
     */
    public static final byte COMMAND_SEND_STOCK_CONTENT = (byte)0x45;
    /**
     * 发送新闻数据
     */
    public static final byte COMMAND_SEND_NEWS_CONTENT = (byte)0x46;
    /**
     * 获取二维码绑定数据
     */
    public static final byte COMMAND_GET_QR_CODE = (byte)0x11;
    /**
     * 查询二维码
     */
    public static final byte COMMAND_QUERY_QR_CODE = (byte)0x47;
    /**
     * 设备请求验证二维码
     */
    public static final byte COMMAND_BIND_QR_CODE = (byte)0x48;
    /**
     * 设备请求绑定
     */
    public static final byte COMMAND_REQ_BIND = (byte)0x60;
    /**
     * 设备返回绑定状态
     */
    public static final byte COMMAND_RET_BIND = (byte)0x61;
    /**
     * 设备解除绑定
     */
    public static final byte COMMAND_REQ_UNBIND = (byte)0x62;
    /**
     * APP发送消息
     */
    public static final byte COMMAND_NOTIFICATION_SEND = (byte)0xA4;
    /**
     * A literal above 0x7F is an int outside byte range, so the (byte) cast is needed to compile
     * and yields the value minus 256: 0xDF = 223 becomes -33.
     */
    public static final byte COMMAND_SEND_NAVIGATION = (byte)0xDF;

    /**
     * 设备请求强制更新APP
     */
    public static final byte COMMAND_REQ_UPDATE = (byte)0xC0;
    /**
     * 0xC1 is stored as -63. Codes 0xC0 to 0xC5 run consecutively, with request or send names on
     * even values and return names on the odd value after each.
     */
    public static final byte COMMAND_RET_UPDATE = (byte)0xC1;
    /**
     * 0xC2 (-62) is also the value of COMMAND_TIME_SET, so a received 0xC2 equals both constants,
     * and a switch can list only one of them as a case label.
     */
    public static final byte COMMAND_SEND_UPDATE_DATA = (byte)0xC2;
    /**
     * 0xC3 is stored as -61 and follows COMMAND_SEND_UPDATE_DATA by name and value.
     */
    public static final byte COMMAND_RET_UPDATE_DATA = (byte)0xC3;
    /**
     * 0xC4 is stored as -60, an even value like the other request and send names in this run.
     */
    public static final byte COMMAND_REQ_UPDATE_CON = (byte)0xC4;
    /**
     * 0xC5 (-59) is the last of the consecutive update codes.
     */
    public static final byte COMMAND_RET_UPDATE_RESULT = (byte)0xC5;
    /**
     * 响应 响应请求
     */
    public static final byte COMMAND_SEND_RESPONSE = (byte)0xFF;

    /**************************************************
     * 检测模式
     **************************************************/
    /**
     * 测试版本请求
     */
    public static final byte COMMAND_TEST_REQUEST = (byte)0xB8;
    /**
     * 设备返回软硬件信息、是否匹配
     */
    public static final byte COMMAND_TEST_RESPONSE = (byte)0xB9;
    /**
     * 设置地址(MAC)
     */
    public static final byte COMMAND_TEST_SET_ADDRESS = (byte)0xB7;
    /**
     * 设置广播数据
     */
    public static final byte COMMAND_TEST_SET_BROADCAST_DATA = (byte)0xB6;
    /**
     * Gsensor计步测试返回
     */
    public static final byte COMMAND_TEST_RESPONSE_GSENSOR = (byte)0xB5;
    /**
     * 设置体温校准
     */
    public static final byte COMMAND_TEST_TEMP_CALIBRATE = (byte)0xBA;
    /**
     * 获取测试模式 Gsensor状态
     */
    public static final byte COMMAND_TEST_SYNCH_GSENSOR_STATE = (byte)0xB4;
    /**
     * 同步测试模式 睡眠数据
     */
    public static final byte COMMAND_TEST_SYNCH_SLEEP_DATA = (byte)0xB3;
    /**
     * 同步测试模式 运动数据
     */
    public static final byte COMMAND_TEST_SYNCH_MOTION_DATA = (byte)0xB2;
    /**
     * 设置测试模式 设置睡眠检测阈值
     */
    public static final byte COMMAND_TEST_SET_SLEEP_STATE = (byte)0xB1;
    /**
     * 设置测试模式 设置运动检测状态
     */
    public static final byte COMMAND_TEST_SET_MOTION_STATE = (byte)0xB0;
    /**
     * 测试模式打开
     */
    public static final byte COMMAND_SET_TEST_MODE = (byte)0xA0;
    /**
     * 测试 马达震动测试
     */
    public static final byte COMMAND_TEST_MOTOR = (byte)0xA1;
    /**
     * 测试 灯光测试
     */
    public static final byte COMMAND_TEST_LOED = (byte)0xA2;
    /**
     * Gsensor测试
     */
    public static final byte COMMAND_TEST_GSENSOR = (byte)0xA3;
    /**
     * 心率测试
     */
    public static final byte COMMAND_TEST_HR = (byte)0xA4;
    /**
     * 制作还原 测试模式关闭
     */
    public static final byte COMMAND_TEST_CLOSE = (byte)0xA6;
    /**
     * 恢复出厂
     */
    public static final byte COMMAND_TEST_RESTORE = (byte)0xA5;
    /**
     * 测试模式 重启
     */
    public static final byte COMMAND_TEST_RESTART = (byte)0xA8;
    /**
     * 测试模式 解绑
     */
    public static final byte COMMAND_TEST_UNTIED = (byte)0xA7;

    /**
     * 测试模式 获取系统文件(制作功能使用)
     */
    public static final byte COMMAND_TEST_GET_FLASH = (byte)0xAA;
    /**
     * 测试模式 获取定制数据(制作功能使用)
     */
    public static final byte COMMAND_TEST_GET_FLASH_RECORD1 = (byte)0xAB;
    /**
     * 测试模式 获取定制数据(制作功能使用)
     */
    public static final byte COMMAND_TEST_GET_FLASH_RECORD2 = (byte)0xAC;
    /**
     * 测试模式 获取定制数据(制作功能使用)
     */
    public static final byte COMMAND_TEST_GET_FLASH_RECORD3 = (byte)0xAD;
    /**
     * 测试模式 获取获取可用内存(制作功能使用)
     */
    public static final byte COMMAND_TEST_GET_RAM = (byte)0xAE;
    /**
     * 测试模式 获取设置用户配置(制作功能使用)
     */
    public static final byte COMMAND_TEST_GET_USER_CONFIG = (byte)0xAF;
    /**
     * 测试模式 获取内存占用率(制作功能使用)
     */
    public static final byte COMMAND_TEST_GET_MEMORY = (byte)0xA9;

    /**
     * 0x80 is -128, the smallest Java byte. Codes 0x80 to 0x88 all have COMMAND_CON_ names except
     * 0x86, which is COMMAND_CONRQ_GeoInfo.
     */
    public static final byte COMMAND_CON_FIND = (byte)0x80;

    /**
     * 智能拍照
     */
    public static final byte COMMAND_CON_CAMERA = (byte)0x81;
    /**
     * 音乐控制
     */
    public static final byte COMMAND_CON_MUSIC = (byte)0x82;
    /**
     * 返回 AI表盘界面类型设置状态
     */
    public static final byte COMMAND_RET_AI_DIAL_STYLE = (byte)0xE9;


    /**
     * 发送图片文件信息
     */
    public static final byte COMMAND_REQ_PICTURE_SIZE = (byte)0xDA;

    /**
     * 闹钟提醒
     */
    public static final byte COMMAND_REQ_ALARM_RING = (byte)0xD6;

    /**
     * 查询支付界面状态
     */
    public static final byte COMMAND_RET_PAY_AUTH_STATUS = (byte)0x8B;


    /**
     * Shares 0xC2 (-62) with COMMAND_SEND_UPDATE_DATA. Both names compare equal to the same
     * received byte, and which one applies cannot be read from the value.
     */
    public static final byte  COMMAND_TIME_SET  = (byte)0xC2;

    /**
     * 开启传感器
     */
    public static final byte  COMMAND_OPEN_SENSOR  = (byte)0xFF;

    /**
     * 生理周期设置
     */
    public static final byte COMMAND_SET_MENS_CYCLE =  (byte)0xD7;

    /**
     * 设置自定义表盘的表盘类型
     */
    public static final byte COMMAND_SET_SEND_FILE_TYPE =  (byte)0xDC;

    /**
     * AI对话
     */
    public static final byte COMMAND_RET_CHATAI = (byte)0xE0;
    /**
     * 0xE1 (-31) sits one above COMMAND_RET_CHATAI. The CHATAI names use 0xE0, 0xE1, 0xE3, 0xE4
     * and 0xE5.
     */
    public static final byte COMMAND_RET_CHATAI_VSTREAM = (byte)0xE1;
    /**
     * 0xE3 is stored as -29, as the cast turns 227 into 227 - 256.
     */
    public static final byte COMMAND_SEND_CHATAI_OPST = (byte)0xE3;            // 设置

    /**
     * 0xE4 (-28) pairs by name with COMMAND_SEND_CHATAI_RESTXT at the next value, 0xE5.
     */
    public static final byte COMMAND_SEND_CHATAI_REQTXT = (byte)0xE4;

    /**
     * 0xE5 (-27) is the highest of the CHATAI codes.
     */
    public static final byte COMMAND_SEND_CHATAI_RESTXT = (byte)0xE5;


    /**
     * AI表盘命令下发
     */
    public static final byte COMMAND_RET_AI_DIAL_CMD = (byte)0xE8;

    /**
     * 0xEA (-22) lies inside the COMMAND_RET_AI_DIAL_ block, which fills 0xE8 to 0xED without
     * gaps.
     */
    public static final byte COMMAND_RET_AI_DIAL_INFO = (byte)0xEA;      // 下发图片详情

    /**
     * 0xEB (-21) follows COMMAND_RET_AI_DIAL_INFO in the same block.
     */
    public static final byte COMMAND_RET_AI_DIAL_VTXT = (byte)0xEB;      // AI语音文字通知回传


    // AI表盘开关
    public static final byte COMMAND_RET_AI_DIAL_MAKE = (byte)0xEC;
    // AI表盘生成状态
    public static final byte COMMAND_RET_AI_DIAL_MAKEST = (byte)0xED;
    /**
     * 0x88 is -120 as a Java byte and is the highest code in the 0x80 to 0x88 run.
     */
    public static final byte COMMAND_CON_TRANSLATOR = (byte)0x88;

    // 开机动画
    public static final byte COMMAND_SET_BOOT_ANI = (byte)0x8A;

    /**
     * 0x87 (-121). The mixed-case suffix is part of the identifier and must be written exactly as
     * declared.
     */
    public static final byte COMMAND_CON_SendFileSt = (byte)0x87;

    // 版本更新
    public static final byte COMMAND_CON_UPGRADE = (byte)0x84;

    /**
     * 0x83 (-125) lies in the COMMAND_CON_ run between COMMAND_CON_MUSIC (0x82) and
     * COMMAND_CON_UPGRADE (0x84).
     */
    public static final byte COMMAND_CON_CALL = (byte)0x83;

    /**
     * 0x86 (-122) falls inside the 0x80 to 0x88 run even though its prefix is CONRQ rather than
     * CON.
     */
    public static final byte COMMAND_CONRQ_GeoInfo = (byte)0x86;

    /**
     * 0xD8 (-40) shares the GeoInfo suffix with COMMAND_CONRQ_GeoInfo but not its value, so the
     * two names are different codes.
     */
    public static final byte COMMAND_SET_GeoInfo = (byte)0xD8;

    // 地址信息
    public static final byte COMMAND_CON_MAPS = (byte)0x85;
}
