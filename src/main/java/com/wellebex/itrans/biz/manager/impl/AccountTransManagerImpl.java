/*
 * Runs each request inside a Spring TransactionTemplate. Inside the callback, the factory picks
 * the handler for the request's sub-transaction code, and the handler's doTransaction result
 * becomes the return value. A runtime exception from the handler, such as TransException, makes
 * the template roll back and rethrow. A returned non-success code does not roll back: the
 * transaction commits.
 */
package com.wellebex.itrans.biz.manager.impl;

import com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode;
import com.wellebex.itrans.biz.factory.AcctransFactory;
import com.wellebex.itrans.biz.manager.AccountTransManager;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;
import com.wellebex.itrans.biz.service.AccountTrans;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class AccountTransManagerImpl implements AccountTransManager {

    protected final Log log = LogFactory.getLog(AccountTransManagerImpl.class);

    private TransactionTemplate transactionTemplate;
    
    private AcctransFactory acctransFactory;

    @Override
    public AccountTransResult execute(final AccountTransReq req) {
        // Checked before any transaction opens, so this code never reaches the factory even if the
        // map has an entry for it.
        if (req.getSubTransCode() == EnumSubTransCode.TXCODE_WITHDRAW_BATCH_SUCCESS) {
            return AccountTransResult.TXN_RESULT_TRANS_NOT_SUPPORT;
        }
        return transactionTemplate.execute(new TransactionCallback<AccountTransResult>() {
            @Override
            public AccountTransResult doInTransaction(TransactionStatus status) {
                AccountTrans trans = acctransFactory.createAccountTrans(req.getSubTransCode());
                // Returning a code instead of throwing lets the callback finish normally, so the
                // otherwise empty transaction commits.
                if (trans == null) {
                    return AccountTransResult.TXN_RESULT_TRANS_NOT_SUPPORT;
                }
                return trans.doTransaction(req);
            }
        });
    }

    public void setTransactionTemplate(TransactionTemplate transactionTemplate) {
        this.transactionTemplate = transactionTemplate;
    }

    /**
     * @param acctransFactory the acctransFactory to set
     */
    public void setAcctransFactory(AcctransFactory acctransFactory) {
        this.acctransFactory = acctransFactory;
    }

}
