/*
 * Carries an account log record: an id, the account number, a transaction date kept as a string, a
 * Long balance, and creation and modification timestamps. Fields change only through plain
 * setters, so any value, null included, can be stored. equals and hashCode fold in the superclass
 * result plus the same six fields, while toString prints the six fields alone.
 */
package com.wellebex.itrans.domain.base;

import com.wellebex.itrans.biz.base.BaseObject;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class GeneralAccounLogDO extends BaseObject implements Serializable {
	/**
	 * Keep this constant: instances serialized earlier deserialize only while it matches,
	 * otherwise InvalidClassException is thrown.
	 */
	private static final long serialVersionUID = -4747717195275504768L;
	private Long id;
	private String accountNo;
	private String transDate;
	/**
	 * A Long rather than long, so an unset balance stays null; EqualsBuilder treats two nulls as
	 * equal and a null and a number as unequal.
	 */
	private Long balance;
	private Date gmtModified;
	private Date gmtCreate;

	public void setId(Long value) {
		this.id = value;
	}

	public Long getId() {
		return id;
	}

	public void setAccountNo(String value) {
		this.accountNo = value;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setTransDate(String value) {
		this.transDate = value;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setBalance(Long value) {
		this.balance = value;
	}

	public Long getBalance() {
		return balance;
	}

	public void setGmtModified(Date value) {
		this.gmtModified = value;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtCreate(Date value) {
		this.gmtCreate = value;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Equality compares every field in hashCode plus the superclass, so equal instances hash alike.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// A null argument fails instanceof and returns false here; a subclass instance passes and
		// is then compared field by field.
		if (!(o instanceof GeneralAccounLogDO)) {
			return false;
		}
		GeneralAccounLogDO other = (GeneralAccounLogDO) o;
		return new EqualsBuilder().appendSuper(super.equals(o)).append(this.gmtModified, other.gmtModified).append(
				this.id, other.id).append(this.balance, other.balance).append(this.transDate, other.transDate).append(
				this.gmtCreate, other.gmtCreate).append(this.accountNo, other.accountNo).isEquals();
	}

	public String toString() {
		// DEFAULT_STYLE prints the class name and identity hash, then bracketed name=value pairs,
		// showing null fields as <null>.
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE).append("id", this.id).append(
				"accountNo", this.accountNo).append("transDate", this.transDate).append("balance", this.balance)
				.append("gmtModified", this.gmtModified).append("gmtCreate", this.gmtCreate);

		return sb.toString();
	}

	/**
	 * Both seeds must stay odd and non-zero, or HashCodeBuilder throws IllegalArgumentException.
	 * Reordering the appends changes every hash value.
	 */
	public int hashCode() {
		return new HashCodeBuilder(-1257736385, 241152211).appendSuper(super.hashCode()).append(this.gmtModified)
				.append(this.id).append(this.balance).append(this.transDate).append(this.gmtCreate).append(
						this.accountNo).toHashCode();
	}
}
