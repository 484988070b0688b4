/*
 * Carries an account record: account number, Long balance, account name, the last operator to
 * modify it and a modification time, with no id or creation time. Fields change only through plain
 * setters. equals and hashCode combine the superclass result with all five fields, while toString
 * lists the five fields alone.
 */
package com.wellebex.itrans.domain.base;

import com.wellebex.itrans.biz.base.BaseObject;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class GeneralAccountDO extends BaseObject implements Serializable {
	/**
	 * Keep constant: previously serialized instances deserialize only while this value matches.
	 */
	private static final long serialVersionUID = 4874599840441969939L;
	private String accountNo;
	private Long balance;
	private String accountName;
	private String lastModifyOperator;
	/**
	 * Compared with Date.equals, so two records whose times differ by a single millisecond are
	 * unequal.
	 */
	private Date gmtModified;

	public void setAccountNo(String value) {
		this.accountNo = value;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setBalance(Long value) {
		this.balance = value;
	}

	public Long getBalance() {
		return balance;
	}

	public void setAccountName(String value) {
		this.accountName = value;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setLastModifyOperator(String value) {
		this.lastModifyOperator = value;
	}

	public String getLastModifyOperator() {
		return lastModifyOperator;
	}

	public void setGmtModified(Date value) {
		this.gmtModified = value;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Equality compares the fields of hashCode plus the superclass; a field added to one belongs in
	 * the other.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof GeneralAccountDO)) {
			return false;
		}
		GeneralAccountDO other = (GeneralAccountDO) o;
		return new EqualsBuilder().appendSuper(super.equals(o)).append(this.gmtModified, other.gmtModified).append(
				this.balance, other.balance).append(this.accountName, other.accountName).append(this.accountNo,
				other.accountNo).append(this.lastModifyOperator, other.lastModifyOperator).isEquals();
	}

	public String toString() {
		// Prints only this class's five fields; nothing from the superclass appears.
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE).append("accountNo", this.accountNo)
				.append("balance", this.balance).append("accountName", this.accountName).append("lastModifyOperator",
						this.lastModifyOperator).append("gmtModified", this.gmtModified);

		return sb.toString();
	}

	/**
	 * Both seeds must stay odd and non-zero for HashCodeBuilder. A null field only takes the
	 * multiply step and adds zero, and reordering the appends changes every hash value but not
	 * equality.
	 */
	public int hashCode() {
		return new HashCodeBuilder(1823224339, -1706422855).appendSuper(super.hashCode()).append(this.gmtModified)
				.append(this.balance).append(this.accountName).append(this.accountNo).append(this.lastModifyOperator)
				.toHashCode();
	}
}
