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
	 * 按账户类型获取总冻结金额
	 * 
	 * @param batchId
	 * @param totalAccountNo
	 * @return
	 */
	long sumTotleFreezeAmountByType(String batchId,String totalAccountNo);
	
	/**
	 * 按账户类型获取总解冻金额
	 * 
	 * @param batchId
	 * @param totalAccountNo
	 * @return
	 */
	long sumTotleUnFreezeAmountByType(String batchId,String totalAccountNo);
	
}
