/*
 * Exposes the SDK's public API as static calls returning int status codes. Each Tas* method first
 * checks the initialization flag held by atasImpl, then hands off to a lower-case helper that
 * turns wrapper objects into raw handles or one-element arrays and calls a TasNative entry point.
 * Native results come back through the arrays and holder objects passed in, so callers read their
 * TAS_*_REF arguments after a success status. The flag must be set elsewhere before any Tas* call
 * does work, and TasFinalize clears it, after which every Tas* method returns
 * TAS_RESULT_NOT_INITIALIZED until it is set again.
 */
package com.talratia.tas;

import java.io.UnsupportedEncodingException;

/**
 * Constants such as TAS_RESULT_SUCCESS and TAS_RESULT_NOT_INITIALIZED are inherited from TasDefs,
 * which is why they appear unqualified throughout.
 */
public class tas implements TasDefs {
    /**
     * Reads a profile string by key into value and its byte length into capacity, which serves as
     * both the caller's buffer size on input and the result length on output. A null value skips
     * allocation and sends a null buffer, so the native call only reports a count. For example,
     * capacity 10 gives an 11-byte buffer; if the call succeeds and leaves 11 in value2[0], value
     * receives the first 10 bytes and capacity becomes 10.
     */
    public static int TasGetProfileValueByKey(String key, TAS_STRING_REF value, TAS_LONG_REF capacity) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        // A Java long cannot be passed by reference, so the one-element array lets the native side
        // write a size back. The caller's capacity is changed only after success, so a failed call
        // leaves it as it was.
        long value2[] = { capacity.get_value() };
        byte[] buffer = null;
        int ret;
        if(value == null) {
            ret = getProfileValueRaw(key, buffer, value2);
        } else {
            value2[0]++; // to allow for null-separator
            // The cast to int keeps only the low 32 bits, so a capacity that does not fit in an
            // int gives a wrong size, and a negative one makes the allocation throw
            // NegativeArraySizeException.
            buffer = new byte[(int)value2[0]];
            ret = getProfileValueRaw(key, buffer, value2);
            if(ret == TAS_RESULT_SUCCESS) {
                // Decodes with the platform default charset, unlike the property getters further
                // down, which name UTF-8.
                value.set_value(new String(buffer, 0, (int)value2[0] - 1)); // Here we remove the \0
            }
        }
        // Runs on both paths, so in the size-query path the count left by the native call is also
        // reduced by one before it reaches capacity.
        if(ret == TAS_RESULT_SUCCESS) {
            capacity.set_value(value2[0] - 1); // Here we remove the \0
        }
        return ret;
    }

    /**
     * Uses the same buffer and capacity protocol as TasGetProfileValueByKey, but reads through
     * getOperationPayload on a handle instead of by key; a null dra is sent as handle 0.
     */
    public static int TasDraGetDraString(TAS_OBJECT dra, TAS_STRING_REF value, TAS_LONG_REF capacity) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        long value2[] = { capacity.get_value() };
        byte[] buffer = null;
        int ret;
        if(value == null) {
            ret = getOperationPayload(dra, buffer, value2);
        } else {
            value2[0]++; // to allow for null-separator
            buffer = new byte[(int)value2[0]];
            ret = getOperationPayload(dra, buffer, value2);
            if(ret == TAS_RESULT_SUCCESS) {
                value.set_value(new String(buffer, 0, (int)value2[0] - 1)); // Here we remove the \0
            }
        }
        if(ret == TAS_RESULT_SUCCESS) {
            capacity.set_value(value2[0] - 1); // Here we remove the \0
        }
        return ret;
    }

    /**
     * Same protocol again with no key or handle; with a null value it only asks for the size.
     */
    public static int TasGetDeviceKey(TAS_STRING_REF value, TAS_LONG_REF capacity) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        long value2[] = { capacity.get_value() };
        byte[] buffer = null;
        int ret;
        if(value == null) {
            ret = getDeviceKeyRaw(buffer, value2);
        } else {
            value2[0]++; // to allow for null-separator
            buffer = new byte[(int)value2[0]];
            ret = getDeviceKeyRaw(buffer, value2);
            if(ret == TAS_RESULT_SUCCESS) {
                value.set_value(new String(buffer, 0, (int)value2[0] - 1)); // Here we remove the \0
            }
        }
        if(ret == TAS_RESULT_SUCCESS) {
            capacity.set_value(value2[0] - 1); // Here we remove the \0
        }
        return ret;
    }

    /**
     * Like every Tas* method in this class, it checks the flag first, so no native call is made
     * before start-up or after a successful TasFinalize. The native status is then returned
     * unchanged.
     */
    public static int TasGetCurrentVersion(TAS_VERSION_INFO ver_info) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return getCurrentVersion(ver_info);
    }

    public static int TasLoadProfile(String profilePath) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return loadProfile(profilePath);
    }

    public static int TasIsValidProfile(TAS_INT_REF valid) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return getValidProfileState(valid);
    }

    public static int TasUnloadProfile() {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return unloadProfile();
    }

    /**
     * ato.getHandleArray() is called without a null check, so a null ato throws
     * NullPointerException instead of returning a status. The same holds for every TAS_OBJECT_REF
     * and TAS_INT_REF parameter below.
     */
    public static int TasAtoCreateSession(TAS_OBJECT_REF ato, String userId) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return createAtoSession(ato, userId);
    }

    public static int TasAtoSetUserId(TAS_OBJECT ato, String userId) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return setObjectUserId(ato, userId);
    }

    public static int TasAtoSetAuxiliary(TAS_OBJECT ato, String key, String value) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return setAuxiliaryValue(ato, key, value);
    }

    public static int TasAtoRemoveAuxiliary(TAS_OBJECT ato, String key) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return removeAuxiliary(ato, key);
    }

    /**
     * Here the caller supplies the buffer, and no byte is reserved or trimmed. On success,
     * capacity is replaced by exactly the count left in the array by the native call.
     */
    public static int TasAtoGetCommunicationPayload(TAS_OBJECT ato, byte[] buffer, TAS_LONG_REF capacity) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        long value2[] = { capacity.get_value() };
        int ret = getCommunicationPayload(ato, buffer, value2);
        if(ret == TAS_RESULT_SUCCESS) {
            capacity.set_value(value2[0]);
        }
        return ret;
    }

    public static int TasAtoDestroySession(TAS_OBJECT ato) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return destroyAtoSession(ato);
    }

    public static int TasSetUserId(String userId) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return setUserId(userId);
    }

    public static int TasDraGetRiskAssessment(TAS_OBJECT_REF dra) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return getRiskAssessment(dra);
    }

    public static int TasDraReleaseRiskAssessment(TAS_OBJECT dra) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return releaseRiskAssessment(dra);
    }

    public static int TasDraGetRiskItemCount(TAS_OBJECT dra, TAS_INT_REF count) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return getRiskItemCount(dra, count);
    }

    public static int TasDraGetRiskAssessmentItemByName(TAS_OBJECT dra, String name, TAS_DRA_ITEM_INFO itemInfo) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return getRiskAssessmentItemByName(dra, name, itemInfo);
    }

    public static int TasDraGetRiskAssessmentItemByIndex(TAS_OBJECT dra, int index, TAS_DRA_ITEM_INFO itemInfo) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return getRiskAssessmentItemByIndex(dra, index, itemInfo);
    }

    public static int TasStartBackgroundOps() {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return startBackgroundOps();
    }

    public static int TasTempCheckForUpdates() {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return checkForUpdates();
    }

    public static int TasTempDeleteConfiguration() {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return deleteConfiguration();
    }

    public static int TasDraRecalcRiskAssessment(int delayMs) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return recalcRiskAssessment(delayMs);
    }

    public static int TasWaitForBackgroundOps(int timeoutMs) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return waitForBackgroundOps(timeoutMs);
    }

    /**
     * Clears the flag only when the native finalize succeeds; on failure the flag stays set and
     * the other Tas* calls keep reaching native code.
     */
    public static int TasFinalize() {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        int ret = finalizeSdk();
        if(ret == TAS_RESULT_SUCCESS) {
            atasImpl.setInitialized(false);
        }
        return ret;
    }

    public static int TasApharmEnable(int enable) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return setEnable(enable);
    }

    /**
     * There is no output parameter, so whatever the native call returns is the method's whole
     * result.
     */
    public static int TasApharmIsEnabled() {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return isEnabled();
    }

    public static int TasObGetCollectionPropertyCount(TAS_OBJECT obj, String name, TAS_INT_REF count) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return getCollectionPropertyCount(obj, name, count);
    }

    public static int TasObGetCollectionObjectPropertyItem(TAS_OBJECT obj, String name, int index, TAS_OBJECT_REF item) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return getCollectionObjectPropertyItem(obj, name, index, item);
    }

    /**
     * Takes two native calls. For example, if the first leaves 12 in lengthArr, a 17-byte buffer
     * is allocated and, after the second call succeeds, bytes 0 to 11 are decoded as UTF-8. The
     * decoded length comes from the first call, not from any count the second call writes back. If
     * either call fails, value is left untouched and that status is returned.
     */
    public static int TasObGetScalarStringProperty(TAS_OBJECT obj, String name, TAS_STRING_REF value) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        // Starts at 0 and goes with a null buffer, so the first call can only report the needed
        // length.
        long lengthArr[] = { 0 };
        // first call only queries the length, second call fills a buffer with 5 spare bytes
        int ret = getStringProperty(obj, name, null, lengthArr);
        if(ret == TAS_RESULT_SUCCESS) {
            // The += also updates lengthArr[0], so the second call is told the full buffer size,
            // the length plus 5.
            int byteBufferCapacity = (int)(lengthArr[0] += 5);
            byte[] byteBuffer = new byte[byteBufferCapacity];
            ret = getStringProperty(obj, name, byteBuffer, lengthArr);
            if(ret == TAS_RESULT_SUCCESS) {
                // UTF-8 is a charset every Java platform must support, so the empty catch is not
                // reached in practice.
                try {
                    value.set_value(new String(byteBuffer, 0, byteBufferCapacity - 5, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // do nothing
                }
            }
        }
        return ret;
    }

    /**
     * Follows the same two-call protocol as TasObGetScalarStringProperty for the element at index;
     * item is set only when both calls succeed.
     */
    public static int TasObGetCollectionStringPropertyItem(TAS_OBJECT obj, String name, int index, TAS_STRING_REF item) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        long lengthArr[] = { 0 };
        // first call only queries the length, second call fills a buffer with 5 spare bytes
        int ret = getCollectionStringPropertyItemRaw(obj, name, index, null, lengthArr);
        if(ret == TAS_RESULT_SUCCESS) {
            int byteBufferCapacity = (int)(lengthArr[0] += 5);
            byte[] byteBuffer = new byte[byteBufferCapacity];
            ret = getCollectionStringPropertyItemRaw(obj, name, index, byteBuffer, lengthArr);
            if(ret == TAS_RESULT_SUCCESS) {
                try {
                    item.set_value(new String(byteBuffer, 0, byteBufferCapacity - 5, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // do nothing
                }
            }
        }
        return ret;
    }

    public static int TasBehaveGetScore(TAS_BEHAVE_SCORE behaveScore, int index) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return getBehaveScore(behaveScore, index);
    }

    public static int TasRaDestroySession(TAS_OBJECT ra) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return destroyRaSession(ra);
    }

    public static int TasRaNotifyUserActivity(TAS_OBJECT ra, String activity, TAS_RA_ACTIVITY_DATA activityData, int index) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return notifyUserActivity(ra, activity, activityData, index);
    }

    public static int TasRaCreateActivityData(TAS_RA_ACTIVITY_DATA_REF activityData) {
        if (!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return createActivityData(activityData);
    }

    public static int TasRaActivityAddData(TAS_RA_ACTIVITY_DATA activityData, String key, String value) {
        if (!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return addActivityData(activityData, key, value);
    }

    public static int TasRaDestroyActivityData(TAS_RA_ACTIVITY_DATA activityData) {
        if (!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return destroyActivityData(activityData);
    }

    public static int TasSetPUID(String puid) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return setPuid(puid);
    }

    public static int TasRaCreateSession(TAS_OBJECT_REF ra, String channel) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return createRaSession(ra, channel);
    }

    /**
     * activityData may be null and is then sent as handle 0; timeoutMs is forwarded unchanged.
     */
    public static int TasRaGetRiskAssessment(TAS_OBJECT ra, String activity, TAS_RA_ACTIVITY_DATA activityData, TAS_RA_RISK_ASSESSMENT riskAssessment, int timeoutMs) {
        if (!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return getRiskAssessmentWithActivity(ra, activity, activityData, riskAssessment, timeoutMs);
    }

    /**
     * certBufLen is sent separately from cert and is not checked against cert.length here.
     */
    public static int TasApharmValidateSslCert(byte[] cert, long certBufLen, String hostname, TAS_INT_REF result) {
        if (!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return validateSslCert(cert, certBufLen, hostname, result);
    }

    /**
     * The lower-case helpers are public and skip the flag check, so calling one directly reaches
     * native code even before start-up. Which TasNative overload runs depends only on the argument
     * types: d() here, d(int) in recalcRiskAssessment and d(long) in destroyAtoSession. Changing a
     * parameter type can therefore bind a different entry point.
     */
    public static int unloadProfile() {
        return TasNative.d();
    }

    public static int recalcRiskAssessment(int delayMs) {
        return TasNative.d(delayMs);
    }

    public static int startBackgroundOps() {
        return TasNative.l();
    }

    public static int deleteConfiguration() {
        return TasNative.n();
    }

    public static int isEnabled() {
        return TasNative.p();
    }

    public static int finalizeSdk() {
        return TasNative.x();
    }

    /**
     * The native result is cast to int, which keeps only the low 32 bits if its type is wider.
     */
    public static int checkForUpdates() {
        return (int) TasNative.e();
    }

    public static int waitForBackgroundOps(int timeoutMs) {
        return TasNative.n(timeoutMs);
    }

    public static int setEnable(int enable) {
        return TasNative.p(enable);
    }

    /**
     * A null object becomes handle 0, so no NullPointerException is thrown here and the native
     * call receives 0. Every helper taking a TAS_OBJECT or TAS_RA_ACTIVITY_DATA uses this same
     * mapping.
     */
    public static int removeAuxiliary(TAS_OBJECT ato, String key) {
        return TasNative.e(ato == null ? 0L : ato.getHandle(), key);
    }

    /**
     * The ref object's handle array is passed instead of a handle, and a null dra throws
     * NullPointerException.
     */
    public static int getRiskAssessment(TAS_OBJECT_REF dra) {
        return TasNative.l(dra.getHandleArray());
    }

    public static int setPuid(String puid) {
        return TasNative.n(puid);
    }

    public static int destroyAtoSession(TAS_OBJECT ato) {
        return TasNative.d(ato == null ? 0L : ato.getHandle());
    }

    /**
     * itemInfo reaches the native call in two forms: the value from refToLong and the object
     * itself.
     */
    public static int getRiskAssessmentItemByName(TAS_OBJECT dra, String name, TAS_DRA_ITEM_INFO itemInfo) {
        return TasNative.l(dra == null ? 0L : dra.getHandle(), name, TAS_DRA_ITEM_INFO.refToLong(itemInfo), itemInfo);
    }

    public static int destroyRaSession(TAS_OBJECT ra) {
        return TasNative.x(ra == null ? 0L : ra.getHandle());
    }

    public static int getCommunicationPayload(TAS_OBJECT ato, byte[] buffer, long[] capacity) {
        return TasNative.e(ato == null ? 0L : ato.getHandle(), buffer, capacity);
    }

    /**
     * count's value array is passed so the native call can fill it; a null count throws
     * NullPointerException.
     */
    public static int getRiskItemCount(TAS_OBJECT dra, TAS_INT_REF count) {
        return TasNative.l(dra == null ? 0L : dra.getHandle(), count.getValueArray());
    }

    public static int setUserId(String userId) {
        return TasNative.e(userId);
    }

    public static int getRiskAssessmentItemByIndex(TAS_OBJECT dra, int index, TAS_DRA_ITEM_INFO itemInfo) {
        return TasNative.l(dra == null ? 0L : dra.getHandle(), index, TAS_DRA_ITEM_INFO.refToLong(itemInfo), itemInfo);
    }

    public static int createRaSession(TAS_OBJECT_REF ra, String channel) {
        return TasNative.e(ra.getHandleArray(), channel);
    }

    public static int releaseRiskAssessment(TAS_OBJECT dra) {
        return TasNative.n(dra == null ? 0L : dra.getHandle());
    }

    public static int getCollectionObjectPropertyItem(TAS_OBJECT obj, String name, int index, TAS_OBJECT_REF item) {
        return TasNative.l(obj == null ? 0L : obj.getHandle(), name, index, item.getHandleArray());
    }

    public static int getCollectionPropertyCount(TAS_OBJECT obj, String name, TAS_INT_REF count) {
        return TasNative.l(obj == null ? 0L : obj.getHandle(), name, count.getValueArray());
    }

    public static int getOperationPayload(TAS_OBJECT dra, byte[] buffer, long[] capacity) {
        return TasNative.l(dra == null ? 0L : dra.getHandle(), buffer, capacity);
    }

    public static int getStringProperty(TAS_OBJECT obj, String name, byte[] buffer, long[] length) {
        return TasNative.l(obj == null ? 0L : obj.getHandle(), name, buffer, length);
    }

    public static int getCollectionStringPropertyItemRaw(TAS_OBJECT obj, String name, int index, byte[] buffer, long[] length) {
        return TasNative.l(obj == null ? 0L : obj.getHandle(), name, index, buffer, length);
    }

    /**
     * Like the item lookups, passes ver_info both through refToLong and as the object.
     */
    public static int getCurrentVersion(TAS_VERSION_INFO ver_info) {
        return TasNative.i(TAS_VERSION_INFO.refToLong(ver_info), ver_info);
    }

    public static int loadProfile(String profilePath) {
        return TasNative.l(profilePath);
    }

    public static int getValidProfileState(TAS_INT_REF valid) {
        return TasNative.l(valid.getValueArray());
    }

    /**
     * buffer may be null, as in the size-query path of TasGetProfileValueByKey. capacity is the
     * one-element array the wrapper reads back after success.
     */
    public static int getProfileValueRaw(String key, byte[] buffer, long[] capacity) {
        return TasNative.l(key, buffer, capacity);
    }

    public static int createAtoSession(TAS_OBJECT_REF ato, String userId) {
        return TasNative.l(ato.getHandleArray(), userId);
    }

    public static int setObjectUserId(TAS_OBJECT ato, String userId) {
        return TasNative.l(ato == null ? 0L : ato.getHandle(), userId);
    }

    public static int setAuxiliaryValue(TAS_OBJECT ato, String key, String value) {
        return TasNative.l(ato == null ? 0L : ato.getHandle(), key, value);
    }

    public static int validateSslCert(byte[] cert, long certBufLen, String hostname, TAS_INT_REF result) {
        return TasNative.l(cert, certBufLen, hostname, result.getValueArray());
    }

    public static int getDeviceKeyRaw(byte[] buffer, long[] capacity) {
        return TasNative.l(buffer, capacity);
    }

    public static int createActivityData(TAS_RA_ACTIVITY_DATA_REF activityData) {
        return TasNative.e(activityData.getHandleArray());
    }

    public static int addActivityData(TAS_RA_ACTIVITY_DATA activityData, String key, String value) {
        return TasNative.e(activityData == null ? 0L : activityData.getHandle(), key, value);
    }

    public static int destroyActivityData(TAS_RA_ACTIVITY_DATA activityData) {
        return TasNative.i(activityData == null ? 0L : activityData.getHandle());
    }

    /**
     * A null activityData is sent as 0, just like a null ra; index is forwarded unchanged.
     */
    public static int notifyUserActivity(TAS_OBJECT ra, String activity, TAS_RA_ACTIVITY_DATA activityData, int index) {
        return TasNative.l(ra == null ? 0L : ra.getHandle(), activity, activityData != null ? activityData.getHandle() : 0L, index);
    }

    public static int getRiskAssessmentWithActivity(TAS_OBJECT ra, String activity, TAS_RA_ACTIVITY_DATA activityData,
            TAS_RA_RISK_ASSESSMENT riskAssessment, int timeoutMs) {
        return TasNative.l(ra == null ? 0L : ra.getHandle(), activity, activityData != null ? activityData.getHandle() : 0L,
                TAS_RA_RISK_ASSESSMENT.refToLong(riskAssessment), riskAssessment, timeoutMs);
    }

    /**
     * Passes behaveScore in both forms, followed by index.
     */
    public static int getBehaveScore(TAS_BEHAVE_SCORE behaveScore, int index) {
        return TasNative.n(TAS_BEHAVE_SCORE.refToLong(behaveScore), behaveScore, index);
    }

}
