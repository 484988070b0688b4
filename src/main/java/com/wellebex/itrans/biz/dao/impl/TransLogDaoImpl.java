package com.wellebex.itrans.biz.dao.impl;

import com.wellebex.itrans.biz.dao.TransLogDao;
import com.wellebex.itrans.domain.base.TransLogDO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * trans log 记录实现
 * 
 * 
 */
public class TransLogDaoImpl extends SqlMapClientDaoSupport implements
		TransLogDao {

	/*
	 * 生成资金流水记录
	 * 
	 */
	public long addTransLog(TransLogDO transLog) {
		// The unboxing cast assumes the insert returns the generated key as a Long; a null key
		// throws NullPointerException.
		return (Long) this.getSqlMapClientTemplate().insert("addTransLog",
				transLog);
	}

	/**
	 * Locks the log row until the transaction ends; returns null for an unknown id.
	 */
	@Override
	public TransLogDO selectBylogIdForUpdate(long transLogId) {
		return (TransLogDO) this.getSqlMapClientTemplate().queryForObject(
				"getTransLogForUpdate", transLogId);
	}

	/**
	 * 经过冲正处理后的log
	 * 
	 * @param flagCancel
	 * @param transLogId
	 * @param logId
	 */
	public void updateWrittenoffTransLog(String flagCancel, long transLogId,
			Long logId) {
		Map<String, Object> transLogMap = new HashMap<String, Object>();
		// transLogId becomes the related id, while logId picks out the row being updated.
		transLogMap.put("flagCancel", flagCancel);
		transLogMap.put("relatedTransId", transLogId);
		transLogMap.put("id", logId);
		this.getSqlMapClientTemplate().update("updateForCancel", transLogMap);
	}

}
