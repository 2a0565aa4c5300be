// Stands in for com.qq.e.base.IStart of the GDT (Tencent ads) SDK, not served: a marker interface that
// marks the splash activity; the app's code reads it with instanceof.
package com.qq.e.base;

public interface IStart {
}
