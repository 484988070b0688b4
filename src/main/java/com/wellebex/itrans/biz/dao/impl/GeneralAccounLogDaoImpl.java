package com.wellebex.itrans.biz.dao.impl;

import com.wellebex.itrans.biz.dao.GeneralAccounLogDao;
import com.wellebex.itrans.domain.base.GeneralAccounLogDO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * general account log 记录实现
 * 
 * 
 * 
 */
public class GeneralAccounLogDaoImpl extends SqlMapClientDaoSupport implements
		GeneralAccounLogDao {

	/**
	 * 添加总帐户log
	 * 
	 * @param generalAccounLog
	 *            总账户log实体
	 */
	@Override
	public void addGeneralAccounLog(GeneralAccounLogDO generalAccounLog) {
		this.getSqlMapClientTemplate().insert("addGeneralAccounLog",
				generalAccounLog);
	}

	/**
	 * 余额
	 * 
	 * 根据accountNo,date更新log
	 * 
	 * @param accountNo
	 * @param date
	 * @param amount
	 * @return
	 */
	public int updateGeneralLogBalance(String accountNo, String date,
			long amount) {
		// The amount goes under the key "transAmount", which is the name the
		// "updateGeneralBalanceLog" statement expects.
		Map<String, Object> generalAccountLogMap = new HashMap<String, Object>();
		generalAccountLogMap.put("transAmount", amount);
		generalAccountLogMap.put("transDate", date);
		generalAccountLogMap.put("accountNo", accountNo);
		// Returns the affected row count; zero means no log row exists yet for this account and
		// date.
		return this.getSqlMapClientTemplate().update("updateGeneralBalanceLog",
				generalAccountLogMap);
	}

}
