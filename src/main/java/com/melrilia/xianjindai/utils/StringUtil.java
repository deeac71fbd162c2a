/*
 * Static helpers for form input and display: blank checks, thousands-separated amounts, bank-card
 * space handling, progress percentages, two-decimal formatting, password rules, a yesterday's-date
 * string, masking of names and ID numbers, and object serialization. The methods share no state
 * and can be called independently.
 */
package com.melrilia.xianjindai.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	public static boolean isNotEmpty(String mystr) {
		// Whitespace-only strings count as empty because the value is trimmed before comparing;
		// isEmpty returns the exact negation.
		if (mystr == null || "".equals(mystr.trim())) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isEmpty(String mystr) {
		if (mystr == null || "".equals(mystr.trim())) {
			return true;
		} else {
			return false;
		}
	}

	/***
	 * 三位加一个,
	 * 
	 * @param amount
	 * @return
	 */
	public static String formatNum(String amount) {

		// Parses as a double and drops trailing zeros, e.g. "1234.50" → "1,234.5". A non-numeric
		// string throws NumberFormatException.
		DecimalFormat format = new DecimalFormat("###,###,###.##");
		String retStr = format.format(Double.valueOf(amount));
		return retStr;
	}

	/***
	 * 挨着三个 加一个,可以有小数点
	 * 
	 * @param num
	 * @return
	 */
	public static String formatNumber(String num) {
		int i;
		// Existing commas are stripped first, so already formatted input can be formatted again.
		// The loop walks left to right, sending characters before the first '.' to sb2 and the
		// rest, point included, to sb1.
		String amount = num.replaceAll(",", "");
		boolean isxiaoshu = false;
		StringBuffer sb1 = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		for (i = amount.length() - 1; i >= 0; i--) {
			if (amount.charAt(amount.length() - 1 - i) == '.') {
				isxiaoshu = true;
			}
			if (isxiaoshu) {
				sb1.append(amount.charAt(amount.length() - 1 - i));
			} else {
				sb2.append(amount.charAt(amount.length() - 1 - i));
			}
		}
		StringBuffer sb = new StringBuffer();
		// Here i counts the digits still to the right, so a comma follows whenever that count is a
		// positive multiple of three; e.g. "1234567.89" splits into "1234567" and ".89" and
		// becomes "1,234,567.89".
		if (isxiaoshu) {
			for (i = sb2.toString().length() - 1; i >= 0; i--) {
				sb.append(sb2.toString().charAt(sb2.toString().length() - 1 - i));
				if (i % 3 == 0 && i != 0) {
					sb.append(",");
				}
			}
			sb.append(sb1.toString());
		} else {
			for (i = amount.length() - 1; i >= 0; i--) {
				sb.append(amount.charAt(amount.length() - 1 - i));
				if (i % 3 == 0 && i != 0) {
					sb.append(",");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 去除银行账号中的空格
	 * 
	 * @param bankCardNum
	 * @return
	 */
	public static String ifaddBankNumber(String bankCardNum) {
		String bankNumber = bankCardNum.replaceAll(" ", "");
		return bankNumber;
	}

	/**
	 * 判断银行账号是否以空格结尾
	 * 
	 * @param bankCardNum
	 * @return
	 */
	public static boolean BankNumber(String bankCardNum) {
		boolean falg = true;
		// Compares the last character with a space; an empty string makes substring throw
		// StringIndexOutOfBoundsException.
		if (bankCardNum.substring(bankCardNum.length() - 1, bankCardNum.length())
				.equals(" ")) {
			falg = false;
		}
		return falg;
	}

	/**
	 * 动态调整圆点的进度
	 * 
	 * @param residueStr 剩余数
	 * @param sumsunStr 总数
	 * 
	 * @return String 已完成的百分比(保留两位小数)
	 */
	public static String dynamicCircle(String residueStr, String sumsunStr) {
		Float residue = Float.valueOf(residueStr);
		Float sumsun = Float.valueOf(sumsunStr);
		// The completed fraction is (total − remaining) / total; multiplying by 360 and then
		// dividing by 360 cancels, leaving a percentage, e.g. remaining "25" of total "100" gives
		// 0.75 and formats as "75.00".
		Float extents = ((sumsun - residue) / sumsun);
		Float angle = extents * 360;
		// 转换为360为基准的角度
		float currentAngle = (float) (angle / 360) * 100;
		Log.e("shen", currentAngle + "");
		DecimalFormat df = new DecimalFormat("0.00");
		String string = df.format(currentAngle);
		return string;
	}

	public static String dynamicCircle1(String residueStr, String sumsunStr) {
		Float residue = Float.valueOf(residueStr);
		Float sumsun = Float.valueOf(sumsunStr);
		// Same computation as dynamicCircle, with "%" appended, e.g. "75.00%".
		Float extents = ((sumsun - residue) / sumsun);
		Float angle = extents * 360;
		// 转换为360为基准的角度
		float currentAngle = (float) (angle / 360) * 100;
		Log.e("shen", currentAngle + "");
		DecimalFormat df = new DecimalFormat("0.00");
		String string = df.format(currentAngle);
		return string + "%";
	}

	/**
	 * 去除小数点后面的多余的位
	 * 
	 * @param info 数字字符串
	 * 
	 * @return String 保留两位小数的字符串
	 */
	public static String keepTwo(String info) {
		Double a = Double.parseDouble(info);
		// The pattern "0.00" always prints two decimals and rounds in DecimalFormat's default
		// half-even mode, e.g. "5" → "5.00" and "3.14159" → "3.14".
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(a);
	}

	/**
	 * 密码的限制
	 */
	public static boolean rightPwd(String pwd) {
		boolean flag = true;
		// Accepts lengths 6 to 15 inclusive; the characters themselves are not checked here.
		if (pwd.length() <= 5 || pwd.length() >= 16) {
			flag = false;
		}
		return flag;
	}

	/**
	 * 密码的字母和数字组合
	 */
	public static boolean StrNubText(String pwd) {
		// Requires at least one character, with every character an ASCII letter or digit.
		String regex = "^[a-z0-9A-Z]+$";
		return pwd.matches(regex);

	}

	/**
	 * 判断密码强度
	 */
	public static boolean rightSecurity(String pwd) {
		// 正确的密码格式：由字母和数字组成，不能全为数字或全为字母，长度6-15位
		String regex = "^(?!\\d+$)(?![A-Za-z]+$)[a-zA-Z0-9]{6,15}$";

		// The two lookaheads reject all-digit and all-letter strings before the character class
		// checks content and length.
		Pattern pattern = Pattern.compile(regex);
		Matcher isNum = pattern.matcher(pwd);
		return isNum.matches();
	}

	/**
	 * 判断输入的号码是手机号妈或者邮箱
	 */
	public static boolean isPhoneOrEmail(String phone) {
		boolean falg = true;
		return falg;
	}

	/**
	 * 根据系统时间获取昨日日期
	 * 
	 * @return yyyy-MM-dd
	 */
	public static String getYesterdayDate() {
		// 系统时间(yyyy-MM-dd)
		String systemTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
				.format(Calendar.getInstance().getTime());
		// MM
		String monthsa = systemTime.substring(5, 7);
		if (monthsa.substring(0, 1).equals("0")) {
			monthsa = monthsa.substring(1, 2);
		}
		// dd
		String daysa = systemTime.substring(8, 10);
		if (daysa.substring(0, 1).equals("0")) {
			daysa = daysa.substring(1, 2);
		}
		int days = Integer.parseInt(daysa);
		int months = Integer.parseInt(monthsa);
		int years = Integer.parseInt(systemTime.substring(0, 4));
		String time = "";
		// On the first of a month, the branches choose the previous month's last day from the
		// current month number, with March picking 29 or 28 from years % 4 and January rolling
		// back to December 31 of the previous year. Every other day subtracts one and pads month
		// and day to two digits.
		if (days == 1
				&& (months == 2 || months == 4 || months == 6 || months == 8 || months == 9 || months == 11)) {
			time = years + "-" + ((months - 1) < 10 ? "0" + (months - 1) : (months - 1))
					+ "-" + 31;
		} else if (days == 1 && (months == 5 || months == 7 || months == 10 || months == 12)) {
			time = years + "-" + ((months - 1) < 10 ? "0" + (months - 1) : (months - 1))
					+ "-" + 30;
		} else if (days == 1 && months == 1) {
			time = (years - 1) + "-" + 12 + "-" + 31;
		} else if (days == 1 && months == 3 && (years % 4 == 0)) {
			time = years + "-" + "02" + "-" + "29";
		} else if (days == 1 && months == 3 && (years % 4 != 0)) {
			time = years + "-" + "02" + "-" + "28";
		} else if (days < 10 && months < 10) {
			days -= 1;
			daysa = "0" + days;
			monthsa = "0" + months;
			time = years + "-" + monthsa + "-" + daysa;
		} else {
			time = years + "-"
					+ ((months < 10) ? "0" + months : months) + "-"
					+ ((days - 1) < 10 ? "0" + (days - 1) : (days - 1));
		}

		return time;
	}

	/**
	 * 设置真名密文
	 * 
	 * @param oldname
	 * @return
	 */
	public static String getNewname(String oldname) {
		// Replaces the first occurrence of the opening character with "*", e.g. "abc" → "*bc".
		String name = String.valueOf(oldname.charAt(0));
		String newname = oldname.replaceFirst(name, "*");
		return newname;
	}

	/**
	 * 设置身份证密文
	 * 
	 * @param oldno
	 * @return
	 */
	public static String getNewIdNo(String oldno) {
		StringBuilder builder = new StringBuilder(oldno);
		// Keeps the first two characters and masks the rest, e.g. "123456" → "12****"; strings of
		// two or fewer characters come back unchanged.
		for (int x = 0; x < oldno.length() - 2; x++) {
			builder.setCharAt(x + 2, '*');
		}
		return builder.toString();
	}

	/**
	 * Serializes obj with Java serialization and returns null if writing fails, for example when
	 * obj is not Serializable.
	 */
	public static byte[] toByteArray(Object obj) {
		byte[] bytes = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(obj);
			oos.flush();
			bytes = bos.toByteArray();
			oos.close();
			bos.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return bytes;
	}

}
