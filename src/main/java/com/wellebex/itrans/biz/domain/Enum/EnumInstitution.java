package com.wellebex.itrans.biz.domain.Enum;

/**
 * 交易机构，日志中保存 getName() 的值
 */
public enum EnumInstitution {

	INST_ALIPAY("ALIPAY");

	private String name;

	private EnumInstitution(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns null for an unknown or null name.
	 */
	public static EnumInstitution getByName(String name) {
		for (EnumInstitution institution : EnumInstitution.values()) {
			// The match is exact and case-sensitive, so "alipay" gives null.
			if (institution.getName().equals(name)) {
				return institution;
			}
		}
		return null;
	}
}
