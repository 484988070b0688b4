/*
 * Lists the sub-account kinds by two-digit code and label, and offers a lookup by code and a
 * code-to-label map.
 */
package com.wellebex.itrans.biz.domain.Enum;

import java.util.HashMap;
import java.util.Map;

/**
 * 子账户类型
 * 
 *
 */
public enum EnumSubAccount {

	TO_TRANS("01", "交易账户"), TO_AUCTION("02", "保证金账户"), TO_SHARE("03", "佣金账户"), TO_RETURN(
			"04", "返点账户");

	private String code;
	private String name;

	private EnumSubAccount(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getKey() {
		return code;
	}

	public String getValue() {
		return name;
	}

	/**
	 * 枚举对象遍历
	 * 
	 * @return
	 */
	public static Map<String, String> toMap() {

		// A new HashMap is built on every call, so callers can change it without affecting others.
		// Entries are added by hand, so a new constant appears in the map only if it is also added
		// here.
		Map<String, String> enumDataMap = new HashMap<String, String>();

		enumDataMap.put(TO_TRANS.getKey(), TO_TRANS.getValue());
		enumDataMap.put(TO_AUCTION.getKey(), TO_AUCTION.getValue());
		enumDataMap.put(TO_SHARE.getKey(), TO_SHARE.getValue());
		enumDataMap.put(TO_RETURN.getKey(), TO_RETURN.getValue());
		return enumDataMap;
	}
	
	/**
	 * 通过枚举code找到对象
	 * 
	 * @param code
	 * @return
	 */
	public static EnumSubAccount getByKey(String code) {
		// Returns null for an unknown code, and also for null, because equals is called on the
		// constant's key rather than on the argument.
		for (EnumSubAccount subType : EnumSubAccount.values()) {
			if (subType.getKey().equals(code)) {
				return subType;
			}
		}
		return null;
	}
}
