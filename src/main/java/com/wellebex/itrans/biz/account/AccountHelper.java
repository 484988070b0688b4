/*
 * Posts balance changes for ordinary accounts and for the general (total) account. Each change is
 * applied first to the in-memory account, then sent to the DAO as a delta, then written as an
 * account log row. For the general account it also keeps one log row per account and transaction
 * date. A caller loads accounts through the fetch methods, links each to its counterparty with
 * setOtherAccount, and then calls debit, credit or processGenralAccount. All DAOs and the digest
 * helper come in through setters and must be set before use.
 */
package com.wellebex.itrans.biz.account;

import com.wellebex.bible.acctrans.util.BalanceMd5;
import com.wellebex.common.lang.StringUtil;
import com.wellebex.itrans.biz.base.Constants;
import com.wellebex.itrans.biz.dao.AccountDao;
import com.wellebex.itrans.biz.dao.AccountLogDao;
import com.wellebex.itrans.biz.dao.GeneralAccounLogDao;
import com.wellebex.itrans.biz.dao.GeneralAccountDao;
import com.wellebex.itrans.biz.domain.Enum.EnumAccount;
import com.wellebex.itrans.biz.domain.Enum.EnumInstitution;
import com.wellebex.itrans.biz.domain.Enum.EnumSubAccount;
import com.wellebex.itrans.biz.model.AccountTransReq;
import com.wellebex.itrans.common.util.DateUtil;
import com.wellebex.itrans.common.util.Money;
import com.wellebex.itrans.domain.base.AccountDO;
import com.wellebex.itrans.domain.base.AccountLogDO;
import com.wellebex.itrans.domain.base.GeneralAccounLogDO;
import com.wellebex.itrans.domain.base.GeneralAccountDO;

public class AccountHelper {
    private AccountDao          accountDao;

    private AccountLogDao       accountLogDao;
    
    private GeneralAccountDao   generalAccountDao;
    
    private GeneralAccounLogDao generalAccounLogDao;
    
    private BalanceMd5          balanceMd5;

    /**
     * Adds the request amount to the balance unchanged, so 100 cents raises the balance by 100 and
     * logs +100.
     */
    public void debit(AccountTransReq req, Account account, long transLogId) {
        processBalance(account, req.getAmount(), req.getOperator());
        recordAccountLog(req, account, req.getAmount(), transLogId);
    }

    /**
     * Negates the request amount before posting, so a 100-cent request lowers the balance by 100
     * and logs -100.
     */
    public void credit(AccountTransReq req, Account account, long transLogId) {
        processBalance(account, req.getAmount().multiply(-1L), req.getOperator());
        recordAccountLog(req, account, req.getAmount().multiply(-1L), transLogId);
    }
    
    /**
     * Returns null when no row exists for the number; otherwise it wraps the loaded row, and later
     * balance changes go into that row object.
     */
    public CommonAccount fetchAccountForProcessing(String accountNo) {
        AccountDO accountDO = accountDao.getAccountForUpdate(accountNo);
        if (accountDO == null) {
            return null;
        }

        return new CommonAccount(accountDO);
    }
    
    /**
     * Always loads the single account numbered by Constants.TOTAL_ACCOUNT_NO, and returns null
     * when that row is missing.
     */
    public GeneralAccount fetchGeneralAccountForProcessing() {
        GeneralAccountDO generalAccountDO = generalAccountDao.getGeneralAccountForUpdate(Constants.TOTAL_ACCOUNT_NO);
        if (generalAccountDO == null) {
            return null;
        }

        return new GeneralAccount(generalAccountDO);
    }
    
    /**
     * Orders account numbers with null before any non-null value and two nulls as equal; otherwise
     * it uses String order. For example, "A1" against "A2" gives a negative result.
     */
    public int compareAccountNo(String accountNo1, String accountNo2) {
        if (StringUtil.equals(accountNo1, accountNo2)) {
            return 0;
        }

        if (accountNo1 == null) {
            return -1;
        }

        if (accountNo2 == null) {
            return 1;
        }

        return accountNo1.compareTo(accountNo2);
    }

    /**
    * 处理总账户
    * @param req
    * @param generalAccount
    */
    public void processGenralAccount(AccountTransReq req, GeneralAccount generalAccount, Money transAmount) {
        // Changes the in-memory balance first, so the log rows below record the new balance, while
        // the DAO gets only the delta. No check sign is written for the general account.
        generalAccount.modifyBalace(transAmount);
        generalAccountDao.updateBalance(generalAccount.getAccountNo(), transAmount.getCent(), req.getOperator());

        // 记录同一账号日志和流水总账日志
        recordAccountLog(req, generalAccount, transAmount, req.getTransLogId());
        // Runs after the balance change, because a newly inserted daily row takes the balance as
        // it stands after this transaction.
        recordGeneralLog(req, generalAccount, transAmount);
    }

