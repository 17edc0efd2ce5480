/*
 * Builds lookup tables from four-character string codes to drawable resource ids for bank logos,
 * one table per country. Each table is built once, on the first read of Spain or Portugal, and
 * that same instance is returned to every later reader. The tables are mutable HashMaps, so a put
 * by any caller is seen by everyone who reads the shared instance afterwards.
 */
package com.elroro.coreutils

import com.elroro.R
import java.util.HashMap

/**
 * Kotlin's default lazy is synchronized, so createSpainEntitiesMap runs once even when the first
 * reads happen on several threads.
 */
val Spain by lazy { createSpainEntitiesMap() }
val Portugal by lazy { createPortugalEntitiesMap() }

/**
 * The Portugal table is empty, so a lookup with any code returns null, and callers must handle
 * that null.
 */
fun createPortugalEntitiesMap(): HashMap<String, Int> {
    return hashMapOf()
}

/**
 * Each call builds a new map, so calling this directly gives a separate copy and not the shared
 * Spain instance.
 */
fun createSpainEntitiesMap(): HashMap<String, Int> {
    return hashMapOf<String, Int>().apply {
        // Keys are matched as exact strings, leading zeros included: "0049" finds
        // ic_bank_santander but "49" finds nothing. Several codes share one drawable, as "2091"
        // and "2080" do here. A second put with a key that is already present would silently
        // replace the first value.
        put("2091", R.drawable.ic_bank_braroto)
        put("2080", R.drawable.ic_bank_braroto)
        put("0241", R.drawable.ic_bank_ayg)
        put("2038", R.drawable.ic_bank_bankia)
        put("0128", R.drawable.ic_bank_bankinter)
        put("8832", R.drawable.ic_bank_bankinter)
        put("0182", R.drawable.ic_bank_bbva)
        put("0220", R.drawable.ic_bank_bfs)
        put("0130", R.drawable.ic_bank_caixa_geral)
        put("0240", R.drawable.ic_bank_cajamar)
        put("3058", R.drawable.ic_bank_cajamar)
        put("0234", R.drawable.ic_bank_caminos)
        put("0122", R.drawable.ic_bank_citi)
        put("1474", R.drawable.ic_bank_citi)
        put("0003", R.drawable.ic_bank_depositos)
        put("0019", R.drawable.ic_bank_deutsche)
        put("0145", R.drawable.ic_bank_deutsche)
        put("8826", R.drawable.ic_bank_deutsche)
        put("1501", R.drawable.ic_bank_deutsche)
        put("0211", R.drawable.ic_bank_ebn)
        put("0184", R.drawable.ic_bank_europeo_finanzas)
        put("0239", R.drawable.ic_bank_evo)
        put("1465", R.drawable.ic_bank_ing)
        put("0232", R.drawable.ic_bank_inversis)
        put("2095", R.drawable.ic_bank_kutxabank)
        put("2100", R.drawable.ic_bank_lacaixa)
        put("8776", R.drawable.ic_bank_lacaixa)
        put("6702", R.drawable.ic_bank_lacaixa)
        put("8788", R.drawable.ic_bank_lacaixa)
        put("2048", R.drawable.ic_bank_liberbank)
        put("0061", R.drawable.ic_bank_march)
        put("0186", R.drawable.ic_bank_mediolanum)
        put("0131", R.drawable.ic_bank_novobanco)
        put("0073", R.drawable.ic_bank_openbank)
        put("0075", R.drawable.ic_bank_popular)
        put("0233", R.drawable.ic_bank_popular)
        put("8620", R.drawable.ic_bank_popular)
        put("0078", R.drawable.ic_bank_pueyo)
        put("0083", R.drawable.ic_bank_renta4)
        put("0198", R.drawable.ic_bank_ruralvia)
        put("0081", R.drawable.ic_bank_sabadell)
        put("0049", R.drawable.ic_bank_santander)
        put("8835", R.drawable.ic_bank_santander)
        put("8236", R.drawable.ic_bank_santander)
        put("0224", R.drawable.ic_bank_santander)
        put("8906", R.drawable.ic_bank_santander)
        put("0036", R.drawable.ic_bank_santander)
        put("4797", R.drawable.ic_bank_santander)
        put("0038", R.drawable.ic_bank_santander)
        put("1490", R.drawable.ic_bank_self)
        put("0216", R.drawable.ic_bank_targo)
        put("2103", R.drawable.ic_bank_unicaja)
        put("0229", R.drawable.ic_bank_wizink)
        put("0487", R.drawable.ic_bank_mare_nostrum)
        put("0091", R.drawable.ic_bank_albacete)
        put("1544", R.drawable.ic_bank_and)
        put("0136", R.drawable.ic_bank_ares)
        put("2108", R.drawable.ic_bank_espana_duero)
    }
}
