/*
 * Lists the outcomes of an account transaction. Each outcome pairs a code string with a
 * user-facing Chinese message, and the code string is identical to the constant's own name.
 */
package com.wellebex.itrans.biz.model;

public enum AccountTransResult {
    /**
     * AbstractTrans treats only this value as letting processing go on; any other result stops the
     * flow before balances change.
     */
    TXN_RESULT_SUCCESS("TXN_RESULT_SUCCESS", "操作成功"),
    TXN_RESULT_REQ_PARA_NOT_MATCH("TXN_RESULT_REQ_PARA_NOT_MATCH", "参数有误"),
    TXN_RESULT_TRANS_NOT_SUPPORT("TXN_RESULT_TRANS_NOT_SUPPORT", "不支持该操作"),
    TXN_RESULT_TRANS_NOT_ALLOWED("TXN_RESULT_TRANS_NOT_ALLOWED", "该操作不允许"),
    TXN_RESULT_NO_SUCH_ACCOUNT("TXN_RESULT_NO_SUCH_ACCOUNT", "该账户不存在"),
    TXN_RESULT_ACCOUNT_STATUS_NOT_VALID("TXN_RESULT_ACCOUNT_STATUS_NOT_VALID", "账户状态不正常"),
    TXN_RESULT_ACCOUNT_BALANCE_NOT_ENOUGH("TXN_RESULT_ACCOUNT_BALANCE_NOT_ENOUGH", "账户余额不足,无法完成该操作"),
    TXN_RESULT_TRANSFER_OUT_CAN_NOT_EQUAL_IN("TXN_RESULT_TRANSFER_OUT_CAN_NOT_EQUAL_IN", "转入转出账户不能相同"),
    TXN_RESULT_TRANSFER_MONEY_MUST_POSITIVE("TXN_RESULT_TRANSFER_MONEY_MUST_POSITIVE", "交易金额必须大于0"),
    TXN_RESULT_UNFREEZE_BALANCE_NOT_ENOUGH("TXN_RESULT_UNFREEZE_BALANCE_NOT_ENOUGH", "该类型的冻结金额不足,不能完成解冻"),
    TXN_RESULT_SECURITY_BALANCE_NOT_ENOUGH("TXN_RESULT_SECURITY_BALANCE_NOT_ENOUGH", "保证金余额不足,不能完成扣款"),
    TXN_RESULT_NO_NEEDED_INNER_ACCOUNT("TXN_RESULT_NO_NEEDED_INNER_ACCOUNT", "未创建交易需要的内部户,请在后台创建后操作"),
    TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL("TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL", "账户余额被手工修改，不能进行任何交易");

    /**
     * Equal to name() for every constant, so Enum.valueOf on this string gives back the same
     * constant.
     */
    private String code;

    private String message;

    AccountTransResult(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
