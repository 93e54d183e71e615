package com.ralsania.mode.network;

public enum ConnectStatus {
    none,//无网络
    wifi,//WiFi连接
    wap,//WAP连接
    net//流量连接
}
