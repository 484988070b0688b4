/*
 * Request for a freeze-type balance operation. The freeze type is derived from the sub-transaction
 * code, and the amount is signed by the isPositive flag, which defaults to true.
 */
package com.wellebex.itrans.biz.model;

import com.wellebex.itrans.biz.domain.Enum.EnumFreezeType;
import com.wellebex.itrans.common.util.Money;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class FreezeBalanceReq extends AccountTransReq {

    private static final long serialVersionUID = -153460703951340545L;

    private boolean isPositive = true;
    
    public EnumFreezeType getFreezeType(){
        // Passes the sub-transaction code's string to EnumFreezeType, so the request's sub code
        // must also be known there.
        return EnumFreezeType.getFreezeReasonFromCode(this.getSubTransCode().getCode());
    }
    
    /**
     * With isPositive false, an amount of 100 cents comes back as -100; the amount field itself is
     * not reassigned.
     */
    public Money getFreezeAmount(){
        if (!isPositive) {
            return this.getAmount().multiply(-1L);
        } else {
            return this.getAmount();
        }
    }
    
    public boolean isPositive() {
        return isPositive;
    }

    public void setPositive(boolean isPositive) {
        this.isPositive = isPositive;
    }

    @Override
    public int hashCode() {
        // Mixes the parent's hash with isPositive, so two requests that differ only in sign hash
        // differently.
        HashCodeBuilder builder = new HashCodeBuilder(2127316977, -1206425939).appendSuper(super.hashCode());
        builder.append(isPositive);
        return builder.toHashCode();
    }

}
