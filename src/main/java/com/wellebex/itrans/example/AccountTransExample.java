/*
 * Runs every kind of job once against a Spring context. It inserts three accounts with balance 0
 * through JDBC, initialises them, then deposits, transfers, charges a fee, freezes, unfreezes,
 * withdraws and writes off the transfer. Each step goes through AccountTransManager.execute and
 * prints its result code. The order matters: accounts must be initialised before other jobs accept
 * them, and the write-off reads the transLogId that execute stored in the transfer request. At the
 * end it prints each account's balance and frozen amount and the general account's balance.
 */
package com.wellebex.itrans.example;

import com.wellebex.itrans.biz.base.Constants;
import com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode;
import com.wellebex.itrans.biz.domain.Enum.EnumTransCode;
import com.wellebex.itrans.biz.manager.AccountTransManager;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.biz.model.FreezeBalanceReq;
import com.wellebex.itrans.common.util.Money;

import java.util.Date;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 示例：建立账户后，每种交易各调用一次 AccountTransManager.execute，最后打印余额
 */
public class AccountTransExample {

    private static final String BUYER  = "20880000000000000101";

    private static final String SELLER = "20880000000000000102";

    /**
     * The fee's inner account. It is opened with user 1000, type 3 and sub type 03, the same
     * values the jobs test uses for the inner account that receives a fee.
     */
    private static final String INNER  = "11183101000000001000";

    /**
     * Set once in main before the first call to execute.
     */
    private static AccountTransManager manager;

