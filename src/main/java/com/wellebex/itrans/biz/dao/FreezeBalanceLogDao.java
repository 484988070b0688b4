package com.wellebex.itrans.biz.dao;

import com.wellebex.itrans.domain.base.FreezeBalanceLogDO;

/**
 * 冻结解冻日志表
 * 
 *
 */
public interface FreezeBalanceLogDao {
	
	/**
	 * 插入一条冻结解冻日志表
	 * 
	 * @param freezeBalanceLogDO
	 */
	void addFreezeBalanceLog(FreezeBalanceLogDO freezeBalanceLogDO);
	
	/**
	 * 按冻结原因获取账户的总冻结金额
	 * 
	 * @param accountNo
	 * @param actionReason
	 * @return
	 */
	long sumTotleFreezeAmountByType(String accountNo,String actionReason);
	
	/**
	 * 按冻结原因获取账户的总解冻金额
	 * 
	 * @param accountNo
	 * @param actionReason
	 * @return
	 */
	long sumTotleUnFreezeAmountByType(String accountNo,String actionReason);
	
}
