/*
 * Runs each job through execute, or through the job bean itself, and then checks the database with
 * JDBC. It checks balances, the general balance, the trans log, account log and freeze log rows,
 * the general account's daily row, reversal flags and rollback on failure. Tests open their own
 * accounts, so each one reads the general balance at its start and compares against that rather
 * than against a fixed value. The last test checks the enum and factory lookups the dispatch rests
 * on.
 */
package com.wellebex.itrans.biz;

import static com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode.*;
import static com.wellebex.itrans.biz.model.AccountTransResult.*;
import static org.junit.Assert.*;

import com.wellebex.itrans.biz.base.Constants;
import com.wellebex.itrans.biz.domain.Enum.EnumAccount;
import com.wellebex.itrans.biz.domain.Enum.EnumFreezeType;
import com.wellebex.itrans.biz.domain.Enum.EnumSubAccount;
import com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode;
import com.wellebex.itrans.biz.exception.TransException;
import com.wellebex.itrans.biz.factory.AcctransFactory;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.FreezeBalanceReq;
import com.wellebex.itrans.biz.service.AccountTrans;
import com.wellebex.itrans.common.util.DateUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

/**
 * One test for each job: the request goes through AccountTransManager.execute and the database is
 * read afterwards.
 */
public class AccountTransJobsTest extends TransTestSupport {

    /**
     * An account that was only opened is refused a deposit. Initialising by +1000 and then -200
     * leaves 800 and does not move the general account, and both steps are logged under one sub
     * trans code. The new sign is accepted by a withdrawal of 300, which leaves 500.
     */
    @Test
    public void initialiseMovesBalanceAndSetsASignThatATradeAccepts() {
        String accountNo = openAccount(nextUserId(), 2, "01", "T");
        assertEquals(TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL, execute(single(TXCODE_DEPOSIT_ONLINE, accountNo, 1)));
        // Read after the refused deposit, so the later check shows that initialising leaves the
        // general account alone.
        long general = generalBalance();

        assertEquals(TXN_RESULT_SUCCESS, execute(single(TXCODE_BALANCE_ENCRYPT, accountNo, 1000)));
        assertEquals(TXN_RESULT_SUCCESS, execute(single(TXCODE_BALANCE_ENCRYPT, accountNo, -200)));

        assertEquals(800, balance(accountNo));
        assertEquals(general, generalBalance());
        assertEquals(2, queryLong("SELECT COUNT(*) FROM trans_log WHERE trans_account_in = ? AND sub_trans_code = '100101'", accountNo));
        // The -200 entry is the one whose balance after the change is 800.
        assertEquals(-200, queryLong("SELECT trans_amount FROM account_log WHERE trans_account = ? AND balance = 800", accountNo));
        assertEquals(TXN_RESULT_SUCCESS, execute(single(TXCODE_WITHDRAW_SUCCESS, accountNo, 300)));
        assertEquals(500, balance(accountNo));

        // One instance serving a raise and then a cut must not touch the first account again.
        String other = openAccount(nextUserId(), 2, "01", "T");
        // Calls doTransaction on the job bean directly, so both requests reach the same bean. The
        // cut lands on accountNo (500 - 100 = 400), while other keeps 100.
        AccountTrans init = context.getBean("balanceEncryptInitTrans", AccountTrans.class);
        assertEquals(TXN_RESULT_SUCCESS, init.doTransaction(single(TXCODE_BALANCE_ENCRYPT, other, 100)));
        assertEquals(TXN_RESULT_SUCCESS, init.doTransaction(single(TXCODE_BALANCE_ENCRYPT, accountNo, -100)));
        assertEquals(100, balance(other));
        assertEquals(400, balance(accountNo));
    }

