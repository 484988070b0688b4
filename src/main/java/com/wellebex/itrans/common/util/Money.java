/*
 * Holds an amount as a long count of cents. multiply and subtract build new objects, and compareTo
 * orders amounts by cents.
 */
package com.wellebex.itrans.common.util;

import java.io.Serializable;

/**
 * 金额，以分为单位保存
 */
public class Money implements Serializable, Comparable<Money> {

    private static final long serialVersionUID = 6009335074727417445L;

    private long cent;

    public Money() {
    }

    public Money(long yuan, int cent) {
        // new Money(12, 34) holds 1234 cents. A negative yuan with a positive cent, such as (-1,
        // 50), gives -50.
        this.cent = yuan * 100 + cent;
    }

    public long getCent() {
        return cent;
    }

    public void setCent(long cent) {
        this.cent = cent;
    }

    /**
     * 返回新的金额，原金额不变
     */
    public Money multiply(long times) {
        Money result = new Money();
        result.setCent(cent * times);
        return result;
    }

    /**
     * 返回新的金额，原金额不变
     */
    public Money subtract(Money other) {
        Money result = new Money();
        result.setCent(cent - other.getCent());
        return result;
    }

    @Override
    public int compareTo(Money other) {
        return Long.compare(cent, other.getCent());
    }
}
