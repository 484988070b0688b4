/*
 * Checks the refusals the jobs make before any money moves: frozen money, disabled accounts,
 * malformed requests, a missing inner account, unfreeze limits, write-off limits and balances
 * changed by hand. Each test asserts the result code of a refused request and then checks that
 * balances, frozen amounts or the general balance did not move. A local builder makes freeze and
 * unfreeze requests, and everything else comes from the shared test support.
 */
package com.wellebex.itrans.biz;

import static com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode.*;
import static com.wellebex.itrans.biz.model.AccountTransResult.*;
import static org.junit.Assert.*;

import com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.FreezeBalanceReq;

import org.junit.Test;

/**
 * The checks the jobs rest on: each refusal leaves the balances as they were.
 */
public class AccountTransRulesTest extends TransTestSupport {

    /**
     * Builds a freeze or unfreeze request for one account. The tests here pass positive as true
     * for freezes and false for unfreezes.
     */
    private static FreezeBalanceReq freeze(EnumSubTransCode subTransCode, String accountNo, long cent, boolean positive) {
        FreezeBalanceReq req = req(new FreezeBalanceReq(), subTransCode, cent);
        req.setAccountNo(accountNo);
        req.setPositive(positive);
        return req;
    }

    @Test
    public void frozenMoneyIsNotUsable() {
        String accountNo = openInitialisedAccount(1000);
        assertEquals(TXN_RESULT_SUCCESS, execute(freeze(TXCODE_ACCOUNT_ADMIN_FREEZE, accountNo, 400, true)));

        assertEquals(TXN_RESULT_ACCOUNT_BALANCE_NOT_ENOUGH, execute(single(TXCODE_WITHDRAW_SUCCESS, accountNo, 601)));
        assertEquals(TXN_RESULT_ACCOUNT_BALANCE_NOT_ENOUGH, execute(freeze(TXCODE_ACCOUNT_WITHDRAW_FREEZE, accountNo, 601, true)));
        assertEquals(1000, balance(accountNo));
        assertEquals(TXN_RESULT_SUCCESS, execute(single(TXCODE_WITHDRAW_SUCCESS, accountNo, 600)));
        assertEquals(400, balance(accountNo));
    }

    @Test
    public void disabledAccountCannotPayOutButCanReceiveADeposit() {
        String disabled = openInitialisedAccount(1000, "F");
        String other = openInitialisedAccount(0);

        assertEquals(TXN_RESULT_ACCOUNT_STATUS_NOT_VALID, execute(single(TXCODE_WITHDRAW_SUCCESS, disabled, 100)));
        assertEquals(TXN_RESULT_ACCOUNT_STATUS_NOT_VALID, execute(transfer(TXCODE_FAST_PAY_PWD, disabled, other, 100)));
        assertEquals(TXN_RESULT_SUCCESS, execute(single(TXCODE_DEPOSIT_ONLINE, disabled, 100)));
        assertEquals(1100, balance(disabled));
        assertEquals(0, balance(other));
    }

    @Test
    public void malformedRequestsAreRefused() {
        String accountNo = openInitialisedAccount(1000);
        String missing = "20889999999999999999";

        assertEquals(TXN_RESULT_TRANSFER_OUT_CAN_NOT_EQUAL_IN, execute(transfer(TXCODE_TRANSFER_RETURN_GOODS, accountNo, accountNo, 100)));
        assertEquals(TXN_RESULT_TRANSFER_MONEY_MUST_POSITIVE, execute(transfer(TXCODE_TRANSFER_RETURN_GOODS, accountNo, missing, 0)));
        AccountTransReq noAmount = single(TXCODE_DEPOSIT_ONLINE, accountNo, 0);
        noAmount.setAmount(null);
        assertEquals(TXN_RESULT_TRANSFER_MONEY_MUST_POSITIVE, execute(noAmount));
        assertEquals(TXN_RESULT_NO_SUCH_ACCOUNT, execute(transfer(TXCODE_TRANSFER_RETURN_GOODS, accountNo, missing, 100)));
        assertEquals(TXN_RESULT_NO_SUCH_ACCOUNT, execute(single(TXCODE_WITHDRAW_SUCCESS, missing, 100)));
        assertEquals(TXN_RESULT_NO_SUCH_ACCOUNT, execute(freeze(TXCODE_ACCOUNT_ADMIN_FREEZE, missing, 100, true)));
        assertEquals(TXN_RESULT_REQ_PARA_NOT_MATCH, execute(single(TXCODE_BALANCE_ENCRYPT, null, 100)));
        assertEquals(1000, balance(accountNo));
    }

