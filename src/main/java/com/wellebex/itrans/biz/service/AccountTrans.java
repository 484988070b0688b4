/*
 * Handler contract for one kind of account transaction, chosen per sub-transaction code.
 */
package com.wellebex.itrans.biz.service;

import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;

public interface AccountTrans {

    AccountTransResult doTransaction(AccountTransReq req);
    
}
