/*
 * Reverses an earlier transaction named by the request's transLogId. preTransProcessing loads and
 * locks that log row and refuses freeze, unfreeze and already flagged logs. It overwrites the
 * request with the original's data and a negated amount, then fetches the accounts. When one side
 * of the original was the general account, only the customer account is fetched and placed on the
 * opposite side; otherwise both keep their original sides. transProcessing writes a new log copied
 * from the original, posts to the accounts and the general account, and marks the original as
 * written off. Both methods share the fields, so they must run in that order on one instance.
 */
package com.wellebex.itrans.biz.service.impl;

import com.wellebex.common.lang.StringUtil;
import com.wellebex.itrans.biz.account.Account;
import com.wellebex.itrans.biz.account.CommonAccount;
import com.wellebex.itrans.biz.account.GeneralAccount;
import com.wellebex.itrans.biz.domain.Enum.EnumAccount;
import com.wellebex.itrans.biz.domain.Enum.EnumInstitution;
import com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode;
import com.wellebex.itrans.biz.domain.Enum.EnumTransCode;
import com.wellebex.itrans.biz.exception.TransException;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;
import com.wellebex.itrans.common.util.DateUtil;
import com.wellebex.itrans.common.util.Money;
import com.wellebex.itrans.domain.base.TransLogDO;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 冲销功能
 */
public class WriteOffTrans extends AbstractTrans {
    /**
     * Logger available to subclasses
     */
    protected final Log log = LogFactory.getLog(WriteOffTrans.class);

    /**
     * 参与交易的入账帐户对象
     */
    private CommonAccount inAccount;

    /**
     * 参与交易的出账帐户对象
     */
    private CommonAccount outAccount;

    /**
     * 总账对象
     */
    private GeneralAccount generalAccount;

    /**
     * 需要冲销的日志表对象
     */
    private TransLogDO transLogDO;

    @Override
    protected AccountTransResult preTransProcessing(AccountTransReq req) {

        if (log.isDebugEnabled()) {
            log.debug("冲销预处理---------------------preTransProcessing().");
        }

        // 查询交易的流水表有账户信息，无需再传入账号
        long transLogId = req.getTransLogId();
        // 取得待冲销的交易日志并加锁
        transLogDO = getTransLogDao().selectBylogIdForUpdate(transLogId);
        // Freeze and unfreeze logs cannot be written off; they get the same parameter-mismatch
        // result as a log that was not found.
        if (transLogDO == null || StringUtil.equals(transLogDO.getTransCode(), EnumTransCode.TXCODE_FREEZE_BALANCE.getCode())||
                StringUtil.equals(transLogDO.getTransCode(), EnumTransCode.TXCODE_UN_FREEZE_BALANCE.getCode())) {
            return AccountTransResult.TXN_RESULT_REQ_PARA_NOT_MATCH;
        }
        // Any non-blank cancel flag rejects the log; write-off rows get "C" from recordTransLog,
        // so a write-off cannot itself be reversed.
        if (transLogDO == null || StringUtil.isNotBlank(transLogDO.getFlagCancel())) {
            return AccountTransResult.TXN_RESULT_REQ_PARA_NOT_MATCH;
        }

        // 对req的参数进行覆盖
        Money transMoney = new Money();
        // Example: an original amount of 1000 cents gives a request amount of -10.00, while
        // transMoney keeps +10.00 for the balance check below.
        transMoney.setCent(transLogDO.getTransAmount());
        req.setAmount(transMoney.multiply(-1L));// 采用负的交易金额实现逆操作

        req.setOutDate(transLogDO.getOutDate());
        req.setOutBizNo(transLogDO.getTransOutOrderNo());// 交易外部订单号
        req.setBankType(EnumInstitution.getByName(transLogDO.getBankType()));
        req.setSubTransCode(EnumSubTransCode.getByCode(transLogDO.getSubTransCode()));// 设置交易子类型
        // Account types are compared with the parsed TO_TOTAL key; if the original paid out from
        // the general account, its in account becomes the out side here.
        if (transLogDO.getAccountOutType() == Integer.parseInt(EnumAccount.TO_TOTAL.getKey())) {// 原转出为总账户
            outAccount = getAccountHelper().fetchAccountForProcessing(transLogDO.getTransAccountIn());
            inAccount = null;
            generalAccount = getAccountHelper().fetchGeneralAccountForProcessing();
            // 检查帐户对象正确得到
            if (outAccount == null) {
                return AccountTransResult.TXN_RESULT_NO_SUCH_ACCOUNT;
            }
            outAccount.setOtherAccount(generalAccount);
            generalAccount.setOtherAccount(outAccount);
        } else if (transLogDO.getAccountInType() == Integer.parseInt(EnumAccount.TO_TOTAL.getKey())) {// 原转入为总账户
            // Mirror case: the original out account becomes the in side, with the general account
            // as its counterpart.
            inAccount = getAccountHelper().fetchAccountForProcessing(transLogDO.getTransAccountOut());
            outAccount = null;
            generalAccount = getAccountHelper().fetchGeneralAccountForProcessing();
            // 检查帐户对象正确得到
            if (inAccount == null) {
                return AccountTransResult.TXN_RESULT_NO_SUCH_ACCOUNT;
            }
            inAccount.setOtherAccount(generalAccount);
            generalAccount.setOtherAccount(inAccount);
        } else {
            generalAccount = null;
            // Neither side was the general account, so both keep their original sides and are
            // fetched in compareAccountNo order, as in a normal transfer.
            if (getAccountHelper().compareAccountNo(transLogDO.getTransAccountOut(), transLogDO.getTransAccountIn()) <= 0) {
                outAccount = getAccountHelper().fetchAccountForProcessing(transLogDO.getTransAccountOut());
                inAccount = getAccountHelper().fetchAccountForProcessing(transLogDO.getTransAccountIn());
            } else {
                inAccount = getAccountHelper().fetchAccountForProcessing(transLogDO.getTransAccountIn());
                outAccount = getAccountHelper().fetchAccountForProcessing(transLogDO.getTransAccountOut());
            }
            // 检查帐户对象正确得到
            if ((inAccount == null) || (outAccount == null)) {
                return AccountTransResult.TXN_RESULT_NO_SUCH_ACCOUNT;
            }

            // 设置另一方的帐户对象
            outAccount.setOtherAccount(inAccount);
            inAccount.setOtherAccount(outAccount);
        }
        // Only the in account gets the balance check, against the positive original amount, when
        // isNeedCheckBalance allows; both sides get the manual-change check when
        // isNeedCheckBalanceSign is on.
        if (getInAccount() != null) {
            // 检查帐户余额
            if (isNeedCheckBalance() && !getInAccount().checkBalance(transMoney)) {
                return AccountTransResult.TXN_RESULT_ACCOUNT_BALANCE_NOT_ENOUGH;
            }
            if (isNeedCheckBalanceSign() && getAccountHelper().isModifiedBalanceByManual(getInAccount())) {
                log.error("balance Exception: this account balance maybe modified by manual,accountNo:" + getInAccount().getAccountNo());
                return AccountTransResult.TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL;
            }
        }
        if (getOutAccount() != null) {
            if (isNeedCheckBalanceSign() && getAccountHelper().isModifiedBalanceByManual(getOutAccount())) {
                log.error("balance Exception: this account balance maybe modified by manual,accountNo:" + getOutAccount().getAccountNo());
                return AccountTransResult.TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL;

            }
        }
        // 不调用父类逻辑
        return AccountTransResult.TXN_RESULT_SUCCESS;
    }

