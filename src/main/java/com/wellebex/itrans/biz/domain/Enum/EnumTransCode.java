/*
 * Names the broad transaction codes with labels. TXCODE_PAY_NO_PWD and TXCODE_POINT_PAY share the
 * code "6002", and this enum has no lookup by code.
 */
package com.wellebex.itrans.biz.domain.Enum;

public enum EnumTransCode {

	TXCODE_DEPOSIT("4003", "充值"), TXCODE_PAY_PWD("6001", "在线支付"), TXCODE_PAY_NO_PWD("6002",
			"在线支付"), TXCODE_POINT_PAY("6002", "积分支付"), TXCODE_TRANSFER("3011", "转帐"), TXCODE_TRANSFER_POINT(
			"3021", "积分转帐"), TXCODE_TRANSFER_ACTIVE("3022", "活动转帐"), TXCODE_FEE("7011",
			"扣费"), TXCODE_WITHDRAW_SUCC("5003", "提现成功"), TXCODE_FREEZE_BALANCE("1041",
			"冻结余额"), TXCODE_UN_FREEZE_BALANCE("1051", "解冻余额");

	private String code;

	private String description;

	EnumTransCode(String code, String description) {
		this.code = code;
		this.description = description;
	}
	
	
	
	/**
	 * Codes are not unique, so any search by code over values() would find TXCODE_PAY_NO_PWD
	 * before TXCODE_POINT_PAY for "6002".
	 */
	public String getCode() {
		return code;
	}



	public String getDescription() {
		return description;
	}

	


}
