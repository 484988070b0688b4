package com.wellebex.itrans.biz.dao;

import com.wellebex.itrans.domain.base.GeneralAccountDO;

/**
 * 总账户
 * 
 * 
 * 
 */
public interface GeneralAccountDao {

	/**
	 * 更新总账户余额
	 * 
	 * @param accountNo
	 *            账户号
	 * @param amount
	 *            金额
	 * @param operator
	 *            操作人
	 */
	void updateBalance(String accountNo, long amount, String operator);

	/**
	 * 通过账户号获取总账户 获取更新锁
	 * 
	 * @param accountNo
	 * @return
	 */
	GeneralAccountDO getGeneralAccountForUpdate(String accountNo);
}
