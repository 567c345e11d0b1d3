/*
 * Static accessors that save and read session data in the AppPreferences singleton, each under a
 * fixed string key or one the caller passes. Objects such as customer details, configs and MRZ
 * data are written as Gson JSON and parsed back into their types on read, so a getter reflects the
 * last setter call on that key. Several methods share keys: setCustomerId and setCustomerIdV2
 * write the same slot, and setStepConfig writes the config that getAppConfig, getVersion,
 * getStepConfig and getSteps all read. setRules reads the stored card number, so setCardNum must
 * run first for the rules map to hold it. The remove methods clear the NFC, ID image, selfie and
 * signature entries.
 */
package ai.amani.base.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import datamanager.model.autocrop.Mrz;
import datamanager.model.config.DocumentList;
import datamanager.model.config.GeneralConfigs;
import datamanager.model.config.ResGetConfig;
import datamanager.model.config.StepConfig;
import datamanager.model.config.Version;
import datamanager.model.customer.ResCustomerDetail;
import datamanager.model.customer.Rule;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@Instrumented
public class SessionManager {

    public static void setToken(String token) {
        AppPreferences.getInstance().putString("token", token);
    }

    public static String getToken() {
        return AppPreferences.getInstance().getString("token");
    }


    public static void setCompanyId(String companyId) {
        AppPreferences.getInstance().putString("company_id", companyId);
    }

    /**
     * Reads the value stored by setCompanyId under "company_id".
     */
    public static String getCompanydId() {
        return AppPreferences.getInstance().getString("company_id");
    }

    /**
     * Stores the int as decimal text in the slot that setCustomerIdV2 also writes, so whichever of
     * the two runs last wins.
     */
    public static void setCustomerId(int companyId) {
        AppPreferences.getInstance().putString("customer_id", String.valueOf(companyId));
    }
    public static void setCustomerIdV2(String companyId) {
        AppPreferences.getInstance().putString("customer_id", String.valueOf(companyId));
    }

