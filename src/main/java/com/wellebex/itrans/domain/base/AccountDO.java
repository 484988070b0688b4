/*
 * Holds one account record: its number, owner, type and sub type, balance and frozen amount in
 * cents, enabled status and check sign. The tests read the balance, freeze_amount and
 * enabled_status columns of the same rows directly.
 */
package com.wellebex.itrans.domain.base;

import com.wellebex.itrans.biz.base.BaseObject;

import java.io.Serializable;

/**
 * User account row; balance and freezeAmount are in cents, checkSign covers user id and balance.
 */
public class AccountDO extends BaseObject implements Serializable {
	private static final long serialVersionUID = -2387514950348137706L;
	private String accountNo;
	private int userId;
	private int accountType;
	private String accountSubType;
	private long balance;
	/**
	 * This part of the balance is not usable. The rules test shows that with 1000 and 400 frozen,
	 * a withdrawal or freeze of 601 is refused and 600 passes.
	 */
	private long freezeAmount;
	/**
	 * The tests open accounts with "T". An account opened with "F" cannot pay out, but it can
	 * still receive a deposit.
	 */
	private String enabledStatus;
	private String memo;
	/**
	 * If the balance column is changed by hand, jobs on the account return
	 * TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL. An account that was opened but never initialised
	 * is refused the same way.
	 */
	private String checkSign;

	public void setAccountNo(String value) {
		this.accountNo = value;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setUserId(int value) {
		this.userId = value;
	}

	public int getUserId() {
		return userId;
	}

	public void setAccountType(int value) {
		this.accountType = value;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setAccountSubType(String value) {
		this.accountSubType = value;
	}

	public String getAccountSubType() {
		return accountSubType;
	}

	public void setBalance(long value) {
		this.balance = value;
	}

	public long getBalance() {
		return balance;
	}

	public void setFreezeAmount(long value) {
		this.freezeAmount = value;
	}

	public long getFreezeAmount() {
		return freezeAmount;
	}

	public void setEnabledStatus(String value) {
		this.enabledStatus = value;
	}

	public String getEnabledStatus() {
		return enabledStatus;
	}

	public void setMemo(String value) {
		this.memo = value;
	}

	public String getMemo() {
		return memo;
	}

	public void setCheckSign(String value) {
		this.checkSign = value;
	}

	public String getCheckSign() {
		return checkSign;
	}
}
