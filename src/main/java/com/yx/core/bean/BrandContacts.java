/*
 * Parses a server reply holding a business contact (name, avatar URL, phone list) and writes it
 * into, or removes it from, the device contacts through ContactInserter. The constructor fills
 * result, msg and the inner BrandContactsData. isSuccess gates every later use, because it is true
 * only when result is 0 and the data block parsed without error. insertContacts needs a new
 * contact id, optionally caches and attaches the avatar, then writes the name and phones under
 * that id. removeLastInserted reads the previously stored reply from UserSession and deletes by
 * its name, so it must see the same JSON that was inserted.
 */
package com.yx.core.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.yx.core2.SdkConfig;
import com.yx.core3.UserSession;
import com.yx.util.AppLogger;
import com.yx.util.BitmapDownloader;
import com.yx.util.ContactInserter;
import com.yx.util.HashUtil;
import com.yx.util.ImageFiles;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class  BrandContacts {

    private static final String LOG_TAG = SdkConfig.usdkTag;
    
    /**
     * Stays -1 when the JSON is empty or lacks "result", so isSuccess is false unless the server
     * sent 0.
     */
    private int result = -1;
    private String msg;
    private BrandContactsData data;

    public BrandContacts(String json) {

        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }

                if (jsonObject.has("result")) {
                    result = jsonObject.getInt("result");
                }
                // The data block is parsed whenever "result" exists; if "data" is absent,
                // getJSONObject throws, the catch logs it and data stays null, which makes
                // isSuccess false.
                if (jsonObject.has("result")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    data = new BrandContactsData(dataObject);
                }

            } catch (Exception e) {
                AppLogger.logError(LOG_TAG, "e=" + e.getLocalizedMessage());

            }

        }

    }

    public static BrandContacts parse(String json) {
        return new BrandContacts(json);
    }
    
    /**
     * Deletion goes through deleteContacts with the stored bean, so it is keyed on the stored name
     * only; returns false when the stored reply is not a success or when anything throws.
     */
    public static boolean removeLastInserted(Context mContext){
        boolean result = false;
        try {
            BrandContacts oldBean = BrandContacts.parse(UserSession.getBrandContacts(mContext));
            AppLogger.logInfo(LOG_TAG, "上次插入的 oldBean=" + oldBean);
            if (oldBean != null && oldBean.isSuccess()) {
                
                result = BrandContacts.deleteContacts(mContext, oldBean);
                AppLogger.logInfo(LOG_TAG, "删除上次插入通讯录的数据 = " + result);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将商家通讯录数据写入数据库
     * 
     */
    public static boolean insertContacts(Context mContext, BrandContacts bean) {
        // The checks run on bean, name and phones before getNewId is called, and each early return
        // leaves the contacts untouched.
        boolean result = false;
        if (mContext == null || bean == null || !bean.isSuccess()) {
            return result;
        }

        // 获取用户姓名
        String name = bean.getName();

        if (TextUtils.isEmpty(name)) {
            AppLogger.logDebug(LOG_TAG, "name=" + name);
            return result;
        }
        // Safe to call here because isSuccess above implies data is non-null; phones is an empty
        // list, not null, when the reply had no "phones" key.
        List<String> phones = bean.getPhones();
        if (phones==null||phones.size()<=0) {
            AppLogger.logDebug(LOG_TAG, "phones=" + phones);
            return result;
        }
        // A negative id is treated as failure; this one id ties the avatar, name and phones to the
        // same contact.
        long newId = ContactInserter.getNewId(mContext);
        if (newId < 0) {
            AppLogger.logError(LOG_TAG, "getNewId false =" + newId);
            return result;
        }

        Bitmap bitmap = null;
        try {
            String avatarUrl = bean.getAvatarUri();// 头像
            AppLogger.logInfo(LOG_TAG, "通讯录头像地址=" + avatarUrl);

            // The avatar is cached under the MD5 of its URL in the contacts image dir, so a given
            // URL is downloaded once and read from disk afterwards.
            if( !TextUtils.isEmpty(avatarUrl)){
              String imageDir = bean.getContactsDir();
              File headFile = new File(imageDir, HashUtil.md5(avatarUrl));
              if (!headFile.exists()) {
                AppLogger.logInfo(LOG_TAG, "通讯录头像来自网络");
                //头像不存在，下载头像
                bitmap = BitmapDownloader.download(avatarUrl);
                ImageFiles.saveBitmap(headFile, bitmap);
              }else{
                AppLogger.logInfo(LOG_TAG, "通讯录头像来自本地");
                //从头像本地头像存储路径中获取
                FileInputStream headIn = new FileInputStream(headFile);
                try {
                    bitmap = BitmapFactory.decodeStream(headIn);
                } finally {
                    headIn.close();
                }
              }
            }
        } catch (Exception e) {
            AppLogger.logError(LOG_TAG, "bitmap 头像异常 e=" + e.getLocalizedMessage());
        }

        // The photo result is only logged; a failed photo insert does not make the call fail.
        if (bitmap != null) { // 插入用户头像
          boolean isOk = ContactInserter.insertHeadImage(mContext, bitmap, newId);
          AppLogger.logInfo(LOG_TAG, "插入头像 isOk=" + isOk);
        }

        // Name and phones are required: if either insert fails, the method returns false.
        if (!ContactInserter.insertName(mContext, name, newId)) {// 插入用户姓名
            AppLogger.logError(LOG_TAG, "insertName false =");
            return result;
        }

        if (!ContactInserter.insertPhones(mContext, phones, newId)) {
            AppLogger.logError(LOG_TAG, "insertPhoneNumer false =");
            return result;
        }
        result = true;

        return result;
    }
    
    /**
     * 删除商家通讯录数据
     *
     */
    public static boolean deleteContacts(Context mContext, BrandContacts bean) {
        // Unlike insertContacts, a bean that is not a success is not rejected up front; it falls
        // through and returns false.
        boolean result = false;
            if (mContext == null || bean == null) {
                    return result;
            }
    
            try {
                // 获取用户姓名
                if (bean.isSuccess()){
                    String name = bean.getName();
                    if (TextUtils.isEmpty(name)) {
                        AppLogger.logDebug(LOG_TAG, "name=" + name);
                        return result;
                    }else{
                        result = ContactInserter.deleteByName(mContext,name);
                    }
                    
                }    
    
            } catch (Exception e) {
                AppLogger.logError(LOG_TAG, "删除通讯录失败");
            }
    
            return result;
    }

    /**
     * 获取像地址 通讯录用
     * 
     * @return
     */
    public String getAvatarUri() {
        if (data == null) {
            return null;
        } else {
            return data.getAvatarUri();
        }
    }

    /**
     * Dereferences data without a null check; insertContacts reaches it only after isSuccess,
     * which implies data is non-null.
     */
    public List<String> getPhones() {
        return data.getPhones();
    }

    /**
     * Holds the "data" object. success is set only when every present field parsed, and stays
     * false if any getter throws. An absent "phones" key still yields an empty list and success
     * true.
     */
    class BrandContactsData {

        public boolean success = false;
        
        public BrandContactsData(JSONObject dataObject) {

            if (dataObject != null) {
                try {
                    if (dataObject.has("avatarUri")) {
                        avatarUri = dataObject.getString("avatarUri");
                    }

                    if (dataObject.has("bizname")) {
                        bizname = dataObject.getString("bizname");
                    }

                    phones = new ArrayList<String>();

                    if (dataObject.has("phones")) {
                        JSONArray array = dataObject.getJSONArray("phones");
                        if (array == null)
                            return;

                        for (int i = 0, n = array.length(); i < n; i++) {
                            String phone = array.getString(i);
                            phones.add(phone);
                        }
                    }
                    success = true;
                } catch (Exception e) {
                    AppLogger.logError(LOG_TAG, "e=" + e.getLocalizedMessage());

                }

            }
        }

        private String avatarUri; // // 头像URL;

        public String getAvatarUri() {
            return avatarUri;
        }

        private String bizname; // 联系人姓名

        public String getBizname() {
            return bizname;
        }

        private List<String> phones; // 手机号码

        public List<String> getPhones() {
            return phones;
        }

        @Override
        public String toString() {
            return "Data [avatarUri=" + avatarUri + ", bizname=" + bizname + ", phones=" + phones + "]";
        }

        public boolean isSuccess() {
            return success;
        }

    }

    /**
     * Returns "" without data, but bizname itself stays null when the key was missing, which is
     * why callers test it with TextUtils.isEmpty.
     */
    public String getName() {
        return data == null?"":data.getBizname();
    }

    @Override
    public String toString() {
        return "USDKBrandContacts [data=" + data + ", msg=" + msg + ", result=" + result + "]";
    }

    public boolean isSuccess() {
        // For example, result 0 with a fully parsed data block gives true; result 1, or result 0
        // with a data block that threw while parsing, gives false.
        return result == 0 && data != null ? data.isSuccess() : false;
    }
    
    /**
     * Creates the directory on first use so the avatar file can be written into it; returns the
     * path string from SdkConfig.
     */
    public String getContactsDir() {
        File file = new File(SdkConfig.getContactsImageDir());
        if (!file.exists()){
            file.mkdirs();
        }
        return SdkConfig.getContactsImageDir();
    }
}
