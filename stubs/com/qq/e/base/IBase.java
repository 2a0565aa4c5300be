// Stands in for com.qq.e.base.IBase of the GDT (Tencent ads) SDK, not served: a marker interface that
// marks the app's main activity; the app's code reads it with instanceof.
package com.qq.e.base;

public interface IBase {
}
