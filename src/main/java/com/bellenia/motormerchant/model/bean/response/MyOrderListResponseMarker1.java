/*
 * Declares an empty public class; it holds no state and defines no behavior.
 */
package com.bellenia.motormerchant.model.bean.response;

public class MyOrderListResponseMarker1{  }