    /**
     * A deposit raises the user and general balances by the same amount. It keeps one
     * general_account_log row per day holding the general balance, and a second deposit updates
     * that row rather than adding another.
     */
    @Test
    public void depositRaisesUserAndGeneralAccountAndKeepsTheDaysGeneralLog() {
        String today = DateUtil.convertDateToString("yyyyMMdd", new Date());
        String dayLog = "SELECT balance FROM general_account_log WHERE account_no = ? AND trans_date = ?";
        // Today's rows are removed first, so the count of one at the end holds however many
        // deposits ran earlier today.
        jdbc.update("DELETE FROM general_account_log WHERE trans_date = ?", today);
        String accountNo = openInitialisedAccount(0);
        long general = generalBalance();

        AccountTransReq deposit = single(TXCODE_DEPOSIT_ONLINE, accountNo, 1000);
        assertEquals(TXN_RESULT_SUCCESS, execute(deposit));

        assertEquals(1000, balance(accountNo));
        assertEquals(general + 1000, generalBalance());
        // In a deposit's trans log, the user account is the out side and the general account is
        // the in side.
        Map<String, Object> log = jdbc.queryForMap("SELECT * FROM trans_log WHERE id = ?", deposit.getTransLogId());
        assertEquals(accountNo, log.get("TRANS_ACCOUNT_OUT"));
        assertEquals(Constants.TOTAL_ACCOUNT_NO, log.get("TRANS_ACCOUNT_IN"));
        // Two +1000 entries share the deposit's log id, one for each side.
        assertEquals(2, queryLong("SELECT COUNT(*) FROM account_log WHERE trans_log_id = ? AND trans_amount = 1000", deposit.getTransLogId()));
        assertEquals(general + 1000, queryLong(dayLog, Constants.TOTAL_ACCOUNT_NO, today));

        // The second deposit of 500 moves the same day row to general + 1500, and there is still
        // only one row for today.
        assertEquals(TXN_RESULT_SUCCESS, execute(single(TXCODE_DEPOSIT_ONLINE, accountNo, 500)));
        assertEquals(general + 1500, queryLong(dayLog, Constants.TOTAL_ACCOUNT_NO, today));
        assertEquals(1, queryLong("SELECT COUNT(*) FROM general_account_log WHERE trans_date = ?", today));
    }

    @Test
    public void withdrawLowersUserAndGeneralAccount() {
        String accountNo = openInitialisedAccount(1000);
        long general = generalBalance();

        AccountTransReq withdraw = single(TXCODE_WITHDRAW_SUCCESS, accountNo, 300);
        assertEquals(TXN_RESULT_SUCCESS, execute(withdraw));

        assertEquals(700, balance(accountNo));
        assertEquals(general - 300, generalBalance());
        assertEquals(accountNo, jdbc.queryForObject("SELECT trans_account_in FROM trans_log WHERE id = ?", String.class,
                withdraw.getTransLogId()));
        assertEquals(2, queryLong("SELECT COUNT(*) FROM account_log WHERE trans_log_id = ? AND trans_amount = -300", withdraw.getTransLogId()));
    }

    @Test
    public void transferMovesMoneyBetweenTwoAccounts() {
        String out = openInitialisedAccount(1000);
        String in = openInitialisedAccount(0);
        long general = generalBalance();

        AccountTransReq transfer = transfer(TXCODE_TRANSFER_PAY_TO_SELLER, out, in, 400);
        assertEquals(TXN_RESULT_SUCCESS, execute(transfer));

        assertEquals(600, balance(out));
        assertEquals(400, balance(in));
        assertEquals(general, generalBalance());
        String accountLog = "SELECT trans_amount FROM account_log WHERE trans_log_id = ? AND trans_account = ? AND other_account = ?";
        assertEquals(-400, queryLong(accountLog, transfer.getTransLogId(), out, in));
        assertEquals(400, queryLong(accountLog, transfer.getTransLogId(), in, out));
    }

