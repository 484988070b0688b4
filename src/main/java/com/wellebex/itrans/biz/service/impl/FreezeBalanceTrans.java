/*
 * Freezes or unfreezes part of one account's balance and records the action in both the
 * transaction log and a freeze log. preTransProcessing casts the request to FreezeBalanceReq and
 * fetches the account. For a freeze it checks the balance; for an unfreeze it checks that earlier
 * freezes of the same reason, net of earlier unfreezes, cover the amount. transProcessing then
 * applies the freeze amount, writes the trans log, and passes its id to recordFreezeLog. One
 * account field serves as both in and out account, and freezeBalanceLogDao must be set through its
 * setter before use.
 */
package com.wellebex.itrans.biz.service.impl;

import com.wellebex.itrans.biz.account.Account;
import com.wellebex.itrans.biz.account.CommonAccount;
import com.wellebex.itrans.biz.dao.FreezeBalanceLogDao;
import com.wellebex.itrans.biz.domain.Enum.EnumFreezeType;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;
import com.wellebex.itrans.biz.model.FreezeBalanceReq;
import com.wellebex.itrans.common.util.Money;
import com.wellebex.itrans.domain.base.FreezeBalanceLogDO;

/**
 * 账号冻结金额服务，冻结解冻记录写在交易日志和冻结日志中
 */
public class FreezeBalanceTrans extends AbstractTrans {
    
	private CommonAccount account;
	private FreezeBalanceLogDao freezeBalanceLogDao;

	@Override
	protected Account getInAccount() {
		return account;
	}

	@Override
	protected Account getOutAccount() {
		return account;
	}

	@Override
	protected void postTransProcessing(AccountTransReq req) {
		// 无后续处理需要进行
	}

	/**
	 * Returns success itself instead of calling super.preTransProcessing.
	 */
	@Override
	protected AccountTransResult preTransProcessing(AccountTransReq req) {
		// The request must be a FreezeBalanceReq; any other AccountTransReq makes this cast throw
		// ClassCastException.
		FreezeBalanceReq freezeBalanceReq = (FreezeBalanceReq) req;
		// 取得帐户信息
		account = getAccountHelper().fetchAccountForProcessing(freezeBalanceReq.getAccountNo());
		if (account == null) {
			return AccountTransResult.TXN_RESULT_NO_SUCH_ACCOUNT;
		}
		// isPositive picks freeze (true) or unfreeze (false); the same flag picks the "F" or "W"
		// action type in recordFreezeLog.
		if(freezeBalanceReq.isPositive()){
			// 检查帐户余额
			if (!account.checkBalance(freezeBalanceReq.getAmount())) {
				return AccountTransResult.TXN_RESULT_ACCOUNT_BALANCE_NOT_ENOUGH;
			}
		}else{
    		if (!checkUnFreezeBalance(freezeBalanceReq.getAccountNo(), freezeBalanceReq
    		        .getFreezeType(), freezeBalanceReq.getAmount())) {
    			// A security unfreeze that exceeds its frozen total gets its own result code;
    			// every other freeze type shares the generic one.
    			if(freezeBalanceReq.getFreezeType()==EnumFreezeType.SECURITY_UN_FREEZE){
    				return AccountTransResult.TXN_RESULT_SECURITY_BALANCE_NOT_ENOUGH;
    			}
    			return AccountTransResult.TXN_RESULT_UNFREEZE_BALANCE_NOT_ENOUGH;
    		}
		}
		return AccountTransResult.TXN_RESULT_SUCCESS;
	}
	
	@Override
	protected AccountTransResult transProcessing(AccountTransReq req) {
	    log.debug("transProcessing() --- 进入");
	    FreezeBalanceReq freezeBalanceReq = (FreezeBalanceReq) req;
		// 进行该帐号的冻结或解冻
		getAccountHelper().freezeBalance(account,freezeBalanceReq.getFreezeAmount(),freezeBalanceReq.getOperator());
		if(log.isDebugEnabled()){
			log.debug("transProcessing() --- 冻结/解冻帐户余额成功("+req.getAccountNo()+")");
		}
		// The trans log is written after the balance change, and its id links the freeze log row
		// to it.
		long transLogId = recordTransLog(req);
		log.debug("transProcessing() --- 成功记录交易日志表");
		recordFreezeLog(freezeBalanceReq,transLogId);
		return AccountTransResult.TXN_RESULT_SUCCESS;
	}

	/**
	 * 记录冻结日志表
	 * @param freezeBalanceReq
	 * @param transLogId 
	 */
	private void recordFreezeLog(FreezeBalanceReq freezeBalanceReq, long transLogId) {
		FreezeBalanceLogDO freezeBalanceLogDO = new FreezeBalanceLogDO();
		freezeBalanceLogDO.setAccountNo(account.getAccountNo());
		freezeBalanceLogDO.setActionReason(freezeBalanceReq.getFreezeType().getFreezeReason());
		
		if(freezeBalanceReq.isPositive()){
			freezeBalanceLogDO.setActionType("F");
		}else{
			freezeBalanceLogDO.setActionType("W");	
		}
		
		// Balance and frozen amount are read after freezeBalance ran, so the log keeps the values
		// after the action, in cents.
		freezeBalanceLogDO.setBalance(account.getBalance().getCent());
		freezeBalanceLogDO.setFreezeAmount(freezeBalanceReq.getAmount().getCent());
		freezeBalanceLogDO.setFreezeBalance(account.getFreezeAmount().getCent());
		freezeBalanceLogDO.setFreezeMemo(freezeBalanceReq.getMemo());
		freezeBalanceLogDO.setOperator(freezeBalanceReq.getOperator());
		freezeBalanceLogDO.setRelatedTransLog(transLogId);
		freezeBalanceLogDao.addFreezeBalanceLog(freezeBalanceLogDO);
	}
	
	/**
	 * 检查账户解冻余额是否足够
	 * @param accountNo
	 * @param freezeType
	 * @param amount
	 * @return true表示足够，可以进行解冻操作
	 */
	private boolean checkUnFreezeBalance(String accountNo, EnumFreezeType freezeType,
			Money amount) {
		//累计冻结额
		long freezeBalance = freezeBalanceLogDao.sumTotleFreezeAmountByType(accountNo,freezeType.getFreezeReason());
		long unFreezeBalance = freezeBalanceLogDao.sumTotleUnFreezeAmountByType(accountNo,freezeType.getFreezeReason());
		long balance = freezeBalance-unFreezeBalance;
		// Example: freezes of this reason totalling 500 cents and unfreezes totalling 200 leave
		// 300, so an unfreeze of 300 cents passes and 301 fails.
		if(amount.getCent() <= balance){
			return true;
		}else{
			return false;
		}
	}

	public void setFreezeBalanceLogDao(FreezeBalanceLogDao freezeBalanceLogDao) {
		this.freezeBalanceLogDao = freezeBalanceLogDao;
	}

}
