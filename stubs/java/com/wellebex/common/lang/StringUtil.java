/*
 * Stand-in for the maker's com.wellebex.common.lang library, which no registry serves: only the
 * members this project calls, handed on to commons-lang.
 */
package com.wellebex.common.lang;

import org.apache.commons.lang.StringUtils;

public class StringUtil {

    /** Null-safe: two nulls are equal, a null and a string are not. */
    public static boolean equals(String str1, String str2) {
        return StringUtils.equals(str1, str2);
    }

    /** True when the string holds something besides white space. */
    public static boolean isNotBlank(String str) {
        return StringUtils.isNotBlank(str);
    }
}
