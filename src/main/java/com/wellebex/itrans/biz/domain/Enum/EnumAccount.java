/*
 * Pairs each account kind code with its label. getByKey scans values() and returns the constant
 * whose code is equal, or null for an unknown or null code such as "5".
 */
package com.wellebex.itrans.biz.domain.Enum;

public enum EnumAccount {
	TO_PUBLIC("1", "对公"), TO_PRIVATE("2", "对私"), TO_INNER("3", "内部账户"), TO_MIDDLE(
			"6", "中间账户"), TO_TOTAL("8", "总账账户");

	private String code;
	private String name;

	private EnumAccount(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getKey() {
		return code;
	}

	public String getValue() {
		return name;
	}

	public static EnumAccount getByKey(String code) {
		for (EnumAccount type : EnumAccount.values()) {
			if (type.getKey().equals(code)) {
				return type;
			}
		}
		return null;
	}
}
