package com.wellebex.itrans.biz.dao.impl;

import com.wellebex.itrans.biz.dao.FreezeBalanceLogDao;
import com.wellebex.itrans.domain.base.FreezeBalanceLogDO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * freeze balance log 记录实现
 * 
 */
public class FreezeBalanceLogDaoImpl extends SqlMapClientDaoSupport implements
		FreezeBalanceLogDao {

	/**
	 * 插入一条冻结解冻日志
	 * 
	 * @param freezeBalanceLogDO
	 */
	@Override
	public void addFreezeBalanceLog(FreezeBalanceLogDO freezeBalanceLogDO) {
		// Each row keeps the account's frozen total after the action, so a freeze of 300 and then
		// an unfreeze of 100 store 300 and then 200.
		this.getSqlMapClientTemplate().insert("addFreezeBalanceLog",
				freezeBalanceLogDO);
	}

	/**
	 * 账户该冻结原因的累计冻结金额
	 * 
	 * @param accountNo
	 * @param actionReason
	 * @return
	 */
	@Override
	public long sumTotleFreezeAmountByType(String accountNo, String actionReason) {
		// "F" marks freeze rows. It must match what the insert stores, or those rows drop out of
		// the sum.
		return sumFreezeAmount(accountNo, actionReason, "F");
	}

	/**
	 * 账户该冻结原因的累计解冻金额
	 * 
	 * @param accountNo
	 * @param actionReason
	 * @return
	 */
	@Override
	public long sumTotleUnFreezeAmountByType(String accountNo,
			String actionReason) {
		// "W" marks unfreeze rows. Freeze sum minus this sum is what the reason still holds: 300
		// frozen and 100 unfrozen leave 200.
		return sumFreezeAmount(accountNo, actionReason, "W");
	}

	/**
	 * Both sums share one statement and differ only in actionType.
	 */
	private long sumFreezeAmount(String accountNo, String actionReason,
			String actionType) {
		Map<String, Object> freezeLogMap = new HashMap<String, Object>();
		freezeLogMap.put("accountNo", accountNo);
		freezeLogMap.put("actionReason", actionReason);
		freezeLogMap.put("actionType", actionType);
		// The statement sums to 0 when the account has no row of that reason and type.
		return (Long) this.getSqlMapClientTemplate().queryForObject(
				"sumFreezeAmountByType", freezeLogMap);
	}
}
