/*
 * Deposit handler that supplies the SingleAccountTrans account as the in account and no out
 * account. Both flags it overrides return true.
 */
package com.wellebex.itrans.biz.service.impl;

import com.wellebex.itrans.biz.account.Account;

public class DepositTrans extends SingleAccountTrans {

    @Override
    protected boolean isGeneralPositive() {
        return true;
    }

    @Override
    protected boolean isIgnoreAccountStatus() {
        return true;
    }

    @Override
    protected Account getInAccount() {
        return super.getAccount();
    }

    @Override
    protected Account getOutAccount() {
        // With no out account, AbstractTrans's default checks skip the balance sufficiency test,
        // which applies only to an out account.
        return null;
    }

}
