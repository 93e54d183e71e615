/*
 * Reads a JSON array of provinces, each listing cities and their counties, into three static
 * arrays that share indexes, then turns the province and city names in the package path string
 * into indexes into them. loadFromStream buffers the stream into one string for loadFromJson, and
 * findIndexes reads the arrays loadFromJson fills, so it needs a successful load first.
 */
package com.lanmetor.courier.data;

import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaData {
	// 省名列表
	public static String[] provinceNames;
	// 市名列表
	public static String[][] cityNames;
	// 县名列表：第一层对应省，第二层对应市
	public static String[][][] countyNames;

	/**
	 * 从数据流中解析省市区数据
	 * 
	 * @param iStream
	 *            数据流
	 */
	public static void loadFromStream(InputStream iStream) {
		int ch = -1;
		byte[] buffer = new byte[1024];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// read returns -1 at end of stream, so every chunk is copied into memory before any
			// parsing starts.
			while ((ch = iStream.read(buffer)) > 0) {
				out.write(buffer, 0, ch);
			}
			iStream.close();
			byte[] outBytes = out.toByteArray();
			// The bytes are decoded with the platform default charset.
			String jsonStr = new String(outBytes);
			loadFromJson(jsonStr);
		} catch (Exception e) {
			// Read and parse errors are only printed, so callers cannot tell a failed load from a
			// good one.
			e.printStackTrace();
		}
	}

	public static void loadFromJson(String json) throws JSONException {
		Logger.d("\u521d\u59cb\u5316\u62a4\u5177\u4e3ainitArrayData()" + json);
		JSONArray array = new JSONArray(json);
		int len = array.length();
		// Each call replaces all three arrays: cityNames[i] belongs to provinceNames[i], and
		// countyNames[i][k] to cityNames[i][k].
		provinceNames = new String[len];
		cityNames = new String[len][];
		countyNames = new String[len][][];
		for (int i = 0; i < len; i++) {
			JSONObject pro = array.getJSONObject(i);
			provinceNames[i] = pro.getString("provinceName");
			JSONArray cityArr = pro.getJSONArray("cityList");
			int cityLen = cityArr.length();
			cityNames[i] = new String[cityLen];
			countyNames[i] = new String[cityLen][];
			for (int k = 0; k < cityLen; k++) {
				JSONObject city = cityArr.getJSONObject(k);
				cityNames[i][k] = city.getString("cityName");
				JSONArray countyArr = city.getJSONArray("couList");
				int countyLen = countyArr.length();
				countyNames[i][k] = new String[countyLen];
				for (int j = 0; j < countyLen; j++) {
					JSONObject county = countyArr.getJSONObject(j);
					countyNames[i][k][j] = county.getString("countyName");
				}
			}
		}
		Logger.d("\u521d\u59cb\u5316\u5730\u5740\u6210\u529f");
	}

	public static int[] findIndexes() {
		int position[] = new int[2];
		String pName, cName;
		pName = cName = "";
		String path = BaseApplication.packagePath;
		if (null == path || path.equals("")) {
			position[0] = 18;
			position[1] = 12;
		} else {
			if (path.contains("-")) {
				// Only two or three parts set the names, e.g. 'A-B-C' gives province 'A' and city
				// 'B'; any other count leaves both empty, so the default indexes are used.
				String[] names = path.split("-");
				switch (names.length) {
				case 2:
				case 3:
					pName = names[0];
					cName = names[1];
					break;
				}
				// 按省名和市名查找下标
				if (!pName.equals("")) {
					// If no province name matches, position[0] keeps its initial 0 and the city
					// search runs in the first province; an unmatched city likewise leaves 0.
					for (int i = 0, len = provinceNames.length; i < len; i++) {
						if (pName.equals(provinceNames[i])) {
							position[0] = i;
							break;
						}
					}
				} else {
					position[0] = 18;
				}
				if (!cName.equals("")) {
					for (int i = 0, len = cityNames[position[0]].length; i < len; i++) {
						if (cName.equals(cityNames[position[0]][i])) {
							position[1] = i;
							break;
						}
					}
				} else {
					position[1] = 12;
				}

			} else {
				position[0] = 18;
				position[1] = 12;
			}

		}
		return position;
	}
}
