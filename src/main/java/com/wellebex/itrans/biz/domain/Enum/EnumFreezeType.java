/*
 * Describes each freeze and unfreeze action by a reason code, a sub-transaction code and a label.
 * Each freeze shares its reason code with the matching unfreeze: SECURITY_FREEZE and
 * SECURITY_UN_FREEZE both use "01". Only the sub-transaction code tells them apart, which is why
 * the lookup is keyed on it.
 */
package com.wellebex.itrans.biz.domain.Enum;

public enum EnumFreezeType {

	SECURITY_FREEZE("01", "104103", "保证金冻结"), ADMIN_FREEZE("02", "104101", "手工冻结"), WITHDRAW_FREEZE(
			"03", "104102", "提现冻结"), SECURITY_UN_FREEZE("01", "105103", "保证金解冻"), ADMIN_UN_FREEZE(
			"02", "105101", "手工解冻"), WITHDRAW_UN_FREEZE("03", "105102", "提现解冻"), AUCTION_FREEZE(
			"04", "104104", "拍卖保证金冻结"), AUCTION_UN_FREEZE("04", "105104", "拍卖保证金解冻");

	private String freezeReason;

	private String subTransCode;

	private String description;

	private EnumFreezeType(String freezeReason, String subTransCode,
			String description) {
		this.freezeReason = freezeReason;
		this.subTransCode = subTransCode;
		this.description = description;
	}

	public String getDescription() {
		return this.description;
	}

	public String getFreezeReason() {
		return this.freezeReason;
	}

	public String getSubTransCode() {
		return this.subTransCode;
	}

	/**
	 * Linear scan that returns null for an unknown or null code; for example "105102" gives
	 * WITHDRAW_UN_FREEZE.
	 */
	public static EnumFreezeType getFreezeReasonFromCode(String subTransCode) {
		for (EnumFreezeType items : EnumFreezeType.values()) {
			if (items.getSubTransCode().equals(subTransCode)) {
				return items;
			}
		}
		return null;
	}
}