    /**
     * Parses the shared slot. Text that isn't a decimal int, such as "c-12" stored by
     * setCustomerIdV2, gives 0. Integer.parseInt also throws NumberFormatException on null, so a
     * null value gives 0 as well.
     */
    public static int getCustomerId() {
        try {
            return Integer.parseInt(AppPreferences.getInstance().getString("customer_id"));
        } catch (final NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Returns the stored text unparsed, so setCustomerId(42) reads back as "42".
     */
    public static String getCustomerIdV2() {
        try {
            return AppPreferences.getInstance().getString("customer_id");
        } catch (final NumberFormatException e) {
            return "";
        }
    }

    /**
     * Uses the "customer_detail" key, which is separate from the "customer" key used by
     * setCustomer.
     */
    public static void setCustomerDetail(ResCustomerDetail resCustomerDetail) {
        AppPreferences.getInstance().putString("customer_detail", GsonInstrumentation.toJson(new Gson(), resCustomerDetail));
    }


    public static ResCustomerDetail getCustomerDetail() {
        // An anonymous TypeToken subclass captures the target type for Gson.
        Type listType = new TypeToken<ResCustomerDetail>() {
        }.getType();
        return  (ResCustomerDetail) GsonInstrumentation.fromJson(new Gson(), AppPreferences.getInstance().getString("customer_detail"), listType);
    }

    /**
     * Builds a title-to-status map, skipping rules whose status is null; a repeated title keeps
     * the last status. An "ID" entry holding the card number is then added, replacing any rule
     * titled "ID". Example: rules (A, "OK") and (B, null) with card number "123" store
     * {"A":"OK","ID":"123"}.
     */
    public static void setRules(ArrayList<Rule> rules) {
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < rules.size(); i++) {
            if (rules.get(i).getStatus() != null) {
                result.put(rules.get(i).getTitle(), rules.get(i).getStatus());
            }
        }
        // String.valueOf on a null card number stores the text "null".
        result.put("ID", String.valueOf(SessionManager.getCardNum()));
        String jsonString = GsonInstrumentation.toJson(new Gson(), result);
        AppPreferences.getInstance().putString("rules", jsonString);
    }

    /**
     * Parses the map written by setRules.
     */
    public static Map<String, String> getRules() {
        String strRules = AppPreferences.getInstance().getString("rules");
        Type listType = new TypeToken<Map<String, String>>() {
        }.getType();
        return (GsonInstrumentation.fromJson(new Gson(), strRules, listType));
    }

    public static void setCustomer(ResCustomerDetail resCustomer) {
        AppPreferences.getInstance().putString("customer",  GsonInstrumentation.toJson(new Gson(), resCustomer));
    }

    public static ResCustomerDetail getCustomer() {
        Type listType = new TypeToken<ResCustomerDetail>() {
        }.getType();
        return GsonInstrumentation.fromJson(new Gson(), AppPreferences.getInstance().getString("customer"), listType);
    }

    /**
     * Any read or parse failure, such as malformed JSON, returns null instead of throwing.
     */
    public static ResGetConfig getAppConfig() {
        try {
            String strConfigCompany = AppPreferences.getInstance().getString("res_config");
            Type listType = new TypeToken<ResGetConfig>() {
            }.getType();
            return GsonInstrumentation.fromJson(new Gson(), strConfigCompany, listType);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes "res_config", the single entry behind getAppConfig, getVersion, getStepConfig and
     * getSteps.
     */
    public static void setStepConfig(ResGetConfig strStepsConfigs) {
        AppPreferences.getInstance().putString("res_config",  GsonInstrumentation.toJson(new Gson(), strStepsConfigs));
    }

    public static GeneralConfigs getGeneralConfig() {
        Type listType = new TypeToken<GeneralConfigs>() {
        }.getType();
        return GsonInstrumentation.fromJson(new Gson(), AppPreferences.getInstance().getString("general_config"), listType);
    }

    public static void setGeneralConfig(GeneralConfigs resGetGeneralConfig) {
        AppPreferences.getInstance().putString("general_config",  GsonInstrumentation.toJson(new Gson(), resGetGeneralConfig));
    }

    public static void setCardNum(String message) {
        AppPreferences.getInstance().putString("card_num", message);
    }

    public static String getCardNum() {
        return AppPreferences.getInstance().getString("card_num");
    }

    public static String getUserEmail() {
        return AppPreferences.getInstance().getString("userEmail");
    }

    public static void setUserEmail(String userEmail) {
        AppPreferences.getInstance().putString("userEmail", userEmail);
    }

    public static String getUserPhoneNumber() {
        return AppPreferences.getInstance().getString("phoneNumber");
    }

    public static void setUserPhoneNumber(String phoneNumber) {
        AppPreferences.getInstance().putString("phoneNumber", phoneNumber);
    }

    public static String getUserFullName() {
        return AppPreferences.getInstance().getString("fullName");
    }

    public static void setUserFullName(String fullName) {
        AppPreferences.getInstance().putString("fullName", fullName);
    }

    public static void setTheme(String primary_color,
                                String secondary_color,
                                String font) {

        AppPreferences.getInstance().putString("primary_color", primary_color);
        AppPreferences.getInstance().putString("secondary_color", secondary_color);
        AppPreferences.getInstance().putString("font", font);
    }

    /**
     * Returns primary_color as set by setTheme.
     */
    public static String getAppBackground() {
        return AppPreferences.getInstance().getString("primary_color");
    }

    /**
     * Returns secondary_color as set by setTheme.
     */
    public static String getTopBarBackground() {
        return AppPreferences.getInstance().getString("secondary_color");
    }

    public static String getFontFamily() {
        return AppPreferences.getInstance().getString("font");
    }

    public static Integer getRecognitionID() {
        return AppPreferences.getInstance().getInt("recognition_id");
    }

    /**
     * A null id is ignored, and the previous one is kept.
     */
    public static void setRecognitionID(Integer message) {
        if (message == null) return;
        AppPreferences.getInstance().putInt("recognition_id", message);
    }

    public static void setNFC(String image) {
        AppPreferences.getInstance().putString("nfc", image);
    }

    public static void removeNFCCaches() {
        AppPreferences.getInstance().remove("nfc");
    }

    public static String getNFC() {
        return AppPreferences.getInstance().getString("nfc");
    }

    /**
     * The key is chosen by the caller, so any boolean flag can be stored this way.
     */
    public static boolean getCroppedValues(String value) {
        return AppPreferences.getInstance().getBoolean(value);
    }

    public static void saveCroppedValues(String key, boolean value) {
        AppPreferences.getInstance().putBoolean(key, value);
    }

    public static void setNfcWidthAndHeight(Integer width, Integer height) {
        AppPreferences.getInstance().putInt("nfcWidth",  width);
        AppPreferences.getInstance().putInt("nfcHeight", height);
    }

    // Returns [width, height]
    public static ArrayList<Integer> getNfcWidthAndHeight() {
        Integer height = AppPreferences.getInstance().getInt("nfcHeight");
        Integer width = AppPreferences.getInstance().getInt("nfcWidth");
        ArrayList<Integer> widthAndHeight = new ArrayList<>();
        widthAndHeight.add(width);
        widthAndHeight.add(height);
        return widthAndHeight;
    }

    /**
     * Back, front and selfie images are all plain strings under caller-chosen keys, so these
     * getters return the same thing for the same id.
     */
    public static String getBackImage(String id) {
        return AppPreferences.getInstance().getString(id);
    }

    public static void saveBackImage(String id, String image) {
        AppPreferences.getInstance().putString(id, image);
    }

    /**
     * Clears only the fixed keys FRONT_IMAGE and BACK_IMAGE; images saved under other ids remain.
     */
    public static void removeIDCaches() {
        AppPreferences.getInstance().remove("FRONT_IMAGE", "BACK_IMAGE");
    }

    public static String getFrontImage(String id) {
        return AppPreferences.getInstance().getString(id);
    }

    public static void saveFrontImage(String id, String image) {
        AppPreferences.getInstance().putString(id, image);
    }

    public static void saveSelfieImagePath(String id, String image) {
        AppPreferences.getInstance().putString(id, image);
    }

    /**
     * Clears only the fixed key SELFIE_IMAGE.
     */
    public static void removeSelfieCaches() {
        AppPreferences.getInstance().remove("SELFIE_IMAGE");
    }

    public static String getSelfieImage(String id) {
        return AppPreferences.getInstance().getString(id);
    }

    /**
     * A null path is ignored and the previous path stays; the front and back setters below behave
     * the same way.
     */
    public static void setVideoRecordPath(String path) {
        if (path == null) return;
        AppPreferences.getInstance().putString("video_record_path", path);
    }

    public static void setFrontSideVideoPath(String path) {
        if (path == null) return;
        AppPreferences.getInstance().putString("video_record_path_front", path);
    }

    public static void setBackSideVideoPath(String path) {
        if (path == null) return;
        AppPreferences.getInstance().putString("video_record_path_back", path);
    }

    public static String getVideoRecordPath() {
        return AppPreferences.getInstance().getString("video_record_path");
    }

    public static String getFrontSideVideoPath() {
        return AppPreferences.getInstance().getString("video_record_path_front");
    }

    public static String getBackSideVideoPath() {
        return AppPreferences.getInstance().getString("video_record_path_back");
    }

    public static void setEmail(String message) {
        AppPreferences.getInstance().putString("email", message);
    }

    public static String getEmail() {
        return AppPreferences.getInstance().getString("email");
    }

    public static void setLanguage(String message) {
        AppPreferences.getInstance().putString("lang", message);
    }

    public static String getLanguage() {
        return AppPreferences.getInstance().getString("lang");
    }

    public static void setPassword(String message) {
        AppPreferences.getInstance().putString("password", message);
    }

    public static String getPassword() {
        return AppPreferences.getInstance().getString("password");
    }

    public static void setGeoLocation(Boolean message) {
        AppPreferences.getInstance().putBoolean("geo_location", message);
    }

    public static Boolean getGeoLocation() {
        return AppPreferences.getInstance().getBoolean("geo_location");
    }




    public static void setPhysicalContractString(String message) {
        AppPreferences.getInstance().putString("physical_contract_image", message);
    }

    public static String getPhysicalContractString() {
        return AppPreferences.getInstance().getString("physical_contract_image");
    }




    /**
     * A null id is ignored, and the previous value is kept.
     */
    public static void setCurrentDocumentID(String documentId) {
        if (documentId == null) return;
        AppPreferences.getInstance().putString("selfie_document_id", documentId);
    }
    public static String getCurrentDocumentID() {
        return AppPreferences.getInstance().getString("selfie_document_id");
    }

    public static void setMrzValue(Mrz mrzValue) {
        AppPreferences.getInstance().putString("mrz_value", GsonInstrumentation.toJson(new Gson(), mrzValue));
    }

    /**
     * Only a NullPointerException is caught and logged, and then null is returned; other Gson
     * failures propagate to the caller.
     */
    public static Mrz getMrzValue() {
        try {
            Type listType = new TypeToken<Mrz>() {
            }.getType();
            return GsonInstrumentation.fromJson(new Gson(), AppPreferences.getInstance().getString("mrz_value"), listType);
        } catch (NullPointerException exception) {
            LogInstrumentation.e("getmrz", "getMrzValue: " + exception.getLocalizedMessage());
            return null;
        }
    }

    public static void setMrzOnlyValue(String mrzValue) {
        AppPreferences.getInstance().putString("mrzOnly", mrzValue);
    }

    public static String getMrzOnlyValue() {
        return AppPreferences.getInstance().getString("mrzOnly");
    }

    public static void setDocumentNo(String documentNo) {
        AppPreferences.getInstance().putString("documentNo", documentNo);
    }

    public static String getDocumentNo() {
        return AppPreferences.getInstance().getString("documentNo");
    }

    /**
     * String.valueOf turns a null date into the stored text "null"; setExpireDate does the same.
     */
    public static void setBirthDate(String birthdate) {
        AppPreferences.getInstance().putString("birthDate", String.valueOf(birthdate));
    }

    public static String getBirthDate() {
        return AppPreferences.getInstance().getString("birthDate");
    }

    public static void setExpireDate(String expireDate) {
        AppPreferences.getInstance().putString("expireDate", String.valueOf(expireDate));
    }

    public static String getExpireDate() {
        return AppPreferences.getInstance().getString("expireDate");
    }




    /**
     * Joins the items with a fixed multi-character separator that getListString splits on, so an
     * item must not contain that sequence if it is to read back unchanged. A null list stores
     * null.
     */
    public static void addListString(ArrayList<String> list, String key) {
        if (list != null) {
            String[] mStringArray = new String[list.size()];
            mStringArray = list.toArray(mStringArray);
            String mString = TextUtils.join(
                    "‚‗‚",
                    mStringArray
            );
            AppPreferences.getInstance().putString(key, mString);
        } else {
            AppPreferences.getInstance().putString(key, null);
        }
    }

    /**
     * Reads with "" as the default, so a missing key splits into an empty list. Example: a stored
     * list ["a","b"] is joined and then split back into the same two items.
     */
    public static ArrayList<String> getListString(String key) {
        String[] mStringList = TextUtils.split(
                AppPreferences.getInstance().getString(key, ""),
                "‚‗‚"
        );

        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> mList = new ArrayList<>(Arrays.asList(mStringList));
        for (String string : mList) {
            result.add(string);
        }
        return result;
    }

    /**
     * Parses "res_config" on each call and indexes every Version of every document of every step
     * by its type. When types repeat, the one found last wins, and an unknown type gives null.
     * Needs a config stored by setStepConfig whose step and document lists are present.
     */
    public static Version getVersion(String value) {
        String strResConfig = AppPreferences.getInstance().getString("res_config");
        Type listType = new TypeToken<ResGetConfig>() {}.getType();
        ResGetConfig resGetConfig = GsonInstrumentation.fromJson(new Gson(), strResConfig, listType);
        HashMap<String, Version> versionHashMap = new HashMap<>();
        for (StepConfig stepConfig : resGetConfig.getStepConfigs()) {
            for (DocumentList documentList : stepConfig.getMDocuments()) {
                for (Version version : documentList.getVersions()) {
                    versionHashMap.put(version.getType(), version);
                }
            }
        }
        return versionHashMap.get(value);
    }

    /**
     * Indexes steps by their id parsed as an int, so each step id must be decimal text or
     * NumberFormatException is thrown. Example: steps with ids "3" and "7" make getStepConfig(7)
     * return the second one; an id that isn't present gives null.
     */
    public static StepConfig getStepConfig(int id) {
        String strStepsConfigs = AppPreferences.getInstance().getString("res_config");
        Type listType = new TypeToken<ResGetConfig>() {}.getType();
        ResGetConfig resGetConfig = GsonInstrumentation.fromJson(new Gson(), strStepsConfigs, listType);
        HashMap<Integer, StepConfig> stepConfigHashMap = new HashMap<>();
        for (StepConfig stepConfig : resGetConfig.getStepConfigs()) {
            stepConfigHashMap.put(Integer.parseInt(stepConfig.getId()), stepConfig);
        }
        return stepConfigHashMap.get(id);
    }

    /**
     * Returns the raw JSON of the stored config.
     */
    public static String getSteps() {
        return AppPreferences.getInstance().getString("res_config");
    }

    /**
     * The key is the status as decimal text, so 5 becomes "5". getSuccessResponse reads the same
     * key space by step config id, and these numeric keys share the store with caller-chosen keys
     * such as image ids.
     */
    public static void setSuccessResponse(int status, String response) {
        AppPreferences.getInstance().putString(String.valueOf(status), response);
    }

    public static String getSuccessResponse(int stepConfigId) {
        return AppPreferences.getInstance().getString(String.valueOf(stepConfigId));
    }
    /**
     * Clears only the "signatureList" entry.
     */
    public static void removeSignatureCaches() {
        AppPreferences.getInstance().remove("signatureList");
    }
}