    /**
     * 记录账户交易日志
     *
     * @param req
     * @param account
     * @param transAmount
     */
    private void recordAccountLog(AccountTransReq req, Account account, Money transAmount, long transLogId) {
        // Requires that setOtherAccount was called on the account, since the counterparty's number
        // and type are read below. Both account type keys must be numeric strings.
        AccountLogDO accountLogDO = new AccountLogDO();
        accountLogDO.setAccountType(Integer.parseInt(account.getAccountType().getKey()));
        accountLogDO.setBalance(account.getBalance().getCent());
        if (req.getBankType() != null) {
            accountLogDO.setBankType(req.getBankType().getName());
        }
        accountLogDO.setFreezeBalance(account.getFreezeAmount().getCent());
        accountLogDO.setOtherAccount(account.getOtherAccount().getAccountNo());
        accountLogDO.setOtherAccountType(Integer.parseInt(account.getOtherAccount().getAccountType().getKey()));
        // Falls back to the transaction date as yyyyMMdd when the request has no out date.
        if (req.getOutDate() != null) {
            accountLogDO.setOutDate(req.getOutDate());
        } else {
            accountLogDO.setOutDate(DateUtil.convertDateToString("yyyyMMdd", req.getTransDate()));
        }

        accountLogDO.setSubTransCode(req.getSubTransCode().getCode());
        accountLogDO.setTransAccount(account.getAccountNo());
        accountLogDO.setTransAmount(transAmount.getCent());
        accountLogDO.setTransCode(req.getTransCode());
        accountLogDO.setTransDate(DateUtil.convertDateToString("yyyyMMdd", req.getTransDate()));
        accountLogDO.setTransDt(req.getTransDate());
        accountLogDO.setTransInstitution(EnumInstitution.INST_ALIPAY.getName());
        accountLogDO.setTransLogId(transLogId);
        accountLogDO.setTransMemo(req.getMemo());
        accountLogDO.setTransOperator(req.getOperator());

        // Uses the inner business number when the request has no outside one.
        if (req.getOutBizNo() != null) {
            accountLogDO.setTransOutOrderNo(req.getOutBizNo());
        } else {
            accountLogDO.setTransOutOrderNo(req.getInnerBizNo());
        }
        accountLogDO.setTransTerminal(req.getTerminalCode());

        accountLogDao.addAccountLog(accountLogDO);
    }
    
    /**
    * 记录流水对总账日志
    * 
    * @param req
    * @param generalAccount
    * @param transAmount
    */
    private void recordGeneralLog(AccountTransReq req, GeneralAccount generalAccount, Money transAmount) {
        // Adds the delta to the existing row for this account and transaction day. When no row was
        // updated, it inserts one holding the current balance. For example, if the balance became
        // 500 after a +100 change and the day had no row, the new row holds 500.
        int count = generalAccounLogDao.updateGeneralLogBalance(generalAccount.getAccountNo(), DateUtil.convertDateToString("yyyyMMdd", req.getTransDate()), transAmount.getCent());
        if (count == 0) {
            GeneralAccounLogDO generalAccounLogDO = new GeneralAccounLogDO();
            generalAccounLogDO.setAccountNo(generalAccount.getAccountNo());
            generalAccounLogDO.setBalance(generalAccount.getBalance().getCent());
            generalAccounLogDO.setTransDate(DateUtil.convertDateToString("yyyyMMdd", req.getTransDate()));
            generalAccounLogDao.addGeneralAccounLog(generalAccounLogDO);
        }
    }

    /**
     * 处理钱包余额
     *
     * @param account
     * @param amount
     */
    private void processBalance(Account account, Money amount, String operator) {
        // Changes the in-memory balance before computing the sign, so the digest covers the new
        // balance. Computing it first would store a sign over the old balance, which
        // isModifiedBalanceByManual would then report as a manual edit.
        account.modifyBalace(amount);
        String checkSign = generateCheckSign(account);
        accountDao.updateBalance(account.getAccountNo(), amount.getCent(), operator, checkSign);
    }

    /**
     * 处理钱包冻结余额
     *
     * @param account
     * @param freezeAmount
     */
    public void freezeBalance(Account account, Money freezeAmount, String operator) {
        // Changes the frozen amount in memory and in the DAO by the signed delta. No check sign is
        // recomputed, because the digest covers only user id and balance.
        account.modifyFreezeBalace(freezeAmount);
        accountDao.updateFreezeBalance(account.getAccountNo(), freezeAmount.getCent(), operator);
    }

    /**
     * 获取内部账户
     * 
     * @param subType
     */
    public String getInnerAccountByType(EnumSubAccount subType) {
        // Looks up the number of the account with the given sub-type among accounts of the inner
        // type, using a fixed first argument of 1000.
        return accountDao.selectAccountByTypeAndSubType(1000L, Integer.parseInt(EnumAccount.TO_INNER.getKey()),
                subType.getKey());
    }

    /**
     * 生成账本摘要
     *
     * @param account
     */
    public String generateCheckSign(Account account) {
        // Gives an empty string for a null account. Otherwise the digest is built from the user id
        // and the balance in cents.
        if (account == null) {
            return "";
        }

        return balanceMd5.getBalanceMd5Value(account.getUserId(), account.getBalance().getCent());
    }

    /**
     * 系统参数后台修改账本，导致账本摘要不正确
     *
     * @param account
     */
    public boolean isModifiedBalanceByManual(Account account) {
        // Recomputes the digest from the current user id and balance. It returns true when that
        // differs from the stored sign, and false for a null account.
        if (account == null) {
            return false;
        }

        String checkSign = balanceMd5.getBalanceMd5Value(account.getUserId(), account.getBalance().getCent());
        if (StringUtil.equals(checkSign, account.getCheckSign())) {
            return false;
        } else {
            return true;
        }
    }

    public void setAccountDao(AccountDao accountDao) {
        this.accountDao = accountDao;
    }

    public void setAccountLogDao(AccountLogDao accountLogDao) {
        this.accountLogDao = accountLogDao;
    }

    public void setGeneralAccounLogDao(GeneralAccounLogDao generalAccounLogDao) {
        this.generalAccounLogDao = generalAccounLogDao;
    }

    public void setGeneralAccountDao(GeneralAccountDao generalAccountDao) {
        this.generalAccountDao = generalAccountDao;
    }

    public void setBalanceMd5(BalanceMd5 balanceMd5) {
        this.balanceMd5 = balanceMd5;
    }

}
