/*
 * Maps four-character entity codes, as cut from an IBAN by CountryResources, to square bank
 * drawable resource IDs for Spain and Portugal. Each map is built by its factory function on first
 * read through Kotlin's lazy delegate. The hashMapOf call therefore runs once, and every later
 * read shares the same HashMap instance. A code that is not a key falls back to a default square
 * icon in CountryResources.
 */
package com.elroro.coreutils

import com.elroro.R

/**
 * The declared type is a mutable HashMap, so a put on it is seen by every later lookup. The
 * default lazy mode is synchronized, so concurrent first reads still build it once.
 */
val SpainSquare: HashMap<String, Int> by lazy { createSpainSquareEntitiesMap() }
val PortugalSquare: HashMap<String, Int> by lazy { createPortugalSquareEntitiesMap() }

/**
 * Returns an empty map, so every Portuguese IBAN gets the default square icon from
 * getBankIconSquare.
 */
fun createPortugalSquareEntitiesMap() = hashMapOf<String, Int>()

/**
 * Keys are exact four-character strings with leading zeros kept. They are matched against chars
 * 4..7 of the account after spaces and hyphens are stripped, so ES1200491500051234567892 looks up
 * 0049. Several codes share one drawable, and a repeated key would keep only its last pair.
 */
fun createSpainSquareEntitiesMap() = hashMapOf(
    "2091" to R.drawable.ic_bank_braroto_square,
    "2080" to R.drawable.ic_bank_braroto_square,
    "0241" to R.drawable.ic_bank_ayg_square,
    "2038" to R.drawable.ic_bank_bankia_square,
    "0128" to R.drawable.ic_bank_bankinter_square,
    "8832" to R.drawable.ic_bank_bankinter_square,
    "0182" to R.drawable.ic_bank_bbva_square,
    "0220" to R.drawable.ic_bank_bfs_square,
    "0130" to R.drawable.ic_bank_caixa_geral_square,
    "0240" to R.drawable.ic_bank_cajamar_square,
    "3058" to R.drawable.ic_bank_cajamar_square,
    "0234" to R.drawable.ic_bank_caminos_square,
    "0122" to R.drawable.ic_bank_citi_square,
    "1474" to R.drawable.ic_bank_citi_square,
    "0003" to R.drawable.ic_bank_depositos_square,
    "0019" to R.drawable.ic_bank_deutsche_square,
    "0145" to R.drawable.ic_bank_deutsche_square,
    "8826" to R.drawable.ic_bank_deutsche_square,
    "1501" to R.drawable.ic_bank_deutsche_square,
    "0211" to R.drawable.ic_bank_ebn_square,
    "0184" to R.drawable.ic_bank_europeo_finanzas_square,
    "0239" to R.drawable.ic_bank_evo_square,
    "1465" to R.drawable.ic_bank_ing_square,
    "0232" to R.drawable.ic_bank_inversis_square,
    "2095" to R.drawable.ic_bank_kutxabank_square,
    "2100" to R.drawable.ic_bank_lacaixa_square,
    "8776" to R.drawable.ic_bank_lacaixa_square,
    "6702" to R.drawable.ic_bank_lacaixa_square,
    "8788" to R.drawable.ic_bank_lacaixa_square,
    "2048" to R.drawable.ic_bank_liberbank_square,
    "0061" to R.drawable.ic_bank_march_square,
    "0186" to R.drawable.ic_bank_mediolanum_square,
    "0131" to R.drawable.ic_bank_novobanco_square,
    "0073" to R.drawable.ic_bank_openbank_square,
    "0075" to R.drawable.ic_bank_popular_square,
    "0233" to R.drawable.ic_bank_popular_square,
    "8620" to R.drawable.ic_bank_popular_square,
    "0078" to R.drawable.ic_bank_pueyo_square,
    "0083" to R.drawable.ic_bank_renta4_square,
    "0198" to R.drawable.ic_bank_ruralvia_square,
    "0081" to R.drawable.ic_bank_sabadell_square,
    "0049" to R.drawable.ic_bank_santander_square,
    "8835" to R.drawable.ic_bank_santander_square,
    "8236" to R.drawable.ic_bank_santander_square,
    "0224" to R.drawable.ic_bank_santander_square,
    "8906" to R.drawable.ic_bank_santander_square,
    "0036" to R.drawable.ic_bank_santander_square,
    "4797" to R.drawable.ic_bank_santander_square,
    "0038" to R.drawable.ic_bank_santander_square,
    "1490" to R.drawable.ic_bank_self_square,
    "0216" to R.drawable.ic_bank_targo_square,
    "2103" to R.drawable.ic_bank_unicaja_square,
    "0229" to R.drawable.ic_bank_wizink_square,
    "0487" to R.drawable.ic_bank_mare_nostrum,
    "0091" to R.drawable.ic_bank_albacete,
    "1544" to R.drawable.ic_bank_and,
    "0136" to R.drawable.ic_bank_ares,
    "2108" to R.drawable.ic_bank_espana_duero
)
