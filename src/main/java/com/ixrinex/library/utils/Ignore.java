/*
 * Allowlist check: match encodes the string's bytes as hex text with TypeConversion.bin2HexStr and
 * reports whether that exact text is one of the AUTHORIZE_LIST entries.
 */
package com.ixrinex.library.utils;

import java.util.Arrays;

public class Ignore {

    private static final String[] AUTHORIZE_LIST = {
            "636F6D2E7169782E72756E6E696E67",
            "636F6D2E7169782E7178666974",
            "636F6D2E7169782E626D77656172",
            "636F6D2E7169782E666163746F727962657461",
            "636F6D2E6865696E6C696E6B2E73646B64656D6F",
            "636F6D2E6865696E6C696E6B2E757064617465",
            "636F6D2E73616978692E666163746F727962657461",
    };

    /**
     * 判断字符串的十六进制形式是否在授权列表中，返回 true，授权，false禁止
     *
     * @param pkg 待检查的字符串
     */
    public static boolean match(String pkg) {
        // getBytes uses the platform default charset and the lookup is an exact string match, so
        // the encoding must produce the same letter case as the uppercase entries; a null pkg
        // throws NullPointerException.
        pkg = TypeConversion.bin2HexStr(pkg.getBytes());
        return Arrays.asList(AUTHORIZE_LIST).contains(pkg);
    }
}
