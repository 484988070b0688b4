package com.wellebex.itrans.biz.dao.impl;

import com.wellebex.itrans.biz.dao.GeneralAccountDao;
import com.wellebex.itrans.domain.base.GeneralAccountDO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GeneralAccountDaoImpl extends SqlMapClientDaoSupport implements
		GeneralAccountDao {

	/**
	 * 更新总账户余额
	 * 
	 * @param accountNo
	 * @param amount
	 * @param operator
	 */
	@Override
	public void updateBalance(String accountNo, long amount, String operator) {
		// The key "transAmount" carries the amount, as the "updateGeneralBalance" statement
		// expects.
		Map<String, Object> accountMap = new HashMap<String, Object>();
		accountMap.put("transAmount", amount);
		accountMap.put("operator", operator);
		accountMap.put("accountNo", accountNo);

		this.getSqlMapClientTemplate().update("updateGeneralBalance",
				accountMap);
	}

	/**
	 * 通过账户号获取总账户，获取更新锁
	 * 
	 * @param accountNo
	 * @return
	 * 
	 */
	@Override
	public GeneralAccountDO getGeneralAccountForUpdate(String accountNo) {
		// Takes a row lock that lasts until the transaction ends; returns null when the account
		// number does not exist.
		return (GeneralAccountDO) this.getSqlMapClientTemplate().queryForObject("getGeneralAccountForUpdate",accountNo);
	}

}
