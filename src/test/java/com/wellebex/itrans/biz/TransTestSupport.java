/*
 * Gives integration tests one Spring context, the transaction manager and a JdbcTemplate, all
 * built once in a static block and shared by every subclass. Tests insert accounts with plain SQL,
 * build requests with the req helpers, run them through execute and read results back with SQL
 * queries. openInitialisedAccount combines the insert with an execute call, so it depends on the
 * manager being loaded.
 */
package com.wellebex.itrans.biz;

import com.wellebex.itrans.biz.base.Constants;
import com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode;
import com.wellebex.itrans.biz.manager.AccountTransManager;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.AccountTransResult;
import com.wellebex.itrans.common.util.Money;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Loads the real applicationContext.xml once and creates account rows the way the back office does;
 * every request goes through AccountTransManager.execute.
 */
public abstract class TransTestSupport {

    /**
     * Shared by every subclass in the JVM, so ids from nextUserId and openInitialisedAccount never
     * repeat within a run; the first one handed out is 5001.
     */
    private static final AtomicInteger USER_ID = new AtomicInteger(5000);

    protected static ClassPathXmlApplicationContext context;

    protected static AccountTransManager manager;

    protected static JdbcTemplate jdbc;

    static {
        // Runs once when the class loads; if the context fails to start, every subclass fails to
        // load.
        context = new ClassPathXmlApplicationContext("applicationContext.xml");
        manager = context.getBean("accountTransManager", AccountTransManager.class);
        jdbc = new JdbcTemplate(context.getBean("dataSource", DataSource.class));
    }

    /** Inserts an account row with no balance and no check sign. */
    protected static String openAccount(int userId, int accountType, String subType, String enabledStatus) {
        // Pads the user id to sixteen digits after a fixed prefix, e.g. user 5001 gives
        // 20880000000000005001; opening the same user twice yields the same account number.
        String accountNo = String.format("2088%016d", userId);
        jdbc.update("INSERT INTO account (account_no, user_id, account_type, account_sub_type, enabled_status)"
                + " VALUES (?, ?, ?, ?, ?)", accountNo, userId, accountType, subType, enabledStatus);
        return accountNo;
    }

    /** Opens a user account and initialises it (100101) to the given balance. */
    protected static String openInitialisedAccount(long cent, String enabledStatus) {
        // Account type 2 and sub type "01" are passed to the insert; the balance comes only from
        // the transaction on the next line.
        String accountNo = openAccount(USER_ID.incrementAndGet(), 2, "01", enabledStatus);
        execute(single(EnumSubTransCode.TXCODE_BALANCE_ENCRYPT, accountNo, cent));
        return accountNo;
    }

    protected static String openInitialisedAccount(long cent) {
        return openInitialisedAccount(cent, "T");
    }

    protected static int nextUserId() {
        return USER_ID.incrementAndGet();
    }

    protected static <T extends AccountTransReq> T req(T req, EnumSubTransCode subTransCode, long cent) {
        Money amount = new Money();
        amount.setCent(cent);
        req.setAmount(amount);
        req.setSubTransCode(subTransCode);
        // The trans code is the first four characters of the sub code, so "100101" gives "1001"; a
        // code shorter than four characters would throw.
        req.setTransCode(subTransCode.getCode().substring(0, 4));
        req.setTransDate(new Date());
        req.setOperator("tester");
        return req;
    }

    protected static AccountTransReq single(EnumSubTransCode subTransCode, String accountNo, long cent) {
        AccountTransReq req = req(new AccountTransReq(), subTransCode, cent);
        req.setAccountNo(accountNo);
        return req;
    }

    protected static AccountTransReq transfer(EnumSubTransCode subTransCode, String outAccountNo, String inAccountNo,
            long cent) {
        AccountTransReq req = req(new AccountTransReq(), subTransCode, cent);
        req.setOutAccountNo(outAccountNo);
        req.setInAccountNo(inAccountNo);
        return req;
    }

    protected static AccountTransReq writeOff(long transLogId) {
        // A write-off carries a zero amount and names the earlier entry only through its log id.
        AccountTransReq req = req(new AccountTransReq(), EnumSubTransCode.TXCODE_FINACE_WRITEOFF, 0);
        req.setTransLogId(transLogId);
        return req;
    }

    protected static AccountTransResult execute(AccountTransReq req) {
        return manager.execute(req);
    }

    protected static long queryLong(String sql, Object... args) {
        // Throws if the query finds no row, and a NULL column fails when unboxed to long.
        return jdbc.queryForObject(sql, Long.class, args);
    }

    protected static long balance(String accountNo) {
        return queryLong("SELECT balance FROM account WHERE account_no = ?", accountNo);
    }

    protected static long frozen(String accountNo) {
        return queryLong("SELECT freeze_amount FROM account WHERE account_no = ?", accountNo);
    }

    protected static long generalBalance() {
        return queryLong("SELECT balance FROM general_account WHERE account_no = ?", Constants.TOTAL_ACCOUNT_NO);
    }

    /** Removes the inner commission account (user 1000, type 3, sub type 03), which GetFeeTrans looks up. */
    protected static void dropInnerAccount() {
        jdbc.update("DELETE FROM account WHERE user_id = 1000 AND account_type = 3 AND account_sub_type = '03'");
    }
}
