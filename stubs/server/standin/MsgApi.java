package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the courier platform's HTTP API: the message endpoints (list by page, mark read one
 * or all, delete, the detail with its comments, reply with text and photos). Messages are kept in
 * the Store; a test or the start command puts them in with Store.addMessage. A message is listed
 * on the order tab (msgCode 500) when its jumpType is "order", else on the other tab (501), unless
 * its field "listCode" says otherwise. Photos reach the storage stand-in by PUT (CourierServer).
 */
class MsgApi {
    static final int PAGE_SIZE = 10;
    static final String ORDER_LIST = "500";
    static final String OTHER_LIST = "501";

    private final Store store;

    MsgApi(CourierServer server, Store store) {
        this.store = store;
        server.guarded("/msg/list", this::list);
        server.guarded("/msg/read", this::read);
        server.guarded("/msg/del", this::delete);
        server.guarded("/msg/addComments", this::addComment);
    }

    static String listCode(Store.Message m) {
        Object code = m.fields.get("listCode");
        if (code != null) return String.valueOf(code);
        return "order".equals(m.fields.get("jumpType")) ? ORDER_LIST : OTHER_LIST;
    }

    private List<Store.Message> messagesOf(Call c, String msgCode) {
        List<Store.Message> l = new ArrayList<>();
        for (Store.Message m : store.messages(c.user().phone)) {
            if (msgCode == null || msgCode.isEmpty() || msgCode.equals(listCode(m))) l.add(m);
        }
        return l;
    }

    /** The list (msgCode 500|501, pageNo from 1), newest first: msgList, respTime, isLastPage. */
    Reply list(Call c) {
        List<Store.Message> all = messagesOf(c, c.param("msgCode"));
        java.util.Collections.reverse(all);
        int page = Math.max(1, Integer.parseInt(c.param("pageNo", "1")));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        List<Object> items = new ArrayList<>();
        for (Store.Message m : all.subList(from, to)) items.add(m.fields);
        return Reply.ok().put("msgList", items).put("respTime", now()).put("isLastPage", to >= all.size());
    }

    /**
     * Mark read: type ONLY marks msgId and answers the detail (data{msg, list of comments}); type ALL
     * marks every message of the list msgCode.
     */
    Reply read(Call c) {
        if ("ALL".equals(c.param("type"))) {
            for (Store.Message m : messagesOf(c, c.param("msgCode"))) m.fields.put("readed", true);
            return Reply.ok("已全部标记为已读");
        }
        Store.Message m = mine(c, c.need("msgId"));
        m.fields.put("readed", true);
        Map<String, Object> msg = Json.obj();
        msg.putAll(m.fields);
        msg.remove("replies");
        return Reply.ok().put("data", Json.obj("msg", msg, "list", replies(m)));
    }

    /** Delete: delAll 1 deletes the whole list msgCode, else the ids in msgIds (comma separated). */
    Reply delete(Call c) {
        if ("1".equals(c.param("delAll"))) {
            for (Store.Message m : messagesOf(c, c.param("msgCode"))) store.removeMessage(m);
        } else {
            for (String id : c.need("msgIds").split(",")) {
                if (!id.trim().isEmpty()) store.removeMessage(mine(c, id.trim()));
            }
        }
        return Reply.ok("删除成功");
    }

    /** Reply to a message: messageContent and pictureUrlList (a JSON array of the uploaded photos' URLs). */
    Reply addComment(Call c) {
        Store.Message m = mine(c, c.need("msgId"));
        String text = c.param("messageContent", "");
        Object pictures = Json.parse(c.param("pictureUrlList", "[]"));
        if (text.trim().isEmpty() && (!(pictures instanceof List) || ((List<?>) pictures).isEmpty())) {
            return Reply.fail("请输入留言内容");
        }
        replies(m).add(Json.obj("messageContent", text, "pictureUrlList", pictures,
                "courierName", c.user().name, "createTime", now(), "sendMsgId", m.id));
        return Reply.ok("留言成功");
    }

    @SuppressWarnings("unchecked")
    static List<Object> replies(Store.Message m) {
        Object l = m.fields.get("replies");
        if (!(l instanceof List)) {
            l = new ArrayList<Object>();
            m.fields.put("replies", l);
        }
        return (List<Object>) l;
    }

    private Store.Message mine(Call c, String id) {
        Store.Message m = store.message(id);
        if (m == null || !m.phone.equals(c.user().phone)) throw new Reply.Failure(Reply.fail("消息不存在"));
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
