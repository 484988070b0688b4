/*
 * Abstract serializable base whose hashCode feeds the inherited identity-based Object hash through
 * HashCodeBuilder, so two separate instances normally hash differently.
 */
package com.wellebex.itrans.biz.base;

import java.io.Serializable;

import org.apache.commons.lang.builder.HashCodeBuilder;

public abstract class BaseObject implements Serializable {
	/**
	 * hashCode
	 * 
	 * @see java.lang.Object#hashCode()
	 * @return hashCode
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(-1621418163, 1780544121)
				.appendSuper(super.hashCode()).toHashCode();
	}

}
