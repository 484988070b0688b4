/*
 * Names each detailed transaction code with a label and groups some of the codes under broad
 * categories. getByCode finds a constant by its code. listSubTransCodeByType reads a static map
 * that initMap fills on first use with three categories: deposit, transfer and withdraw. Only the
 * codes placed in initMap appear in any category list, so constants such as the payment and freeze
 * codes belong to none.
 */
package com.wellebex.itrans.biz.domain.Enum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum EnumSubTransCode {

	// 在线充值
	TXCODE_DEPOSIT_ONLINE("400301", "在线充值"),
	// 在线支付
	TXCODE_FAST_PAY_PWD("600101", "在线支付"),
	// 在线支付撤消
	TXCODE_FAST_PAY_PWD_CANCEL("600103", "在线支付撤消"),
	// 在线支付
	TXCODE_FAST_PAY_NO_PWD("600201", "在线支付"),
	// 在线支付撤消
	TXCODE_FAST_PAY_NO_PWD_CANCEL("600203", "在线支付撤消"),
	// 返点支付
	TXCODE_RETURN_PAY("600301", "返点支付"),
	// 退货退款
	TXCODE_TRANSFER_RETURN_GOODS("301101", "退货退款"),
	// 支付给卖家
	TXCODE_TRANSFER_PAY_TO_SELLER("301102", "支付给卖家"),
	// 卖家返点
	TXCODE_TRANSFER_RETURN_POINT("301201", "卖家返点"),
	// 扣用户保证金
	TXCODE_FEE_USER_WARN("701101", "扣用户保证金"),
	// 批量提现成功
	TXCODE_WITHDRAW_BATCH_SUCCESS("500401", "批量提现成功"),
	// 提现成功
	TXCODE_WITHDRAW_SUCCESS("500301", "提现成功"),
	// 手工冻结
	TXCODE_ACCOUNT_ADMIN_FREEZE("104101", "手工冻结"),
	// 提现冻结
	TXCODE_ACCOUNT_WITHDRAW_FREEZE("104102", "提现冻结"),
	// 手工解冻
	TXCODE_ACCOUNT_ADMIN_UNFREEZE("105101", "手工解冻"),
	// 提现解冻
	TXCODE_ACCOUNT_WITHDRAW_UNFREEZE("105102", "提现解冻"),
	//冲正
	TXCODE_FINACE_WRITEOFF("8888","冲正"),
	//账户初始化
	TXCODE_BALANCE_ENCRYPT("100101","账户初始化");

	private String code;

	private String description;

	/**
	 * 配置：交易大分类对应的子分类
	 */
	private static Map<String, List<EnumSubTransCode>> map;

	/**
	 * 映射初始化
	 */
	private static void initMap() {
		// Each category gets its own fresh list, because the variable is reassigned before each
		// put, so no list is shared between keys.
		map = new HashMap<String, List<EnumSubTransCode>>();
		List<EnumSubTransCode> subTransCodeList;
		
		subTransCodeList = new ArrayList<EnumSubTransCode>();
		subTransCodeList.add(TXCODE_DEPOSIT_ONLINE);
		map.put("deposit",subTransCodeList);
		
		subTransCodeList = new ArrayList<EnumSubTransCode>();
		subTransCodeList.add(TXCODE_TRANSFER_RETURN_GOODS);
		subTransCodeList.add(TXCODE_TRANSFER_PAY_TO_SELLER);
		subTransCodeList.add(TXCODE_TRANSFER_RETURN_POINT);
		map.put("transfer",subTransCodeList);
		
		subTransCodeList = new ArrayList<EnumSubTransCode>();
		subTransCodeList.add(TXCODE_WITHDRAW_SUCCESS);
		map.put("withdraw",subTransCodeList);
		
	}

	EnumSubTransCode(String code, String description) {
		this.code = code;
		this.description = description;
	}
	
	
	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * 通过code找到对象
	 * 
	 * @param code
	 * @return EnumSubTransCode
	 */
	public static EnumSubTransCode getByCode(String code) {
		// A null code is answered with null before the scan. The scan returns the first constant
		// with an equal code; for example "8888" gives TXCODE_FINACE_WRITEOFF.
		if(code==null) return null;
		for (EnumSubTransCode subTransCode : EnumSubTransCode.values()) {
			if (subTransCode.getCode().equals(code)) {
				return subTransCode;
			}
		}
		return null;
	}
	
	/**
	 * 列出交易大分类对应的子分类列表
	 * @param type
	 * @return List<EnumSubTransCode>
	 */
	public static synchronized List<EnumSubTransCode> listSubTransCodeByType(String type){
		// Lazy initialisation under the class lock, so no caller sees the map before it is full.
		if(map==null) initMap();
		// Returns null for a category that is not in the map. The list returned is the stored one,
		// so a change a caller makes to it is seen by every later caller.
		return map.get(type);
	}

}
