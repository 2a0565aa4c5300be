// Stands in for com.dn.dg.data.SafeCtrParams, the control parameters a device-safety SDK (not served) hands
// to its result callback; written from the app's callers (the console and SafeInit): whether to start,
// the check status and the danger flag.
package com.dn.dg.data;

public class SafeCtrParams {
    public boolean startLR;
    public int checkStatus;
    public boolean danger;
}
