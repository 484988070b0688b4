/*
 * Runtime exception that carries an AccountTransResult code, so a failure can unwind a transaction
 * while still naming its business outcome.
 */
package com.wellebex.itrans.biz.exception;

import com.wellebex.itrans.biz.model.AccountTransResult;

public class TransException extends RuntimeException {

    private static final long serialVersionUID = -5460198719593347182L;

    private AccountTransResult code = null;

    public TransException() {

    }

    public TransException(AccountTransResult code) {
        this.code = code;
    }

    public TransException(AccountTransResult code, Throwable e) {
        super(e);
        this.code = code;
    }

    public AccountTransResult getCode() {
        return code;
    }

    public void setCode(AccountTransResult code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Uses the standard Throwable text only when no code is set, as after the no-argument
        // constructor; otherwise it prints the enum constant.
        return code == null ? super.toString() : code.toString();
    }
    

}
