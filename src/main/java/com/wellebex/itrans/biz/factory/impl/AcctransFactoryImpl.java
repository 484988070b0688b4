/*
 * Resolves a sub-transaction code to an AccountTrans handler in two steps. The code's string is
 * looked up in an injected map to get a bean name. That bean is then fetched from the Spring
 * BeanFactory, which Spring hands over because the class is BeanFactoryAware. A null result means
 * the code cannot be served.
 */
package com.wellebex.itrans.biz.factory.impl;

import com.wellebex.itrans.biz.domain.Enum.EnumSubTransCode;
import com.wellebex.itrans.biz.factory.AcctransFactory;
import com.wellebex.itrans.biz.service.AccountTrans;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

public class AcctransFactoryImpl implements AcctransFactory, BeanFactoryAware {

    protected final Log log = LogFactory.getLog(AcctransFactoryImpl.class);

    private BeanFactory beanFactory;

    private Map<String, String> transMap;

    @Override
    public AccountTrans createAccountTrans(EnumSubTransCode transCode) {
        if (transCode == null) {
            return null;
        }
        if (transMap == null) {
            log.error("transMap为空,初始化失败");
            return null;
        }

        // A missing code, map or entry all give null rather than an exception;
        // AccountTransManagerImpl turns that null into TXN_RESULT_TRANS_NOT_SUPPORT.
        String transName = transMap.get(transCode.getCode());
        if (transName == null) {
            return null;
        }
        // Spring's getBean throws if no bean has this name, and the cast fails if the bean is not
        // an AccountTrans.
        return (AccountTrans) beanFactory.getBean(transName);
    }

    public void setTransMap(Map<String, String> transMap) {
        this.transMap = transMap;
    }

    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        this.beanFactory = beanFactory;
    }

}
