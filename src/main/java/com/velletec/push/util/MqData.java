package com.velletec.push.util;

/** Where the push broker (RabbitMQ) is and the account to log in with. */
public class MqData {
	public String host;
	public int port;
	public String virtualHost;
	public String username;
	public String password;

	public MqData(String host, int port, String virtualHost, String username, String password) {
		this.host = host;
		this.port = port;
		this.virtualHost = virtualHost;
		this.username = username;
		this.password = password;
	}
}
