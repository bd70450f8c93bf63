/*
 * Server result codes, compared as strings: token outcomes 10001 to 10005, and 10013 for a failed
 * reservation.
 */
package com.lanvato.decorate.common;

public interface ResponseCodeConstants {

    String TOKEN_PASS_VALIDATE = "10001";

    String TOKEN_INVALID = "10002";

    String TOKEN_EXPIRED = "10003";

    String ACCOUNT_INVALID = "10004";

    String TOKEN_IS_NULL = "10005";

    String RESERVE_FAIL = "10013";

}
