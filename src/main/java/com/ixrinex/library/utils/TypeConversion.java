/*
 * Converts between byte arrays and hex strings, characters and little-endian integers, with the
 * lowest byte at index 0. intToBytes and bytes2Int are inverses, as are longToBytes and
 * bytes6ToLong for values from 0 to 2^48 − 1.
 */
package com.ixrinex.library.utils;

/**
 * 类型，进制,字节数组转换
 */
public class TypeConversion {
    private static String hexStr = "0123456789ABCDEF"; // 十六进制

    /**
     * Each byte gives two uppercase digits, high nibble first: 0xA5 (−91) yields 'A' from (0xA5 &
     * 0xF0) >> 4 = 10, then '5'; an empty array gives "".
     */
    public static String bin2HexStr(byte[] myBin) {
        String myResult = "";
        for (int i = 0; i < myBin.length; i++) {
            myResult += String.valueOf(hexStr.charAt((myBin[i] & 0xF0) >> 4));
            myResult += String.valueOf(hexStr.charAt(myBin[i] & 0x0F));
        }
        return myResult;
    }

    public static String bytes2Chars(byte[] b) {
        char[] c = new char[b.length];
        for (int i = 0; i < c.length; i++) {
            // The cast sign-extends, so bytes 0x00–0x7F keep their value while 0x80–0xFF become
            // U+FF80–U+FFFF.
            c[i] = (char) (b[i]);
        }
        return String.valueOf(c);
    }

    /**
     * Reads b[0..3] as a signed int: {0x01, 0x02, 0, 0} gives 513 and four 0xFF bytes give −1;
     * fewer than four bytes throws ArrayIndexOutOfBoundsException.
     */
    public static int bytes2Int(byte[] b) {
        return b[0] & 0xff | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16
                | (b[3] & 0xff) << 24;
    }

    /**
     * Same order but unsigned, because each term is widened to long before shifting: four 0xFF
     * bytes give 4294967295.
     */
    public static long bytes4ToLong(byte[] b) {
        return (long) (b[0] & 0xff) | (long) (b[1] & 0xff) << 8
                | (long) (b[2] & 0xff) << 16 | (long) (b[3] & 0xff) << 24;
    }

    public static long bytes6ToLong(byte[] b) {
        return (long) (b[0] & 0xff) | (long) (b[1] & 0xff) << 8
                | (long) (b[2] & 0xff) << 16 | (long) (b[3] & 0xff) << 24
                | (long) (b[4] & 0xff) << 32 | (long) (b[5] & 0xff) << 40;
    }

    /**
     * Expects an even count of characters from 0-9 and uppercase A-F, and an odd last character is
     * skipped; "A5" gives (10 << 4) | 5 = 0xA5.
     */
    public static byte[] hexStr2BinArr(String strIn) {
        // 两个字符表示一个字节，所以字节数组长度是字符串长度除以2
        int iLen = strIn.length() / 2;
        byte[] arrOut = new byte[iLen];
        for (int i = 0; i < iLen; i++) {
            int pos = i * 2;
            arrOut[i] = (byte) ((byte) (hexStr.indexOf(strIn.charAt(pos)) << 4)
                    | (byte) hexStr.indexOf(strIn.charAt(pos + 1)));
        }
        return arrOut;
    }

    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        src[0] = (byte) (value & 0xff);// 最低位
        src[1] = (byte) ((value >> 8) & 0xff);// 次低位
        src[2] = (byte) ((value >> 16) & 0xff);// 次高位
        src[3] = (byte) ((value >> 24) & 0xff);// 最高位
        return src;
    }

    /**
     * Keeps only the low 48 bits; anything above bit 47 is dropped.
     */
    public static byte[] longToBytes(long value) {
        byte[] src = new byte[6];
        src[0] = (byte) (value & 0xff);// 最低位
        src[1] = (byte) ((value >> 8) & 0xff);// 次低位
        src[2] = (byte) ((value >> 16) & 0xff);
        src[3] = (byte) ((value >> 24) & 0xff);
        src[4] = (byte) ((value >> 32) & 0xff);
        src[5] = (byte) ((value >> 40) & 0xff);// 最高位
        return src;
    }
}
