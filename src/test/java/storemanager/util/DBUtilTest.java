package storemanager.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import storemanager.smbean.Courier;
import storemanager.smbean.OutputFailEntity;
import storemanager.smdb.OutputFailDao;
import storemanager.smdb.SmFailDBEntity;
import storemanager.smdb.SmFailDao;

/** Failed uploads are kept in the ORMLite tables once per number and cleared when they go through. */
@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {
    private SmFailDao inputFails;
    private OutputFailDao outputFails;

    @Before
    public void emptyTables() {
        Context context = RuntimeEnvironment.getApplication();
        inputFails = new SmFailDao(context);
        outputFails = new OutputFailDao(context);
        inputFails.clearTable();
        outputFails.clearTable();
    }

    @Test
    public void aNumberThatFailsTwiceIsKeptOnceWithItsRowUpdated() throws Exception {
        DBUtil.saveInputFail(inputFails, "YX100000001");
        SmFailDBEntity first = inputFails.queryColume("number", "YX100000001");
        first.setStatus(0);
        inputFails.update(first);

        DBUtil.saveInputFail(inputFails, Arrays.asList("YX100000001", "YX100000002"));

        assertEquals(2, inputFails.queryAll().size());
        SmFailDBEntity again = inputFails.queryColume("number", "YX100000001");
        assertEquals(first.getId(), again.getId());
        assertEquals(2, again.getStatus());
    }

    @Test
    public void numbersThatWentThroughAreClearedAndRefusedOnesStay() throws Exception {
        DBUtil.saveInputFail(inputFails, Arrays.asList("YX100000001", "YX100000002", "YX100000003"));
        List<String> sent = new ArrayList<>(Arrays.asList("YX100000001", "YX100000002"));
        JSONArray refused = new JSONArray().put(new JSONObject().put("orderNo", "YX100000002").put("status", 2));

        DBUtil.clearInputFail(inputFails, sent, refused);

        assertNull(inputFails.queryColume("number", "YX100000001"));
        assertNotNull(inputFails.queryColume("number", "YX100000002"));
        assertNotNull(inputFails.queryColume("number", "YX100000003"));
    }

    @Test
    public void outboundFailuresKeepTheCourierAndAStatus() throws Exception {
        Courier courier = new Courier("C7", "王五", "C", "13800000007");
        DBUtil.saveOutFail(outputFails, new JSONObject().put("orderNo", "YX200000001").put("error", "重复出仓"), courier);
        DBUtil.saveOutputFail(outputFails, Arrays.asList("YX200000002"));

        OutputFailEntity refused = outputFails.queryColume("code", "YX200000001");
        assertEquals("王五", refused.getOut_name());
        assertEquals("重复出仓", refused.getReason());
        assertEquals("2", outputFails.queryColume("code", "YX200000002").getExtra1());

        DBUtil.clearOutFail(outputFails, new ArrayList<>(Arrays.asList("YX200000001", "YX200000002")), null);
        assertEquals(0, outputFails.queryAll().size());
    }

    @Test
    public void onlyRefusedEntriesOfAnUploadAnswerCountAsFailures() throws Exception {
        JSONArray answer = new JSONArray()
                .put(new JSONObject().put("orderNo", "A1").put("status", 1))
                .put(new JSONObject().put("orderNo", "A2").put("status", 2).put("error", "重复入仓"));

        JSONArray refused = JsonUtil.rejectedOnly(answer);

        assertEquals(1, refused.length());
        assertEquals("A2", refused.getJSONObject(0).getString("orderNo"));
    }
}
