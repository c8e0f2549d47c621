/*
 * Groups shared numeric constants: single-bit masks, a top-bit mask, one-byte notification type
 * codes and two alarm type codes.
 */
package com.ixrinex.library.sdk;

public class BTConstants {
	/**
	 * BITn equals 1 << n, for n from 0 to 16, so masks can be ORed together and tested with &.
	 */
	public static final int BIT0 = 0x01;
	public static final int BIT1 = 0x02;
	public static final int BIT2 = 0x04;
	public static final int BIT3 = 0x08;
	public static final int BIT4 = 0x10;
	public static final int BIT5 = 0x20;
	public static final int BIT6 = 0x40;
	public static final int BIT7 = 0x80;
	public static final int BIT8 = 0x100;
	public static final int BIT9 = 0x200;
	public static final int BIT10 = 0x400;
	public static final int BIT11 = 0x800;
	public static final int BIT12 = 0x1000;
	public static final int BIT13 = 0x2000;
	public static final int BIT14 = 0x4000;
	public static final int BIT15 = 0x8000;
	public static final int BIT16 = 0x10000;

	/**
	 * This sets only bit 31, which makes it negative as a Java int (equal to Integer.MIN_VALUE).
	 * Compare it with & rather than with > or <.
	 */
	public static final int NOTIFY_SWITCH_OTHER = 0x80000000;

	/**
	 * One-byte notification type codes run from 0x00 to 0x19, with no constant for 0x0E.
	 * NOTIFY_TYPE_OTHER stands apart at 0x1F.
	 */
	public static final byte NOTIFY_TYPE_CALL = 0x00;
	public static final byte NOTIFY_TYPE_SMS = 0x01;
	public static final byte NOTIFY_TYPE_QQ = 0x02;
	public static final byte NOTIFY_TYPE_WECHAT = 0x03;
	public static final byte NOTIFY_TYPE_FACEBOOK = 0x04;
	public static final byte NOTIFY_TYPE_TWITTER = 0x05;
	public static final byte NOTIFY_TYPE_WHATSAPP = 0x06;
	public static final byte NOTIFY_TYPE_INSTAGRAM = 0x07;
	public static final byte NOTIFY_TYPE_LINKEDIN = 0x08;
	public static final byte NOTIFY_TYPE_MESSENGER = 0x09;
	public static final byte NOTIFY_TYPE_SKYPE = 0x0A;
	public static final byte NOTIFY_TYPE_LINE = 0x0B;
	public static final byte NOTIFY_TYPE_ALIPAY = 0x0C;
	public static final byte NOTIFY_TYPE_TAOBAO = 0x0D;
	public static final byte NOTIFY_TYPE_KAKAO = 0x0F;
	public static final byte NOTIFY_TYPE_SNAPCHAT = 0x10;
	public static final byte NOTIFY_TYPE_GMAIL = 0x11;
	public static final byte NOTIFY_TYPE_XIAOHONGSHU = 0x12;
	public static final byte NOTIFY_TYPE_DOUYIN = 0x13;
	public static final byte NOTIFY_TYPE_KUAISHOU = 0x14;
	public static final byte NOTIFY_TYPE_WEIBO = 0x15;
	public static final byte NOTIFY_TYPE_FENGHUANG = 0x16;
	public static final byte NOTIFY_TYPE_XMLY = 0x17;
	public static final byte NOTIFY_TYPE_MEITUAN = 0x18;
	public static final byte NOTIFY_TYPE_DD = 0x19;

	public static final byte NOTIFY_TYPE_OTHER = 0x1F;

	/**
	 * Alarm type codes. Only 0x00 and 0x03 are defined here.
	 */
	public static final byte ALARM_TYPE_ALARMCLOCK = 0x00;
	public static final byte ALARM_TYPE_DRINK = 0x03;
}
