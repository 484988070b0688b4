package com.wellebex.itrans.biz.dao;

import com.wellebex.itrans.domain.base.TransLogDO;

/**
 * Insert, row-locking select and write-off update for fund transaction log rows;
 * selectBylogIdForUpdate needs an open transaction for its lock to hold.
 */
public interface TransLogDao {
	
	/**
	 * 添加记录
	 * 
	 * @param transLog
	 */
	long addTransLog(TransLogDO transLog);

	/**
	 * 通过ID获取Log
	 * 
	 * @param transLogId
	 *            logId
	 * @return
	 */
	TransLogDO selectBylogIdForUpdate(long transLogId);

	/**
	 * 经过冲正处理后的log
	 * 
	 * @param flagCancel
	 * @param transLogId
	 * @param logId
	 */
	void updateWrittenoffTransLog(String flagCancel, long transLogId, Long logId);
}
