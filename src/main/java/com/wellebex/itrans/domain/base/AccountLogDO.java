/*
 * Holds one entry of the account log: the signed amount that moved, the account's balance and
 * frozen amount after it, the counterparty, and the request's codes and references. Each moving
 * job writes one entry per side under the same transLogId. The tests find two entries for a
 * deposit, for a withdrawal and for a transfer.
 */
package com.wellebex.itrans.domain.base;

import com.wellebex.itrans.biz.base.BaseObject;

import java.io.Serializable;
import java.util.Date;

/**
 * One balance change of one account, with the balance and frozen amount after it and the counterparty.
 */
public class AccountLogDO extends BaseObject implements Serializable {
	private static final long serialVersionUID = 5163372957126405318L;
	private int accountType;
	private String transAccount;
	/**
	 * The sign follows the direction. The tests see -300 on a withdrawal, -400 on the paying side
	 * of a transfer with +400 on the receiving side, and -200 for an initialise by -200.
	 */
	private long transAmount;
	/**
	 * This is the balance after the change. The jobs test finds the -200 initialise entry by
	 * balance = 800, that is 1000 - 200.
	 */
	private long balance;
	/**
	 * This is the account's frozen amount after the change, kept next to the balance so an entry
	 * shows both totals.
	 */
	private long freezeBalance;
	/**
	 * Names the counterparty of this side. In a transfer the paying entry names the receiving
	 * account, and the receiving entry names the paying one.
	 */
	private String otherAccount;
	private int otherAccountType;
	/**
	 * Holds the id of the request's trans log row, which the request's transLogId carries after
	 * execute. Both entries of a deposit share it, so the tests count entries by this id.
	 */
	private long transLogId;
	private String transDate;
	private String outDate;
	/**
	 * The timestamp of the change, kept beside the text dates transDate and outDate.
	 */
	private Date transDt;
	private String transCode;
	private String subTransCode;
	private String transInstitution;
	private String bankType;
	private String transOperator;
	private String transTerminal;
	private String transOutOrderNo;
	private String transMemo;

	public void setAccountType(int value) {
		this.accountType = value;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setTransAccount(String value) {
		this.transAccount = value;
	}

	public String getTransAccount() {
		return transAccount;
	}

	public void setTransAmount(long value) {
		this.transAmount = value;
	}

	public long getTransAmount() {
		return transAmount;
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

	public void setOtherAccount(String value) {
		this.otherAccount = value;
	}

	public String getOtherAccount() {
		return otherAccount;
	}

	public void setOtherAccountType(int value) {
		this.otherAccountType = value;
	}

	public int getOtherAccountType() {
		return otherAccountType;
	}

	public void setTransLogId(long value) {
		this.transLogId = value;
	}

	public long getTransLogId() {
		return transLogId;
	}

	public void setTransDate(String value) {
		this.transDate = value;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setOutDate(String value) {
		this.outDate = value;
	}

	public String getOutDate() {
		return outDate;
	}

	public void setTransDt(Date value) {
		this.transDt = value;
	}

	public Date getTransDt() {
		return transDt;
	}

	public void setTransCode(String value) {
		this.transCode = value;
	}

	public String getTransCode() {
		return transCode;
	}

	public void setSubTransCode(String value) {
		this.subTransCode = value;
	}

	public String getSubTransCode() {
		return subTransCode;
	}

	public void setTransInstitution(String value) {
		this.transInstitution = value;
	}

	public String getTransInstitution() {
		return transInstitution;
	}

	public void setBankType(String value) {
		this.bankType = value;
	}

	public String getBankType() {
		return bankType;
	}

	public void setTransOperator(String value) {
		this.transOperator = value;
	}

	public String getTransOperator() {
		return transOperator;
	}

	public void setTransTerminal(String value) {
		this.transTerminal = value;
	}

	public String getTransTerminal() {
		return transTerminal;
	}

	public void setTransOutOrderNo(String value) {
		this.transOutOrderNo = value;
	}

	public String getTransOutOrderNo() {
		return transOutOrderNo;
	}

	public void setTransMemo(String value) {
		this.transMemo = value;
	}

	public String getTransMemo() {
		return transMemo;
	}
}