    @Test
    public void feeIsRefusedWhenThereIsNoInnerAccount() {
        dropInnerAccount();
        String accountNo = openInitialisedAccount(1000);

        assertEquals(TXN_RESULT_NO_NEEDED_INNER_ACCOUNT, execute(transfer(TXCODE_FEE_USER_WARN, accountNo, null, 100)));
        assertEquals(1000, balance(accountNo));
    }

    @Test
    public void unfreezeIsLimitedToWhatThatReasonStillHolds() {
        String accountNo = openInitialisedAccount(1000);
        execute(freeze(TXCODE_ACCOUNT_ADMIN_FREEZE, accountNo, 300, true));
        execute(freeze(TXCODE_ACCOUNT_WITHDRAW_FREEZE, accountNo, 200, true));
        execute(freeze(TXCODE_ACCOUNT_ADMIN_UNFREEZE, accountNo, 100, false));

        assertEquals(TXN_RESULT_UNFREEZE_BALANCE_NOT_ENOUGH, execute(freeze(TXCODE_ACCOUNT_ADMIN_UNFREEZE, accountNo, 201, false)));
        assertEquals(400, frozen(accountNo));
        assertEquals(TXN_RESULT_SUCCESS, execute(freeze(TXCODE_ACCOUNT_ADMIN_UNFREEZE, accountNo, 200, false)));
        assertEquals(200, frozen(accountNo));
    }

    @Test
    public void freezeLogsAndFlaggedLogsCannotBeWrittenOff() {
        String accountNo = openInitialisedAccount(1000);
        execute(freeze(TXCODE_ACCOUNT_ADMIN_FREEZE, accountNo, 300, true));
        long freezeLogId = queryLong("SELECT MAX(id) FROM trans_log WHERE trans_account_in = ?", accountNo);
        AccountTransReq deposit = single(TXCODE_DEPOSIT_ONLINE, accountNo, 500);
        execute(deposit);
        AccountTransReq reversal = writeOff(deposit.getTransLogId());
        assertEquals(TXN_RESULT_SUCCESS, execute(reversal));
        long general = generalBalance();

        assertEquals(TXN_RESULT_REQ_PARA_NOT_MATCH, execute(writeOff(freezeLogId)));
        assertEquals(TXN_RESULT_REQ_PARA_NOT_MATCH, execute(writeOff(deposit.getTransLogId())));
        assertEquals(TXN_RESULT_REQ_PARA_NOT_MATCH, execute(writeOff(reversal.getTransLogId())));
        assertEquals(TXN_RESULT_REQ_PARA_NOT_MATCH, execute(writeOff(-1L)));
        assertEquals(1000, balance(accountNo));
        assertEquals(300, frozen(accountNo));
        assertEquals(general, generalBalance());
    }

    @Test
    public void balanceChangedByHandIsRefused() {
        String changed = openInitialisedAccount(1000);
        String other = openInitialisedAccount(1000);
        jdbc.update("UPDATE account SET balance = 5000 WHERE account_no = ?", changed);

        assertEquals(TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL, execute(single(TXCODE_WITHDRAW_SUCCESS, changed, 100)));
        assertEquals(TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL, execute(transfer(TXCODE_TRANSFER_RETURN_POINT, other, changed, 100)));
        assertEquals(5000, balance(changed));
        assertEquals(1000, balance(other));
    }
}
