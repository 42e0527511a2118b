/*
 * Carries the fields that WithdrawView receives through success. id is a boxed Integer, so it
 * stays null when the reply leaves it out, where an int would read 0.
 */
package com.melsanex.shopping.mvp.model.activity.my;

/**
 * The user's bank card.
 */
public class Withdraw {
    private Integer id;
    private String true_name;
    private String mobile;
    private String bank_name;
    private String bank_code;

    public Integer getId() {
        return id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }
}
