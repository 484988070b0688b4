/*
 * Defines the view of an account that the transfer code works on: type, sub-type, balance and
 * frozen amount as Money, account number, enabled status, owner id, memo and a stored check sign.
 * It also holds a link to the counterparty account and two methods that add a signed delta to the
 * balance or to the frozen amount.
 */
package com.wellebex.itrans.biz.account;

import com.wellebex.itrans.biz.domain.Enum.EnumAccount;
import com.wellebex.itrans.biz.domain.Enum.EnumSubAccount;
import com.wellebex.itrans.common.util.Money;

/**
 * 定义账户接口
 *
 */
public interface Account {


    /**
    * 获取账户类型
    */
    EnumAccount getAccountType();

    /**
     * 获取账户子类型
     */
    EnumSubAccount getAccountSubType();

    /**
    * 获取账本
    */
    Money getBalance();

    /**
     * 获取冻结金额
     */
    Money getFreezeAmount();

    /**
    * 获取账号
    */
    String getAccountNo();
    
    /**
    * 获取账户状态
    */
    String getEnabledStatus();
    
    /**
    * 获取用户ID
    */
    int getUserId();
    
    /**
    * 获取账户备注
    */
    String getMemo();

    /**
     * 检查余额
     */
    boolean checkBalance(Money transAmount);

    /**
     * 是否有效
     */
    boolean checkEnableStatus();

    /**
     * Records the counterparty account for the current transfer; posting a log needs this link to
     * fill in the other account's number and type.
     */
    void setOtherAccount(Account otherAccount);

    Account getOtherAccount();


    /**
     * 修改账本余额
     * @param transAmount
     */
    void modifyBalace(Money transAmount);

    /**
     * Adds the given signed amount to the frozen amount, in the same way modifyBalace changes the
     * balance.
     */
    void modifyFreezeBalace(Money freezeAmount);

    /**
     * Returns the digest stored with the account row, which is compared against a recomputed one
     * to detect balance edits made outside this code.
     */
    String getCheckSign();
}
