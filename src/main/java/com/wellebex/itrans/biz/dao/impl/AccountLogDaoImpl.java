/*
 * Writes one account log row per call by passing the AccountLogDO itself to the addAccountLog
 * iBatis statement, which takes its parameters from the entity's properties.
 */
package com.wellebex.itrans.biz.dao.impl;

import com.wellebex.itrans.biz.dao.AccountLogDao;
import com.wellebex.itrans.domain.base.AccountLogDO;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * account log 记录实现
 * 
 * 
 * 
 */
public class AccountLogDaoImpl extends SqlMapClientDaoSupport implements
		AccountLogDao {

	/**
	 * 添加账户log
	 * 
	 * @param accountLog
	 *            账户log实体
	 */
	@Override
	public void addAccountLog(AccountLogDO accountLog) {
		this.getSqlMapClientTemplate().insert("addAccountLog", accountLog);
	}
}
