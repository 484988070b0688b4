/*
 * Adapts a loaded account row to the Account interface. Getters read the row, and the modify
 * methods add signed cents to its balance or frozen amount in place, so later reads, digests and
 * logs see the changed values. When the row is null, getters give null, zero, or a zero Money, and
 * modifications are ignored.
 */
package com.wellebex.itrans.biz.account;

import com.wellebex.itrans.biz.domain.Enum.EnumAccount;
import com.wellebex.itrans.biz.domain.Enum.EnumSubAccount;
import com.wellebex.itrans.common.util.Money;
import com.wellebex.itrans.domain.base.AccountDO;

/**
 *
 * 定义通用账户类
 */
public class CommonAccount extends RealAccount {
    private AccountDO accountDO;

    public CommonAccount(AccountDO accountDO) {
        this.accountDO = accountDO;
    }

    @Override
    public String getAccountNo() {
        if (accountDO == null) {
            return null;
        }

        return accountDO.getAccountNo();
    }

    @Override
    public EnumSubAccount getAccountSubType() {
        if (accountDO == null) {
            return null;
        }
        
       // Looks up the sub-type enum directly by the stored key.
       return EnumSubAccount.getByKey(accountDO.getAccountSubType());
    }
    
    @Override
    public EnumAccount getAccountType() {
        if (accountDO == null) {
            return null;
        }

        // Turns the stored integer type into a string key for lookup, so type 2 looks up "2".
        return EnumAccount.getByKey(accountDO.getAccountType() + "");
    }

    @Override
    public Money getBalance() {
        // Always returns a new Money, zero when there is no row, so callers can compute with it
        // without a null check.
        Money balance = new Money();

        if (accountDO != null) {
            balance.setCent(accountDO.getBalance());
        }

        return balance;
    }

    @Override
    public String getEnabledStatus() {
        if (accountDO == null) {
            return null;
        }

        return accountDO.getEnabledStatus();
    }

    @Override
    public Money getFreezeAmount() {
        Money freezeBalance = new Money();

        if (accountDO != null) {
            freezeBalance.setCent(accountDO.getFreezeAmount());
        }

        return freezeBalance;
    }

    @Override
    public String getMemo() {
        if (accountDO == null) {
            return null;
        }

        return accountDO.getMemo();
    }


    @Override
    public int getUserId() {
        if (accountDO == null) {
            return 0;
        }

        return accountDO.getUserId();
    }
    
    /**
     * 结余
     */
    public void modifyBalace(Money transAmount) {
        if (accountDO != null) {
            // Adds signed cents, so -100 on a balance of 1000 leaves 900.
            accountDO.setBalance(accountDO.getBalance() + transAmount.getCent());
        }
    }

    /**
     * 冻结
     */
    public void modifyFreezeBalace(Money freezeAmount) {
        if (accountDO != null) {
            accountDO.setFreezeAmount(accountDO.getFreezeAmount() + freezeAmount.getCent());
        }
    }


    @Override
    public String getCheckSign() {
        // Reads the stored digest straight from the row, with no null check on the row.
        return accountDO.getCheckSign();
    }
}
