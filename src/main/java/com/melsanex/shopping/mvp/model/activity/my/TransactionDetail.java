package com.melsanex.shopping.mvp.model.activity.my;

public class TransactionDetail {
}
