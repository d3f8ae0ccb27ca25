package com.obrevel.shopping.mine.bean;

/**
 * The user's deposit (balance) account.
 */
public class WebMemberDepositVo {
}
