/*
 * Mutable bean for one fee row, filled through setters and read by FeePaymentListAdapter; every
 * value is a string, so amounts are shown as received, with no formatting.
 */
package com.valvora.NRU.bean;

/**
 * One row of the fee list.
 */
public class GroupBean {
    private String id;
    private String name;
    private String batch;
    private String total_amount;
    private String balance;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
