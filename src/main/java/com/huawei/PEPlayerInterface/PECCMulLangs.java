package com.huawei.PEPlayerInterface;

/**
 * The closed-caption languages of a stream: amount entries of name and sequence number.
 */
public class PECCMulLangs {
    private int amount;
    private String[] name;
    private int[] seq;

    public int getAmount() {
        return amount;
    }

    public String[] getName() {
        return name;
    }

    public int[] getSeq() {
        return seq;
    }
}
