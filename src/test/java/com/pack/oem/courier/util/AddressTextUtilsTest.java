package com.pack.oem.courier.util;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The address entry's rules: pasted contact text, the region of an address, distances. */
@RunWith(RobolectricTestRunner.class)
public class AddressTextUtilsTest {

    @Test
    public void pastedContactTextIsSplitIntoItsParts() throws Exception {
        JSONObject o = AddressTextUtils.parseContact("张三 13800138000 广东省深圳市南山区科技园南区1栋");
        assertEquals("张三", o.getString("name"));
        assertEquals("13800138000", o.getString("phone"));
        assertEquals("广东省深圳市南山区", o.getString("area"));
        assertEquals("科技园南区1栋", o.getString("addr"));

        o = AddressTextUtils.parseContact("收件人：李四，电话：021-12345678，地址：上海市浦东新区世纪大道100号");
        assertEquals("李四", o.getString("name"));
        assertEquals("021-12345678", o.getString("phone"));
        assertEquals("上海市浦东新区", o.getString("area"));
        assertEquals("世纪大道100号", o.getString("addr"));
    }

    @Test
    public void textWithoutARegionGivesNoArea() throws Exception {
        JSONObject o = AddressTextUtils.parseContact("王五 13912345678");
        assertEquals("王五", o.getString("name"));
        assertEquals("", o.getString("area"));
    }

    @Test
    public void theRegionIsWrittenProvinceCityDistrict() {
        assertEquals("广东省-深圳市-南山区", AddressTextUtils.formatAddress("广东省深圳市南山区科技园"));
        assertEquals("上海市-上海市-浦东新区", AddressTextUtils.formatAddress("上海市浦东新区世纪大道"));
        assertEquals("", AddressTextUtils.formatAddress("科技园"));
    }

    @Test
    public void distancesOverOneKilometreAreShownInKm() {
        assertEquals("1.2km", DistanceFormatter.format(1234));
        assertEquals("1000m", DistanceFormatter.format(1000));
        assertEquals("850m", DistanceFormatter.format(850));
    }
}
