/*
 * Single entry point that runs an account transaction request and returns its result code.
 */
package com.wellebex.itrans.biz.manager;

import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;

public interface AccountTransManager {
    
    AccountTransResult execute(AccountTransReq req);

}
