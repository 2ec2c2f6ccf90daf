/*
 * Keeps SDK state in a SQLite table of string records keyed by integers, and copies several values
 * into static AppConfig fields. Writes go through insertRecord, which replaces the row for a key
 * and can encrypt the value with the key and IV held in AppConfig. loadRecord decrypts a record,
 * while the integer loaders parse plain text into AppConfig and return it. A separate key and IV,
 * read back from the table, decrypt a JSON descriptor and a stored file blob; restoreFile checks
 * the blob against a hash before writing it to app storage. Every reader opens its own cursor and
 * closes it in finally.
 */
package com.zx.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import unnamed.StringUtils2;

import static unnamed.StringDecoder.decode;

public class EncryptedDbStore extends DbHelperBase {

    /**
     * Writable handle that insertRecord opens on first use and keeps. Readers call getReadableDb
     * on every call instead of using it.
     */
    public SQLiteDatabase db = null;

    @Override
    public String getDbName() {
        return decode( "" );
    }

    @Override
    public String getTableName() {
        return decode( "" );
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Logger2.logInfo( decode( "" ) );

        try {
            database.execSQL( decode( "" ) );
        } catch (Exception e) {
            Logger2.logError( e );
        }
        database.beginTransaction();
        try {
            database.execSQL( decode( "" ) );
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Writes only when the code differs from AppConfig.errorCode, so repeating the same code costs
     * no database write. Record 3 is written in plain text through DataManager's shared store.
     */
    public void saveErrorCode(int errorCode) {
        if (errorCode != AppConfig.errorCode) {
            AppConfig.errorCode = errorCode;
            DataManager.Holder.instance.store.insertRecord( 3, StringUtils2.appendIntString( new StringBuilder(), AppConfig.errorCode, "" ), false );
            Logger2.logInfo( decode( "" ) + errorCode );
        }
    }

    /**
     * Stores record 7 in plain text and skips the write when the state already equals
     * AppConfig.consentState.
     */
    public void saveConsentState(int state) {
        if (state != AppConfig.consentState) {
            AppConfig.consentState = state;
            insertRecord( 7, StringUtils2.appendIntString( new StringBuilder(), AppConfig.consentState, "" ), false );
        }
    }

    /**
     * When the count changes, this also resets consent to -1 and writes record 14 and then record
     * 7. For example, a change from 2 to 3 writes the new count under 14 and -1 under 7. An
     * unchanged count writes nothing and leaves consent as it is.
     */
    public void saveRetryCountAndResetConsent(int retryCount) {
        if (retryCount != AppConfig.retryCount) {
            AppConfig.retryCount = retryCount;
            AppConfig.consentState = -1;
            insertRecord( 14, StringUtils2.appendIntString( new StringBuilder(), AppConfig.retryCount, "" ), false );
            insertRecord( 7, StringUtils2.appendIntString( new StringBuilder(), AppConfig.consentState, "" ), false );
        }
    }

    /**
     * Unlike the other setters, this writes record 16 on every call, with no comparison and no
     * AppConfig copy.
     */
    public void saveSwitchState(int state) {
        insertRecord( 16, String.valueOf( state ), false );
    }

    /** The r2 config blob the server last sent (record 17, kept encrypted). */
    public String loadR2() {
        return loadRecord( 17 );
    }

    /** Ids that the SDK's native part keeps in records 1 and 2; "" when none was stored. */
    public String loadS() {
        return loadRecord( 1 );
    }

    public String loadQ() {
        return loadRecord( 2 );
    }

    /**
     * Record 9 holds the Base64 text of the raw bytes without encryption. Base64.DEFAULT inserts
     * line breaks into long output, and the same text is also logged.
     */
    public void saveEncodedBytes(byte[] encoded) {
        String encodedStr = new String( Base64.encode( encoded, Base64.DEFAULT ), StandardCharsets.UTF_8 );
        insertRecord( 9, "" + encodedStr, false );
        Logger2.logInfo( decode( "" ) + encodedStr );
    }

    /**
     * Uses SQLiteDatabase.replace, which overwrites a row that clashes on a unique column instead
     * of failing. With encrypt set, the value's default-charset bytes are encrypted with
     * AppConfig's key and IV and stored as Base64; otherwise the text is stored as it is. Failures
     * are logged with the key and value and then swallowed, so callers cannot see that a write
     * failed.
     */
    public final void insertRecord(int key, String value, boolean encrypt) {
        if (this.db == null) {
            this.db = getWritableDb();
        }
        try {
            String stored;
            if (encrypt) {
                byte[] bytes = CryptoUtil.encrypt( decode( "" ), AppConfig.secretKey, AppConfig.ivSpec, value.getBytes() );
                stored = new String( Base64.encode( bytes, Base64.DEFAULT ), StandardCharsets.UTF_8 );
            } else {
                stored = value;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put( decode( "" ), Integer.valueOf( key ) );
            contentValues.put( decode( "" ), stored );
            long affectedRows = this.db.replace( decode( "" ), null, contentValues );
            // replace returns the new row id, or -1 on error, and that number is what gets logged.
            Logger2.logInfo( decode( "" ) + affectedRows );
        } catch (Exception e) {
            Logger2.logError( (decode( "" )) + key + decode( "" ) + value + decode( "" ) + e.toString() );
        }
    }

    /**
     * Expects the stored text to be Base64 ciphertext and decrypts it with AppConfig's key and IV.
     * A missing row gives the empty string. If Base64 decoding or decryption throws, the raw
     * stored text read just before is returned instead.
     */
    public String loadRecord(int key) {
        String value = "";
        Cursor cursor = null;
        try {
            String[] columns = {decode( "" ), decode( "" )};
            // The int key is appended to the selection text; for example, key 17 ends the clause
            // with 17.
            String where = decode( "" ) + key;
            cursor = getReadableDb().query( getTableName(), columns, where, null, null, null, null );
            if (cursor != null && cursor.moveToNext()) {
                value = cursor.getString( cursor.getColumnIndex( decode( "" ) ) );
                byte[] decode = Base64.decode( value, Base64.DEFAULT );
                byte[] decryptValue = CryptoUtil.decrypt( decode( "" ), AppConfig.secretKey, AppConfig.ivSpec, decode );
                value = new String( decryptValue, StandardCharsets.UTF_8 );
            }
        } catch (Throwable th) {
            Logger2.logError( th );
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Parses the matched value into AppConfig.retryCount. With no row, a value that cannot be
     * parsed, or any error, the earlier AppConfig value is returned unchanged.
     */
    public int loadRetryCount() {
        Cursor cursor = null;
        try {
            String[] columns = {decode( "" ), decode( "" )};
            String where = decode( "" );
            cursor = getReadableDb().query( getTableName(), columns, where, null, null, null, null );
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString( cursor.getColumnIndex( decode( "" ) ) );
                AppConfig.retryCount = Integer.parseInt( value );
            }
        } catch (Throwable th) {
            Logger2.logError( th );
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return AppConfig.retryCount;
    }

    /**
     * Follows the same pattern as loadRetryCount, but for AppConfig.consentState.
     */
    public int loadConsentState() {
        Cursor cursor = null;
        try {
            String[] columns = {decode( "" ), decode( "" )};
            String where = decode( "" );
            cursor = getReadableDb().query( getTableName(), columns, where, null, null, null, null );
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString( cursor.getColumnIndex( decode( "" ) ) );
                AppConfig.consentState = Integer.parseInt( value );
            }
        } catch (Throwable th) {
            Logger2.logError( th );
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return AppConfig.consentState;
    }

    /**
     * Follows the same pattern as loadRetryCount, but for AppConfig.maxRetries.
     */
    public int loadMaxRetries() {
        Cursor cursor = null;
        try {
            String[] columns = {decode( "" ), decode( "" )};
            String where = decode( "" );
            cursor = getReadableDb().query( getTableName(), columns, where, null, null, null, null );
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString( cursor.getColumnIndex( decode( "" ) ) );
                AppConfig.maxRetries = Integer.parseInt( value );
            }
        } catch (Throwable th) {
            Logger2.logError( th );
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return AppConfig.maxRetries;
    }

    /**
     * Returns null when no row matches or decoding fails. Otherwise it wraps the Base64-decoded
     * bytes as a key for the decoded algorithm name, without checking their length.
     */
    public SecretKey loadSecretKey() {
        SecretKey key = null;
        Cursor cursor = null;
        try {
            String[] columns = {decode( "" ), decode( "" )};
            String where = decode( "" );
            cursor = getReadableDb().query( getTableName(), columns, where, null, null, null, null );
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString( cursor.getColumnIndex( decode( "" ) ) );
                byte[] decode = Base64.decode( value, Base64.DEFAULT );
                String algorithm = decode( "" );
                SecureRandom random = CryptoUtil.random;
                key = new SecretKeySpec( decode, algorithm );
            }
        } catch (Throwable th) {
            Logger2.logError( th );
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return key;
    }

    /**
     * Returns null when no row matches or on failure. The decoded bytes become the IV as they are,
     * so their length must suit the cipher they are used with.
     */
    public IvParameterSpec loadIvSpec() {
        IvParameterSpec ivSpec = null;
        Cursor cursor = null;
        try {
            String[] columns = {decode( "" ), decode( "" )};
            String where = decode( "" );
            cursor = getReadableDb().query( getTableName(), columns, where, null, null, null, null );
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString( cursor.getColumnIndex( decode( "" ) ) );
                byte[] decode = Base64.decode( value, Base64.DEFAULT );
                ivSpec = new IvParameterSpec( decode );
            }
        } catch (Throwable th) {
            Logger2.logError( th );
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return ivSpec;
    }

    /**
     * Throws IOException if the target already exists, because createNewFile returns false then,
     * so an existing file is never overwritten. Data is copied in chunks of 2048 bytes.
     */
    public final void writeFileFromBytes(String fileName, byte[] input) throws Exception {
        ByteArrayInputStream is = new ByteArrayInputStream( input );
        // The path is the app's private files directory, then a decoded prefix, the name and a
        // decoded suffix.
        File f = new File( AppConfig.context.getFilesDir().getAbsolutePath() + File.separator + decode( "" ) + fileName + decode( "" ) );
        if (!f.createNewFile()) {
            throw new IOException( decode( "" ) );
        }
        FileOutputStream os = new FileOutputStream( f, true );
        int bytesRead;
        byte[] bytes = new byte[2048];
        while ((bytesRead = is.read( bytes )) != -1) {
            os.write( bytes, 0, bytesRead );
        }
        os.close();
        is.close();
    }

    /**
     * Decrypts the JSON descriptor with the stored key and IV, and stops quietly unless its name
     * field equals fileName. It then decrypts the stored blob, hashes the plaintext and writes the
     * file only if that hash equals the recorded one. Any failure, including a target that already
     * exists, is logged and swallowed.
     */
    public void restoreFile(String fileName) {
        Cursor cursor = null;
        try {
            IvParameterSpec ivSpec = loadIvSpec();
            SecretKey secretKey = loadSecretKey();
            JSONObject json = loadDecryptedJson( ivSpec, secretKey );
            // This is null when the descriptor row is missing or cannot be decrypted or parsed,
            // including when the key or IV failed to load.
            if (json == null) {
                return;
            }
            String storedName = json.getString( decode( "" ) );
            String storedHash = json.getString( decode( "" ) );
            if (!TextUtils.equals( storedName, fileName )) {
                return;
            }
            String[] columns = new String[]{decode( "" ), decode( "" )};
            String selection = decode( "" );
            cursor = getReadableDb().query( decode( "" ), columns, selection, null, null, null, null );
            if (cursor != null && cursor.moveToNext()) {
                String encodedData = cursor.getString( cursor.getColumnIndex( decode( "" ) ) );
                byte[] decodedData = Base64.decode( encodedData, Base64.DEFAULT );
                byte[] fileBytes = CryptoUtil.decrypt( decode( "" ), secretKey, ivSpec, decodedData );
                String hash = CryptoUtil.hash( decode( "" ), fileBytes );
                if (!TextUtils.equals( storedHash, hash )) {
                    throw new IOException( decode( "" ) );
                }
                writeFileFromBytes( fileName, fileBytes );
            }
        } catch (Throwable th) {
            Logger2.logError( th );
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Queries the table named in this call rather than getTableName(). It decrypts the first
     * matching row with the given key and IV and parses the UTF-8 text as JSON. A missing row or
     * any failure yields null.
     */
    public JSONObject loadDecryptedJson(IvParameterSpec ivSpec, SecretKey secretKey) {
        Cursor cursor = null;
        try {
            String[] columns = {decode( "" ), decode( "" )};
            String where = decode( "" );
            cursor = getReadableDb().query( decode( "" ), columns, where, null, null, null, null );
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString( cursor.getColumnIndex( decode( "" ) ) );
                byte[] encrypted = Base64.decode( value, Base64.DEFAULT );
                byte[] decrypted = CryptoUtil.decrypt( decode( "" ), secretKey, ivSpec, encrypted );
                return new JSONObject( new String( decrypted, StandardCharsets.UTF_8 ) );
            }
        } catch (Throwable th) {
            Logger2.logError( th );
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