    @Test
    public void feeWithNoInAccountGoesToTheInnerAccount() {
        dropInnerAccount();
        String inner = openAccount(1000, 3, "03", "T");
        try {
            // The inner account has to be initialised, like any other, before it can receive the
            // fee.
            execute(single(TXCODE_BALANCE_ENCRYPT, inner, 0));
            String out = openInitialisedAccount(1000);

            // 100 moves from out (1000 to 900) to the inner account (0 to 100).
            assertEquals(TXN_RESULT_SUCCESS, execute(transfer(TXCODE_FEE_USER_WARN, out, null, 100)));

            assertEquals(900, balance(out));
            assertEquals(100, balance(inner));
        } finally {
            dropInnerAccount();
        }
    }

    @Test
    public void freezeThenUnfreezeMovesTheFrozenAmountAndLogsIt() {
        String accountNo = openInitialisedAccount(1000);

        FreezeBalanceReq freeze = req(new FreezeBalanceReq(), TXCODE_ACCOUNT_ADMIN_FREEZE, 300);
        freeze.setAccountNo(accountNo);
        assertEquals(TXN_RESULT_SUCCESS, execute(freeze));
        assertEquals(300, frozen(accountNo));

        FreezeBalanceReq unfreeze = req(new FreezeBalanceReq(), TXCODE_ACCOUNT_ADMIN_UNFREEZE, 100);
        unfreeze.setAccountNo(accountNo);
        unfreeze.setPositive(false);
        assertEquals(TXN_RESULT_SUCCESS, execute(unfreeze));

        assertEquals(200, frozen(accountNo));
        assertEquals(1000, balance(accountNo));
        assertEquals(Arrays.asList("F:300:300", "W:100:200"), jdbc.queryForList(
                "SELECT CONCAT(action_type, ':', freeze_amount, ':', freeze_balance) FROM freeze_balance_log"
                        + " WHERE account_no = ? AND action_reason = '02' AND related_trans_log IS NOT NULL ORDER BY id",
                String.class, accountNo));
        // Both the freeze and the unfreeze leave a trans log with the account on the in side.
        assertEquals(2, queryLong("SELECT COUNT(*) FROM trans_log WHERE trans_account_in = ? AND trans_code IN ('1041', '1051')", accountNo));
    }

    @Test
    public void writeOffUndoesADepositAndATransfer() {
        String out = openInitialisedAccount(1000);
        String in = openInitialisedAccount(0);
        long general = generalBalance();
        AccountTransReq deposit = single(TXCODE_DEPOSIT_ONLINE, out, 500);
        execute(deposit);
        AccountTransReq transfer = transfer(TXCODE_TRANSFER_PAY_TO_SELLER, out, in, 300);
        execute(transfer);

        AccountTransReq undoTransfer = writeOff(transfer.getTransLogId());
        assertEquals(TXN_RESULT_SUCCESS, execute(undoTransfer));
        assertEquals(1500, balance(out));
        assertEquals(0, balance(in));
        assertEquals(TXN_RESULT_SUCCESS, execute(writeOff(deposit.getTransLogId())));
        assertEquals(1000, balance(out));
        assertEquals(general, generalBalance());

        String flags = "SELECT CONCAT(flag_cancel, ':', related_trans_id, ':', trans_amount) FROM trans_log WHERE id = ?";
        // The original log is flagged B and points to its reversal. The reversal is flagged C,
        // points back, and carries the negated amount -300.
        assertEquals("B:" + undoTransfer.getTransLogId() + ":300", jdbc.queryForObject(flags, String.class, transfer.getTransLogId()));
        assertEquals("C:" + transfer.getTransLogId() + ":-300", jdbc.queryForObject(flags, String.class, undoTransfer.getTransLogId()));

        // One instance writing off a deposit and then a withdrawal must not charge the first account again.
        deposit = single(TXCODE_DEPOSIT_ONLINE, in, 500);
        execute(deposit);
        AccountTransReq withdraw = single(TXCODE_WITHDRAW_SUCCESS, out, 200);
        execute(withdraw);
        // The same bean does both write-offs. Undoing in's deposit of 500 returns in to 0. Undoing
        // out's withdrawal of 200 returns out from 800 to 1000, and the general balance comes back
        // to its start.
        AccountTrans reused = context.getBean("writeOffTrans", AccountTrans.class);
        assertEquals(TXN_RESULT_SUCCESS, reused.doTransaction(writeOff(deposit.getTransLogId())));
        assertEquals(TXN_RESULT_SUCCESS, reused.doTransaction(writeOff(withdraw.getTransLogId())));
        assertEquals(1000, balance(out));
        assertEquals(0, balance(in));
        assertEquals(general, generalBalance());
    }

