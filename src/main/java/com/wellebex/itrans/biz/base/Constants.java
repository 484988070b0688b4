package com.wellebex.itrans.biz.base;

/**
 * 资金常量类
 * 
 */
public class Constants {
	/**
	 * 网站业务账户
	 */
	public static final String WEBSITE_BUSI_ACCOUNT_NO = "11185101000000009999";
	/**
	 * 总账户
	 */
	public static final String TOTAL_ACCOUNT_NO = "11185801000000008888";
}
