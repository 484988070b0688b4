/*
 * Carries one account transaction request: the accounts involved, the amount in cents, the sub
 * transaction code that picks the job, and reference data for the logs. It is a plain mutable
 * bean. The example and tests fill it through setters, pass it to execute, and afterwards read
 * transLogId back to find the trans log row that the call wrote.
 */
package com.wellebex.itrans.biz.model;

import com.wellebex.itrans.biz.base.BaseObject;
import com.wellebex.itrans.biz.domain.Enum.EnumInstitution;
import com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode;
import com.wellebex.itrans.common.util.Money;

import java.util.Date;

/**
 * 账户交易请求，由调用方设置 subTransCode 后交给 AccountTransManager.execute
 */
public class AccountTransReq extends BaseObject {

    private static final long serialVersionUID = 3427318126495610437L;

    /**
     * Used by single-account jobs such as initialise, deposit, withdraw and freeze. Transfers and
     * fees use outAccountNo and inAccountNo instead.
     */
    private String accountNo;

    /**
     * For a fee the tests leave this null, and the money goes to the inner account.
     */
    private String inAccountNo;

    private String outAccountNo;

    /**
     * The rules test shows that a null amount, or a transfer of 0, is refused with
     * TXN_RESULT_TRANSFER_MONEY_MUST_POSITIVE. Initialise accepts 0 and negative amounts such as
     * -200.
     */
    private Money amount;

    /**
     * Picks the job for the request. A code with no job, such as TXCODE_WITHDRAW_BATCH_SUCCESS,
     * gives TXN_RESULT_TRANS_NOT_SUPPORT.
     */
    private EnumSubTransCode subTransCode;

    private String transCode;

    /** 交易时间 */
    private Date transDate;

    /** 外部日期 yyyyMMdd */
    private String outDate;

    /**
     * Required. With a null operator, execute throws TransException with
     * TXN_RESULT_TRANS_NOT_ALLOWED, and no trans log is written.
     */
    private String operator;

    /**
     * The rules for its length come from the trans log column. A 300-character memo makes the log
     * insert fail, and the whole request rolls back.
     */
    private String memo;

    private String outBizNo;

    private String innerBizNo;

    private String terminalCode;

    private EnumInstitution bankType;

    /** 交易日志ID，冲正时为原交易的日志ID */
    private long transLogId;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getInAccountNo() {
        return inAccountNo;
    }

    public void setInAccountNo(String inAccountNo) {
        this.inAccountNo = inAccountNo;
    }

    public String getOutAccountNo() {
        return outAccountNo;
    }

    public void setOutAccountNo(String outAccountNo) {
        this.outAccountNo = outAccountNo;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public EnumSubTransCode getSubTransCode() {
        return subTransCode;
    }

    public void setSubTransCode(EnumSubTransCode subTransCode) {
        this.subTransCode = subTransCode;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public Date getTransDate() {
        return transDate;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOutBizNo() {
        return outBizNo;
    }

    public void setOutBizNo(String outBizNo) {
        this.outBizNo = outBizNo;
    }

    public String getInnerBizNo() {
        return innerBizNo;
    }

    public void setInnerBizNo(String innerBizNo) {
        this.innerBizNo = innerBizNo;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public EnumInstitution getBankType() {
        return bankType;
    }

    public void setBankType(EnumInstitution bankType) {
        this.bankType = bankType;
    }

    public long getTransLogId() {
        return transLogId;
    }

    public void setTransLogId(long transLogId) {
        this.transLogId = transLogId;
    }
}
