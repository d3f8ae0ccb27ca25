package com.obrevel.shopping.pay.view;

/**
 * Stand-in for the payment services (WeChat Pay, Alipay, UnionPay), which this build does not
 * include. It takes the payment request the server answered with and says whether the order got
 * paid: always unpaid, unless a test has called setAnswerPaid(true).
 */
public class BillingStandIn {

	private static boolean answerPaid = false;

	/**
	 * For tests only: the answer every later payment gets.
	 */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	public static boolean pay(String request) {
		return answerPaid;
	}
}
