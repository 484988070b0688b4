/*
 * Sets a single account's balance from a signed amount. preTransProcessing looks up the account by
 * number. A zero or positive amount puts it on the in side; a negative amount puts it on the out
 * side and flips the amount to positive. The chosen account is held in instance fields between
 * preTransProcessing and the later steps that read it. The log then records that one account on
 * both sides.
 */
package com.wellebex.itrans.biz.service.impl;

import com.wellebex.itrans.biz.account.Account;
import com.wellebex.itrans.biz.account.CommonAccount;
import com.wellebex.itrans.biz.domain.Enum.EnumInstitution;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;
import com.wellebex.itrans.common.util.DateUtil;
import com.wellebex.itrans.domain.base.TransLogDO;

public class BalanceEncryptInitTrans extends AbstractTrans {
	
	private CommonAccount inAccount;

	private CommonAccount outAccount;

	@Override
	protected Account getInAccount() {
		return inAccount;
	}

	@Override
	protected Account getOutAccount() {
		return outAccount;
	}

	@Override
	protected AccountTransResult preTransProcessing(AccountTransReq req) {
		// A missing account number or amount is reported as a parameter error before any lookup.
		if ((req == null) || (req.getAccountNo() == null) || (req.getAmount() == null)) {
			return AccountTransResult.TXN_RESULT_REQ_PARA_NOT_MATCH;
		}

		String accountNo = req.getAccountNo();

		// Example: -500 cents puts the account on the out side and rewrites the request amount to
		// 500, so the balance check, log and balance change all see a positive amount.
		if (req.getAmount().getCent() >= 0) {
			inAccount = getAccountHelper().fetchAccountForProcessing(accountNo);
			outAccount = null;
		} else {
			inAccount = null;
			outAccount = getAccountHelper().fetchAccountForProcessing(accountNo);
			req.setAmount(req.getAmount().multiply(-1L));
		}

		// Exactly one side was assigned above, so this is reached only when the lookup found no
		// account.
		if (outAccount == null && inAccount == null) {
			return AccountTransResult.TXN_RESULT_NO_SUCH_ACCOUNT;
		}
		// With no second account in this transaction, each account is set as its own counterpart.
		if (inAccount != null)
			inAccount.setOtherAccount(inAccount);
		if (outAccount != null)
			outAccount.setOtherAccount(outAccount);
		// The parent still checks an out account's balance against the now positive amount, since
		// isNeedCheckBalance is left true.
		return super.preTransProcessing(req);
	}

	/**
	 * 记录交易日志，只有一个账户时为单向余额修改，转入转出均记为该账户
	 */
	@Override
	protected long recordTransLog(AccountTransReq req) {
		TransLogDO transLogDO = new TransLogDO();

		// Unlike the parent, this writes the one account into both in and out columns, not the
		// total account.
		if (getInAccount() != null && getOutAccount() == null) {
			transLogDO.setAccountInType(Integer.parseInt(getInAccount().getAccountType().getKey()));
			transLogDO.setTransAccountIn(getInAccount().getAccountNo());
			transLogDO.setAccountOutType(Integer.parseInt(getInAccount().getAccountType().getKey()));
			transLogDO.setTransAccountOut(getInAccount().getAccountNo());
		}

		// getInAccount()==null,转入账户为null
		if (getInAccount() == null && getOutAccount() != null) {
			transLogDO.setAccountInType(Integer.parseInt(getOutAccount().getAccountType().getKey()));
			transLogDO.setTransAccountIn(getOutAccount().getAccountNo());
			transLogDO.setAccountOutType(Integer.parseInt(getOutAccount().getAccountType().getKey()));
			transLogDO.setTransAccountOut(getOutAccount().getAccountNo());
		}

		if (req.getBankType() != null) {
			transLogDO.setBankType(req.getBankType().getName());
		}
		if (req.getOutDate() != null) {
			transLogDO.setOutDate(req.getOutDate());
		} else {
			transLogDO.setOutDate(DateUtil.convertDateToString("yyyyMMdd", req.getTransDate()));
		}
		// The sub code and transaction code are trimmed here, which the parent's log does not do.
		transLogDO.setSubTransCode(req.getSubTransCode().getCode().trim());
		transLogDO.setTransAmount(req.getAmount().getCent());
		transLogDO.setTransCode(req.getTransCode().trim());
		transLogDO.setTransDate(DateUtil.convertDateToString("yyyyMMdd", req.getTransDate()));
		transLogDO.setTransDt(req.getTransDate());
		transLogDO.setTransInstitution(EnumInstitution.INST_ALIPAY.getName());
		transLogDO.setTransMemo(req.getMemo());
		transLogDO.setTransOperator(req.getOperator());
		if (req.getOutBizNo() != null) {
			transLogDO.setTransOutOrderNo(req.getOutBizNo());
		} else {
			transLogDO.setTransOutOrderNo(req.getInnerBizNo());
		}
		transLogDO.setTransTerminal(req.getTerminalCode());
		return getTransLogDao().addTransLog(transLogDO);
	}

	@Override
	protected void postTransProcessing(AccountTransReq req) {

	}

	/**
	 * Turns off the manual-modification check that the parent otherwise runs on each present
	 * account.
	 */
	@Override
	protected boolean isNeedCheckBalanceSign() {
		return false;
	}

}
