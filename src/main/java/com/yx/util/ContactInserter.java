package com.yx.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Writes a brand's contact (name, phones, avatar) into the address book through ContactsContract.
 */
public class ContactInserter {

    /** A new empty raw contact; its id, or -1. */
    public static long getNewId(Context context) {
        try {
            ContentValues values = new ContentValues();
            Uri uri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
            return uri == null ? -1 : ContentUris.parseId(uri);
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean insertHeadImage(Context context, Bitmap bitmap, long rawId) {
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, out.toByteArray());
        return insertData(context, values);
    }

    public static boolean insertName(Context context, String name, long rawId) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        return insertData(context, values);
    }

    public static boolean insertPhones(Context context, List<String> phones, long rawId) {
        if (phones == null) {
            return false;
        }
        for (String phone : phones) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            if (!insertData(context, values)) {
                return false;
            }
        }
        return true;
    }

    /** Deletes the raw contacts whose display name is name. */
    public static boolean deleteByName(Context context, String name) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Data.RAW_CONTACT_ID},
                    ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME + "=?",
                    new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name}, null);
            if (cursor == null) {
                return false;
            }
            while (cursor.moveToNext()) {
                long rawId = cursor.getLong(0);
                resolver.delete(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId), null, null);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean insertData(Context context, ContentValues values) {
        try {
            return context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
