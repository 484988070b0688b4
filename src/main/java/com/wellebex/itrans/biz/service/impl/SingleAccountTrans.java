/*
 * Base for transactions that touch one customer account, with the general account as its
 * counterpart so cash totals follow each movement. preTransProcessing checks the amount is
 * positive, fetches the account, and checks its status unless the subclass says to ignore it. It
 * then fetches the general account and links the two before calling super. transProcessing runs
 * the superclass step and, only on success, posts the amount to the general account, signed by
 * isGeneralPositive. Subclasses supply both abstract flags and choose which of getInAccount or
 * getOutAccount returns the account.
 */
package com.wellebex.itrans.biz.service.impl;

import com.wellebex.itrans.biz.account.CommonAccount;
import com.wellebex.itrans.biz.account.GeneralAccount;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;
import com.wellebex.itrans.common.util.Money;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 单帐户账户服务<br>
 * 该类是给子类使用的抽象类<br>
 */
public abstract class SingleAccountTrans extends AbstractTrans {

    /**
     * Logger available to subclasses
     */
    protected final Log log = LogFactory.getLog(SingleAccountTrans.class);
    /**
     * 参与交易的帐户对象
     */
    private CommonAccount account;
    /**
     * 总账对象
     */
    private GeneralAccount generalAccount;

    @Override
    protected AccountTransResult preTransProcessing(AccountTransReq req) {
        log.debug("preTransProcessing() --- 进行预处理");
        if (log.isDebugEnabled()) {
            log.debug("preTransProcessing() --- AccountTransReq: " + req);
        }
        // 检查帐户金额
        if ((req.getAmount() == null) || (req.getAmount().compareTo(new Money(0L, 0)) <= 0)) {
            log.warn("preTransProcessing() --- 交易金额不能为空或者0。");
            return AccountTransResult.TXN_RESULT_TRANSFER_MONEY_MUST_POSITIVE;
        }
        if (log.isDebugEnabled()) {
            log.debug("preTransProcessing() --- 通过交易金额检查(>0)");
        }
        // 取得账户账号信息
        String accountNo = req.getAccountNo();
        // A failed fetch ends processing before the general account is fetched.
        account = getAccountHelper().fetchAccountForProcessing(accountNo);
        if (account == null) {
            return AccountTransResult.TXN_RESULT_NO_SUCH_ACCOUNT;
        }

        // 检查帐户状态
        if (!isIgnoreAccountStatus() && !account.checkEnableStatus()) {
            // The status check is skipped entirely when isIgnoreAccountStatus returns true.
            return AccountTransResult.TXN_RESULT_ACCOUNT_STATUS_NOT_VALID;
        }
        log.debug("preTransProcessing() --- 支付宝帐户状态正常并lock记录");
        // Fetched only after the customer account passed its checks, so a rejected request never
        // fetches the general account.
        generalAccount = getAccountHelper().fetchGeneralAccountForProcessing();
        // 帐户与总帐互为另一方
        account.setOtherAccount(generalAccount);
        generalAccount.setOtherAccount(account);
        // 调用父类的preTransProcessing
        return super.preTransProcessing(req);
    }
    
    @Override
    protected AccountTransResult transProcessing(AccountTransReq req) {
        // Any result other than success is returned unchanged and the general account is left
        // untouched.
        AccountTransResult rs = super.transProcessing(req);
        if (rs != AccountTransResult.TXN_RESULT_SUCCESS)
            return rs;
        // 对总账进行现金总量维护
        processGeneral(req);
        log.debug("transProcessing() --- general account process)");
        return AccountTransResult.TXN_RESULT_SUCCESS;
    }
    /**
     * 是否忽略账户存在正常状态的检查，由子类决定
     * 
     * @return (子类覆盖) true：交易操作忽略对账户状态的检查，false为需要检查账户存在可以正常操作的状态
     */
    protected abstract boolean isIgnoreAccountStatus();
    /**
     * 针对总帐户的处理，反映现金流量
     * @param req 业务请求内容，要素可能用在总帐处理中
     */
    protected void processGeneral(AccountTransReq req) {
        Money transAmount = req.getAmount();
        // Example: a withdrawal of 100.00 with isGeneralPositive false posts -100.00 to the
        // general account, while a positive subclass would post +100.00.
        if (!isGeneralPositive()) {
            transAmount = transAmount.multiply(-1L);
        }
        getAccountHelper().processGenralAccount(req, generalAccount, transAmount);
    }

    /**
     * 决定针对总帐户的入帐方式是否为正向操作的标志<br>
     * 例如对于充值操作由于现金总量增加，此处为true 
     * @return true标识对现金总帐的操作为正向
     */
    protected abstract boolean isGeneralPositive();

    @Override
    protected void postTransProcessing(AccountTransReq req) {
    }

    /**
     * Both getters return fields filled by preTransProcessing; they are null before it runs or
     * when the fetch failed.
     */
    public CommonAccount getAccount() {
        return account;
    }

    public GeneralAccount getGeneralAccount() {
        return generalAccount;
    }
}