    public static void main(String[] args) {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        manager = context.getBean("accountTransManager", AccountTransManager.class);
        JdbcTemplate jdbcTemplate = new JdbcTemplate(context.getBean("dataSource", DataSource.class));

        // 后台开户：两个用户账户和佣金内部户（用户1000，类型3，子类型03）
        String insert = "INSERT INTO account (account_no, user_id, account_type, account_sub_type, balance, enabled_status)"
                + " VALUES (?, ?, ?, ?, 0, 'T')";
        // The rows start with balance 0 and no check sign. The jobs test shows such an account is
        // refused with TXN_RESULT_ACCOUNT_BALANCE_MODIFIED_MANUAL until it is initialised.
        jdbcTemplate.update(insert, BUYER, 1001, 2, "01");
        jdbcTemplate.update(insert, SELLER, 1002, 2, "01");
        jdbcTemplate.update(insert, INNER, 1000, 3, "03");

        // Initialise adds the amount to the balance, here 0 + 50000 cents, and sets the sign that
        // later jobs check. It passes a literal trans code, where the later steps use
        // EnumTransCode.
        AccountTransReq req = newReq(EnumSubTransCode.TXCODE_BALANCE_ENCRYPT, "1001", new AccountTransReq(), 50000);
        req.setAccountNo(BUYER);
        execute("init buyer 500.00", req);
        req = newReq(EnumSubTransCode.TXCODE_BALANCE_ENCRYPT, "1001", new AccountTransReq(), 0);
        req.setAccountNo(SELLER);
        execute("init seller 0.00", req);
        req = newReq(EnumSubTransCode.TXCODE_BALANCE_ENCRYPT, "1001", new AccountTransReq(), 0);
        req.setAccountNo(INNER);
        execute("init inner 0.00", req);

        // The buyer becomes 150000 cents, and the general account rises by 100000.
        req = newReq(EnumSubTransCode.TXCODE_DEPOSIT_ONLINE, EnumTransCode.TXCODE_DEPOSIT.getCode(), new AccountTransReq(), 100000);
        req.setAccountNo(BUYER);
        execute("deposit 1000.00", req);

        AccountTransReq transfer = newReq(EnumSubTransCode.TXCODE_TRANSFER_PAY_TO_SELLER, EnumTransCode.TXCODE_TRANSFER.getCode(),
                new AccountTransReq(), 30000);
        // Transfers use the out and in accounts, not accountNo. The buyer goes to 120000 and the
        // seller to 30000. The request is kept in its own variable because the write-off needs its
        // transLogId.
        transfer.setOutAccountNo(BUYER);
        transfer.setInAccountNo(SELLER);
        execute("transfer 300.00", transfer);

        req = newReq(EnumSubTransCode.TXCODE_FEE_USER_WARN, EnumTransCode.TXCODE_FEE.getCode(), new AccountTransReq(), 500);
        // With no in account, the fee goes to the inner account: the buyer goes to 119500 and the
        // inner account to 500.
        req.setOutAccountNo(BUYER);
        execute("fee 5.00", req);

        req = newReq(EnumSubTransCode.TXCODE_ACCOUNT_ADMIN_FREEZE, EnumTransCode.TXCODE_FREEZE_BALANCE.getCode(),
                new FreezeBalanceReq(), 10000);
        // Freezes 10000. The balance stays 119500, and the usable part drops to 109500.
        req.setAccountNo(BUYER);
        execute("freeze 100.00", req);
        FreezeBalanceReq unfreeze = newReq(EnumSubTransCode.TXCODE_ACCOUNT_ADMIN_UNFREEZE,
                EnumTransCode.TXCODE_UN_FREEZE_BALANCE.getCode(), new FreezeBalanceReq(), 4000);
        unfreeze.setAccountNo(BUYER);
        // Unfreeze requests carry positive = false, as in the tests. The frozen amount goes from
        // 10000 to 6000.
        unfreeze.setPositive(false);
        execute("unfreeze 40.00", unfreeze);

        // Withdraws 20000 out of a usable 113500 (119500 - 6000). The buyer goes to 99500, and the
        // general account falls by 20000.
        req = newReq(EnumSubTransCode.TXCODE_WITHDRAW_SUCCESS, EnumTransCode.TXCODE_WITHDRAW_SUCC.getCode(), new AccountTransReq(), 20000);
        req.setAccountNo(BUYER);
        execute("withdraw 200.00", req);

        // 冲正转账：transLogId 为原转账的交易日志ID
        req = newReq(EnumSubTransCode.TXCODE_FINACE_WRITEOFF, EnumTransCode.TXCODE_TRANSFER.getCode(), new AccountTransReq(), 0);
        // The write-off names the transfer by its log id, with amount 0. If all steps succeeded,
        // the buyer ends at 129500 with 6000 frozen, the seller at 0 and the inner account at 500.
        req.setTransLogId(transfer.getTransLogId());
        execute("write off the transfer", req);

        for (Map<String, Object> row : jdbcTemplate.queryForList(
                "SELECT account_no, balance, freeze_amount FROM account ORDER BY account_no")) {
            System.out.println("account " + row.get("ACCOUNT_NO") + " balance " + row.get("BALANCE") + " frozen "
                    + row.get("FREEZE_AMOUNT"));
        }
        // Only the deposit and the withdrawal move the general account, so it ends 80000 above
        // where it started.
        System.out.println("general " + Constants.TOTAL_ACCOUNT_NO + " balance " + jdbcTemplate.queryForObject(
                "SELECT balance FROM general_account WHERE account_no = ?", Long.class, Constants.TOTAL_ACCOUNT_NO));
        context.close();
    }

    /**
     * Generic so the caller gets its own request type back, such as FreezeBalanceReq for
     * setPositive. The operator is always set because a request without one throws.
     */
    private static <T extends AccountTransReq> T newReq(EnumSubTransCode subTransCode, String transCode, T req, long cent) {
        Money amount = new Money();
        amount.setCent(cent);
        req.setAmount(amount);
        req.setSubTransCode(subTransCode);
        req.setTransCode(transCode);
        req.setTransDate(new Date());
        req.setOperator("example");
        return req;
    }

    private static void execute(String step, AccountTransReq req) {
        // A refusal only prints its result code. A TransException, such as one for a missing
        // operator, leaves main before the context is closed.
        System.out.println(step + ": " + manager.execute(req).getCode());
    }
}
