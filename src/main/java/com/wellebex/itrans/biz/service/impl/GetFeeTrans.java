/*
 * Collects a fee as a two-account transfer, using the inner account of type TO_SHARE as receiver
 * when the request names no in account, then running the normal transfer checks.
 */
package com.wellebex.itrans.biz.service.impl;

import com.wellebex.itrans.biz.domain.Enum.EnumSubAccount;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;

/**
 * 收取费用的转账交易，未指定入账账号时使用对应的内部账户
 */
public class GetFeeTrans extends DoubleAccountTrans{
    @Override
    protected AccountTransResult preTransProcessing(AccountTransReq req) {
        if (req.getInAccountNo() == null){
            String inAccountNo = getAccountHelper().getInnerAccountByType(EnumSubAccount.TO_SHARE);
            if (inAccountNo == null){
                return AccountTransResult.TXN_RESULT_NO_NEEDED_INNER_ACCOUNT;
            }
            // The request is changed in place, so the caller sees the filled-in account number.
            req.setInAccountNo(inAccountNo);
        }
        return super.preTransProcessing(req);
    }
}
