/*
 * Supplies the balance and status checks shared by both account kinds, built on the getters that
 * each subclass provides, and stores the counterparty link that logging reads.
 */
package com.wellebex.itrans.biz.account;

import com.wellebex.itrans.common.util.Money;

/**
 * 定义真实账户类
 *
 */
public abstract class RealAccount implements Account {
	/** 对方账户 */
    private Account otherAccount;
    
    @Override
    public boolean checkBalance(Money transAmount) {
        // Only the unfrozen part counts. With a balance of 1000 and 300 frozen, 700 passes and 701
        // fails.
        Money balanceCanUse = getBalance().subtract(getFreezeAmount());
        if (balanceCanUse.compareTo(transAmount) >= 0) {
            return true;
        }
        
        return false;
    }

    /**
     * @return 状态是否为T
     */
    @Override
    public boolean checkEnableStatus() {
        // Only the exact string "T" counts as enabled. A null status is disabled.
        if (getEnabledStatus() != null && getEnabledStatus().equals("T")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setOtherAccount(Account otherAccount) {
        this.otherAccount = otherAccount;
    }

    @Override
    public Account getOtherAccount() {
        return otherAccount;
    }
}
