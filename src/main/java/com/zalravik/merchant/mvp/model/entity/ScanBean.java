/*
 * Carries one scan result from the scanner screen to its EventBus subscribers. The decoded text
 * travels with three int type codes that are passed along unchanged. None of them is checked here,
 * and a code that is never set reads 0.
 */
package com.zalravik.merchant.mvp.model.entity;

/**
 * A scan result posted on the EventBus by the scanner screen.
 */
public class ScanBean {

    private String scanResult;
    private int scanType;
    private int machineScanFilterType;
    private int machineOptionType;

    public String getScanResult() {
        return scanResult;
    }

    public void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }

    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public int getMachineScanFilterType() {
        return machineScanFilterType;
    }

    public void setMachineScanFilterType(int machineScanFilterType) {
        this.machineScanFilterType = machineScanFilterType;
    }

    public int getMachineOptionType() {
        return machineOptionType;
    }

    public void setMachineOptionType(int machineOptionType) {
        this.machineOptionType = machineOptionType;
    }
}
