/*
 * Withdraws money from one account: the account is the out side, no account receives money, the
 * status check always applies, and the general account gets a negative amount.
 */
package com.wellebex.itrans.biz.service.impl;

import com.wellebex.itrans.biz.account.Account;

/**
 * 提款交易
 */
public class WithdrawTrans extends SingleAccountTrans {

    @Override
    protected boolean isGeneralPositive() {
        //取款操作由于现金总量减少，此处为false
        return false;
    }
    @Override
    protected boolean isIgnoreAccountStatus() {
        // 交易操作不忽略对账户状态的检查，需要检查账户存在可以正常操作的状态
        return false;
    }
    @Override
    protected Account getInAccount() {
        return null;
    }
    @Override
    protected Account getOutAccount() {
        return getAccount();
    }
}