    @Test
    public void dispatchRefusesUnsupportedCodesAndRequestsWithoutOperator() {
        String accountNo = openInitialisedAccount(1000);
        assertEquals(TXN_RESULT_TRANS_NOT_SUPPORT, execute(single(TXCODE_WITHDRAW_BATCH_SUCCESS, accountNo, 100)));
        assertNull(context.getBean("acctransFactory", AcctransFactory.class).createAccountTrans(TXCODE_WITHDRAW_BATCH_SUCCESS));

        // Counted before the call, so the later assertion shows the refused request wrote no trans
        // log.
        long logs = queryLong("SELECT COUNT(*) FROM trans_log");
        AccountTransReq noOperator = single(TXCODE_WITHDRAW_SUCCESS, accountNo, 100);
        noOperator.setOperator(null);
        try {
            execute(noOperator);
            fail("a request without operator must throw");
        } catch (TransException e) {
            assertEquals(TXN_RESULT_TRANS_NOT_ALLOWED, e.getCode());
        }
        assertEquals(logs, queryLong("SELECT COUNT(*) FROM trans_log"));
        assertEquals(1000, balance(accountNo));
    }

    @Test
    public void failureAfterAWriteRollsTheTransactionBack() {
        String accountNo = openInitialisedAccount(1000);
        long logs = queryLong("SELECT COUNT(*) FROM trans_log");
        // The frozen amount is written first; the memo is too long for the trans log that follows.
        FreezeBalanceReq freeze = req(new FreezeBalanceReq(), TXCODE_ACCOUNT_ADMIN_FREEZE, 300);
        freeze.setAccountNo(accountNo);
        freeze.setMemo(StringUtils.repeat("x", 300));
        try {
            execute(freeze);
            fail("the trans log insert must fail");
        } catch (RuntimeException e) {
            assertEquals(0, frozen(accountNo));
            assertEquals(logs, queryLong("SELECT COUNT(*) FROM trans_log"));
        }
    }

    @Test
    public void codeLookUpsGiveTheConstantOrNull() {
        assertEquals(Arrays.asList(TXCODE_TRANSFER_RETURN_GOODS, TXCODE_TRANSFER_PAY_TO_SELLER, TXCODE_TRANSFER_RETURN_POINT),
                EnumSubTransCode.listSubTransCodeByType("transfer"));
        assertEquals(Arrays.asList(TXCODE_WITHDRAW_SUCCESS), EnumSubTransCode.listSubTransCodeByType("withdraw"));
        assertNull(EnumSubTransCode.listSubTransCodeByType("fee"));
        assertEquals(TXCODE_FINACE_WRITEOFF, EnumSubTransCode.getByCode("8888"));
        assertNull(EnumSubTransCode.getByCode("999999"));
        assertNull(EnumSubTransCode.getByCode(null));
        assertEquals(EnumSubAccount.TO_SHARE, EnumSubAccount.getByKey("03"));
        assertNull(EnumSubAccount.getByKey("09"));
        assertEquals(EnumAccount.TO_INNER, EnumAccount.getByKey("3"));
        assertNull(EnumAccount.getByKey(null));
        assertEquals(EnumFreezeType.WITHDRAW_UN_FREEZE, EnumFreezeType.getFreezeReasonFromCode("105102"));
        assertNull(EnumFreezeType.getFreezeReasonFromCode("105109"));
    }
}
