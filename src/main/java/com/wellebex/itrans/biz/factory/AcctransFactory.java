/*
 * Contract for finding the AccountTrans handler that serves a given sub-transaction code.
 */
package com.wellebex.itrans.biz.factory;

import com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode;
import com.wellebex.itrans.biz.service.AccountTrans;

public interface AcctransFactory {

    AccountTrans createAccountTrans(EnumSubTransCode transCode);
    
}
