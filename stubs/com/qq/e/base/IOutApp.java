// Stands in for com.qq.e.base.IOutApp of the GDT (Tencent ads) SDK, not served: a marker interface that
// marks an activity as out-of-app; the app's code reads it with instanceof.
package com.qq.e.base;

public interface IOutApp {
}