    /**
     * 记录冲销日志，采用负的交易金额对原帐户做逆操作，
     * 并处理总帐，最后将原流水标记为已冲销。
     */
    @Override
    protected AccountTransResult transProcessing(AccountTransReq req) {

        // The new log id is written back to the request before the account steps, which also
        // receive it.
        long transLogId = recordTransLog(req);// 生成冲销日志表
        req.setTransLogId(transLogId);
        log.debug("transProcessing() --- 成功记录交易日志表");
        Money transMoney = new Money();
        transMoney.setCent(transLogDO.getTransAmount());
        Money negativeMoney = transMoney.multiply(-1L);
        // debit runs on the in side and credit on the out side, each with the request carrying the
        // negated amount.
        if (getInAccount() != null) {
            getAccountHelper().debit(req, getInAccount(), transLogId);
            log.debug("transProcessing() --- debit帐户成功(" + getInAccount() + ")");
        }
        if (getOutAccount() != null) {
            getAccountHelper().credit(req, getOutAccount(), transLogId);
            log.debug("transProcessing() --- credit帐户成功(" + getOutAccount() + ")");
        }
        // 总账户处理
        if (generalAccount != null) {
            // With the general account involved only one side is set, so only one call runs: the
            // negated amount when the customer account is the in side, the positive amount when it
            // is the out side.
            if (getInAccount() != null) {
                // 对总账进行现金总量维护，冲销后需要更改总账余额。
                getAccountHelper().processGenralAccount(req, generalAccount, negativeMoney);
            }
            if (getOutAccount() != null) {
                getAccountHelper().processGenralAccount(req, generalAccount, transMoney);
            }
            log.debug("transProcessing() --- 总帐户处理成功");
        }
        // 冲销成功后，需要更改流水表状态为已冲销。
        getTransLogDao().updateWrittenoffTransLog("B", transLogId, transLogDO.getId());
        return AccountTransResult.TXN_RESULT_SUCCESS;
    }

    @Override
    protected long recordTransLog(AccountTransReq req) {
        // This local shadows the field: the field stays the original row and the local becomes the
        // new one.
        TransLogDO transLogDO = new TransLogDO();
        try {
            // Copies the original's bean properties, including its accounts and types; the lines
            // below overwrite date, amount, link, flag and memo. Reflection failures are rethrown
            // as TransException.
            BeanUtils.copyProperties(transLogDO, this.transLogDO);
        } catch (IllegalAccessException e) {
            throw new TransException(AccountTransResult.TXN_RESULT_REQ_PARA_NOT_MATCH, e);
        } catch (InvocationTargetException e) {
            throw new TransException(AccountTransResult.TXN_RESULT_REQ_PARA_NOT_MATCH, e);
        }
        // The trans date is stored as a yyyyMMdd string next to the full timestamp.
        transLogDO.setTransDate(DateUtil.convertDateToString("yyyyMMdd",req.getTransDate()));
        transLogDO.setTransDt(req.getTransDate());// 新交易时间
        transLogDO.setTransAmount(req.getAmount().getCent());
        transLogDO.setRelatedTransId(this.transLogDO.getId());// 设置关联的交易订单ID
        transLogDO.setFlagCancel("C");// 冲销标志
        transLogDO.setTransMemo(req.getMemo());// 备注
        return getTransLogDao().addTransLog(transLogDO);
    }
    @Override
    protected Account getInAccount() {
        return inAccount;
    }

    @Override
    protected Account getOutAccount() {
        return outAccount;
    }

    @Override
    protected void postTransProcessing(AccountTransReq req) {
    }

}
