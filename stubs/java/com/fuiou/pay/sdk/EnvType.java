// Stands in for the Fuiou pay SDK's environment (billing stand-in: no environment is reached).
package com.fuiou.pay.sdk;

public enum EnvType {
    PRO
}
