/*
 * Presents the general (total) account row as an Account. Its type is fixed to TO_TOTAL and its
 * status to "T", so it always counts as enabled. Its frozen amount is always zero and freezing
 * does nothing, so checkBalance compares against the whole balance. There is no sub-type, memo or
 * check sign, and the user id is 0.
 */
package com.wellebex.itrans.biz.account;

import com.wellebex.itrans.biz.domain.Enum.EnumAccount;
import com.wellebex.itrans.biz.domain.Enum.EnumSubAccount;
import com.wellebex.itrans.common.util.Money;
import com.wellebex.itrans.domain.base.GeneralAccountDO;

public class GeneralAccount extends RealAccount {
    private GeneralAccountDO generalAccountDO;

    public GeneralAccount(GeneralAccountDO generalAccountDO) {
        this.generalAccountDO = generalAccountDO;
    }

    @Override
    public String getAccountNo() {
        if (generalAccountDO == null) {
            return null;
        }

        return generalAccountDO.getAccountNo();
    }

    @Override
    public EnumSubAccount getAccountSubType() {
        return null;
    }

    @Override
    public EnumAccount getAccountType() {
        return EnumAccount.TO_TOTAL;
    }

    @Override
    public Money getBalance() {
        Money balance = new Money();

        if (generalAccountDO != null) {
            balance.setCent(generalAccountDO.getBalance());
        }

        return balance;
    }

    @Override
    public String getEnabledStatus() {
        return "T";
    }

    @Override
    public Money getFreezeAmount() {
        return new Money();
    }

    @Override
    public String getMemo() {
        return null;
    }

    @Override
    public int getUserId() {
        return 0;
    }

    /**
     * Adds signed cents to the row's balance in place. A null row leaves nothing to change.
     */
    @Override
    public void modifyBalace(Money transAmount) {
        if (generalAccountDO != null) {
            generalAccountDO.setBalance(generalAccountDO.getBalance() + transAmount.getCent());
        }
        
    }

    /**
     * Left empty on purpose, since the general account keeps no frozen amount.
     */
    @Override
    public void modifyFreezeBalace(Money freezeAmount) {
        
    }

    @Override
    public String getCheckSign() {
        return null;
    }
}
