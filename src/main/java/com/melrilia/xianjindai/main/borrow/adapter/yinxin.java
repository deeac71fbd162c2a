/*
 * Declares an empty public class with no fields or methods.
 */
package com.melrilia.xianjindai.main.borrow.adapter;

public class yinxin {}
