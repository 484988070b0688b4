/*
 * Validates and locks the two accounts of a transfer before the shared flow in AbstractTrans runs.
 * preTransProcessing rejects requests whose in and out account numbers are equal or whose amount
 * is null or not above zero. It then fetches both accounts in an order set by compareAccountNo and
 * links each to the other as its counterpart. The getInAccount and getOutAccount overrides hand
 * those fields to the superclass, so preTransProcessing must run first on the same instance.
 */
package com.wellebex.itrans.biz.service.impl;

import com.wellebex.common.lang.StringUtil;
import com.wellebex.itrans.biz.account.Account;
import com.wellebex.itrans.biz.account.CommonAccount;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;
import com.wellebex.itrans.common.util.Money;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 双帐户的账户服务<br>
 * 例如转帐交易等<br>
 */
public class DoubleAccountTrans extends AbstractTrans {
	/**
     * Logger available to subclasses
     */
    protected final Log log = LogFactory.getLog(DoubleAccountTrans.class);
    
	/**
	 * 参与交易的入帐帐户对象
	 */
	private CommonAccount inAccount;

	/**
	 * 参与交易的出帐帐户对象
	 */
	private CommonAccount outAccount;

	/**
	 * Returns at the first failed check with its result code; only when every check passes does it
	 * delegate to super, whose result becomes the final one.
	 */
	@Override
	protected AccountTransResult preTransProcessing(AccountTransReq req) {
	       
        if (log.isDebugEnabled()) {
            log.debug("preTransProcessing() --- 进行预处理");
        }
        
		// 检查帐户信息，出帐和入帐帐户不能相同
		if (StringUtil.equals(req.getInAccountNo(), req.getOutAccountNo())) {
			log.warn("preTransProcessing() --- 交易涉及到的两个账户不能相同。");
			return AccountTransResult.TXN_RESULT_TRANSFER_OUT_CAN_NOT_EQUAL_IN;
		}

		// 检查帐户金额
		if ((req.getAmount() == null) || (req.getAmount().compareTo(new Money(0L, 0)) <= 0)) {
			// Zero and negative amounts both fail here, because compareTo against 0.00 returning
			// zero or less is rejected.
			log.warn("preTransProcessing() --- 交易金额不能为空或者0。");
			return AccountTransResult.TXN_RESULT_TRANSFER_MONEY_MUST_POSITIVE;
		}

		if (log.isDebugEnabled()) {
            log.debug("preTransProcessing() --- 通过转帐金额检查(>0)");
        }

		// 锁定帐户
		// 防止出现死锁的设置，按帐户的大小顺序对帐户进行加锁控制
		String accountNoOut = req.getOutAccountNo();
		String accountNoIn = req.getInAccountNo();
		
        if (log.isDebugEnabled()) {
            log.debug("preTransProcessing() --- 转出账号: " + accountNoOut + "; 转入账号: " + accountNoIn);
        }
        
		// Whichever number compareAccountNo ranks lower is fetched first, so a transfer from A to
		// B and one from B to A fetch the same account first.
		if (getAccountHelper().compareAccountNo(accountNoOut, accountNoIn) <= 0) {
			outAccount = getAccountHelper().fetchAccountForProcessing(accountNoOut);
			inAccount = getAccountHelper().fetchAccountForProcessing(accountNoIn);
		} else {
			inAccount = getAccountHelper().fetchAccountForProcessing(accountNoIn);
			outAccount = getAccountHelper().fetchAccountForProcessing(accountNoOut);
		}

		// 检查帐户对象正确得到
		if ((outAccount == null) || (inAccount == null)) {
			// If one fetch fails, the field for the account that was found still holds it.
			return AccountTransResult.TXN_RESULT_NO_SUCH_ACCOUNT;
		}


        // Only the out account's enable status is checked here; the in account goes ahead whatever
        // its status.
        if(!outAccount.checkEnableStatus()) {
            return AccountTransResult.TXN_RESULT_ACCOUNT_STATUS_NOT_VALID;
        }
			
		// 设置另一方的帐户对象
		inAccount.setOtherAccount(outAccount);
		// Both directions are set before super runs, so later superclass steps can reach each
		// account's partner.
		outAccount.setOtherAccount(inAccount);
		
		// 最后调用父类的preTransProcessing
		return super.preTransProcessing(req);
	}

	@Override
	protected Account getInAccount() {
		return inAccount;
	}

	@Override
	protected Account getOutAccount() {
		return outAccount;
	}

    /**
     * Transfers need no post-processing.
     */
    @Override
    protected void postTransProcessing(AccountTransReq req) {
    }

}
