/*
 * Maps account operations onto named iBatis statements through Spring's SqlMapClientTemplate: a
 * read of one account by number under an update lock, balance and frozen-balance updates, and a
 * lookup of an account number by user, type and subtype. The update methods pack their arguments
 * into a map whose keys must match the parameter names in the mapped statements. They return
 * nothing, so the affected-row count from update is dropped.
 */
package com.wellebex.itrans.biz.dao.impl;

import com.wellebex.itrans.biz.dao.AccountDao;
import com.wellebex.itrans.domain.base.AccountDO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class AccountDaoImpl extends SqlMapClientDaoSupport implements
		AccountDao {

	/**
	 * 账户锁，for update
	 * 
	 * @param accountNo
	 * @return AccountDO
	 * 
	 */
	@Override
	public AccountDO getAccountForUpdate(String accountNo) {
		// Casts the single row that the statement returns; queryForObject gives null when no
		// account has this number.
		return (AccountDO) this.getSqlMapClientTemplate().queryForObject(
                "getAccountForUpdate", accountNo);
	}

	/**
	 * 更新用户余额
	 * 
	 * @param accountNo
	 * @param amount
	 * @param operator
	 * @param checkSign
	 * 
	 */
	@Override
	public void updateBalance(String accountNo, long amount,
			String operator, String checkSign) {
		// The amount goes under the key transAmount, not amount. checkSign is passed through to
		// the statement together with operator and accountNo.
		Map<String, Object> accountMap = new HashMap<String, Object>();
		accountMap.put("transAmount", amount);
		accountMap.put("operator", operator);
		accountMap.put("accountNo", accountNo);
		accountMap.put("checkSign", checkSign);
		this.getSqlMapClientTemplate().update("updateBalance", accountMap);
	}

	/**
	 * 用户冻结解冻
	 * 
	 * @param accountNo
	 * @param freezeAmount
	 * @param operator
	 *            操作人
	 */
	@Override
	public void updateFreezeBalance(String accountNo, long freezeAmount,
			String operator) {
		// Same map pattern as updateBalance but with no check sign; the amount goes under the key
		// freezeAmount.
		Map<String, Object> accountMap = new HashMap<String, Object>();
		accountMap.put("freezeAmount", freezeAmount);
		accountMap.put("operator", operator);
		accountMap.put("accountNo", accountNo);

		this.getSqlMapClientTemplate().update("updateFreezeBalance", accountMap);
	}

	/**
	 * 通過fk_userId和账户类型、子类型标记获得账户
	 * 
	 * @param fkUserId
	 * @param accountType
	 * @param accountSubType
	 * @return
	 * 
	 */
	@Override
	public String selectAccountByTypeAndSubType(long fkUserId,
			int accountType, String accountSubType) {
		Map<String, Object> accountMap = new HashMap<String, Object>();
		accountMap.put("userId", fkUserId);
		accountMap.put("accountType", accountType);
		accountMap.put("accountSubType", accountSubType);
		// Returns the account number as a String, or null when no account has that user, type and
		// subtype; the user id is keyed as userId, not fkUserId.
		return (String) this.getSqlMapClientTemplate().queryForObject(
				"getAccountByTypeAndSubType", accountMap);
	}

}
