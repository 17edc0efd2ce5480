/*
 * Each constant keeps its encrypted text. get looks the constant up in the shared cache and
 * decrypts it with Crypto.decryptString on a miss. The cache's lock is held for the whole lookup,
 * so threads asking for the same constant decrypt it only once between them. Callers such as
 * Logger call get on every use rather than keeping the text.
 */
package com.talratia.taz.crypto;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's own texts (log messages, library names, preference keys, reflection names) in
 * encrypted form; each is decrypted by Crypto on first use and cached.
 */
public enum Strings
{

    arch_armeabi(""),
    arch_mips(""),
    arch_mips64(""),
    behave_already_init(""),
    behave_fail_init_env(""),
    behave_init_data_IntIntIntIntInt(""),
    behave_not_initialized(""),
    behave_set_activity_failed(""),
    behave_shutdown(""),
    class_activity_thread(""),
    context_sensor_service(""),
    device_arch_not_supported(""),
    err_load_native_code_lib(""),
    err_load_necessary_libraries(""),
    failed_get_context(""),
    failed_get_sensor(""),
    field_activity(""),
    field_mactivities(""),
    field_paused(""),
    lib_use_full(""),
    lib_use_native(""),
    libname_c_pp_shared(""),
    libname_cares(""),
    libname_crypto(""),
    libname_ssl(""),
    libname_taz(""),
    libname_taz_full(""),
    method_current_activity_thread(""),
    method_current_application(""),
    tag_taz(""),
    taz_id_called_from_tas(""),
    taz_id_job_interval(""),
    taz_id_run_service(""),
    taz_id_suppress_logs(""),
    taz_init_problem(""),
    taz_service_prefs_file(""),
    wrong_client_info(""),
    wrong_context("");

    /**
     * A plain HashMap; get reads and writes it only while holding its lock.
     */
    public static Map<Strings, String> cache = new HashMap<Strings, String>();

    public String encrypted;

    private Strings(String value) {
        encrypted = value;
    }

    public final String get()
    {
        synchronized (cache) {
            String s = cache.get(this);
            if (s == null) {
                s = Crypto.decryptString(encrypted);
                if (s == null) {
                    // Fall back to the stored value when decryption fails
                    s = encrypted;
                }
                // Whatever get settles on, decrypted or stored text, is cached, so a failed
                // decryption is never retried for that constant.
                cache.put(this, s);
            }
            return s;
        }
    }
}
