/*
 * Mutable pair of strings for the chosen day count and amount; both stay null until their setters
 * are called.
 */
package com.melrilia.xianjindai.main.borrow.bean;

/**
 * 借款页选好的金额和期限（EventBus 粘性事件）
 */
public class BorrowMessage {
    private String day;
    private String money;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
