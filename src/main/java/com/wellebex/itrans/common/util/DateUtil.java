/*
 * Formats a date with the given pattern, building a new SimpleDateFormat on each call so no
 * formatter is shared between threads.
 */
package com.wellebex.itrans.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 按格式把日期转为字符串，例如 ("yyyyMMdd", date) 得到 20260801
     */
    public static String convertDateToString(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
