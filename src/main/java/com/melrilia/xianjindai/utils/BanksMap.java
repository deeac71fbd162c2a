/*
 * Maps four-character bank codes to display data: getBanksMap fills a shared static map with
 * drawable resource IDs for bank icons, and getBanksNameMap fills a second map with Chinese bank
 * names under the same fifteen codes. Both maps are public static fields that only their getters
 * fill, so a lookup made before the matching getter has run finds nothing.
 */
package com.melrilia.xianjindai.utils;

import com.melrilia.xianjindai.R;

import java.util.HashMap;

public class BanksMap {
	
	public static HashMap<String, Integer> map = new HashMap<String, Integer>();
	public static HashMap<String, String> bankNameMap = new HashMap<String, String>();
	
	/**
	 * Each call re-puts the same fifteen keys, so repeated calls overwrite entries rather than
	 * grow the map, and every caller receives the same shared instance.
	 */
	public static HashMap getBanksMap(){
		map.put("0308", R.drawable.zhaoshang_bank_icon);
		map.put("0103", R.drawable.nongye_bank_icon);
		map.put("0303", R.drawable.guangda_bank_icon);
		map.put("0306", R.drawable.guangfa_bank_icon);
		map.put("0102", R.drawable.gongshang_bank_icon);
		map.put("0304", R.drawable.huaxia_bank_icon);
		map.put("0105", R.drawable.jianshe_bank_icon);
		map.put("0307", R.drawable.pingan_bank_icon);
		map.put("0310", R.drawable.pufa_bank_icon);
		map.put("0309", R.drawable.xingye_bank_icon);
		map.put("0104", R.drawable.zhongguo_bank_icon);
		map.put("0302", R.drawable.zhongxin_bank_icon);
		map.put("0403", R.drawable.youzheng_bank_icon);
		map.put("0305", R.drawable.minsheng_bank_icon);
		map.put("0301", R.drawable.jiaotong_bank_icon);
		return map;
	}
	
	public static HashMap getBanksNameMap(){

		bankNameMap.put("0308", "招商银行");
		bankNameMap.put("0103", "中国农业银行");
		bankNameMap.put("0303", "光大银行");
		bankNameMap.put("0306", "广发银行");
		bankNameMap.put("0102", "中国工商银行");
		bankNameMap.put("0304", "华夏银行");
		bankNameMap.put("0105", "中国建设银行");
		bankNameMap.put("0307", "平安银行");
		bankNameMap.put("0310", "上海浦东发展银行");
		bankNameMap.put("0309", "兴业银行");
		bankNameMap.put("0104", "中国银行");
		bankNameMap.put("0302", "中信银行");
		bankNameMap.put("0403", "中国邮政储蓄银行");
		bankNameMap.put("0305", "中国民生银行");
		bankNameMap.put("0301", "交通银行");
		return bankNameMap;
	}
}
