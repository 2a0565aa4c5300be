// Stands in for com.libAD.adapter.BaiduAdapter, vimedia's Baidu ad adapter (not served). Only the
// members the code calls.
package com.libAD.adapter;

public class BaiduAdapter {
    public static final String TAG = "BaiduAdapter";
}
