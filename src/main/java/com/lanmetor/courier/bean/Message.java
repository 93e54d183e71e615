package com.lanmetor.courier.bean;

import com.pack.oem.courier.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A message from the server list or from a push. code is the msgCode (for example 502, a new
 * task); type is the jumpType, which says what opening the message shows ("order", "url",
 * "text"). url, title, orderNo and status are read from the msgData JSON, and are "" when it
 * lacks them.
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;
	public String msgId;
	public int code;
	public String type;
	public String content;
	public boolean read;
	public String createTime;
	/** The message can be replied to. */
	public boolean canReply;
	public String url = "";
	public String title = "";
	public String orderNo = "";
	public String status = "";

	public Message(String msgId, int code, String type, String content, String msgData,
			boolean read, String createTime, boolean canReply) {
		this.msgId = msgId;
		this.code = code;
		this.type = type;
		this.content = content;
		this.read = read;
		this.createTime = createTime;
		this.canReply = canReply;
		if (msgData != null && msgData.length() > 0) {
			try {
				JSONObject data = new JSONObject(msgData);
				url = JsonUtils.getStringOrEmpty(data, "url");
				title = JsonUtils.getStringOrEmpty(data, "title");
				orderNo = JsonUtils.getStringOrEmpty(data, "orderNo");
				status = JsonUtils.getStringOrEmpty(data, "status");
			} catch (JSONException e) {
				// Not JSON: the fields keep "".
			}
		}
	}

	@Override
	public String toString() {
		return "Message{msgId=" + msgId + ", code=" + code + ", type=" + type + ", read=" + read
				+ ", createTime=" + createTime + ", content=" + content + "}";
	}
}
