package com.wellebex.itrans.biz.dao;

import com.wellebex.itrans.domain.base.AccountDO;

/**
 * 子账户
 * 
 * 
 * 
 */
public interface AccountDao {

	/**
	 * 更新余额
	 * 
	 * @param accountNo
	 *            账户号
	 * @param amount
	 *            金额
	 * @param operator
	 *            操作人
	 * @param checkSign
	 */
	void updateBalance(String accountNo, long amount, String operator,
			String checkSign);

	/**
	 * 通过账户号获取资金账户，获取更新锁
	 * 
	 * @param accountNo
	 * @return
	 */
	AccountDO getAccountForUpdate(String accountNo);

	/**
	 * 更新冻结余额
	 * 
	 * @param accountNo
	 * @param freezeAmount
	 * @param operator
	 */
	void updateFreezeBalance(String accountNo, long freezeAmount,
			String operator);

	/**
	 * 通過fk_userId和账户类型、子类型标记获得账户
	 * 
	 * @param fkUserId
	 * @param accountType
	 * @param accountSubType
	 * @return
	 */
	String selectAccountByTypeAndSubType(long fkUserId, int accountType,
			String accountSubType);
}
