/*
 * Holds one freeze ("F") or unfreeze ("W") of an account under one freeze reason, with the
 * account's frozen total after it and the id of the trans log it belongs to.
 */
package com.wellebex.itrans.domain.base;

import com.wellebex.itrans.biz.base.BaseObject;

import java.io.Serializable;

/**
 * One freeze ("F") or unfreeze ("W") of an account for a freeze reason, linked to its trans log.
 */
public class FreezeBalanceLogDO extends BaseObject implements Serializable {
	private static final long serialVersionUID = -7724203486361620417L;
	private String accountNo;
	/**
	 * The DAO sums freezes and unfreezes per account and reason. An unfreeze is therefore limited
	 * to what this reason still holds: 300 frozen and 100 released leaves 200.
	 */
	private String actionReason;
	private String actionType;
	/**
	 * The amount moved by this one action. The running total is kept in freezeBalance.
	 */
	private long freezeAmount;
	private long balance;
	/**
	 * The account's frozen total after this action. The jobs test logs F:300:300 and then
	 * W:100:200.
	 */
	private long freezeBalance;
	private String freezeMemo;
	private String operator;
	/**
	 * Holds the trans log id. The jobs test checks that it is set on both the freeze and the
	 * unfreeze.
	 */
	private long relatedTransLog;

	public void setAccountNo(String value) {
		this.accountNo = value;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setActionReason(String value) {
		this.actionReason = value;
	}

	public String getActionReason() {
		return actionReason;
	}

	public void setActionType(String value) {
		this.actionType = value;
	}

	public String getActionType() {
		return actionType;
	}

	public void setFreezeAmount(long value) {
		this.freezeAmount = value;
	}

	public long getFreezeAmount() {
		return freezeAmount;
	}

	public void setBalance(long value) {
		this.balance = value;
	}

	public long getBalance() {
		return balance;
	}

	public void setFreezeBalance(long value) {
		this.freezeBalance = value;
	}

	public long getFreezeBalance() {
		return freezeBalance;
	}

	public void setFreezeMemo(String value) {
		this.freezeMemo = value;
	}

	public String getFreezeMemo() {
		return freezeMemo;
	}

	public void setOperator(String value) {
		this.operator = value;
	}

	public String getOperator() {
		return operator;
	}

	public void setRelatedTransLog(long value) {
		this.relatedTransLog = value;
	}

	public long getRelatedTransLog() {
		return relatedTransLog;
	}
}
