/*
 * Wraps a RabbitMQ connection for receiving text messages. The MqData constructor configures the
 * factory, connect() opens a connection and channel, subscribe() rebuilds a queue bound to a
 * direct exchange and attaches a QueueingConsumer, and receiveMessage() then polls that consumer.
 * Each step uses the public field set by the one before it, so the calls must run in that order.
 */
package com.velletec.push.util;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.QueueingConsumer;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class MqClient {
	public ConnectionFactory factory;
	public Connection connection;
	public Channel channel;
	public QueueingConsumer consumer;
	
	public MqClient(){}

	public MqClient(MqData data){
		factory = new ConnectionFactory();
		factory.setHost(data.host);
		factory.setPort(data.port);
		factory.setVirtualHost(data.virtualHost);
		factory.setUsername(data.username);
		factory.setPassword(data.password);
	}
	
	
	public String receiveMessage(int timeout) throws InterruptedException{
		QueueingConsumer.Delivery delivery = consumer.nextDelivery(timeout);
		// nextDelivery returns null when the timeout passes, which becomes an empty string; the
		// body is decoded with the platform default charset.
		return delivery == null?"":new String(delivery.getBody());
	}
	
	public void connect() throws IOException, TimeoutException {
		connection = factory.newConnection();
		channel = connection.createChannel();		
	}
	
	public void subscribe(String queue, String key, String exchangePrefix) throws IOException {
		boolean durable = true;
		channel.exchangeDeclare(exchangePrefix + "all", "direct", durable);
		// Deletes an existing queue of this name only if it has no consumers, so the declare below
		// starts from a fresh durable queue.
		channel.queueDelete(queue, true, false);
		String messageQueueName = channel.queueDeclare(queue, true, false, false, null).getQueue();
		
		channel.queueBind(messageQueueName, exchangePrefix + "all", key);
		// The second binding on the "all" key lets this queue receive messages sent to every
		// subscriber as well as those routed to its own key.
		channel.queueBind(messageQueueName, exchangePrefix + "all", "all");
		consumer = new QueueingConsumer(channel);
		boolean autoAck = true;
		channel.basicConsume(messageQueueName, autoAck, consumer);
	}
}
