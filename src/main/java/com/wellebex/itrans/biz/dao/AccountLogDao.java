package com.wellebex.itrans.biz.dao;

import com.wellebex.itrans.domain.base.AccountLogDO;

/**
 * 账户Log
 * 
 * 
 * 
 */
public interface AccountLogDao {

	/**
	 * 添加账户log
	 * 
	 * @param accountLog
	 *            账户log实体
	 */
	void addAccountLog(AccountLogDO accountLog);
}
