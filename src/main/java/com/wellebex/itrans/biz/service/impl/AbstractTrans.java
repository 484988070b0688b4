/*
 * Template for account transactions. doTransaction first checks the operator, then runs the
 * preTransProcessing checks. Next, transProcessing writes a trans log row and applies the balance
 * changes to the in and out accounts the subclass supplies. postTransProcessing runs only after
 * success. getInAccount and getOutAccount are read many times across these steps, so subclasses
 * that pick accounts per request must set them before preTransProcessing reads them, as
 * BalanceEncryptInitTrans does.
 */
package com.wellebex.itrans.biz.service.impl;

import com.wellebex.itrans.biz.account.Account;
import com.wellebex.itrans.biz.account.AccountHelper;
import com.wellebex.itrans.biz.base.Constants;
import com.wellebex.itrans.biz.dao.TransLogDao;
import com.wellebex.itrans.biz.domain.Enum.EnumAccount;
import com.wellebex.itrans.biz.domain.Enum.EnumInstitution;
import com.wellebex.itrans.biz.exception.TransException;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;
import com.wellebex.itrans.biz.service.AccountTrans;
import com.wellebex.itrans.common.util.DateUtil;
import com.wellebex.itrans.domain.base.TransLogDO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractTrans implements AccountTrans {

    protected final Log log = LogFactory.getLog(AbstractTrans.class);

    private TransLogDao transLogDao;

    private AccountHelper accountHelper;
    
    @Override
    public AccountTransResult doTransaction(AccountTransReq req) {
        //check permission
        if (!isPermited(req)) {
            // Thrown rather than returned, so under AccountTransManagerImpl's transaction template
            // the work rolls back and the caller gets an exception, not a result code.
            throw new TransException(AccountTransResult.TXN_RESULT_TRANS_NOT_ALLOWED);
        }

        //check input
        AccountTransResult res = preTransProcessing(req);
        // A failed check returns before any log row is written or any balance changes.
        if (res != AccountTransResult.TXN_RESULT_SUCCESS) {
            return res;
        }
        
        //transfer money
        res = transProcessing(req);
        // This class's transProcessing only returns success, but an override may return other
        // codes, and those skip the post step.
        if (res == AccountTransResult.TXN_RESULT_SUCCESS) {
            postTransProcessing(req);
        }
        
        return res;
    }
    
    /**
     * used for transfer money, perform real account balance change operation.
     */
    protected AccountTransResult transProcessing(AccountTransReq req) {

        log.debug("transProcessing() --- 进入");

        // The log row is written first so its id can be passed to both balance changes; it is also
        // stored on the request so later steps can read it.
        long transLogId = this.recordTransLog(req);
        req.setTransLogId(transLogId);

        log.debug("transProcessing() --- 成功记录交易日志表");

        // Either side may be null in a one-sided transaction; only the accounts that are present
        // are touched, the in account first and then the out account.
        if (getInAccount() != null) {
            accountHelper.debit(req, getInAccount(), transLogId);
            if (log.isDebugEnabled()) {
                log.debug("transProcessing() --- debit帐户成功(" + req.getInAccountNo() + ")");
            }
        }

        if (getOutAccount() != null) {
            accountHelper.credit(req, getOutAccount(), transLogId);
            if (log.isDebugEnabled()) {
                log.debug("transProcessing() --- credit(" + req.getOutAccountNo() + ")");
            }
        }

        return AccountTransResult.TXN_RESULT_SUCCESS;
    }

    /**
     * Subclasses return false to skip the out-account sufficiency check.
     */
    protected boolean isNeedCheckBalance() {
        return true;
    }

    /**
     * if it needs check before transaction processing, it can be override or do nothing.
     * @return result code
     */
    protected AccountTransResult preTransProcessing(AccountTransReq req) {
        log.debug("preTransProcessing() --- 检查账户余额");

        // Only the out account's balance is checked against the full request amount; the in
        // account is checked only for manual modification.
        if (getOutAccount() != null) {
            if (isNeedCheckBalance()) {
                if (!getOutAccount().checkBalance(req.getAmount())) {
                    return AccountTransResult.TXN_RESULT_ACCOUNT_BALANCE_NOT_ENOUGH;
                }
            }
            // AccountHelper decides what counts as a manually modified balance; this flag gates
            // that check on both sides.
            if (isNeedCheckBalanceSign()) {
                if (accountHelper.isModifiedBalanceByManual(getOutAccount())) {
                    log.error("balance Exception: this account balance maybe modified by manual,accountNo:"
                            + getOutAccount().getAccountNo());
                    return AccountTransResult.TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL;
                }
            }
        }
        if (getInAccount() != null) {
            if (isNeedCheckBalanceSign()) {
                if (accountHelper.isModifiedBalanceByManual(getInAccount())) {
                    log.error("balance Exception: this account balance maybe modified by manual,accountNo:"
                            + getInAccount().getAccountNo());
                    return AccountTransResult.TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL;
                }
            }
        }

        return AccountTransResult.TXN_RESULT_SUCCESS;
    }

    /**
     * doing something after transfering money successfully
     */
    abstract protected void postTransProcessing(AccountTransReq req);

    /**
     * subclass must override them.
     */
    abstract protected Account getInAccount();

    abstract protected Account getOutAccount();

    protected long recordTransLog(AccountTransReq req) {
        TransLogDO transLogDO = new TransLogDO();

        // When both accounts are present, each side is logged as itself; when neither is present,
        // no account columns are filled.
        if (getInAccount() != null && getOutAccount() != null) {
            transLogDO.setAccountInType(Integer.parseInt(getInAccount().getAccountType().getKey()));
            transLogDO.setTransAccountIn(getInAccount().getAccountNo());
            transLogDO.setAccountOutType(Integer.parseInt(getOutAccount().getAccountType().getKey()));
            transLogDO.setTransAccountOut(getOutAccount().getAccountNo());
        }

        // getOutAccount()==null, 日志中转入账户记为合计账户11185801000000008888.
        if (getInAccount() != null && getOutAccount() == null) {
            // The real in account moves to the out columns, so the row still names the account
            // that changed.
            transLogDO.setAccountInType(Integer.parseInt(EnumAccount.TO_TOTAL.getKey()));
            transLogDO.setTransAccountIn(Constants.TOTAL_ACCOUNT_NO);
            transLogDO.setAccountOutType(Integer.parseInt(getInAccount().getAccountType().getKey()));
            transLogDO.setTransAccountOut(getInAccount().getAccountNo());
        }

        // getInAccount()==null, 日志中转出账户记为合计账户11185801000000008888.
        if (getInAccount() == null && getOutAccount() != null) {
            // The real out account is written to the in columns here, mirroring the case above.
            transLogDO.setAccountInType(Integer.parseInt(getOutAccount().getAccountType().getKey()));
            transLogDO.setTransAccountIn(getOutAccount().getAccountNo());
            transLogDO.setAccountOutType(Integer.parseInt(EnumAccount.TO_TOTAL.getKey()));
            transLogDO.setTransAccountOut(Constants.TOTAL_ACCOUNT_NO);
        }

        if (req.getBankType() != null) {
            transLogDO.setBankType(req.getBankType().getName());
        }
        // Falls back to the transaction date formatted as yyyyMMdd when the request has no
        // outDate.
        if (req.getOutDate() != null) {
            transLogDO.setOutDate(req.getOutDate());
        } else {
            transLogDO.setOutDate(DateUtil.convertDateToString("yyyyMMdd", req.getTransDate()));
        }
        transLogDO.setSubTransCode(req.getSubTransCode().getCode());
        // The amount is stored in cents as Money.getCent returns it, not as a decimal.
        transLogDO.setTransAmount(req.getAmount().getCent());
        transLogDO.setTransCode(req.getTransCode());
        transLogDO.setTransDate(DateUtil.convertDateToString("yyyyMMdd", req.getTransDate()));
        transLogDO.setTransDt(req.getTransDate());
        // Every row gets the same fixed institution name, whatever the request holds.
        transLogDO.setTransInstitution(EnumInstitution.INST_ALIPAY.getName());
        transLogDO.setTransMemo(req.getMemo());
        transLogDO.setTransOperator(req.getOperator());
        // Prefers the outside business number and falls back to the inner one.
        if (req.getOutBizNo() != null) {
            transLogDO.setTransOutOrderNo(req.getOutBizNo());
        } else {
            transLogDO.setTransOutOrderNo(req.getInnerBizNo());
        }
        transLogDO.setTransTerminal(req.getTerminalCode());
        // The DAO's long return value becomes the log id that transProcessing passes to both
        // balance changes.
        return this.transLogDao.addTransLog(transLogDO);
    }

    /**
     * subclass can override to judge if it is permited.
     * 外部请求调用,检测是否放行业务请求,没有操作员时不放行
     */
    public boolean isPermited(AccountTransReq req) {
        // Only a missing operator is refused; the operator's value is not otherwise checked.
        String operator = req.getOperator();
        if (operator == null) {
            return false;
        }

        return true;
    }

    public AccountHelper getAccountHelper() {
        return accountHelper;
    }

    /**
     * Subclasses return false to skip the manual-modification check on both accounts.
     */
    protected boolean isNeedCheckBalanceSign() {
        return true;
    }

    public void setAccountHelper(AccountHelper accountHelper) {
        this.accountHelper = accountHelper;
    }

    public void setTransLogDao(TransLogDao transLogDao) {
        this.transLogDao = transLogDao;
    }

    public TransLogDao getTransLogDao() {
        return transLogDao;
    }

}
