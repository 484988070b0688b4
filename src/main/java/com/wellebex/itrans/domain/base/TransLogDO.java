/*
 * Carries a transaction record: an id, dates as strings plus a Date, transaction codes, an amount,
 * the out and in accounts with their int types, and operator, terminal, institution, order number,
 * bank type, cancel flag, related transaction and memo fields. Every field is set and read only
 * through plain accessors. The only behaviour beyond accessors is hashCode, which folds the
 * superclass hash with all nineteen fields; equals and toString are not overridden here and come
 * from the superclass.
 */
package com.wellebex.itrans.domain.base;

import com.wellebex.itrans.biz.base.BaseObject;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class TransLogDO extends BaseObject implements Serializable {
	private static final long serialVersionUID = 1772794175715741564L;
	private Long id;
	private String transDate;
	private String outDate;
	private Date transDt;
	private String transCode;
	private String subTransCode;
	/**
	 * Primitive, so an unset amount reads 0 rather than null, and a record cannot tell an amount
	 * never set from one set to zero.
	 */
	private long transAmount;
	/**
	 * Primitive int like accountInType: it defaults to 0 when never set.
	 */
	private int accountOutType;
	private String transAccountOut;
	private int accountInType;
	private String transAccountIn;
	private String transOperator;
	private String transTerminal;
	private String transInstitution;
	private String transOutOrderNo;
	private String bankType;
	private String flagCancel;
	/**
	 * A boxed Long, unlike the primitive amount and account types, so a record with no related
	 * transaction holds null here.
	 */
	private Long relatedTransId;
	private String transMemo;

	public void setId(Long value) {
		this.id = value;
	}

	public Long getId() {
		return id;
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

	public void setTransAmount(long value) {
		this.transAmount = value;
	}

	public long getTransAmount() {
		return transAmount;
	}

	public void setAccountOutType(int value) {
		this.accountOutType = value;
	}

	public int getAccountOutType() {
		return accountOutType;
	}

	public void setTransAccountOut(String value) {
		this.transAccountOut = value;
	}

	public String getTransAccountOut() {
		return transAccountOut;
	}

	public void setAccountInType(int value) {
		this.accountInType = value;
	}

	public int getAccountInType() {
		return accountInType;
	}

	public void setTransAccountIn(String value) {
		this.transAccountIn = value;
	}

	public String getTransAccountIn() {
		return transAccountIn;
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

	public void setTransInstitution(String value) {
		this.transInstitution = value;
	}

	public String getTransInstitution() {
		return transInstitution;
	}

	public void setTransOutOrderNo(String value) {
		this.transOutOrderNo = value;
	}

	public String getTransOutOrderNo() {
		return transOutOrderNo;
	}

	public void setBankType(String value) {
		this.bankType = value;
	}

	public String getBankType() {
		return bankType;
	}

	public void setFlagCancel(String value) {
		this.flagCancel = value;
	}

	public String getFlagCancel() {
		return flagCancel;
	}

	public void setRelatedTransId(Long value) {
		this.relatedTransId = value;
	}

	public Long getRelatedTransId() {
		return relatedTransId;
	}

	public void setTransMemo(String value) {
		this.transMemo = value;
	}

	public String getTransMemo() {
		return transMemo;
	}

	/**
	 * The seeds must stay odd and non-zero or HashCodeBuilder throws IllegalArgumentException. The
	 * long amount is folded as the XOR of its high and low 32 bits, the int types are added as
	 * they are, and a null object field adds zero after the multiply step. Every field feeds the
	 * hash, so changing any field of a record used as a hash set element or map key changes its
	 * bucket, and the entry can no longer be found.
	 */
	public int hashCode() {
		return new HashCodeBuilder(-1453149671, 785765331).appendSuper(super.hashCode()).append(this.transAmount)
				.append(this.transOperator).append(this.transDt).append(this.relatedTransId).append(
						this.transInstitution).append(this.outDate).append(this.transMemo).append(this.flagCancel)
				.append(this.transAccountOut).append(this.id).append(this.transDate).append(this.accountInType).append(
						this.transTerminal).append(this.transOutOrderNo).append(this.bankType).append(
						this.accountOutType).append(this.transAccountIn).append(this.subTransCode).append(
						this.transCode).toHashCode();
	}
}
