package com.melsanex.shopping.activity.my;

import android.support.v7.app.AppCompatActivity;

public class WithdrawActivity extends AppCompatActivity {
}
