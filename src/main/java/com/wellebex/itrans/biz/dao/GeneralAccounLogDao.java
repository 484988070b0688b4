package com.wellebex.itrans.biz.dao;

import com.wellebex.itrans.domain.base.GeneralAccounLogDO;

/**
 * 总账户日志
 * 
 * 
 * 
 */
public interface GeneralAccounLogDao {

	/**
	 * 添加总账户日志
	 * 
	 * @param generalAccounLog
	 *            总账户日志实体
	 */
	void addGeneralAccounLog(GeneralAccounLogDO generalAccounLog);
	
	/**
	 * 根据accountNo,date更新log
	 * @param accountNo
	 * @param date
	 * @param amount
	 * @return
	 */
	int updateGeneralLogBalance(String accountNo,String date,long amount);
}
